/*
 * ButterKnife binder for KeChengInfoListFragment: it assigns the fragment's three view fields from
 * views found by id under the given root, and unbind clears them again.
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

public class KeChengInfoListFragment_ViewBinding implements Unbinder {
  private KeChengInfoListFragment target;

  @UiThread
  public KeChengInfoListFragment_ViewBinding(KeChengInfoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all three views.
    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.huodong_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengInfoListFragment target = this.target;
    // unbind may run only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huodongRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
