/*
 * Stores the RecyclerView, SmartRefreshLayout and ClassicsFooter found by id in the given root
 * into HomeFenLeiFragment's fields, and nulls them on unbind. After unbind, footer and
 * refreshLayout are null, which is what the fragment's network callbacks check before they touch
 * views. A second unbind throws because target is already cleared.
 */
package com.hr.laonianshejiao.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class HomeFenLeiFragment_ViewBinding implements Unbinder {
  private HomeFenLeiFragment target;

  @UiThread
  public HomeFenLeiFragment_ViewBinding(HomeFenLeiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFenLeiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
