/*
 * Connects AboutWeActivity's back button, title, WebView and two link texts to its fields by
 * resource id, and clears them on unbind. The one-argument constructor searches the window's decor
 * view. A missing id or a view of the wrong type makes the lookup throw, and the quoted field name
 * appears in the error.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.aboutwe_xieyi, "field 'xieyiTv'", TextView.class);
    target.zhengceTv = Utils.findRequiredViewAsType(source, R.id.aboutwe_zhengce, "field 'zhengceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWeActivity target = this.target;
    // Because target is nulled before the fields, a second unbind throws IllegalStateException
    // rather than clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.mWebView = null;
    target.xieyiTv = null;
    target.zhengceTv = null;
  }
}
