/*
 * Looks up the seven views that TongXunFriendsActivity uses and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor assigns
 * each field by resource id and type through Butter Knife's Utils, which throws if a view is
 * absent or of the wrong type. unbind may succeed only once and sets every bound field to null.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class TongXunFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    private TongXunFriendsActivity target;

    @UiThread
    public TongXunFriendsActivity_ViewBinding(TongXunFriendsActivity target) {
        // setContentView must have run before this constructor, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TongXunFriendsActivity_ViewBinding(TongXunFriendsActivity target, View source) {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tongxunlu_rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The activity's callbacks treat a null footer as a sign that unbind has run.
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.sousuoEt = Utils.findRequiredViewAsType(source, R.id.tongxunlu_sousuo_et, "field 'sousuoEt'", EditText.class);
        target.tongbuBt = Utils.findRequiredViewAsType(source, R.id.tongxunlu_tongbu_bt, "field 'tongbuBt'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TongXunFriendsActivity target = this.target;
        // A second unbind throws. Clearing the reference before the fields means a repeated call
        // always ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBt = null;
        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.footer = null;
        target.sousuoEt = null;
        target.tongbuBt = null;
    }
}
