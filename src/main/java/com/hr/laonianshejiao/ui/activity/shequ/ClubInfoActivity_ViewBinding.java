/*
 * Binds views from an inflated layout to fields of ClubInfoActivity by resource ID, then clears
 * them again. The constructor looks up each required view in a source view, casts it to the
 * field's type and assigns it straight to the activity's field. unbind() reverses this by setting
 * every bound field back to null. Binding has to happen after the layout is in place, and unbind
 * may run only once per binding.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.ui.video.SampleCoverVideo;
import com.hr.laonianshejiao.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ClubInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks that the bindings have already
   * been cleared.
   */
  private ClubInfoActivity target;

  @UiThread
  public ClubInfoActivity_ViewBinding(ClubInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubInfoActivity_ViewBinding(ClubInfoActivity target, View source) {
    // The target is stored before any lookup, so unbind() can reach the activity's fields later.
    this.target = target;

    // Each required lookup throws when the ID is absent from the source view; the quoted text
    // names the field in that error, and the class argument sets the cast type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.nineRv = Utils.findRequiredViewAsType(source, R.id.club_info_img_layout, "field 'nineRv'", RecyclerView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.club_info_void_layout, "field 'videoLayout'", RoundLayout.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    target.beiJingImg = Utils.findRequiredViewAsType(source, R.id.video_beijing, "field 'beiJingImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_club_content, "field 'contentTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.item_club_head, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_club_name, "field 'nameTv'", TextView.class);
    target.pinglunLin = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_lin, "field 'pinglunLin'", LinearLayout.class);
    target.pinglunRel = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_rel, "field 'pinglunRel'", RelativeLayout.class);
    target.pinglunkuangLin = Utils.findRequiredViewAsType(source, R.id.pinglun_lin, "field 'pinglunkuangLin'", LinearLayout.class);
    target.pinglunEt = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_et, "field 'pinglunEt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fenxiangNum = Utils.findRequiredViewAsType(source, R.id.item_club_fenxiang_num, "field 'fenxiangNum'", TextView.class);
    target.pinglunNum = Utils.findRequiredViewAsType(source, R.id.item_club_pinglun_num, "field 'pinglunNum'", TextView.class);
    target.dianzanNum = Utils.findRequiredViewAsType(source, R.id.item_club_dianzan_num, "field 'dianzanNum'", TextView.class);
    target.dianzanImg = Utils.findRequiredViewAsType(source, R.id.item_club_dianzan_img, "field 'dianzanImg'", ImageView.class);
    target.pinglunNum2 = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_num, "field 'pinglunNum2'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.fenxiangLin = Utils.findRequiredViewAsType(source, R.id.item_club_fenxiang_lin, "field 'fenxiangLin'", LinearLayout.class);
    target.dianzanLin = Utils.findRequiredViewAsType(source, R.id.item_club_dianzan_lin, "field 'dianzanLin'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_club_time, "field 'timeTv'", TextView.class);
    target.guanzhuBt = Utils.findRequiredViewAsType(source, R.id.item_club_guanzhubt, "field 'guanzhuBt'", TextView.class);
    // The field deleteBt takes the view whose ID is save, so renaming the field or the ID means
    // keeping this pairing in step.
    target.deleteBt = Utils.findRequiredViewAsType(source, R.id.save, "field 'deleteBt'", TextView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.shequLin = Utils.findRequiredViewAsType(source, R.id.bottom_shequ_lin, "field 'shequLin'", LinearLayout.class);
    target.kechengLin = Utils.findRequiredViewAsType(source, R.id.bottom_kecheng_lin, "field 'kechengLin'", LinearLayout.class);
    target.shequImg = Utils.findRequiredViewAsType(source, R.id.bottom_shequ_cover, "field 'shequImg'", ImageView.class);
    target.shequName = Utils.findRequiredViewAsType(source, R.id.bottom_shequ_name, "field 'shequName'", TextView.class);
    target.shequNum = Utils.findRequiredViewAsType(source, R.id.bottom_shequ_num, "field 'shequNum'", TextView.class);
    target.kechengTitle = Utils.findRequiredViewAsType(source, R.id.bottom_kecheng_title, "field 'kechengTitle'", TextView.class);
    // zhezhaoView is bound as a plain View with no cast, so any view type under this ID is
    // accepted.
    target.zhezhaoView = Utils.findRequiredView(source, R.id.zhezhao_view, "field 'zhezhaoView'");
    target.dengjiTv = Utils.findRequiredViewAsType(source, R.id.item_vip_tv, "field 'dengjiTv'", TextView.class);
    // The bottom-sheet list is looked up in the same source view, so it must be part of this
    // activity's layout rather than a separate dialog layout.
    target.rv_dialog_lists = Utils.findRequiredViewAsType(source, R.id.dialog_bottomsheet_rv_lists, "field 'rv_dialog_lists'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubInfoActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views means a repeated call fails at the check above,
    // even if a later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any code in the activity
    // that reads these fields after unbind() gets null.
    target.ivBack = null;
    target.titleTv = null;
    target.nineRv = null;
    target.videoLayout = null;
    target.gsyVideoPlayer = null;
    target.beiJingImg = null;
    target.contentTv = null;
    target.headImg = null;
    target.nameTv = null;
    target.pinglunLin = null;
    target.pinglunRel = null;
    target.pinglunkuangLin = null;
    target.pinglunEt = null;
    target.refreshLayout = null;
    target.fenxiangNum = null;
    target.pinglunNum = null;
    target.dianzanNum = null;
    target.dianzanImg = null;
    target.pinglunNum2 = null;
    target.footer = null;
    target.fenxiangLin = null;
    target.dianzanLin = null;
    target.timeTv = null;
    target.guanzhuBt = null;
    target.deleteBt = null;
    target.bottomLin = null;
    target.shequLin = null;
    target.kechengLin = null;
    target.shequImg = null;
    target.shequName = null;
    target.shequNum = null;
    target.kechengTitle = null;
    target.zhezhaoView = null;
    target.dengjiTv = null;
    // This list must mirror the assignments in the constructor; a field that is bound there but
    // left out here keeps its view referenced after unbind().
    target.rv_dialog_lists = null;
  }
}
