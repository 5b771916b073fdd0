/*
 * Finds the exchange-records screen's back button, title, list, refresh layout and footer in the
 * activity's layout and assigns them to its fields, then nulls them in unbind().
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class DuiHuanJiLuActivity_ViewBinding implements Unbinder {
  private DuiHuanJiLuActivity target;

  @UiThread
  public DuiHuanJiLuActivity_ViewBinding(DuiHuanJiLuActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiHuanJiLuActivity_ViewBinding(DuiHuanJiLuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The activity's network callbacks check this field for null to detect that the views have
    // been released.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiHuanJiLuActivity target = this.target;
    // A second unbind() throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    // After this the activity's callbacks see footer as null and return early.
    target.footer = null;
  }
}
