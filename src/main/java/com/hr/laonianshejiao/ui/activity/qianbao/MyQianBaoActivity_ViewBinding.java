/*
 * Binds the wallet screen's five ButterKnife fields (back button, title, list, refresh layout and
 * footer) by looking up each id under the activity's decor view or a given root. unbind clears
 * them again. The header views are not included. A second unbind throws, because the first call
 * clears target.
 */
package com.hr.laonianshejiao.ui.activity.qianbao;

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

public class MyQianBaoActivity_ViewBinding implements Unbinder {
  private MyQianBaoActivity target;

  @UiThread
  public MyQianBaoActivity_ViewBinding(MyQianBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQianBaoActivity_ViewBinding(MyQianBaoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an error that names the field.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQianBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    // MyQianBaoActivity's network callbacks test footer and refreshLayout for null, and these
    // assignments are what make those checks stop late replies.
    target.footer = null;
  }
}
