/*
 * Connects each annotated view field of JiangShiCenterActivity to the view with the matching id,
 * and sets all of them back to null in unbind. The constructor searches beneath the given root
 * view, so the activity's layout must already be set when it runs. The unbind method nulls the
 * shared target reference first and then every field, which is what lets the activity's network
 * callback detect cleared views by checking backBt for null.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class JiangShiCenterActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value here means the bindings are already cleared.
   */
  private JiangShiCenterActivity target;

  @UiThread
  public JiangShiCenterActivity_ViewBinding(JiangShiCenterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have been called
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangShiCenterActivity_ViewBinding(JiangShiCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.kechengguanliLin = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_kechengguanli_lin, "field 'kechengguanliLin'", LinearLayout.class);
    target.zhuyeBt = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_zhuye_bt, "field 'zhuyeBt'", Button.class);
    target.jiaochengLin = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_kaibojiaocheng_lin, "field 'jiaochengLin'", LinearLayout.class);
    target.shujukanban = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_shujukanban_lin, "field 'shujukanban'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_head, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_name, "field 'nameTv'", TextView.class);
    target.leijiTv = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_leiji_tv, "field 'leijiTv'", TextView.class);
    target.jinriTv = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_jinri_tv, "field 'jinriTv'", TextView.class);
    target.tixianTv = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_ketixian_tv, "field 'tixianTv'", TextView.class);
    target.tixianBt = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_tixianbt, "field 'tixianBt'", Button.class);
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_fensi, "field 'fensiTv'", TextView.class);
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_guanzhu, "field 'guanzhuTv'", TextView.class);
    target.kechengTv = Utils.findRequiredViewAsType(source, R.id.jiangshizhongxin_kecheng, "field 'kechengTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiangShiCenterActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling backBt is what makes JiangShiCenterActivity.getData's callback return early.
    target.backBt = null;
    target.title = null;
    target.kechengguanliLin = null;
    target.zhuyeBt = null;
    target.jiaochengLin = null;
    target.shujukanban = null;
    target.headImg = null;
    target.nameTv = null;
    target.leijiTv = null;
    target.jinriTv = null;
    target.tixianTv = null;
    target.tixianBt = null;
    target.fensiTv = null;
    target.guanzhuTv = null;
    target.kechengTv = null;
  }
}
