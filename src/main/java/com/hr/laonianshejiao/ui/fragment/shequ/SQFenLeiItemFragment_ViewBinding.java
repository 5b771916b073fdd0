/*
 * Connects SQFenLeiItemFragment's list, refresh layout and footer fields to views in its inflated
 * layout, and nulls them on unbind. The nulled footer is what the fragment's network callbacks
 * check to ignore replies that arrive after the view is gone.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SQFenLeiItemFragment_ViewBinding implements Unbinder {
  private SQFenLeiItemFragment target;

  /**
   * Each id must exist under source with the declared type, or the lookup fails at once.
   */
  @UiThread
  public SQFenLeiItemFragment_ViewBinding(SQFenLeiItemFragment target, View source) {
    this.target = target;

    target.recview = Utils.findRequiredViewAsType(source, R.id.shangpin_fenlei_rv, "field 'recview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SQFenLeiItemFragment target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recview = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
