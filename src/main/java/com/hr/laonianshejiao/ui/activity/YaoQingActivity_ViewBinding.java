/*
 * Connects YaoQingActivity's view fields to views in its layout by id and clears them again, in
 * the form Butter Knife generates. The one-argument constructor looks views up under the
 * activity's decor view, while the two-argument one accepts any root view. unbind releases the
 * activity and nulls each bound field, and it may run only once per binding.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.tencent.qcloud.tim.tuikit.live.utils.RoundImageTopView;
import com.zyp.cardview.YcCardView;

public class YaoQingActivity_ViewBinding implements Unbinder {
  private YaoQingActivity target;

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root, so every
    // id must exist somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated type.
    // The quoted field name goes into that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.yaoqingCode = Utils.findRequiredViewAsType(source, R.id.yaoqing_code, "field 'yaoqingCode'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.yaoqing_name, "field 'nameTv'", TextView.class);
    target.erweimaImg = Utils.findRequiredViewAsType(source, R.id.yaoqing_erweima_img, "field 'erweimaImg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.yaoqing_head, "field 'headImg'", ImageView.class);
    target.yaoqingBg = Utils.findRequiredViewAsType(source, R.id.yaoqing_bg, "field 'yaoqingBg'", RoundImageTopView.class);
    target.yaoqingBg1 = Utils.findRequiredViewAsType(source, R.id.yaoqing_bg1, "field 'yaoqingBg1'", RoundImageTopView.class);
    target.yaoqingCard = Utils.findRequiredViewAsType(source, R.id.yaoqing_card, "field 'yaoqingCard'", YcCardView.class);
    target.yaoqingBt = Utils.findRequiredViewAsType(source, R.id.yaoqing_bt, "field 'yaoqingBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.backBt = null;
    target.title = null;
    target.yaoqingCode = null;
    target.nameTv = null;
    target.erweimaImg = null;
    target.headImg = null;
    target.yaoqingBg = null;
    target.yaoqingBg1 = null;
    target.yaoqingCard = null;
    target.yaoqingBt = null;
  }
}
