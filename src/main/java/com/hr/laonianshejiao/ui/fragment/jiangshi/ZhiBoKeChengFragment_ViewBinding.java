/*
 * Connects ZhiBoKeChengFragment's three @BindView fields to views found by id in the given source
 * view, and clears them again on unbind.
 */
package com.hr.laonianshejiao.ui.fragment.jiangshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ZhiBoKeChengFragment_ViewBinding implements Unbinder {
  private ZhiBoKeChengFragment target;

  @UiThread
  public ZhiBoKeChengFragment_ViewBinding(ZhiBoKeChengFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBoKeChengFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what lets the fragment's list callbacks see footer == null and stop early.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
