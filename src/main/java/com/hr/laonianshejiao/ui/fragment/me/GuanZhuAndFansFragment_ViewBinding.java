/*
 * Connects GuanZhuAndFansFragment's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each id in the source view and assigns the view, cast
 * to the field's type, to the matching field. unbind nulls those fields and may run only once; a
 * second call throws. The fragment's null checks on footer and refreshLayout in its network
 * callbacks depend on unbind having cleared them.
 */
package com.hr.laonianshejiao.ui.fragment.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class GuanZhuAndFansFragment_ViewBinding implements Unbinder {
  private GuanZhuAndFansFragment target;

  @UiThread
  public GuanZhuAndFansFragment_ViewBinding(GuanZhuAndFansFragment target, View source) {
    this.target = target;

    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.huodong_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuAndFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huodongRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
