/*
 * ButterKnife binder for SheQuChildFragment. The constructor finds the five annotated views in
 * source by id and assigns them to the fragment's fields, throwing if a view is missing or has the
 * wrong type. unbind() nulls those fields and may run only once.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.customview.NoScrollViewPager;

public class SheQuChildFragment_ViewBinding implements Unbinder {
  private SheQuChildFragment target;

  @UiThread
  public SheQuChildFragment_ViewBinding(SheQuChildFragment target, View source) {
    this.target = target;

    target.shequVp = Utils.findRequiredViewAsType(source, R.id.shequchild_vp, "field 'shequVp'", NoScrollViewPager.class);
    target.tuijianRv = Utils.findRequiredViewAsType(source, R.id.shequ_child_tuijian_rv, "field 'tuijianRv'", RecyclerView.class);
    target.shequRv = Utils.findRequiredViewAsType(source, R.id.shequ_child_shequlist_rv, "field 'shequRv'", RecyclerView.class);
    target.allshequLin = Utils.findRequiredViewAsType(source, R.id.shequ_child_all_lin, "field 'allshequLin'", LinearLayout.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.tongxunlu_more_lin, "field 'moreLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheQuChildFragment target = this.target;
    // target is cleared on the first call, so a second unbind() throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shequVp = null;
    target.tuijianRv = null;
    target.shequRv = null;
    target.allshequLin = null;
    target.moreLin = null;
  }
}
