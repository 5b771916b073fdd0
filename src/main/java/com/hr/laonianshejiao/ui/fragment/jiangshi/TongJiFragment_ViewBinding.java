/*
 * Connects TongJiFragment's view fields to views found by id in a source view, and clears them
 * again. The constructor looks up each of the twelve ids with Utils.findRequiredViewAsType, which
 * throws, naming the quoted field, when a view is missing or has another type. unbind nulls the
 * same fields and drops the target, so a second call throws IllegalStateException. The fragment's
 * callbacks test footer for null to tell that this has happened.
 */
package com.hr.laonianshejiao.ui.fragment.jiangshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zyp.cardview.YcCardView;

public class TongJiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it becomes null once unbind has run.
   */
  private TongJiFragment target;

  @UiThread
  public TongJiFragment_ViewBinding(TongJiFragment target, View source) {
    this.target = target;

    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.huodong_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.dianzanCard = Utils.findRequiredViewAsType(source, R.id.tongji_dianzan_card, "field 'dianzanCard'", YcCardView.class);
    target.guankanCard = Utils.findRequiredViewAsType(source, R.id.tongji_guankan_card, "field 'guankanCard'", YcCardView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.tongji_starttime, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tongji_endtime, "field 'endTimeTv'", TextView.class);
    target.shichangTv = Utils.findRequiredViewAsType(source, R.id.tongji_shichang, "field 'shichangTv'", TextView.class);
    target.guanKanNum = Utils.findRequiredViewAsType(source, R.id.tongji_guankan_num, "field 'guanKanNum'", TextView.class);
    target.dianzanNum = Utils.findRequiredViewAsType(source, R.id.tongji_dianzan_num, "field 'dianzanNum'", TextView.class);
    target.fenxiangNum = Utils.findRequiredViewAsType(source, R.id.tongji_fenxiang_num, "field 'fenxiangNum'", TextView.class);
    target.liwuNum = Utils.findRequiredViewAsType(source, R.id.tongji_liwu_num, "field 'liwuNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so unbind can run only once per
    // binding.
    TongJiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huodongRv = null;
    target.refreshLayout = null;
    target.footer = null;
    target.dianzanCard = null;
    target.guankanCard = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.shichangTv = null;
    target.guanKanNum = null;
    target.dianzanNum = null;
    target.fenxiangNum = null;
    target.liwuNum = null;
  }
}
