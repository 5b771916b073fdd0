/*
 * Connects the five view fields of UserAfterBianJiActivity to views found by id, and nulls them on
 * unbind. The layout must contain every one of these ids, including both the title-bar save text
 * and the separate save button.
 */
package com.hr.laonianshejiao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.laonianshejiao.R;

public class UserAfterBianJiActivity_ViewBinding implements Unbinder {
/**
 * The bound activity; set to null once unbind has run.
 */
private UserAfterBianJiActivity target;

@UiThread
public UserAfterBianJiActivity_ViewBinding(UserAfterBianJiActivity target) {
// Searches from the decor view, so this works only after setContentView.
this(target, target.getWindow().getDecorView());
}

@UiThread
public UserAfterBianJiActivity_ViewBinding(UserAfterBianJiActivity target, View source) {
this.target = target;

// Each lookup throws with the quoted field name if the id is missing or the view is not of the
// expected class.
target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
target.titleSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'titleSave'", TextView.class);
target.baocunBt = Utils.findRequiredViewAsType(source, R.id.baocun_bt, "field 'baocunBt'", Button.class);
target.bianjiEt = Utils.findRequiredViewAsType(source, R.id.user_bianji_et, "field 'bianjiEt'", EditText.class);
}

@Override
@CallSuper
public void unbind() {
UserAfterBianJiActivity target = this.target;
// A repeated unbind is rejected with an exception rather than ignored.
if (target == null) {
throw new IllegalStateException("Bindings already cleared.");
}
this.target = null;
// Nulling the fields drops the activity's references to its views.
target.backBt = null;
target.title = null;
target.titleSave = null;
target.baocunBt = null;
target.bianjiEt = null;
}
}
