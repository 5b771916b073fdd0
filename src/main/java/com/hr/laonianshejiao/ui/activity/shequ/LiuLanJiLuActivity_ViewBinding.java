/*
 * Binds the back button and the title text of LiuLanJiLuActivity into its fields, and sets both
 * back to null on unbind. As with the other bindings, unbind can run only once.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hr.laonianshejiao.R;

public class LiuLanJiLuActivity_ViewBinding implements Unbinder {
  private LiuLanJiLuActivity target;

  @UiThread
  public LiuLanJiLuActivity_ViewBinding(LiuLanJiLuActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiuLanJiLuActivity_ViewBinding(LiuLanJiLuActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiuLanJiLuActivity target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
  }
}
