/*
 * Connects the fragment's three view fields to views in the given layout by id, and clears them
 * again in unbind. Unbind can run only once per binding; a second call throws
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

public class KeChengPingLunSFragment_ViewBinding implements Unbinder {
  private KeChengPingLunSFragment target;

  @UiThread
  public KeChengPingLunSFragment_ViewBinding(KeChengPingLunSFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with that id, or if the view is not
    // of the requested type.
    target.tuwenRv = Utils.findRequiredViewAsType(source, R.id.club_tuwen_rv, "field 'tuwenRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengPingLunSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    // Once these fields are null, the fragment's network callbacks see the views as gone and
    // return early.
    target.tuwenRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
