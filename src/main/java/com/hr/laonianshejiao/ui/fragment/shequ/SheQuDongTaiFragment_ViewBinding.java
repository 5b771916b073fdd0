/*
 * Binds the fragment's RecyclerView, SmartRefreshLayout and ClassicsFooter from the root view to
 * its fields. It fails with the quoted field name if an id is missing, and nulls the fields on
 * unbind. SheQuDongTaiFragment checks footer for null in its list callback, so a result that
 * arrives after unbind returns early.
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

public class SheQuDongTaiFragment_ViewBinding implements Unbinder {
  private SheQuDongTaiFragment target;

  @UiThread
  public SheQuDongTaiFragment_ViewBinding(SheQuDongTaiFragment target, View source) {
    this.target = target;

    target.tuwenRv = Utils.findRequiredViewAsType(source, R.id.club_tuwen_rv, "field 'tuwenRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheQuDongTaiFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuwenRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
