/*
 * Looks up the six views HuoDongInfoActivity uses and stores them in its fields: the back icon,
 * header title, WebView, item title, time text and share row. unbind() nulls them again. Each
 * lookup throws, naming the field, when the id is missing or the view type differs.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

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

public class HuoDongInfoActivity_ViewBinding implements Unbinder {
	private HuoDongInfoActivity target;

	@UiThread
	public HuoDongInfoActivity_ViewBinding(HuoDongInfoActivity target) {
		// Searches from the window's decor view, so it must follow setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HuoDongInfoActivity_ViewBinding(HuoDongInfoActivity target, View source) {
		this.target = target;

		target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.huodong_title, "field 'titleTv'", TextView.class);
		target.timeTv = Utils.findRequiredViewAsType(source, R.id.huodong_fenxiang_time, "field 'timeTv'", TextView.class);
		target.fenxiangLin = Utils.findRequiredViewAsType(source, R.id.huodong_fenxiang_lin, "field 'fenxiangLin'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		HuoDongInfoActivity target = this.target;
		// Bindings can be cleared only once; a repeat call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so that the recorded state already shows unbinding has
		// happened.
		this.target = null;

		target.backBt = null;
		target.title = null;
		target.mWebView = null;
		target.titleTv = null;
		target.timeTv = null;
		target.fenxiangLin = null;
	}
}
