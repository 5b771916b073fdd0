/*
 * Attaches the timetable screen's layout views to the activity's fields and detaches them again.
 * The constructor looks up each required view, and unbind nulls every field so that late callbacks
 * see null views.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyKeBiaoActivity_ViewBinding implements Unbinder {
  private MyKeBiaoActivity target;

  @UiThread
  public MyKeBiaoActivity_ViewBinding(MyKeBiaoActivity target) {
    // With no source given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeBiaoActivity_ViewBinding(MyKeBiaoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_kebiao_vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_kebiao_rv, "field 'recyclerView'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.my_kebiao_date, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeBiaoActivity target = this.target;
    // A second unbind is rejected, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.recyclerView = null;
    target.dateTv = null;
  }
}
