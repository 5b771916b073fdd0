/*
 * Butter Knife binding for RenZhengInfoActivity: the constructor looks up each required view under
 * a root view and stores it in the activity's matching field. unbind sets those fields back to
 * null. A binding can be unbound once, and a second call throws.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class RenZhengInfoActivity_ViewBinding implements Unbinder {
  private RenZhengInfoActivity target;

  @UiThread
  public RenZhengInfoActivity_ViewBinding(RenZhengInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengInfoActivity_ViewBinding(RenZhengInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.renzhenginfoBt = Utils.findRequiredViewAsType(source, R.id.renzheng_info_bt, "field 'renzhenginfoBt'", Button.class);
    target.shuomingLin = Utils.findRequiredViewAsType(source, R.id.renzheng_info_shuoming_lin, "field 'shuomingLin'", LinearLayout.class);
    target.renzhengRel = Utils.findRequiredViewAsType(source, R.id.renzheng_info_shiren_rel, "field 'renzhengRel'", RelativeLayout.class);
    target.zhengImg = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_zheng_img, "field 'zhengImg'", ImageView.class);
    target.fanImg = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_fan_img, "field 'fanImg'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.renzheng_info_name_et, "field 'nameEt'", EditText.class);
    target.shenfenEt = Utils.findRequiredViewAsType(source, R.id.renzheng_info_shenfen_et, "field 'shenfenEt'", EditText.class);
    target.bohuiTv = Utils.findRequiredViewAsType(source, R.id.bohui_tv, "field 'bohuiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenZhengInfoActivity target = this.target;
    // A null target means unbind already ran; clearing the reference just below makes any repeat
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.renzhenginfoBt = null;
    target.shuomingLin = null;
    target.renzhengRel = null;
    target.zhengImg = null;
    target.fanImg = null;
    target.nameEt = null;
    target.shenfenEt = null;
    target.bohuiTv = null;
  }
}
