/*
 * Connects LiWuPaiHangFragment to its inflated layout: the constructor looks up each view by its
 * id, checks its type and stores it in the fragment's matching field, and unbind later sets all
 * those fields back to null. The fragment's network callbacks rely on that clearing, returning
 * early when footer or refreshLayout is null.
 */
package com.hr.laonianshejiao.ui.fragment.zhibo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class LiWuPaiHangFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind so a second unbind can be detected.
   */
  private LiWuPaiHangFragment target;

  @UiThread
  public LiWuPaiHangFragment_ViewBinding(LiWuPaiHangFragment target, View source) {
    this.target = target;

    target.huodongRv = Utils.findRequiredViewAsType(source, R.id.huodong_rv, "field 'huodongRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.jinHead = Utils.findRequiredViewAsType(source, R.id.paihang_jin_head, "field 'jinHead'", ImageView.class);
    target.yinHead = Utils.findRequiredViewAsType(source, R.id.paihang_yin_head, "field 'yinHead'", ImageView.class);
    target.tongHead = Utils.findRequiredViewAsType(source, R.id.paihang_tong_head, "field 'tongHead'", ImageView.class);
    target.jinName = Utils.findRequiredViewAsType(source, R.id.paihang_jin_name, "field 'jinName'", TextView.class);
    target.yinName = Utils.findRequiredViewAsType(source, R.id.paihang_yin_name, "field 'yinName'", TextView.class);
    target.tongName = Utils.findRequiredViewAsType(source, R.id.paihang_tong_name, "field 'tongName'", TextView.class);
    target.jinNum = Utils.findRequiredViewAsType(source, R.id.paihang_jin_num, "field 'jinNum'", TextView.class);
    target.yinNum = Utils.findRequiredViewAsType(source, R.id.paihang_yin_num, "field 'yinNum'", TextView.class);
    target.tongNum = Utils.findRequiredViewAsType(source, R.id.paihang_tong_num, "field 'tongNum'", TextView.class);
    target.jinRel = Utils.findRequiredViewAsType(source, R.id.paihang_jin_rel, "field 'jinRel'", RelativeLayout.class);
    target.yinRel = Utils.findRequiredViewAsType(source, R.id.paihang_yin_rel, "field 'yinRel'", RelativeLayout.class);
    target.tongRel = Utils.findRequiredViewAsType(source, R.id.paihang_tong_rel, "field 'tongRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiWuPaiHangFragment target = this.target;
    // A second unbind finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huodongRv = null;
    target.refreshLayout = null;
    target.footer = null;
    target.jinHead = null;
    target.yinHead = null;
    target.tongHead = null;
    target.jinName = null;
    target.yinName = null;
    target.tongName = null;
    target.jinNum = null;
    target.yinNum = null;
    target.tongNum = null;
    target.jinRel = null;
    target.yinRel = null;
    target.tongRel = null;
  }
}
