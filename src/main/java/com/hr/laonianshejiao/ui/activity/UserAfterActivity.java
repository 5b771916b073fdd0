/*
 * Lets the user edit their nickname. On open, the edit field is filled with the nickname already
 * held in MyApplication.user. Pressing the title-bar save text trims the input, rejects it if
 * empty, and sends it to LiveApplication.ckeckText. When the check passes, the new nickname is
 * written into the shared in-memory user data, a "userRefresh" event is posted on RxFlowableBus,
 * and the screen closes. The UserView callbacks handle presenter results: a successful update
 * triggers a user-info query, and failures hide the loading indicator.
 */
package com.hr.laonianshejiao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.AddressShengBean;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.presenter.UserPresenter;
import com.hr.laonianshejiao.ui.view.UserView;
import com.hr.laonianshejiao.widget.TextUtil;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

public class UserAfterActivity extends BaseMvpActivity<UserPresenter> implements UserView{

@BindView(R.id.iv_back)
ImageView backBt;
@BindView(R.id.title)
TextView title;
@BindView(R.id.save)
TextView titleSave;
@BindView(R.id.user_bianji_et)
EditText bianjiEt;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// The layout must be set before initView, because every bound view comes from it.
setContentView(R.layout.activity_user_after);
initView();
}

@Override
protected UserPresenter createPresenter() {
// The activity passes itself as the UserView, so presenter results come back to the callbacks
// below.
return new UserPresenter(this);
}

private void initView() {
title.setText(""+"昵称");
titleSave.setText(""+getString(R.string.baocun));
// The title bar's save text is made visible here because it is this screen's save button.
titleSave.setVisibility(View.VISIBLE);
backBt.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
finish();
}
});
// Nothing is prefilled when there is no user data or no nickname. MyApplication.user itself is
// dereferenced, so it must already be set when this screen opens.
if(MyApplication.user.getData()!=null&&!TextUtil.isEmpty(MyApplication.user.getData().getNickname())){
bianjiEt.setText(""+MyApplication.user.getData().getNickname());
}
titleSave.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// The input is trimmed first, so an input of only spaces reaches the empty check as an empty
// string and shows the toast.
String nick=bianjiEt.getText().toString().trim();
if(TextUtil.isEmpty(nick)){
Toast.makeText(UserAfterActivity.this,"昵称不能为空~",Toast.LENGTH_SHORT).show();
return;
}
// The result comes back through exactly one of CheckSuccess or CheckFail, and the trimmed text is
// captured for use there.
LiveApplication.ckeckText(nick, new LiveApplication.CheckTextCall() {
@Override
public void CheckSuccess() {
// Here getData() is null-checked too; with no user data nothing changes and the screen stays open.
if(MyApplication.user.getData()==null){
return;
}
MyApplication.user.getData().setNickname(nick);
// Subscribers listening on the "userRefresh" tag get the value 1 and can reload the changed
// nickname from the shared user object.
RxFlowableBus.getInstance().post("userRefresh",1);
finish();
}

// A failed check does nothing, so the screen stays open with the text still in the field.
@Override
public void CheckFail() {

}
});
}
});


}



@Override
protected void onDestroy() {
super.onDestroy();
}

/**
 * On code 200 the loading state is kept while user info is queried again. Any other code hides the
 * loading indicator and shows the server's message.
 */
@Override
public void updateUserSuccess(BaseEntity entity) {
if (entity.getCode() == 200) {
mvpPresenter.queryuserInfo();
} else {
hideLoading();
Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
}
}

@Override
public void updateUserFail(String msg) {
hideLoading();
}

@Override
public void queryUserInfoSuccess(UserEntity entity) {

}

@Override
public void queryUserInfoFail(String msg) {
hideLoading();
}

/**
 * The address, upload and query-success callbacks exist because UserView declares them; this
 * screen ignores their results.
 */
@Override
public void getShengSuccess(AddressShengBean bean) {

}

@Override
public void getShengFail(String msg) {

}

@Override
public void getShiSuccess(AddressShengBean bean) {

}

@Override
public void getShiFail(String msg) {

}

@Override
public void getQuSuccess(AddressShengBean bean) {

}

@Override
public void getQuFail(String msg) {

}

@Override
public void uploadSuccess(UploadEntity entity) {

}

@Override
public void uploadFail(String msg) {

}
}
