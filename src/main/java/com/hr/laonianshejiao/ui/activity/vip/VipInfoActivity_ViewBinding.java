/*
 * Binds VipInfoActivity's annotated view fields: the constructors look up each view by id under
 * the given root (the window's decor view by default) and assign it, and ButterKnife's
 * findRequiredViewAsType throws when a view is missing or of the wrong type. unbind nulls every
 * bound field and clears the target, so a second call throws. The activity's network callbacks
 * test vipCardRv for null to detect this state.
 */
package com.hr.laonianshejiao.ui.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.utils.rvgallery.GalleryRecyclerView;

public class VipInfoActivity_ViewBinding implements Unbinder {
  private VipInfoActivity target;

  @UiThread
  public VipInfoActivity_ViewBinding(VipInfoActivity target) {
    // The one-argument form searches the whole window, so the layout must already be inflated, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfoActivity_ViewBinding(VipInfoActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vipCardRv = Utils.findRequiredViewAsType(source, R.id.vip_card_rv, "field 'vipCardRv'", GalleryRecyclerView.class);
    target.tequanRv = Utils.findRequiredViewAsType(source, R.id.vip_tequan_rv, "field 'tequanRv'", RecyclerView.class);
    target.jibenRv = Utils.findRequiredViewAsType(source, R.id.vip_jiben_rv, "field 'jibenRv'", RecyclerView.class);
    target.meiriRv = Utils.findRequiredViewAsType(source, R.id.vip_meiri_rv, "field 'meiriRv'", RecyclerView.class);
    target.tequanLin = Utils.findRequiredViewAsType(source, R.id.vip_tequan_lin, "field 'tequanLin'", LinearLayout.class);
    target.qiandaoLin = Utils.findRequiredViewAsType(source, R.id.vip_qiandao_lin, "field 'qiandaoLin'", LinearLayout.class);
    target.qiandaoRv = Utils.findRequiredViewAsType(source, R.id.vip_qiandao_rv, "field 'qiandaoRv'", RecyclerView.class);
    target.shengjiLin = Utils.findRequiredViewAsType(source, R.id.shengji_lin, "field 'shengjiLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipInfoActivity target = this.target;
    // A null target means unbind already ran, and the exception makes a double unbind fail instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.vipCardRv = null;
    target.tequanRv = null;
    target.jibenRv = null;
    target.meiriRv = null;
    target.tequanLin = null;
    target.qiandaoLin = null;
    target.qiandaoRv = null;
    target.shengjiLin = null;
  }
}
