/*
 * Connects fifteen views of the order detail screen to fields of OrderInfoActivity and later
 * detaches them. The constructor looks up each id under a root view, casts it, and stores the
 * result straight into the activity's fields, so the activity's content view must already be set
 * when the binding is built. unbind reverses this by nulling the same fields. It can run only
 * once, because the stored target is cleared first and a second call finds null and throws.
 */
package com.hr.laonianshejiao.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null after that marks the binding as spent.
   */
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_info_title, "field 'orderTitle'", TextView.class);
    target.orderTitle2 = Utils.findRequiredViewAsType(source, R.id.order_info_title2, "field 'orderTitle2'", TextView.class);
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_info_img, "field 'orderImg'", ImageView.class);
    target.goodTitle = Utils.findRequiredViewAsType(source, R.id.order_info_good_title, "field 'goodTitle'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.order_info_price, "field 'goodPrice'", TextView.class);
    target.goodPrice2 = Utils.findRequiredViewAsType(source, R.id.order_info_price2, "field 'goodPrice2'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.order_info_number, "field 'numberTv'", TextView.class);
    target.xiadanTimeTv = Utils.findRequiredViewAsType(source, R.id.order_info_xiadantime, "field 'xiadanTimeTv'", TextView.class);
    target.zhifuTimeTv = Utils.findRequiredViewAsType(source, R.id.order_info_zhifutime, "field 'zhifuTimeTv'", TextView.class);
    target.zhifuTypeTv = Utils.findRequiredViewAsType(source, R.id.order_info_zhifutype, "field 'zhifuTypeTv'", TextView.class);
    target.shijiZhiFuTv = Utils.findRequiredViewAsType(source, R.id.order_info_shijizhifu, "field 'shijiZhiFuTv'", TextView.class);
    target.shijiZhiFuLin = Utils.findRequiredViewAsType(source, R.id.order_info_shijizhifu_lin, "field 'shijiZhiFuLin'", RelativeLayout.class);
    target.zhifuBt = Utils.findRequiredViewAsType(source, R.id.order_info_bt, "field 'zhifuBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Reading and clearing target before nulling the views makes a repeated unbind fail at once
    // instead of running again on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.orderTitle = null;
    target.orderTitle2 = null;
    target.orderImg = null;
    target.goodTitle = null;
    target.goodPrice = null;
    target.goodPrice2 = null;
    target.numberTv = null;
    target.xiadanTimeTv = null;
    target.zhifuTimeTv = null;
    target.zhifuTypeTv = null;
    target.shijiZhiFuTv = null;
    target.shijiZhiFuLin = null;
    target.zhifuBt = null;
  }
}
