/*
 * Connects a MeFragment to the views of its inflated layout. The constructor looks up thirty views
 * under the given root by resource id and stores each one, cast to its widget type, in a field of
 * the fragment; unbind sets those same fields back to null. Between the two calls the binding
 * keeps the fragment in its own target field, which marks it as live and guards against a second
 * unbind. Construction runs on the UI thread once the layout exists, and unbind runs once, when
 * the views go away.
 */
package com.hr.laonianshejiao.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

/**
 * Holds the view references for one fragment instance; as an Unbinder, its owner can release them
 * all with a single unbind call without knowing the fields.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then null; unbind reads it to tell a live
   * binding from a cleared one.
   */
  private MeFragment target;

  /**
   * source is the root view that is searched. Every lookup below is required, so a layout that
   * lacks one of these ids, or has it on another widget type, fails here rather than leaving a
   * null field to fail later.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup fails; the
    // id and the class decide which view is found and how it is cast.
    target.ziliaoLin = Utils.findRequiredViewAsType(source, R.id.me_ziliao_lin, "field 'ziliaoLin'", LinearLayout.class);
    target.wodekebiaoLin = Utils.findRequiredViewAsType(source, R.id.me_wodekebiao_lin, "field 'wodekebiaoLin'", LinearLayout.class);
    target.wodekechengLin = Utils.findRequiredViewAsType(source, R.id.me_wodekecheng_lin, "field 'wodekechengLin'", LinearLayout.class);
    target.jifenshangchengLin = Utils.findRequiredViewAsType(source, R.id.me_jifenshangcheng_lin, "field 'jifenshangchengLin'", LinearLayout.class);
    target.wodeqianbaoLin = Utils.findRequiredViewAsType(source, R.id.me_wodeqianbao_lin, "field 'wodeqianbaoLin'", LinearLayout.class);
    target.wodedingdanLin = Utils.findRequiredViewAsType(source, R.id.me_wodedingdan_lin, "field 'wodedingdanLin'", LinearLayout.class);
    target.wodeshequLin = Utils.findRequiredViewAsType(source, R.id.me_wodeshequ_lin, "field 'wodeshequLin'", LinearLayout.class);
    target.liulanjiluLin = Utils.findRequiredViewAsType(source, R.id.me_liulanjilu_lin, "field 'liulanjiluLin'", LinearLayout.class);
    target.chuanboquanLin = Utils.findRequiredViewAsType(source, R.id.me_chuanboquan_lin, "field 'chuanboquanLin'", LinearLayout.class);
    target.shezhiLin = Utils.findRequiredViewAsType(source, R.id.me_shezhi_lin, "field 'shezhiLin'", LinearLayout.class);
    target.heimingdanLin = Utils.findRequiredViewAsType(source, R.id.me_heimingdan_lin, "field 'heimingdanLin'", LinearLayout.class);
    target.guanyuwomenLin = Utils.findRequiredViewAsType(source, R.id.me_guanyuwomen_lin, "field 'guanyuwomenLin'", LinearLayout.class);
    target.lainxiwomenLin = Utils.findRequiredViewAsType(source, R.id.me_lainxiwomen_lin, "field 'lainxiwomenLin'", LinearLayout.class);
    // Unlike its neighbours, this view is bound as a RelativeLayout, so the element with this id
    // must be that type or a subclass.
    target.vipRel = Utils.findRequiredViewAsType(source, R.id.me_vip_rel, "field 'vipRel'", RelativeLayout.class);
    target.vipLin = Utils.findRequiredViewAsType(source, R.id.me_vip_lin, "field 'vipLin'", LinearLayout.class);
    target.wodeguanzhuLin = Utils.findRequiredViewAsType(source, R.id.me_wodeguanzhu_lin, "field 'wodeguanzhuLin'", LinearLayout.class);
    target.wodefensiLin = Utils.findRequiredViewAsType(source, R.id.me_wodefensi_lin, "field 'wodefensiLin'", LinearLayout.class);
    target.wodianzandeLin = Utils.findRequiredViewAsType(source, R.id.me_wodedianzan_lin, "field 'wodianzandeLin'", LinearLayout.class);
    target.wodezuopinLin = Utils.findRequiredViewAsType(source, R.id.me_wodezuopin_lin, "field 'wodezuopinLin'", LinearLayout.class);
    target.jiangshiBt = Utils.findRequiredViewAsType(source, R.id.me_jiangshi_bt, "field 'jiangshiBt'", Button.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.me_head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'nameTv'", TextView.class);
    target.vipImg1 = Utils.findRequiredViewAsType(source, R.id.me_vip_img1, "field 'vipImg1'", ImageView.class);
    target.vipImg2 = Utils.findRequiredViewAsType(source, R.id.me_vip_img2, "field 'vipImg2'", ImageView.class);
    target.vipTv1 = Utils.findRequiredViewAsType(source, R.id.me_vip_tv1, "field 'vipTv1'", TextView.class);
    target.vipTv2 = Utils.findRequiredViewAsType(source, R.id.me_vip_tv2, "field 'vipTv2'", TextView.class);
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.me_guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.me_fensi_tv, "field 'fensiTv'", TextView.class);
    target.dianzanTv = Utils.findRequiredViewAsType(source, R.id.me_dianzan_tv, "field 'dianzanTv'", TextView.class);
    target.zuopinTv = Utils.findRequiredViewAsType(source, R.id.me_zuopin_tv, "field 'zuopinTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call throws instead of doing nothing, so the owner must call unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above fire on any later call.
    this.target = null;

    // Nulling each of the thirty fields lets the old view tree be released while the fragment
    // lives on; fragment code must not use these fields after unbind.
    target.ziliaoLin = null;
    target.wodekebiaoLin = null;
    target.wodekechengLin = null;
    target.jifenshangchengLin = null;
    target.wodeqianbaoLin = null;
    target.wodedingdanLin = null;
    target.wodeshequLin = null;
    target.liulanjiluLin = null;
    target.chuanboquanLin = null;
    target.shezhiLin = null;
    target.heimingdanLin = null;
    target.guanyuwomenLin = null;
    target.lainxiwomenLin = null;
    target.vipRel = null;
    target.vipLin = null;
    target.wodeguanzhuLin = null;
    target.wodefensiLin = null;
    target.wodianzandeLin = null;
    target.wodezuopinLin = null;
    target.jiangshiBt = null;
    target.headImg = null;
    target.nameTv = null;
    target.vipImg1 = null;
    target.vipImg2 = null;
    target.vipTv1 = null;
    target.vipTv2 = null;
    target.guanzhuTv = null;
    target.fensiTv = null;
    target.dianzanTv = null;
    target.zuopinTv = null;
  }
}
