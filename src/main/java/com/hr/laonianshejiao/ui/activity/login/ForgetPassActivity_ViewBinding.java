/*
 * Connects ForgetPassActivity's view fields to the views in its layout by id. unbind clears all
 * ten fields again.
 */
package com.hr.laonianshejiao.ui.activity.login;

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

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // With no source view given, the window's decor view is used as the root for every lookup, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name is
    // used only in the error raised when the view is absent.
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
    ForgetPassActivity target = this.target;
    // A second unbind throws, because the first one nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
