/*
 * Connects the fragment's list, refresh layout and footer fields to views in the inflated layout,
 * and clears them on unbind. The constructor finds each view by id and required type. The nulls
 * left by unbind are what the fragment's callbacks test before touching the views.
 */
package com.hr.laonianshejiao.ui.fragment.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SearchSheQuFragment_ViewBinding implements Unbinder {
  private SearchSheQuFragment target;

  @UiThread
  public SearchSheQuFragment_ViewBinding(SearchSheQuFragment target, View source) {
    this.target = target;

    // Throws if huodong_rv is missing or is not a RecyclerView, so a wrong layout fails at bind
    // time.
    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.huodong_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSheQuFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binder no longer holds the fragment.
    this.target = null;

    target.huodongRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
