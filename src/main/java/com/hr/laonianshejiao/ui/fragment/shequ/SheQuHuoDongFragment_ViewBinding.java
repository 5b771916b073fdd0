/*
 * Connects SheQuHuoDongFragment's list, refresh layout and footer fields to their views, and
 * clears them on unbind.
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

public class SheQuHuoDongFragment_ViewBinding implements Unbinder {
  private SheQuHuoDongFragment target;

  @UiThread
  public SheQuHuoDongFragment_ViewBinding(SheQuHuoDongFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks any of these ids or holds a view of another type. The quoted
    // field name is used in that error.
    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.huodong_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheQuHuoDongFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huodongRv = null;
    target.refreshLayout = null;
    // A null footer afterwards is what makes the fragment's network callbacks skip their view
    // work.
    target.footer = null;
  }
}
