/*
 * Fills LoginActivity's fourteen view fields by looking each one up by id under a root view, and
 * unbind sets them back to null. The login, third-party login, register, forgot-password,
 * agreement, pager and indicator views are all required, so a layout missing any of them fails
 * during binding rather than at first use.
 */
package com.hr.laonianshejiao.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // This form binds against the activity's decor view, so it only works after the layout has
    // been inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", Button.class);
    // Here root_view is cast to RelativeLayout, while the forgot-password binding expects a
    // LinearLayout under the same id, so each class depends on its own layout's root type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.wxLogin_bt = Utils.findRequiredViewAsType(source, R.id.login_weixin_bt, "field 'wxLogin_bt'", ImageView.class);
    target.qqLoginBt = Utils.findRequiredViewAsType(source, R.id.login_qq_bt, "field 'qqLoginBt'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'viewPager'", ViewPager.class);
    target.zhuceBt = Utils.findRequiredViewAsType(source, R.id.login_zhuce_bt, "field 'zhuceBt'", TextView.class);
    target.zhaohuiBt = Utils.findRequiredViewAsType(source, R.id.login_wangjimima_bt, "field 'zhaohuiBt'", TextView.class);
    target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.login_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
    target.xuanzhongImg = Utils.findRequiredViewAsType(source, R.id.xuanzhong_img, "field 'xuanzhongImg'", ImageView.class);
    target.yonghuxieyiTv = Utils.findRequiredViewAsType(source, R.id.yonghuxieyi_bt, "field 'yonghuxieyiTv'", TextView.class);
    target.yinsizhengceTv = Utils.findRequiredViewAsType(source, R.id.yinsizhengce_bt, "field 'yinsizhengceTv'", TextView.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.easyLogin = Utils.findRequiredViewAsType(source, R.id.easy_login, "field 'easyLogin'", TextView.class);
    // MagicIndicator comes from an external library, so this lookup also needs that widget in the
    // layout.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call is caught by this check
    // instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBt = null;
    target.rootView = null;
    target.wxLogin_bt = null;
    target.qqLoginBt = null;
    target.viewPager = null;
    target.zhuceBt = null;
    target.zhaohuiBt = null;
    target.xieyiLin = null;
    target.xuanzhongImg = null;
    target.yonghuxieyiTv = null;
    target.yinsizhengceTv = null;
    target.backBt = null;
    target.easyLogin = null;
    target.magicIndicator = null;
  }
}
