/*
 * Binds MainActivity's views to its fields, and clears those fields again later. The bound views
 * are the four tab rows, the tab icons and labels, the publish button, the pager, the loading
 * layer and the ad frame. The one-argument constructor searches under the window's decor view, and
 * the two-argument one does the work against any root view. unbind() may run once per binding; a
 * second call throws because target has already been set to null.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.customview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Must run after the activity has set its content view, since each required lookup below
    // throws when its id is not found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // string names the field in that error message.
    target.homeLin = Utils.findRequiredViewAsType(source, R.id.tab_home_lin, "field 'homeLin'", LinearLayout.class);
    target.kuangLin = Utils.findRequiredViewAsType(source, R.id.tab_kuangchi_lin, "field 'kuangLin'", LinearLayout.class);
    target.shouyiLin = Utils.findRequiredViewAsType(source, R.id.tab_shouyi_lin, "field 'shouyiLin'", LinearLayout.class);
    target.meLin = Utils.findRequiredViewAsType(source, R.id.tab_me_lin, "field 'meLin'", LinearLayout.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.main_tab_home, "field 'homeTab'", ImageView.class);
    target.fenleiTab = Utils.findRequiredViewAsType(source, R.id.main_tab_fenlei, "field 'fenleiTab'", ImageView.class);
    target.messageTab = Utils.findRequiredViewAsType(source, R.id.main_tab_message, "field 'messageTab'", ImageView.class);
    target.meTab = Utils.findRequiredViewAsType(source, R.id.main_tab_me, "field 'meTab'", ImageView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.kechengTv = Utils.findRequiredViewAsType(source, R.id.kecheng_tv, "field 'kechengTv'", TextView.class);
    target.xuexixiuTv = Utils.findRequiredViewAsType(source, R.id.xuexixiu_tv, "field 'xuexixiuTv'", TextView.class);
    target.wodeTv = Utils.findRequiredViewAsType(source, R.id.wode_tv, "field 'wodeTv'", TextView.class);
    target.fabuBt = Utils.findRequiredViewAsType(source, R.id.home_fabu_bt, "field 'fabuBt'", ImageView.class);
    // The layout's view with this id must be the app's NoScrollViewPager, or the typed lookup
    // fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.loadRel = Utils.findRequiredViewAsType(source, R.id.main_loading_rel, "field 'loadRel'", RelativeLayout.class);
    target.guanggaofr = Utils.findRequiredViewAsType(source, R.id.main_guanggao_fr, "field 'guanggaofr'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a repeated unbind hit the
    // exception above.
    this.target = null;

    // Nulling every field drops the activity's references to the views once they are unbound.
    target.homeLin = null;
    target.kuangLin = null;
    target.shouyiLin = null;
    target.meLin = null;
    target.homeTab = null;
    target.fenleiTab = null;
    target.messageTab = null;
    target.meTab = null;
    target.homeTv = null;
    target.kechengTv = null;
    target.xuexixiuTv = null;
    target.wodeTv = null;
    target.fabuBt = null;
    target.viewPager = null;
    target.loadRel = null;
    target.guanggaofr = null;
  }
}
