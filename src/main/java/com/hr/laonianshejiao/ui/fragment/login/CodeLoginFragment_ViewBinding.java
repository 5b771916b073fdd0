/*
 * Connects CodeLoginFragment's three view fields to views in its layout, and clears them again on
 * unbind.
 */
package com.hr.laonianshejiao.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class CodeLoginFragment_ViewBinding implements Unbinder {
    private CodeLoginFragment target;

    @UiThread
    public CodeLoginFragment_ViewBinding(CodeLoginFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested type.
        target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.send_code_bt, "field 'sendCodeBt'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'codeEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeLoginFragment target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which startJishi checks before touching
        // the button.
        target.sendCodeBt = null;
        target.phoneEt = null;
        target.codeEt = null;
    }
}
