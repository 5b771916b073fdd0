package com.hr.laonianshejiao.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.guanzhuLin = Utils.findRequiredViewAsType(source, R.id.message_guanzhu_lin, "field 'guanzhuLin'", LinearLayout.class);
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.message_guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    target.guanzhuNum = Utils.findRequiredViewAsType(source, R.id.message_guanzhu_num, "field 'guanzhuNum'", TextView.class);
    target.dianzanLin = Utils.findRequiredViewAsType(source, R.id.message_dianzan_lin, "field 'dianzanLin'", LinearLayout.class);
    target.dianzanTv = Utils.findRequiredViewAsType(source, R.id.message_dianzan_tv, "field 'dianzanTv'", TextView.class);
    target.dianzanNum = Utils.findRequiredViewAsType(source, R.id.message_dianzan_num, "field 'dianzanNum'", TextView.class);
    target.pinglunLin = Utils.findRequiredViewAsType(source, R.id.message_pinglun_lin, "field 'pinglunLin'", LinearLayout.class);
    target.pinglunTv = Utils.findRequiredViewAsType(source, R.id.message_pinglun_tv, "field 'pinglunTv'", TextView.class);
    target.pinglunNum = Utils.findRequiredViewAsType(source, R.id.message_pinglun_num, "field 'pinglunNum'", TextView.class);
    target.xitongRel = Utils.findRequiredViewAsType(source, R.id.message_xitong_rel, "field 'xitongRel'", RelativeLayout.class);
    target.xitongNum = Utils.findRequiredViewAsType(source, R.id.message_xitong_num, "field 'xitongNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guanzhuLin = null;
    target.guanzhuTv = null;
    target.guanzhuNum = null;
    target.dianzanLin = null;
    target.dianzanTv = null;
    target.dianzanNum = null;
    target.pinglunLin = null;
    target.pinglunTv = null;
    target.pinglunNum = null;
    target.xitongRel = null;
    target.xitongNum = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    // Once footer is null, the fragment's pending network callbacks return without touching views.
    target.footer = null;
  }
}
