/*
 * Looks up the course-detail screen's views by resource id and stores them in the matching fields
 * of a KeChengInfoActivity, then clears those fields again when unbind is called. The one-argument
 * constructor searches the activity's whole window, and the two-argument one searches any given
 * root view. All binding happens in the constructor, so the layout must already be in place. After
 * unbind the object is spent, and a second unbind throws.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.ui.video.SampleCoverVideo2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KeChengInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private KeChengInfoActivity target;

  @UiThread
  public KeChengInfoActivity_ViewBinding(KeChengInfoActivity target) {
    // Uses the window's decor view as the search root, so this form only works after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengInfoActivity_ViewBinding(KeChengInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes Butter Knife throw
    // an IllegalStateException naming the field in the quoted text, so the layout and these fields
    // must stay in step.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.backRel = Utils.findRequiredViewAsType(source, R.id.iv_back_rel, "field 'backRel'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleCoverVideo2.class);
    target.beiJingImg = Utils.findRequiredViewAsType(source, R.id.video_beijing, "field 'beiJingImg'", ImageView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Untyped lookup: the view is stored as returned, without a class check.
    target.yinyingV = Utils.findRequiredView(source, R.id.meinfo_yinyong_view, "field 'yinyingV'");
    target.jiageBt = Utils.findRequiredViewAsType(source, R.id.kechenginfo_jiage_bt, "field 'jiageBt'", Button.class);
    target.jiage2Bt = Utils.findRequiredViewAsType(source, R.id.kechenginfo_jiage2, "field 'jiage2Bt'", TextView.class);
    target.liulanTv = Utils.findRequiredViewAsType(source, R.id.kechenginfo_liulan, "field 'liulanTv'", TextView.class);
    target.jifenBt = Utils.findRequiredViewAsType(source, R.id.kechenginfo_jifen_bt, "field 'jifenBt'", Button.class);
    target.bottomRel = Utils.findRequiredViewAsType(source, R.id.kecheng_bottom_rel, "field 'bottomRel'", RelativeLayout.class);
    target.kefuBt = Utils.findRequiredViewAsType(source, R.id.kefu_bt, "field 'kefuBt'", ImageView.class);
    target.yuyueLin = Utils.findRequiredViewAsType(source, R.id.kechenginfo_yuyuelin, "field 'yuyueLin'", LinearLayout.class);
    target.kechengName = Utils.findRequiredViewAsType(source, R.id.kechenginfo_name, "field 'kechengName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind fails at the check
    // above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.magicIndicator = null;
    target.viewPager = null;
    target.backBt = null;
    target.backRel = null;
    target.appBarLayout = null;
    target.gsyVideoPlayer = null;
    target.beiJingImg = null;
    target.titleRel = null;
    target.titleTv = null;
    target.toolbar = null;
    target.yinyingV = null;
    target.jiageBt = null;
    target.jiage2Bt = null;
    target.liulanTv = null;
    target.jifenBt = null;
    target.bottomRel = null;
    target.kefuBt = null;
    target.yuyueLin = null;
    target.kechengName = null;
  }
}
