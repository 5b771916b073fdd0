/*
 * Binds a SheQuChildTWOFragment's pager, indicator strip and linear layout from its root view to
 * its fields, and clears them on unbind. Utils.findRequiredViewAsType looks up each id and casts
 * the view. If the view is missing, the quoted field name goes into the error it raises.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SheQuChildTWOFragment_ViewBinding implements Unbinder {
  private SheQuChildTWOFragment target;

  @UiThread
  public SheQuChildTWOFragment_ViewBinding(SheQuChildTWOFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shequchild2_vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.home_morelin, "field 'moreLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheQuChildTWOFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.moreLin = null;
  }
}
