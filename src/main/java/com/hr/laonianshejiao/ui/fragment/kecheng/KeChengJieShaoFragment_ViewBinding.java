/*
 * Connects KeChengJieShaoFragment's web view field to the view with the webview id, and sets the
 * field back to null on unbind.
 */
package com.hr.laonianshejiao.ui.fragment.kecheng;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hr.laonianshejiao.R;

public class KeChengJieShaoFragment_ViewBinding implements Unbinder {
  private KeChengJieShaoFragment target;

  @UiThread
  public KeChengJieShaoFragment_ViewBinding(KeChengJieShaoFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengJieShaoFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
