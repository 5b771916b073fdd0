/*
 * Puts the views of a SheQuInfoActivity's layout into that activity's fields, and later clears
 * them. The one-argument constructor passes the window's decor view as the search root to the
 * two-argument constructor. That constructor looks up each view by resource id through Butter
 * Knife's Utils and assigns it. A lookup throws if the id is absent or the view has the wrong
 * type. unbind may succeed only once: it drops the activity reference and sets every bound field
 * to null.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.widget.MoveRelivateLayoutToBian;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SheQuInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind then sets it to null and checks it to refuse
     * a second call.
     */
    private SheQuInfoActivity target;

    @UiThread
    public SheQuInfoActivity_ViewBinding(SheQuInfoActivity target) {
        // The lookup covers the whole window, so setContentView must already have run. If it has
        // not, every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SheQuInfoActivity_ViewBinding(SheQuInfoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.back_img = Utils.findRequiredViewAsType(source, R.id.tv_title_img, "field 'back_img'", ImageView.class);
        target.titleRel = Utils.findRequiredViewAsType(source, R.id.tv_title_rel, "field 'titleRel'", RelativeLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // This field is bound as a plain View with no type check, unlike the typed fields around
        // it.
        target.yinyingV = Utils.findRequiredView(source, R.id.meinfo_yinyong_view, "field 'yinyingV'");
        target.qunAddBt = Utils.findRequiredViewAsType(source, R.id.shequinfo_qun_add, "field 'qunAddBt'", Button.class);
        // The input area is a chat InputLayout from the Tencent TIM UI kit, found like any other
        // view by its id.
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.chat_input_layout, "field 'mInputLayout'", InputLayout.class);
        target.shequCon = Utils.findRequiredViewAsType(source, R.id.shequinfo_con, "field 'shequCon'", ConstraintLayout.class);
        target.fenxiangLin = Utils.findRequiredViewAsType(source, R.id.shequinfo_fenxianglin, "field 'fenxiangLin'", LinearLayout.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.shequinfo_head, "field 'headImg'", ImageView.class);
        // The bound type is the app's own MoveRelivateLayoutToBian, so the view at this id must be
        // that class or a subclass.
        target.fabuBt = Utils.findRequiredViewAsType(source, R.id.shequinfo_fabu_bt, "field 'fabuBt'", MoveRelivateLayoutToBian.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.shequinfo_top_img, "field 'topImg'", ImageView.class);
        target.shequName = Utils.findRequiredViewAsType(source, R.id.shequinfo_name, "field 'shequName'", TextView.class);
        target.shequJianJie = Utils.findRequiredViewAsType(source, R.id.shequinfo_jianjie, "field 'shequJianJie'", TextView.class);
        target.qunID = Utils.findRequiredViewAsType(source, R.id.shequinfo_qunid, "field 'qunID'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SheQuInfoActivity target = this.target;
        // Reading the field into a local first lets this method clear it before the activity's
        // fields are released. A repeated call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each assignment below clears a field set in the constructor, so the activity holds no
        // views after unbinding.
        target.toolbar = null;
        target.appBarLayout = null;
        target.tvTitle = null;
        target.back_img = null;
        target.titleRel = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.yinyingV = null;
        target.qunAddBt = null;
        target.mInputLayout = null;
        target.shequCon = null;
        target.fenxiangLin = null;
        target.headImg = null;
        target.fabuBt = null;
        target.topImg = null;
        target.shequName = null;
        target.shequJianJie = null;
        target.qunID = null;
    }
}
