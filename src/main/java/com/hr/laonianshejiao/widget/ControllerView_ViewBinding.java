/*
 * Binds the ControllerView's view fields to views found by id in a source view, and clears them
 * again. Any id that is missing or whose view has another type makes the constructor fail. The
 * error message names the field. unbind nulls every field it set, once. After that the object
 * refuses a second call.
 */
package com.hr.laonianshejiao.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.utils.autolinktextview.AutoLinkTextView;

/**
 * Holds the target only between binding and unbind; a null target means the bindings are cleared.
 */
public class ControllerView_ViewBinding implements Unbinder {
  private ControllerView target;

  @UiThread
  public ControllerView_ViewBinding(ControllerView target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field text in the message, when the id is absent or the
    // view is not the given class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    // The field autoLinkTextView is bound to the id tv_content, so field and id names do not match
    // here.
    target.autoLinkTextView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'autoLinkTextView'", AutoLinkTextView.class);
    target.ivHeadAnim = Utils.findRequiredViewAsType(source, R.id.iv_head_anim, "field 'ivHeadAnim'", CircleImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", IconFontTextView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'animationView'", LottieAnimationView.class);
    target.caozuoLin = Utils.findRequiredViewAsType(source, R.id.caozuo_lin, "field 'caozuoLin'", LinearLayout.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    // shanchuBt is bound as an ImageView from iv_shanchu, although guanzhuBt below is a Button.
    target.shanchuBt = Utils.findRequiredViewAsType(source, R.id.iv_shanchu, "field 'shanchuBt'", ImageView.class);
    target.guanzhuBt = Utils.findRequiredViewAsType(source, R.id.guanzhu_bt, "field 'guanzhuBt'", Button.class);
    target.bottomLin2 = Utils.findRequiredViewAsType(source, R.id.bottom_lin2, "field 'bottomLin2'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikecount'", TextView.class);
    target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tvCommentcount'", TextView.class);
    target.tvSharecount = Utils.findRequiredViewAsType(source, R.id.tv_sharecount, "field 'tvSharecount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the ControllerView object lives
    // on.
    target.ivHead = null;
    target.ivFocus = null;
    target.ivComment = null;
    target.ivShare = null;
    target.rlLike = null;
    target.rlRecord = null;
    target.autoLinkTextView = null;
    target.ivHeadAnim = null;
    target.ivLike = null;
    target.bottomLin = null;
    target.animationView = null;
    target.caozuoLin = null;
    target.ivRecord = null;
    target.shanchuBt = null;
    target.guanzhuBt = null;
    target.bottomLin2 = null;
    target.tvNickname = null;
    target.tvLikecount = null;
    target.tvCommentcount = null;
    target.tvSharecount = null;
  }
}
