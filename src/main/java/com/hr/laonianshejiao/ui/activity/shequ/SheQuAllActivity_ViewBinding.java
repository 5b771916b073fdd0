/*
 * Fills the four annotated view fields of SheQuAllActivity by looking up each id in a root view,
 * and clears them again when unbinding. The one-argument constructor uses the window's decor view
 * as that root.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.customview.NoScrollViewPager;

public class SheQuAllActivity_ViewBinding implements Unbinder {
  private SheQuAllActivity target;

  @UiThread
  public SheQuAllActivity_ViewBinding(SheQuAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheQuAllActivity_ViewBinding(SheQuAllActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.shangpin_fenlei_rv_left, "field 'rvLeft'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheQuAllActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the loadData callback in SheQuAllActivity sees viewPager as null and returns
    // early.
    target.backBt = null;
    target.title = null;
    target.rvLeft = null;
    target.viewPager = null;
  }
}
