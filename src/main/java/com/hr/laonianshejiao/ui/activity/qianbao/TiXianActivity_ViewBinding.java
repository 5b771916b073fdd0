/*
 * Binds TiXianActivity's six view fields, from the back button to the records button, by looking
 * up each id under the decor view or a given root and casting it to the field's declared class.
 * unbind nulls them again, and any call after the first one throws.
 */
package com.hr.laonianshejiao.ui.activity.qianbao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.yueTv = Utils.findRequiredViewAsType(source, R.id.tixian_dangqian_yue, "field 'yueTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.tixian_price_et, "field 'priceEt'", EditText.class);
    target.tixianBt = Utils.findRequiredViewAsType(source, R.id.tixian_ok_bt, "field 'tixianBt'", Button.class);
    target.jiluBt = Utils.findRequiredViewAsType(source, R.id.tixian_jilu_bt, "field 'jiluBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    // TiXianActivity's balance callback tests title for null, so nulling it here is what keeps
    // late replies away from the views.
    target.title = null;
    target.yueTv = null;
    target.priceEt = null;
    target.tixianBt = null;
    target.jiluBt = null;
  }
}
