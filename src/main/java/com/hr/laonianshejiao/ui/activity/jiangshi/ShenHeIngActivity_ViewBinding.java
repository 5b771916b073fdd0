/*
 * Butter Knife binding for ShenHeIngActivity: the constructor fills its three view fields from the
 * layout, and unbind nulls them, throwing if it is called a second time.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class ShenHeIngActivity_ViewBinding implements Unbinder {
  private ShenHeIngActivity target;

  @UiThread
  public ShenHeIngActivity_ViewBinding(ShenHeIngActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenHeIngActivity_ViewBinding(ShenHeIngActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if back_bt is absent from the layout or is not a Button.
    target.backBt2 = Utils.findRequiredViewAsType(source, R.id.back_bt, "field 'backBt2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenHeIngActivity target = this.target;
    // A null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.backBt2 = null;
  }
}
