/*
 * Connects SheQuChengYuanFragment's member list, refresh layout and footer fields to views in its
 * inflated layout, then nulls them on unbind. The fragment's network callbacks check these nulled
 * fields to ignore replies that arrive after its view is gone.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SheQuChengYuanFragment_ViewBinding implements Unbinder {
  private SheQuChengYuanFragment target;

  /**
   * Looks up each id under source and casts it to the field's type; a missing view or a view of
   * the wrong type fails at this point.
   */
  @UiThread
  public SheQuChengYuanFragment_ViewBinding(SheQuChengYuanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tongxunlu_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheQuChengYuanFragment target = this.target;
    // Since target is nulled before the fields, a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
