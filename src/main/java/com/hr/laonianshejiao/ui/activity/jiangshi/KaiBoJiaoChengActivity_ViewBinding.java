/*
 * Connects the five annotated view fields of KaiBoJiaoChengActivity to their views by id, and
 * clears them all in unbind, following the same pattern as the center screen's binding class.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class KaiBoJiaoChengActivity_ViewBinding implements Unbinder {
  private KaiBoJiaoChengActivity target;

  @UiThread
  public KaiBoJiaoChengActivity_ViewBinding(KaiBoJiaoChengActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiBoJiaoChengActivity_ViewBinding(KaiBoJiaoChengActivity target, View source) {
    this.target = target;

    // Any missing id or mismatched view class makes the lookup throw, naming the field in the
    // error.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myshequ_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaiBoJiaoChengActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
