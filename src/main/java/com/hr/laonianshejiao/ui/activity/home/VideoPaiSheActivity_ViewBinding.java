/*
 * Binds the activity's view fields to views in its layout. Each field is looked up by its resource
 * id in a source view, the decor view by default, and must exist with the expected type, or
 * binding fails. unbind clears every bound field and the stored activity reference. After that, a
 * second unbind call throws.
 */
package com.hr.laonianshejiao.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraViewm;
import com.hr.laonianshejiao.R;

public class VideoPaiSheActivity_ViewBinding implements Unbinder {
	private VideoPaiSheActivity target;

	@UiThread
	public VideoPaiSheActivity_ViewBinding(VideoPaiSheActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VideoPaiSheActivity_ViewBinding(VideoPaiSheActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has a different class.
		// The quoted field name is used in that error message.
		target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraViewm.class);
		target.centerRel = Utils.findRequiredViewAsType(source, R.id.center_rel, "field 'centerRel'", RelativeLayout.class);
		target.time1Tv = Utils.findRequiredViewAsType(source, R.id.paishe_time1, "field 'time1Tv'", TextView.class);
		target.time2Tv = Utils.findRequiredViewAsType(source, R.id.paishe_time2, "field 'time2Tv'", TextView.class);
		target.time3Tv = Utils.findRequiredViewAsType(source, R.id.paishe_time3, "field 'time3Tv'", TextView.class);
		target.xiangceLin = Utils.findRequiredViewAsType(source, R.id.xiangce_lin, "field 'xiangceLin'", LinearLayout.class);
		target.xiangceImg = Utils.findRequiredViewAsType(source, R.id.xiangce_img, "field 'xiangceImg'", ImageView.class);
		target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
		target.fabuRel = Utils.findRequiredViewAsType(source, R.id.fabu_rel, "field 'fabuRel'", RelativeLayout.class);
		target.coverImg = Utils.findRequiredViewAsType(source, R.id.fabushipin_cover, "field 'coverImg'", ImageView.class);
		target.fabuEt = Utils.findRequiredViewAsType(source, R.id.fabushipin_et, "field 'fabuEt'", EditText.class);
		target.guanlianchongwuRel = Utils.findRequiredViewAsType(source, R.id.fabushipin_guanlianchongwu_rel, "field 'guanlianchongwuRel'", RelativeLayout.class);
		target.guanlianchongwuTv = Utils.findRequiredViewAsType(source, R.id.fabushipin_guanlianchongwu_tv, "field 'guanlianchongwuTv'", TextView.class);
		target.guanlianqitaRel = Utils.findRequiredViewAsType(source, R.id.fabushipin_guanlianqita_rel, "field 'guanlianqitaRel'", RelativeLayout.class);
		target.guanlianqitaTv = Utils.findRequiredViewAsType(source, R.id.fabushipin_guanlianqita_tv, "field 'guanlianqitaTv'", TextView.class);
		target.lianjieRel = Utils.findRequiredViewAsType(source, R.id.fabushipin_lianjie_rel, "field 'lianjieRel'", RelativeLayout.class);
		target.lianjieTv = Utils.findRequiredViewAsType(source, R.id.fabushipin_lianjie_tv, "field 'lianjieTv'", TextView.class);
		target.fabuBt = Utils.findRequiredViewAsType(source, R.id.fabushipin_bt, "field 'fabuBt'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VideoPaiSheActivity target = this.target;
		// target doubles as the bound flag: it is null only after an earlier unbind, so repeating
		// the call is an error.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.jCameraView = null;
		target.centerRel = null;
		target.time1Tv = null;
		target.time2Tv = null;
		target.time3Tv = null;
		target.xiangceLin = null;
		target.xiangceImg = null;
		target.backBt = null;
		target.titleTv = null;
		target.fabuRel = null;
		target.coverImg = null;
		target.fabuEt = null;
		target.guanlianchongwuRel = null;
		target.guanlianchongwuTv = null;
		target.guanlianqitaRel = null;
		target.guanlianqitaTv = null;
		target.lianjieRel = null;
		target.lianjieTv = null;
		target.fabuBt = null;
	}
}
