/*
 * Connects KeBiaoFenLeiFragment's list, refresh layout and footer fields to their views in a given
 * layout, and clears those fields again on unbind.
 */
package com.hr.laonianshejiao.ui.fragment.kecheng;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class KeBiaoFenLeiFragment_ViewBinding implements Unbinder {
  private KeBiaoFenLeiFragment target;

  @UiThread
  public KeBiaoFenLeiFragment_ViewBinding(KeBiaoFenLeiFragment target, View source) {
    this.target = target;

    // Each lookup must find its id with the right type. The field name in quotes is used in the
    // error that a missing or wrong view raises.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.kebiao_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeBiaoFenLeiFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    // After this runs, footer is null, and the fragment's callbacks use that as their sign that
    // the view is gone.
    target.footer = null;
  }
}
