/*
 * Binds MySheQuActivity's back icon, title, RecyclerView, SmartRefreshLayout and ClassicsFooter by
 * id, and throws with the field name when a view is missing or of another type. unbind() nulls
 * those five fields. The cleared footer and refreshLayout are what the activity's network
 * callbacks test before touching views.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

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

public class MySheQuActivity_ViewBinding implements Unbinder {
	private MySheQuActivity target;

	@UiThread
	public MySheQuActivity_ViewBinding(MySheQuActivity target) {
		// The root is the decor view, so the content layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MySheQuActivity_ViewBinding(MySheQuActivity target, View source) {
		this.target = target;

		target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myshequ_rv, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		MySheQuActivity target = this.target;
		// Unbinding twice throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.backBt = null;
		target.title = null;
		target.recyclerView = null;
		target.refreshLayout = null;
		target.footer = null;
	}
}
