/*
 * Binds ZhiFuAfterActivity's seven view fields by id and nulls them again on unbind, in the form
 * Butter Knife generates. The one-argument constructor searches the activity's decor view.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class ZhiFuAfterActivity_ViewBinding implements Unbinder {
  private ZhiFuAfterActivity target;

  @UiThread
  public ZhiFuAfterActivity_ViewBinding(ZhiFuAfterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuAfterActivity_ViewBinding(ZhiFuAfterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or belongs to another view type, naming the
    // field in the message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jineTv = Utils.findRequiredViewAsType(source, R.id.zhifuafter_jine_tv, "field 'jineTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.zhifuafter_title_tv, "field 'titleTv'", TextView.class);
    target.fangshiTv = Utils.findRequiredViewAsType(source, R.id.zhifuafter_fangshi_tv, "field 'fangshiTv'", TextView.class);
    target.dingdanBt = Utils.findRequiredViewAsType(source, R.id.zhifuafter_dingdan_bt, "field 'dingdanBt'", Button.class);
    target.shouyeBt = Utils.findRequiredViewAsType(source, R.id.zhifuafter_shouye_bt, "field 'shouyeBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiFuAfterActivity target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.backBt = null;
    target.title = null;
    target.jineTv = null;
    target.titleTv = null;
    target.fangshiTv = null;
    target.dingdanBt = null;
    target.shouyeBt = null;
  }
}
