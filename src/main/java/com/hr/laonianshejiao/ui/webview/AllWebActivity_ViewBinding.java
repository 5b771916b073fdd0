/*
 * Binds AllWebActivity's three view fields from the layout by id and clears them again.
 * Construction looks up each view under source, and fails if a view is missing or has the wrong
 * type. unbind nulls the fields and may run only once, because a second call throws.
 */
package com.hr.laonianshejiao.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class AllWebActivity_ViewBinding implements Unbinder {
    private AllWebActivity target;

    @UiThread
    public AllWebActivity_ViewBinding(AllWebActivity target) {
        // The decor view is the root of the whole window, so the lookups search every view the
        // activity shows.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllWebActivity_ViewBinding(AllWebActivity target, View source) {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBt = null;
        target.title = null;
        target.mWebView = null;
    }
}
