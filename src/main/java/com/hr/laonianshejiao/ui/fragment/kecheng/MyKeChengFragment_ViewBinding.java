/*
 * Connects MyKeChengFragment's list, refresh layout and footer fields to views in the given layout
 * by id, and sets them back to null in unbind. Unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.hr.laonianshejiao.ui.fragment.kecheng;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyKeChengFragment_ViewBinding implements Unbinder {
  private MyKeChengFragment target;

  @UiThread
  public MyKeChengFragment_ViewBinding(MyKeChengFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.huodong_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeChengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    // With these fields null, the fragment's loadData callbacks detect that the views are gone and
    // return early.
    target.huodongRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
