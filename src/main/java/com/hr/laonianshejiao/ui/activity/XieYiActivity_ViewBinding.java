/*
 * Connects XieYiActivity's back button, title and WebView to views found by id, and nulls them on
 * unbind.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class XieYiActivity_ViewBinding implements Unbinder {
private XieYiActivity target;

@UiThread
public XieYiActivity_ViewBinding(XieYiActivity target) {
// Looks views up from the decor view, so the content view must be set first.
this(target, target.getWindow().getDecorView());
}

@UiThread
public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
this.target = target;

// Each lookup throws with the quoted field name if the id is missing or the view has the wrong
// type.
target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
}

@Override
@CallSuper
public void unbind() {
XieYiActivity target = this.target;
// A second unbind is rejected with an exception.
if (target == null) {
throw new IllegalStateException("Bindings already cleared.");
}
this.target = null;

// Dropping these references releases the WebView and the other views from the activity.
target.backBt = null;
target.title = null;
target.mWebView = null;
}
}
