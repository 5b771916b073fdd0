/*
 * Finds the five views of the category-tab screen by id and stores them in KeChengTwoActivity's
 * fields, carrying out its @BindView declarations at run time; unbind nulls them and may run only
 * once.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KeChengTwoActivity_ViewBinding implements Unbinder {
  private KeChengTwoActivity target;

  @UiThread
  public KeChengTwoActivity_ViewBinding(KeChengTwoActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengTwoActivity_ViewBinding(KeChengTwoActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws, naming the field in the quoted text.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.kecheng_vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.home_morelin, "field 'moreLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengTwoActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.moreLin = null;
  }
}
