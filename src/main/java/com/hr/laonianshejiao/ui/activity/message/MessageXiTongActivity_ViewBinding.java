/*
 * Connects the message list screen's five view fields to their layout ids and disconnects them
 * again. The one-argument constructor searches from the window's decor view. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time, naming the field.
 * unbind nulls every field, which the list screen's null check on footer detects when a reply
 * arrives late.
 */
package com.hr.laonianshejiao.ui.activity.message;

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

public class MessageXiTongActivity_ViewBinding implements Unbinder {
  private MessageXiTongActivity target;

  @UiThread
  public MessageXiTongActivity_ViewBinding(MessageXiTongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageXiTongActivity_ViewBinding(MessageXiTongActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.messagethree_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageXiTongActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.huodongRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
