/*
 * Connects the data dashboard screen's fields to views in its layout and clears them again.
 * Construction looks up each required view by id under a root view and assigns it to the matching
 * field on the activity. unbind nulls the same fields and detaches the target. The constructor
 * must run after the activity's layout is set, and unbind may run only once per binding.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class ShuJuKanBanActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private ShuJuKanBanActivity target;

  @UiThread
  public ShuJuKanBanActivity_ViewBinding(ShuJuKanBanActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // content set by setContentView when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuJuKanBanActivity_ViewBinding(ShuJuKanBanActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field, using the quoted description, if the
    // id is absent or the view is not of the requested class. The assignments run in this order,
    // so a missing view stops the binding of every field after it.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.liwuLin = Utils.findRequiredViewAsType(source, R.id.kanban_liwu_lin, "field 'liwuLin'", LinearLayout.class);
    target.fensiLin = Utils.findRequiredViewAsType(source, R.id.kanban_fensi_lin, "field 'fensiLin'", LinearLayout.class);
    target.shuangyueLin = Utils.findRequiredViewAsType(source, R.id.kanban_shuangyue_lin, "field 'shuangyueLin'", LinearLayout.class);
    target.kanbanHead = Utils.findRequiredViewAsType(source, R.id.kanban_head, "field 'kanbanHead'", ImageView.class);
    target.kanbanName = Utils.findRequiredViewAsType(source, R.id.kanban_name, "field 'kanbanName'", TextView.class);
    target.kanbanTian = Utils.findRequiredViewAsType(source, R.id.kanban_tian, "field 'kanbanTian'", TextView.class);
    target.kanbanFenSi = Utils.findRequiredViewAsType(source, R.id.kanban_fensi, "field 'kanbanFenSi'", TextView.class);
    target.kanbanZan = Utils.findRequiredViewAsType(source, R.id.kanban_zan, "field 'kanbanZan'", TextView.class);
    target.kanbanGuanKan = Utils.findRequiredViewAsType(source, R.id.kanban_guankan, "field 'kanbanGuanKan'", TextView.class);
    target.kanbanLiWu = Utils.findRequiredViewAsType(source, R.id.kanban_liwu, "field 'kanbanLiWu'", TextView.class);
    target.kanbanJiaZhi = Utils.findRequiredViewAsType(source, R.id.kanban_jiazhi, "field 'kanbanJiaZhi'", TextView.class);
    target.kanbanFenXiang = Utils.findRequiredViewAsType(source, R.id.kanban_fenxiang, "field 'kanbanFenXiang'", TextView.class);
    target.kanbanShuangYue = Utils.findRequiredViewAsType(source, R.id.kanban_shuangyue, "field 'kanbanShuangYue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuJuKanBanActivity target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.liwuLin = null;
    target.fensiLin = null;
    target.shuangyueLin = null;
    target.kanbanHead = null;
    target.kanbanName = null;
    target.kanbanTian = null;
    target.kanbanFenSi = null;
    target.kanbanZan = null;
    target.kanbanGuanKan = null;
    target.kanbanLiWu = null;
    target.kanbanJiaZhi = null;
    target.kanbanFenXiang = null;
    target.kanbanShuangYue = null;
  }
}
