/*
 * Binds SetUpActivity's view fields to views in a layout. The one-argument constructor searches
 * the window's decor view, and the two-argument one looks up each id under the given root, casts
 * it to the field's type and fails when it is missing. unbind clears the fields and the stored
 * target, so every binding can be released only once.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        // Uses the decor view as the search root, which takes in the whole window content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
        this.target = target;

        // The "field '…'" text names the field in the error raised when the id is absent or has
        // the wrong type.
        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.mimaRel = Utils.findRequiredViewAsType(source, R.id.setupe_mima_rel, "field 'mimaRel'", RelativeLayout.class);
        target.yonghuxieyiRel = Utils.findRequiredViewAsType(source, R.id.setupe_yonghuxieyi_rel, "field 'yonghuxieyiRel'", RelativeLayout.class);
        target.yinsiRel = Utils.findRequiredViewAsType(source, R.id.setupe_yinsi_rel, "field 'yinsiRel'", RelativeLayout.class);
        target.qingchuRel = Utils.findRequiredViewAsType(source,  R.id.setupe_qingchuhuancun_rel,  "field 'qingchuRel'", RelativeLayout.class);
        target.loginOutBt = Utils.findRequiredViewAsType(source, R.id.loginout_bt, "field 'loginOutBt'", Button.class);
        target.huancunTv = Utils.findRequiredViewAsType(source, R.id.setup_huancun_tv, "field 'huancunTv'", TextView.class);
        target.banbenTv = Utils.findRequiredViewAsType(source, R.id.setup_banben_tv, "field 'banbenTv'", TextView.class);
        target.zhuxiaoRel = Utils.findRequiredViewAsType(source, R.id.setupe_zhuxiao_rel,  "field 'zhuxiaoRel'", RelativeLayout.class);



    }

    @Override
    @CallSuper
    public void unbind() {
        SetUpActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first keeps this binding from holding on to the activity.
        this.target = null;

        target.backBt = null;
        target.titleTv = null;
        target.mimaRel = null;
        target.yonghuxieyiRel = null;
        target.yinsiRel = null;
        target.qingchuRel = null;
        target.loginOutBt = null;

        target.huancunTv = null;
        target.banbenTv = null;
        target.zhuxiaoRel = null;

    }
}
