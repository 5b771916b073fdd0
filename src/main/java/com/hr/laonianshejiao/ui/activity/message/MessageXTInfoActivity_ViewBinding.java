/*
 * Connects the detail screen's six view fields to their layout ids and disconnects them again. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time with the field name in
 * the error. unbind nulls every field, which is what the screen's null check on mWebView detects
 * after teardown.
 */
package com.hr.laonianshejiao.ui.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class MessageXTInfoActivity_ViewBinding implements Unbinder {
  private MessageXTInfoActivity target;

  @UiThread
  public MessageXTInfoActivity_ViewBinding(MessageXTInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageXTInfoActivity_ViewBinding(MessageXTInfoActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.huodong_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.huodong_fenxiang_time, "field 'timeTv'", TextView.class);
    target.fenxiangLin = Utils.findRequiredViewAsType(source, R.id.huodong_fenxiang_lin, "field 'fenxiangLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageXTInfoActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.mWebView = null;
    target.titleTv = null;
    target.timeTv = null;
    target.fenxiangLin = null;
  }
}
