/*
 * Binds JiFenSPInfoActivity's ten views, from back button and title to the web view and exchange
 * button, into its fields, and nulls them on unbind. JiFenSPInfoActivity's request and bus
 * callbacks test mWebView or addressTv for null, so the nulling done here is what makes them stop
 * after the page's views are released.
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class JiFenSPInfoActivity_ViewBinding implements Unbinder {
  private JiFenSPInfoActivity target;

  @UiThread
  public JiFenSPInfoActivity_ViewBinding(JiFenSPInfoActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenSPInfoActivity_ViewBinding(JiFenSPInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong view type, naming the
    // quoted field in the error.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.jifensp_cover, "field 'coverImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.jifensp_name, "field 'nameTv'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifensp_jifen, "field 'jifenTv'", TextView.class);
    target.addressRel = Utils.findRequiredViewAsType(source, R.id.jifensp_address_rel, "field 'addressRel'", RelativeLayout.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.jifensp_address_name, "field 'addressNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.jifensp_address_tv, "field 'addressTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.duihuanBt = Utils.findRequiredViewAsType(source, R.id.jifensp_duihuan_bt, "field 'duihuanBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenSPInfoActivity target = this.target;
    // A second unbind throws here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.coverImg = null;
    target.nameTv = null;
    target.jifenTv = null;
    target.addressRel = null;
    target.addressNameTv = null;
    target.addressTv = null;
    // After this, the activity's request callbacks see a null mWebView and return early.
    target.mWebView = null;
    target.duihuanBt = null;
  }
}
