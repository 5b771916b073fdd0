/*
 * Connects the four view fields of UserAfterActivity to views looked up by id, and sets them back
 * to null on unbind so the activity no longer holds its views.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class UserAfterActivity_ViewBinding implements Unbinder {
/**
 * Holds the activity until unbind; null means the bindings are already cleared.
 */
private UserAfterActivity target;

@UiThread
public UserAfterActivity_ViewBinding(UserAfterActivity target) {
// Uses the window's decor view as the search root, so the content view must already be set.
this(target, target.getWindow().getDecorView());
}

@UiThread
public UserAfterActivity_ViewBinding(UserAfterActivity target, View source) {
this.target = target;

// findRequiredViewAsType throws if an id is missing or has the wrong type. The quoted field name
// appears in that error message.
target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
target.titleSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'titleSave'", TextView.class);
target.bianjiEt = Utils.findRequiredViewAsType(source, R.id.user_bianji_et, "field 'bianjiEt'", EditText.class);
}

@Override
@CallSuper
public void unbind() {
UserAfterActivity target = this.target;
if (target == null) {
throw new IllegalStateException("Bindings already cleared.");
}
// Clearing target first makes a second unbind call throw instead of silently repeating.
this.target = null;

target.backBt = null;
target.title = null;
target.titleSave = null;
target.bianjiEt = null;
}
}
