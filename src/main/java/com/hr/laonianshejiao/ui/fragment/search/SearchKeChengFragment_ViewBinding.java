/*
 * Connects the fragment's huodongRv, refreshLayout and footer fields to views in the inflated
 * layout, and clears them again. The constructor looks up each view by id and type; unbind sets
 * the fields to null. The fragment's network callbacks check those fields for null, which tells
 * them the view is gone.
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

public class SearchKeChengFragment_ViewBinding implements Unbinder {
  private SearchKeChengFragment target;

  @UiThread
  public SearchKeChengFragment_ViewBinding(SearchKeChengFragment target, View source) {
    this.target = target;

    // Butterknife throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails at bind time.
    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.huodong_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeChengFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing target here stops this binder from keeping the fragment alive after unbinding.
    this.target = null;

    target.huodongRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
