package com.hr.laonianshejiao.ui.fragment.jiangshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Butter Knife binding for ZhiBoRenYiFragment. unbind sets the three fields back to null, which
 * makes the fragment's footer == null checks skip replies that arrive after the view is gone.
 */
public class ZhiBoRenYiFragment_ViewBinding implements Unbinder {
    private ZhiBoRenYiFragment target;

    @UiThread
    public ZhiBoRenYiFragment_ViewBinding(ZhiBoRenYiFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhiBoRenYiFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.footer = null;
    }
}
