/*
 * Connects the course screen's back button, title, pager and tab bar fields to their views, and
 * clears them again. Lookups happen in the constructor, and unbind nulls each field.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyKeChengActivity_ViewBinding implements Unbinder {
  private MyKeChengActivity target;

  @UiThread
  public MyKeChengActivity_ViewBinding(MyKeChengActivity target) {
    // Searches the activity window's decor view when no other root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeChengActivity_ViewBinding(MyKeChengActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, naming the affected field.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.kecheng_vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeChengActivity target = this.target;
    // Clearing twice throws, because target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.viewPager = null;
    target.magicIndicator = null;
  }
}
