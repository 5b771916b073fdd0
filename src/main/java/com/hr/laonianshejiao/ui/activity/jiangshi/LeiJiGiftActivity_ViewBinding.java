/*
 * Assigns LeiJiGiftActivity's back arrow and title fields by id lookup in the given root view,
 * failing with a field-named error if either id is absent or has another view type. unbind nulls
 * both fields and may run only once per instance.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class LeiJiGiftActivity_ViewBinding implements Unbinder {
    private LeiJiGiftActivity target;

    @UiThread
    public LeiJiGiftActivity_ViewBinding(LeiJiGiftActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeiJiGiftActivity_ViewBinding(LeiJiGiftActivity target, View source) {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeiJiGiftActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of running twice.
        this.target = null;

        target.backBt = null;
        target.titleTv = null;
    }
}
