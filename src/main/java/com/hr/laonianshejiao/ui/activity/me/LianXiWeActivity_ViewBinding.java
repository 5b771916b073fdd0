/*
 * Binds the four view fields of LianXiWeActivity from a view tree and clears them again on unbind.
 * The constructor fills every field, and unbind nulls the same set.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class LianXiWeActivity_ViewBinding implements Unbinder {
  private LianXiWeActivity target;

  @UiThread
  public LianXiWeActivity_ViewBinding(LianXiWeActivity target) {
    // Looks the views up under the window's decor view, so this form only works after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiWeActivity_ViewBinding(LianXiWeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the given field if the id is absent or points to
    // another view type.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lianxiwomen_rv, "field 'recyclerView'", RecyclerView.class);
    target.phoneBt = Utils.findRequiredViewAsType(source, R.id.lianxiwomen_bt, "field 'phoneBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianXiWeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.recyclerView = null;
    target.phoneBt = null;
  }
}
