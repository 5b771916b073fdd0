/*
 * Connects the four view fields of SheQuFragment to views found by id in the given root, and
 * clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if the
 * id is absent or the view has a different type. unbind works once per binding: a second call
 * finds target null and throws.
 */
package com.hr.laonianshejiao.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.customview.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SheQuFragment_ViewBinding implements Unbinder {
  private SheQuFragment target;

  @UiThread
  public SheQuFragment_ViewBinding(SheQuFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised for a missing or mistyped view.
    target.shequVp = Utils.findRequiredViewAsType(source, R.id.shequ_vp, "field 'shequVp'", NoScrollViewPager.class);
    target.shequVpnull = Utils.findRequiredViewAsType(source, R.id.shequ_vp_null, "field 'shequVpnull'", NoScrollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.sousuoBt = Utils.findRequiredViewAsType(source, R.id.shequ_sousuo_img, "field 'sousuoBt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheQuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shequVp = null;
    target.shequVpnull = null;
    target.magicIndicator = null;
    target.sousuoBt = null;
  }
}
