/*
 * Looks up eleven views of GuangGaoFragment by id in the given root, stores them in its fields,
 * and sets those fields back to null on unbind. The root passed to the constructor must contain
 * each of these ids with the expected view type, or construction fails. unbind can run once per
 * binding; after that the stored target is null and a repeat call throws IllegalStateException.
 */
package com.hr.laonianshejiao.ui.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.ui.video.EmptyControlVideo;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuangGaoFragment_ViewBinding implements Unbinder {
  private GuangGaoFragment target;

  @UiThread
  public GuangGaoFragment_ViewBinding(GuangGaoFragment target, View source) {
    this.target = target;

    // Each field is tied to one id, and the quoted string only names that field in the error
    // raised for a missing or mistyped view.
    target.jumpBt = Utils.findRequiredViewAsType(source, R.id.load_jump_bt, "field 'jumpBt'", Button.class);
    target.guanggaoImg = Utils.findRequiredViewAsType(source, R.id.guanggao_img, "field 'guanggaoImg'", ImageView.class);
    target.yindaoRel = Utils.findRequiredViewAsType(source, R.id.main_yindao_rel, "field 'yindaoRel'", RelativeLayout.class);
    target.yindaoVp = Utils.findRequiredViewAsType(source, R.id.main_yindao_vp, "field 'yindaoVp'", ViewPager.class);
    target.yindaoVideo = Utils.findRequiredViewAsType(source, R.id.guanggao_video, "field 'yindaoVideo'", EmptyControlVideo.class);
    target.yindaoIntoBt = Utils.findRequiredViewAsType(source, R.id.main_yindao_into_bt, "field 'yindaoIntoBt'", Button.class);
    target.chuanshanjiaLin = Utils.findRequiredViewAsType(source, R.id.guanggao_chuanshanjia_lin, "field 'chuanshanjiaLin'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Two frame containers are bound here: mSplashContainer to splash_container and
    // mSplashSplashContainer to splash_container_half_size, apart from the mSplashHalfSizeLayout
    // linear layout.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.mSplashHalfSizeLayout = Utils.findRequiredViewAsType(source, R.id.splash_half_size_layout, "field 'mSplashHalfSizeLayout'", LinearLayout.class);
    target.mSplashSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container_half_size, "field 'mSplashSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangGaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment first, then still clears every field on
    // the local copy below.
    this.target = null;

    target.jumpBt = null;
    target.guanggaoImg = null;
    target.yindaoRel = null;
    target.yindaoVp = null;
    target.yindaoVideo = null;
    target.yindaoIntoBt = null;
    target.chuanshanjiaLin = null;
    target.magicIndicator = null;
    target.mSplashContainer = null;
    target.mSplashHalfSizeLayout = null;
    target.mSplashSplashContainer = null;
  }
}
