/*
 * Binds the activity's view fields to views found by id under a root view, and clears those fields
 * again in unbind.
 */
package com.hr.laonianshejiao.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ShiZisActivity_ViewBinding implements Unbinder {
    private ShiZisActivity target;

    @UiThread
    public ShiZisActivity_ViewBinding(ShiZisActivity target) {
        // Searches from the window's decor view, so the content layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShiZisActivity_ViewBinding(ShiZisActivity target, View source) {
        this.target = target;

        // Looks up each id under source and casts it to the given class. The quoted field name
        // appears in the error thrown when the view is missing.
        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.messagethree_rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer =Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShiZisActivity target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's callbacks detect cleared bindings, as loadData
        // does by checking footer.
        target.backBt = null;
        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.footer=null;
    }
}
