/*
 * Binds the views of a comment-detail screen into fields of a KeChengPingLunInfoActivity and
 * releases them in unbind. These include a video player, two RecyclerViews, an EditText, a
 * SmartRefreshLayout with its ClassicsFooter, and many text and image views. Lookups happen once,
 * in the constructor, against either the activity's decor view or a supplied root. Any id missing
 * from that tree aborts construction with an exception, and unbind may be called only once.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.ui.video.SampleCoverVideo;
import com.hr.laonianshejiao.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class KeChengPingLunInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards.
   */
  private KeChengPingLunInfoActivity target;

  @UiThread
  public KeChengPingLunInfoActivity_ViewBinding(KeChengPingLunInfoActivity target) {
    // Searches the full window, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengPingLunInfoActivity_ViewBinding(KeChengPingLunInfoActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked; if an id is absent or its view is not of the
    // stated class, Butter Knife throws, naming the field given in the quoted text.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.nineRv = Utils.findRequiredViewAsType(source, R.id.club_info_img_layout, "field 'nineRv'", RecyclerView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.club_info_void_layout, "field 'videoLayout'", RoundLayout.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    target.beiJingImg = Utils.findRequiredViewAsType(source, R.id.video_beijing, "field 'beiJingImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_club_content, "field 'contentTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.item_club_head, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_club_name, "field 'nameTv'", TextView.class);
    target.pinglunLin = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_lin, "field 'pinglunLin'", LinearLayout.class);
    target.pinglunRel = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_rel, "field 'pinglunRel'", RelativeLayout.class);
    target.pinglunkuangLin = Utils.findRequiredViewAsType(source, R.id.pinglun_lin, "field 'pinglunkuangLin'", LinearLayout.class);
    target.pinglunEt = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_et, "field 'pinglunEt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pinglunNum = Utils.findRequiredViewAsType(source, R.id.item_club_pinglun_num, "field 'pinglunNum'", TextView.class);
    target.pinglunNum2 = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_num, "field 'pinglunNum2'", TextView.class);
    // The footer is looked up by its own id rather than taken from refreshLayout, so it must
    // appear in the same view tree.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_club_time, "field 'timeTv'", TextView.class);
    target.guanzhuBt = Utils.findRequiredViewAsType(source, R.id.item_club_guanzhubt, "field 'guanzhuBt'", TextView.class);
    // The field deleteBt takes the view whose id is save; the id, not the field name, decides
    // which view it gets.
    target.deleteBt = Utils.findRequiredViewAsType(source, R.id.save, "field 'deleteBt'", TextView.class);
    // Fetched without a class check and stored as a plain View.
    target.zhezhaoView = Utils.findRequiredView(source, R.id.zhezhao_view, "field 'zhezhaoView'");
    target.dengjiTv = Utils.findRequiredViewAsType(source, R.id.item_vip_tv, "field 'dengjiTv'", TextView.class);
    target.rv_dialog_lists = Utils.findRequiredViewAsType(source, R.id.dialog_bottomsheet_rv_lists, "field 'rv_dialog_lists'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengPingLunInfoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the fields bound in the constructor, so the activity no longer holds its
    // views.
    target.ivBack = null;
    target.titleTv = null;
    target.nineRv = null;
    target.videoLayout = null;
    target.gsyVideoPlayer = null;
    target.beiJingImg = null;
    target.contentTv = null;
    target.headImg = null;
    target.nameTv = null;
    target.pinglunLin = null;
    target.pinglunRel = null;
    target.pinglunkuangLin = null;
    target.pinglunEt = null;
    target.refreshLayout = null;
    target.pinglunNum = null;
    target.pinglunNum2 = null;
    target.footer = null;
    target.timeTv = null;
    target.guanzhuBt = null;
    target.deleteBt = null;
    target.zhezhaoView = null;
    target.dengjiTv = null;
    target.rv_dialog_lists = null;
  }
}
