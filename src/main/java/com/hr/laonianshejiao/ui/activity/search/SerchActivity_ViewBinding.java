/*
 * ButterKnife binding for SerchActivity. It finds eleven views by id and assigns them to the
 * activity's package-visible fields: the text box, buttons, both tag clouds, the indicator, the
 * pager and the two panels. unbind nulls them again, which the activity's hot-term callback checks
 * through viewPager. The views are found in the order shown, so the first missing one stops
 * binding with an exception.
 */
package com.hr.laonianshejiao.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SerchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; set to null by unbind to mark the bindings as cleared.
   */
  private SerchActivity target;

  @UiThread
  public SerchActivity_ViewBinding(SerchActivity target) {
    // With only the activity given, the lookup runs over the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchActivity_ViewBinding(SerchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type. The quoted field text
    // names the field in that error.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.sousuoEt = Utils.findRequiredViewAsType(source, R.id.sousuo_et, "field 'sousuoEt'", EditText.class);
    target.sousuoBt = Utils.findRequiredViewAsType(source, R.id.sousuo_bt, "field 'sousuoBt'", TextView.class);
    target.lajiBt = Utils.findRequiredViewAsType(source, R.id.sousuo_laji, "field 'lajiBt'", ImageView.class);
    target.mFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout2, "field 'mFlowLayout2'", TagFlowLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.sousuo_vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.sousuo_bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.sousuo_top_lin, "field 'topLin'", LinearLayout.class);
    target.sousuoCha = Utils.findRequiredViewAsType(source, R.id.sousuo_cha, "field 'sousuoCha'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are cleared, so the activity drops its view references and late network
    // callbacks see null.
    target.backBt = null;
    target.mFlowLayout = null;
    target.sousuoEt = null;
    target.sousuoBt = null;
    target.lajiBt = null;
    target.mFlowLayout2 = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.bottomLin = null;
    target.topLin = null;
    target.sousuoCha = null;
  }
}
