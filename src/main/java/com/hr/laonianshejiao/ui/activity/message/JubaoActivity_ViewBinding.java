/*
 * Butter Knife binder for JubaoActivity. It finds six views by id, checks their types, and stores
 * them in the activity's fields, then sets all of them to null on unbind. findRequiredViewAsType
 * fails if an id is missing or has the wrong type. The one-argument constructor therefore needs
 * the layout to be set first. unbind may be called only once.
 */
package com.hr.laonianshejiao.ui.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class JubaoActivity_ViewBinding implements Unbinder {
  private JubaoActivity target;

  @UiThread
  public JubaoActivity_ViewBinding(JubaoActivity target) {
    // Uses the window's decor view as the root for every lookup, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JubaoActivity_ViewBinding(JubaoActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fabuBt = Utils.findRequiredViewAsType(source, R.id.fabu_bt, "field 'fabuBt'", Button.class);
    target.neirongEt = Utils.findRequiredViewAsType(source, R.id.fabu_neirong_et, "field 'neirongEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fabu_rv, "field 'recyclerView'", RecyclerView.class);
    target.jubaoTypeRv = Utils.findRequiredViewAsType(source, R.id.jubao_type_rv, "field 'jubaoTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JubaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind call throws IllegalStateException
    // instead of running twice.
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.fabuBt = null;
    target.neirongEt = null;
    target.recyclerView = null;
    target.jubaoTypeRv = null;
  }
}
