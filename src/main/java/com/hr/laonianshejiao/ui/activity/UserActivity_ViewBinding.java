/*
 * Connects UserActivity's view fields to the views in its layout by id and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws with the field name
 * when a view is missing or has another type, so the layout must contain every listed id with a
 * matching view class.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind.
   */
  private UserActivity target;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Uses the window's decor view as the search root, so the whole activity content is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headRel = Utils.findRequiredViewAsType(source, R.id.user_head_rel, "field 'headRel'", RelativeLayout.class);
    target.nameRel = Utils.findRequiredViewAsType(source, R.id.user_name_rel, "field 'nameRel'", RelativeLayout.class);
    target.sexRel = Utils.findRequiredViewAsType(source, R.id.user_sex_rel, "field 'sexRel'", RelativeLayout.class);
    target.dizhiRel = Utils.findRequiredViewAsType(source, R.id.user_dizhi_rel, "field 'dizhiRel'", RelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.user_sex_tv, "field 'sexTv'", TextView.class);
    target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.user_dizhi_tv, "field 'dizhiTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.user_mobile_tv, "field 'phoneTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'idTv'", TextView.class);
    target.xingquRel = Utils.findRequiredViewAsType(source, R.id.user_xingqu_rel, "field 'xingquRel'", RelativeLayout.class);
    target.jieshaoRel = Utils.findRequiredViewAsType(source, R.id.user_jieshao_rel, "field 'jieshaoRel'", RelativeLayout.class);
    target.updateHeadBt = Utils.findRequiredViewAsType(source, R.id.user_head_update_bt, "field 'updateHeadBt'", Button.class);
    target.jieshaoTv = Utils.findRequiredViewAsType(source, R.id.user_jieshao_tv, "field 'jieshaoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind throws instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views through these fields; any
    // later use of them after unbind would hit null.
    target.backBt = null;
    target.title = null;
    target.headRel = null;
    target.nameRel = null;
    target.sexRel = null;
    target.dizhiRel = null;
    target.headImg = null;
    target.nameTv = null;
    target.sexTv = null;
    target.dizhiTv = null;
    target.phoneTv = null;
    target.idTv = null;
    target.xingquRel = null;
    target.jieshaoRel = null;
    target.updateHeadBt = null;
    target.jieshaoTv = null;
  }
}
