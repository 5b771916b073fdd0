/*
 * Connects the gift-ranking screen's back button, title, pager and tab strip fields to the views
 * in its layout by id, and nulls them on unbind.
 */
package com.hr.laonianshejiao.ui.activity.zhibo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PaiHangBangLWActivity_ViewBinding implements Unbinder {
  private PaiHangBangLWActivity target;

  @UiThread
  public PaiHangBangLWActivity_ViewBinding(PaiHangBangLWActivity target) {
    // Uses the activity window's decor view as the search root, so setContentView must have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiHangBangLWActivity_ViewBinding(PaiHangBangLWActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.kecheng_vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangBangLWActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.viewPager = null;
    target.magicIndicator = null;
  }
}
