/*
 * Lets the user edit the personal introduction text. It works like the nickname screen, but saving
 * goes through its own baocunBt button. On open, the field is prefilled with the content stored in
 * MyApplication.user. Saving trims the text, rejects it if empty, and checks it with
 * LiveApplication.ckeckText. On success it stores the text in the shared user data, posts
 * "userRefresh" and closes. The presenter callbacks follow the same pattern: a 200 update triggers
 * a user-info query, and failures hide loading.
 */
package com.hr.laonianshejiao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class UserAfterBianJiActivity extends BaseMvpActivity<UserPresenter> implements UserView{

@BindView(R.id.iv_back)
ImageView backBt;
@BindView(R.id.baocun_bt)
Button baocunBt;
@BindView(R.id.title)
TextView title;
@BindView(R.id.save)
TextView titleSave;
@BindView(R.id.user_bianji_et)
EditText bianjiEt;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// This layout must contain baocun_bt as well as the ids shared with the nickname screen, or
// binding throws.
setContentView(R.layout.activity_user_after_jianjie);
initView();
}

@Override
protected UserPresenter createPresenter() {
return new UserPresenter(this);
}

private void initView() {
title.setText(""+"个人介绍");
backBt.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
finish();
}
});
// getData() is dereferenced without a check, so user data must be non-null both when this screen
// opens and when saving.
if(!TextUtil.isEmpty(MyApplication.user.getData().getContent())){
bianjiEt.setText(""+ MyApplication.user.getData().getContent());
}
baocunBt.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// The variable named nick holds the introduction text here. Trimming makes whitespace-only input
// count as empty.
String nick=bianjiEt.getText().toString().trim();
if(TextUtil.isEmpty(nick)){
Toast.makeText(UserAfterBianJiActivity.this,"简介不能为空~",Toast.LENGTH_SHORT).show();
return;
}

LiveApplication.ckeckText(nick, new LiveApplication.CheckTextCall() {
@Override
public void CheckSuccess() {
// Writes the text into the shared user object, notifies "userRefresh" subscribers with 1, then
// closes.
MyApplication.user.getData().setContent(nick);
RxFlowableBus.getInstance().post("userRefresh",1);
finish();
}

// A failed check leaves the screen open with the typed text unchanged.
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
 * On code 200 the loading state stays while user info is reloaded. Otherwise loading is hidden and
 * the server message is shown.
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
 * These address and upload callbacks are present only because UserView requires them; this screen
 * does nothing with them.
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
