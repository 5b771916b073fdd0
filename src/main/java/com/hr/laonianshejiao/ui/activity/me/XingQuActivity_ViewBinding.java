/*
 * Butter Knife binder for XingQuActivity. It finds seven views by id, checks their types, and
 * stores them in the activity's fields, then sets all of them to null on unbind.
 * findRequiredViewAsType fails if an id is missing or has the wrong type. The one-argument
 * constructor therefore needs setContentView to have run first. unbind may be called only once.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class XingQuActivity_ViewBinding implements Unbinder {
  private XingQuActivity target;

  @UiThread
  public XingQuActivity_ViewBinding(XingQuActivity target) {
    // Uses the window's decor view as the root for every lookup, so all seven views must be
    // present in the layout that is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XingQuActivity_ViewBinding(XingQuActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title1, "field 'titleRel'", RelativeLayout.class);
    target.tiaoguoRel = Utils.findRequiredViewAsType(source, R.id.tiaoguo_rel, "field 'tiaoguoRel'", RelativeLayout.class);
    target.tiaoguoBt = Utils.findRequiredViewAsType(source, R.id.xingqu_tiaoguo_bt, "field 'tiaoguoBt'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xingqu_rv, "field 'recyclerView'", RecyclerView.class);
    target.xuanhaoBt = Utils.findRequiredViewAsType(source, R.id.xingqu_xuanhaole_bt, "field 'xuanhaoBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingQuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the null check and throws
    // instead of running again.
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.titleRel = null;
    target.tiaoguoRel = null;
    target.tiaoguoBt = null;
    target.recyclerView = null;
    target.xuanhaoBt = null;
  }
}
