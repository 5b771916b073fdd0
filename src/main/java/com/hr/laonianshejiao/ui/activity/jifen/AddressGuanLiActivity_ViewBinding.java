/*
 * Connects AddressGuanLiActivity's annotated view fields to the views in a layout by id, and
 * clears them again on unbind. Each lookup is required and cast to the field's type.
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class AddressGuanLiActivity_ViewBinding implements Unbinder {
  private AddressGuanLiActivity target;

  @UiThread
  public AddressGuanLiActivity_ViewBinding(AddressGuanLiActivity target) {
    // Uses the activity's whole window as the view tree to search, so the ids resolve against the
    // layout set in setContentView. That layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressGuanLiActivity_ViewBinding(AddressGuanLiActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view has a different type. The
    // string names the field in that error.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.address_guanli_rv, "field 'recyclerView'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.xinzengLin = Utils.findRequiredViewAsType(source, R.id.xinzengdizhi_bt, "field 'xinzengLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressGuanLiActivity target = this.target;
    // unbind may run only once. The second call throws, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.footer = null;
    target.xinzengLin = null;
  }
}
