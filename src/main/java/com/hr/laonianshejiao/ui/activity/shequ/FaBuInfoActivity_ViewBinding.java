/*
 * Binds thirteen views of a FaBuInfoActivity to its fields and clears them again, following Butter
 * Knife's Unbinder contract. The one-argument constructor looks the views up under the activity
 * window's decor view, while the two-argument one accepts any root View. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view has another type,
 * and names the field in the message. unbind() may run once: it drops its own reference first,
 * then nulls every bound field so the activity no longer holds the views.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.view.View;
import android.widget.Button;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class FaBuInfoActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields are filled. It becomes null once unbind() has run, which is how a
	 * second call is detected.
	 */
	private FaBuInfoActivity target;

	@UiThread
	public FaBuInfoActivity_ViewBinding(FaBuInfoActivity target) {
		// Lookups start at the decor view, so they cover the whole window, including the content
		// from setContentView; this must therefore run after the layout is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FaBuInfoActivity_ViewBinding(FaBuInfoActivity target, View source) {
		this.target = target;

		// The string argument only labels the field in the error thrown when R.id.iv_back is
		// missing or is not an ImageView.
		target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fabu_rv, "field 'recyclerView'", RecyclerView.class);
		target.fabuBt = Utils.findRequiredViewAsType(source, R.id.fabu_bt, "field 'fabuBt'", Button.class);
		target.neirongEt = Utils.findRequiredViewAsType(source, R.id.fabu_neirong_et, "field 'neirongEt'", EditText.class);
		target.shequFL = Utils.findRequiredViewAsType(source, R.id.shaixuan_shequ_fl, "field 'shequFL'", TagFlowLayout.class);
		target.shequRel = Utils.findRequiredViewAsType(source, R.id.fabu_shequ_rel, "field 'shequRel'", RelativeLayout.class);
		target.kechengRel = Utils.findRequiredViewAsType(source, R.id.fabu_kecheng_rel, "field 'kechengRel'", RelativeLayout.class);
		target.shequTv = Utils.findRequiredViewAsType(source, R.id.fabu_shequ_tv, "field 'shequTv'", TextView.class);
		target.kechengTv = Utils.findRequiredViewAsType(source, R.id.fabu_kecheng_tv, "field 'kechengTv'", TextView.class);
		target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.login_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
		target.xuanzhongImg = Utils.findRequiredViewAsType(source, R.id.xuanzhong_img, "field 'xuanzhongImg'", ImageView.class);
		target.zilvBt = Utils.findRequiredViewAsType(source, R.id.zilv_bt, "field 'zilvBt'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		FaBuInfoActivity target = this.target;
		// A second unbind() throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.backBt = null;
		target.title = null;
		target.recyclerView = null;
		target.fabuBt = null;
		target.neirongEt = null;
		target.shequFL = null;
		target.shequRel = null;
		target.kechengRel = null;
		target.shequTv = null;
		target.kechengTv = null;
		target.xieyiLin = null;
		target.xuanzhongImg = null;
		target.zilvBt = null;
	}
}
