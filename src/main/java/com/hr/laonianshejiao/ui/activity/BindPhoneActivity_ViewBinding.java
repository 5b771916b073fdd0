/*
 * ButterKnife binding for BindPhoneActivity. It fills each @BindView field by looking up its id in
 * a root view and sets them all back to null in unbind.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is of the wrong type. The
    // quoted field name is used in the error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.zhuce_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.zhuce_code_et, "field 'codeEt'", EditText.class);
    target.mimaEt = Utils.findRequiredViewAsType(source, R.id.zhuce_mima_et, "field 'mimaEt'", EditText.class);
    target.querenmimaEt = Utils.findRequiredViewAsType(source, R.id.zhuce_querenmima_et, "field 'querenmimaEt'", EditText.class);
    target.zhuceBt = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'zhuceBt'", Button.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.zhuce_send_code_bt, "field 'sendCodeBt'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.zhaohuiTitle = Utils.findRequiredViewAsType(source, R.id.zhaohui_title, "field 'zhaohuiTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Unbinding works only once; a second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks on sendCodeBt stop any countdown still pending.
    target.rootView = null;
    target.backBt = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.mimaEt = null;
    target.querenmimaEt = null;
    target.zhuceBt = null;
    target.sendCodeBt = null;
    target.titleTv = null;
    target.zhaohuiTitle = null;
  }
}
