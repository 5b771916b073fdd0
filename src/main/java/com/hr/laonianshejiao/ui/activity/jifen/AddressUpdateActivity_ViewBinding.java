/*
 * Looks up the address-editing screen's views and assigns them to fields of AddressUpdateActivity,
 * then clears those fields again through the Unbinder contract, so the fields are usable only
 * between construction and unbind().
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class AddressUpdateActivity_ViewBinding implements Unbinder {
  private AddressUpdateActivity target;

  @UiThread
  public AddressUpdateActivity_ViewBinding(AddressUpdateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressUpdateActivity_ViewBinding(AddressUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class; the quoted field name only labels that error.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.xiangxiEt = Utils.findRequiredViewAsType(source, R.id.xiangxi_et, "field 'xiangxiEt'", EditText.class);
    target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.dizhi_tv, "field 'dizhiTv'", TextView.class);
    target.dizhiRel = Utils.findRequiredViewAsType(source, R.id.dizhi_rel, "field 'dizhiRel'", RelativeLayout.class);
    target.baocunBt = Utils.findRequiredViewAsType(source, R.id.baocun_bt, "field 'baocunBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressUpdateActivity target = this.target;
    // unbind() works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released and marks the activity's views as gone for
    // any code that checks them.
    target.backBt = null;
    target.title = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.xiangxiEt = null;
    target.dizhiTv = null;
    target.dizhiRel = null;
    target.baocunBt = null;
  }
}
