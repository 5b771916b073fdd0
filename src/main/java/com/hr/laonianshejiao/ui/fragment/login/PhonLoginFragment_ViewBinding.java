/*
 * Connects PhonLoginFragment's phone, password and eye-icon fields to views in its layout, and
 * clears them again on unbind.
 */
package com.hr.laonianshejiao.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class PhonLoginFragment_ViewBinding implements Unbinder {
    private PhonLoginFragment target;

    @UiThread
    public PhonLoginFragment_ViewBinding(PhonLoginFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested type.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", EditText.class);
        target.mimaEt = Utils.findRequiredViewAsType(source, R.id.login_mima_et, "field 'mimaEt'", EditText.class);
        target.yanjingImg = Utils.findRequiredViewAsType(source, R.id.login_yanjing_bt, "field 'yanjingImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhonLoginFragment target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null and must not be used until bound again.
        target.phoneEt = null;
        target.mimaEt = null;
        target.yanjingImg = null;
    }
}
