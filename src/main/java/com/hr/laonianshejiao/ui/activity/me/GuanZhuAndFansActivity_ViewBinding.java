/*
 * Connects GuanZhuAndFansActivity's back button, ViewPager and MagicIndicator to its fields by
 * resource id, and clears them on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup throws if the id is absent or the view has another type.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuanZhuAndFansActivity_ViewBinding implements Unbinder {
  private GuanZhuAndFansActivity target;

  @UiThread
  public GuanZhuAndFansActivity_ViewBinding(GuanZhuAndFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanZhuAndFansActivity_ViewBinding(GuanZhuAndFansActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guanzhu_vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuAndFansActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws IllegalStateException on
    // the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.viewPager = null;
    target.magicIndicator = null;
  }
}
