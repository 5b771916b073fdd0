/*
 * Fills each view field of KeChengManagerActivity by looking up its id in the given root view, and
 * clears them all on unbind. findRequiredViewAsType fails with a message naming the field when an
 * id is absent or holds a different view type. So the layout must contain all eight ids with the
 * declared types, and a change to any field's type or id must be made in both places.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.view.View;
import android.widget.Button;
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

public class KeChengManagerActivity_ViewBinding implements Unbinder {
    private KeChengManagerActivity target;

    @UiThread
    public KeChengManagerActivity_ViewBinding(KeChengManagerActivity target) {
        // The one-argument form searches the whole window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeChengManagerActivity_ViewBinding(KeChengManagerActivity target, View source) {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.manager_vp, "field 'viewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.zhiboStartBt = Utils.findRequiredViewAsType(source, R.id.zhibo_start_bt, "field 'zhiboStartBt'", Button.class);
        target.zhiboXieYiLin = Utils.findRequiredViewAsType(source, R.id.zhiboxieyi_lin, "field 'zhiboXieYiLin'", LinearLayout.class);
        target.zhiboXieYiCh = Utils.findRequiredViewAsType(source, R.id.zhiboxieyi_ch, "field 'zhiboXieYiCh'", ImageView.class);
        target.zhiboXieYiTv = Utils.findRequiredViewAsType(source, R.id.zhiboxieyi_tv, "field 'zhiboXieYiTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeChengManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above and throws
        // instead of silently running again.
        this.target = null;

        // Nulling the fields lets code that outlives the screen, such as a late network callback,
        // see that its views are gone.
        target.backBt = null;
        target.title = null;
        target.viewPager = null;
        target.magicIndicator = null;
        target.zhiboStartBt = null;
        target.zhiboXieYiLin = null;
        target.zhiboXieYiCh = null;
        target.zhiboXieYiTv = null;
    }
}
