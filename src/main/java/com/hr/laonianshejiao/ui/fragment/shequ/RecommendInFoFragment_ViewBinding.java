/*
 * Binds a RecommendInFoFragment's list and swipe-refresh fields to views in its inflated layout,
 * and clears them again through the Unbinder contract. The constructor needs the layout to exist
 * already, and unbind may run only once.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class RecommendInFoFragment_ViewBinding implements Unbinder {
  private RecommendInFoFragment target;

  /**
   * Looks up each id under source and casts it to the field's type, so a missing view or a view of
   * another type fails here instead of at first use.
   */
  @UiThread
  public RecommendInFoFragment_ViewBinding(RecommendInFoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendInFoFragment target = this.target;
    // Copying target and then nulling the field makes any second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
