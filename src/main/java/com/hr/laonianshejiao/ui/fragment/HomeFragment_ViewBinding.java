/*
 * Connects a HomeFragment to the views of its inflated layout and disconnects it again. The
 * constructor looks up fourteen views by id in source, casts each to the type its field needs, and
 * stores it straight into the target's field. unbind sets those same fields back to null and
 * forgets the target. Construction must come first, and unbind works only once: a second call
 * throws IllegalStateException.
 */
package com.hr.laonianshejiao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.hr.laonianshejiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // and the quoted string names the field in that error. Fields assigned before the failing
    // lookup stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RelativeLayout.class);
    target.qiandaoImg = Utils.findRequiredViewAsType(source, R.id.home_qiandao, "field 'qiandaoImg'", ImageView.class);
    target.bgabanner_main = Utils.findRequiredViewAsType(source, R.id.bgabanner_main, "field 'bgabanner_main'", BGABanner.class);
    target.wenziImg = Utils.findRequiredViewAsType(source, R.id.home_wenzi, "field 'wenziImg'", ImageView.class);
    target.sousuoLin = Utils.findRequiredViewAsType(source, R.id.home_sousuo_lin, "field 'sousuoLin'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mianfeiLin = Utils.findRequiredViewAsType(source, R.id.home_mianfei_lin, "field 'mianfeiLin'", LinearLayout.class);
    target.kebiaoLin = Utils.findRequiredViewAsType(source, R.id.home_kebiao_lin, "field 'kebiaoLin'", LinearLayout.class);
    target.jingpinLin = Utils.findRequiredViewAsType(source, R.id.home_jingpin_lin, "field 'jingpinLin'", LinearLayout.class);
    target.shiziLin = Utils.findRequiredViewAsType(source, R.id.home_shizi_lin, "field 'shiziLin'", LinearLayout.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.home_morelin, "field 'moreLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against unbinding twice; reading into a local first lets the fields below still be
    // cleared after this.target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views even if the fragment object itself lives on.
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvTitle = null;
    target.qiandaoImg = null;
    target.bgabanner_main = null;
    target.wenziImg = null;
    target.sousuoLin = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.mianfeiLin = null;
    target.kebiaoLin = null;
    target.jingpinLin = null;
    target.shiziLin = null;
    target.moreLin = null;
  }
}
