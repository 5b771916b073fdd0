/*
 * Links ZhuCeActivity's view fields to views in a layout tree and later clears them. The
 * constructor looks up each id under the source view, which by default is the window's decor view.
 * Each lookup fails if the view is missing or has the wrong type. unbind nulls the same fields and
 * may be called only once.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class ZhuCeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is null afterwards, which is how a second unbind is detected.
   */
  private ZhuCeActivity target;

  @UiThread
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // description string names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.zhuce_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.zhuce_code_et, "field 'codeEt'", EditText.class);
    target.mimaEt = Utils.findRequiredViewAsType(source, R.id.zhuce_mima_et, "field 'mimaEt'", EditText.class);
    target.querenmimaEt = Utils.findRequiredViewAsType(source, R.id.zhuce_querenmima_et, "field 'querenmimaEt'", EditText.class);
    target.zhuceBt = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'zhuceBt'", Button.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.zhuce_send_code_bt, "field 'sendCodeBt'", TextView.class);
    target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.zhuce_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
    target.xuanzhongImg = Utils.findRequiredViewAsType(source, R.id.xuanzhong_img, "field 'xuanzhongImg'", ImageView.class);
    target.yonghuxieyiTv = Utils.findRequiredViewAsType(source, R.id.yonghuxieyi_bt, "field 'yonghuxieyiTv'", TextView.class);
    target.yinsizhengceTv = Utils.findRequiredViewAsType(source, R.id.yinsizhengce_bt, "field 'yinsizhengceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuCeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that still uses these fields, such as a pending countdown tick in
    // startJishi, must check them for null.
    target.rootView = null;
    target.backBt = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.mimaEt = null;
    target.querenmimaEt = null;
    target.zhuceBt = null;
    target.sendCodeBt = null;
    target.xieyiLin = null;
    target.xuanzhongImg = null;
    target.yonghuxieyiTv = null;
    target.yinsizhengceTv = null;
  }
}
