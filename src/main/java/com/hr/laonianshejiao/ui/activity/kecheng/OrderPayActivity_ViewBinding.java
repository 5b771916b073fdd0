/*
 * Connects each @BindView field of OrderPayActivity to the view with its resource id, and later
 * disconnects them. The one-argument constructor searches the activity window's decor view, while
 * the two-argument form accepts any root view. unbind sets the stored target and all of the bound
 * fields to null. A second call to unbind throws an exception because the target is already null.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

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

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. A null value means the bindings are already
   * cleared.
   */
  private OrderPayActivity target;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is of another
    // type. The quoted text names the field in that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.weixinRel = Utils.findRequiredViewAsType(source, R.id.zhifu_weixin_rel, "field 'weixinRel'", RelativeLayout.class);
    target.jifenRel = Utils.findRequiredViewAsType(source, R.id.zhifu_jifen_rel, "field 'jifenRel'", RelativeLayout.class);
    target.zhifubaoRel = Utils.findRequiredViewAsType(source, R.id.zhifu_zhifubao_rel, "field 'zhifubaoRel'", RelativeLayout.class);
    target.weixinBt = Utils.findRequiredViewAsType(source, R.id.zhifu_weixin_bt, "field 'weixinBt'", ImageView.class);
    target.jifenBt = Utils.findRequiredViewAsType(source, R.id.zhifu_jifen_bt, "field 'jifenBt'", ImageView.class);
    target.jifenTitle = Utils.findRequiredViewAsType(source, R.id.order_pay_jifen_title, "field 'jifenTitle'", TextView.class);
    target.jifenTag = Utils.findRequiredViewAsType(source, R.id.order_pay_jifen, "field 'jifenTag'", TextView.class);
    target.zhifubaoBt = Utils.findRequiredViewAsType(source, R.id.zhifu_zhifubao_bt, "field 'zhifubaoBt'", ImageView.class);
    target.zhifuBt = Utils.findRequiredViewAsType(source, R.id.zhifu_bt, "field 'zhifuBt'", Button.class);
    target.kechengTag = Utils.findRequiredViewAsType(source, R.id.item_mykecheng_tag, "field 'kechengTag'", TextView.class);
    target.kechengTitle = Utils.findRequiredViewAsType(source, R.id.item_mykecheng_title, "field 'kechengTitle'", TextView.class);
    target.kechengImg = Utils.findRequiredViewAsType(source, R.id.item_mykecheng_img, "field 'kechengImg'", ImageView.class);
    target.kechengTime = Utils.findRequiredViewAsType(source, R.id.item_mykecheng_time, "field 'kechengTime'", TextView.class);
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.item_teacher_img, "field 'teacherImg'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'teacherName'", TextView.class);
    target.kechengPrice1 = Utils.findRequiredViewAsType(source, R.id.item_kecheng_price, "field 'kechengPrice1'", TextView.class);
    target.kechengPrice2 = Utils.findRequiredViewAsType(source, R.id.order_pay_price, "field 'kechengPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // Prevents a double unbind from silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding happens.
    target.backBt = null;
    target.title = null;
    target.weixinRel = null;
    target.jifenRel = null;
    target.zhifubaoRel = null;
    target.weixinBt = null;
    target.jifenBt = null;
    target.jifenTitle = null;
    target.jifenTag = null;
    target.zhifubaoBt = null;
    target.zhifuBt = null;
    target.kechengTag = null;
    target.kechengTitle = null;
    target.kechengImg = null;
    target.kechengTime = null;
    target.teacherImg = null;
    target.teacherName = null;
    target.kechengPrice1 = null;
    target.kechengPrice2 = null;
  }
}
