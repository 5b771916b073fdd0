/*
 * Binds each view field of UserInfoActivity to the view with its id, and clears the fields again.
 * The constructors look up every id under the given root, by default the activity's decor view,
 * failing when one is missing or of the wrong type; unbind nulls the same fields and may run only
 * once.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.view.View;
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
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the whole window, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.guanzhuBt = Utils.findRequiredViewAsType(source, R.id.userinfo_guanzhu_bt, "field 'guanzhuBt'", TextView.class);
    target.xingquFL = Utils.findRequiredViewAsType(source, R.id.userinfo_xingqu_fl, "field 'xingquFL'", TagFlowLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.userinfo_head, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.userinfo_name, "field 'nameTv'", TextView.class);
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.userinfo_guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.userinfo_fensi_tv, "field 'fensiTv'", TextView.class);
    target.huozanTv = Utils.findRequiredViewAsType(source, R.id.userinfo_huozan_tv, "field 'huozanTv'", TextView.class);
    target.jianjieTv = Utils.findRequiredViewAsType(source, R.id.userinfo_jianjie_tv, "field 'jianjieTv'", TextView.class);
    target.toChatLin = Utils.findRequiredViewAsType(source, R.id.userinfo_tochat_lin, "field 'toChatLin'", LinearLayout.class);
    target.liangtianRel = Utils.findRequiredViewAsType(source, R.id.liaotianbottom, "field 'liangtianRel'", RelativeLayout.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.userifo_more, "field 'moreImg'", ImageView.class);
    target.jiangshiLin = Utils.findRequiredViewAsType(source, R.id.userinfo_jiangshi_lin, "field 'jiangshiLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's network callbacks see a null viewPager and return early.
    target.magicIndicator = null;
    target.viewPager = null;
    target.backBt = null;
    target.title = null;
    target.guanzhuBt = null;
    target.xingquFL = null;
    target.headImg = null;
    target.nameTv = null;
    target.guanzhuTv = null;
    target.fensiTv = null;
    target.huozanTv = null;
    target.jianjieTv = null;
    target.toChatLin = null;
    target.liangtianRel = null;
    target.moreImg = null;
    target.jiangshiLin = null;
  }
}
