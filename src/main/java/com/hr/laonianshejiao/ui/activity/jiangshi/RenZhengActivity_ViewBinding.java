/*
 * Assigns RenZhengActivity's back arrow, verify button and description row by id lookup in the
 * given root view. Each lookup fails with an error naming the field if the id is missing or holds
 * another view type. unbind nulls all three fields, and the activity's network callback relies on
 * renzhengBt being nulled to detect torn-down views.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class RenZhengActivity_ViewBinding implements Unbinder {
    private RenZhengActivity target;

    @UiThread
    public RenZhengActivity_ViewBinding(RenZhengActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenZhengActivity_ViewBinding(RenZhengActivity target, View source) {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.renzhengBt = Utils.findRequiredViewAsType(source, R.id.renzheng_bt, "field 'renzhengBt'", Button.class);
        target.shuomingLin = Utils.findRequiredViewAsType(source, R.id.renzheng_shuoming_lin, "field 'shuomingLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenZhengActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind throws at the check above.
        this.target = null;

        target.backBt = null;
        target.renzhengBt = null;
        target.shuomingLin = null;
    }
}
