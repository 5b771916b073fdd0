/*
 * Lets a user who arrives with WeChat account details in the launching Intent bind a phone number
 * by entering the number, an SMS code and a password twice. The values go through
 * BindPhonePresenter, which reports back through the BindPhoneView callbacks below. Each button
 * disables itself while its request runs, and the matching callback enables it again. A successful
 * bind saves the returned token, then loads the user profile. Once the profile loads, it is placed
 * in MyApplication.user, refresh events are posted, login and settings screens are closed and this
 * screen finishes. After a code is sent, a 60-second countdown runs on the send-code button.
 */
package com.hr.laonianshejiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.ui.activity.me.SetUpActivity;
import com.hr.laonianshejiao.ui.activity.me.XingQuActivity;
import com.hr.laonianshejiao.ui.presenter.BindPhonePresenter;
import com.hr.laonianshejiao.ui.view.BindPhoneView;
import com.hr.laonianshejiao.utils.AndroidBug5497Workaround;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.nanchen.compresshelper.StringUtil;

/**
 * 绑定手机号页面
 */

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneView{

    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.zhuce_phone_et)
    EditText phoneEt;
    @BindView(R.id.zhuce_code_et)
    EditText codeEt;
    @BindView(R.id.zhuce_mima_et)
    EditText mimaEt;
    @BindView(R.id.zhuce_querenmima_et)
    EditText querenmimaEt;
    @BindView(R.id.zhuce_bt)
    Button zhuceBt;
    @BindView(R.id.zhuce_send_code_bt)
    TextView sendCodeBt;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.zhaohui_title)
    TextView zhaohuiTitle;
    /**
     * Takes the "intentType" extra in onCreate, and falls back to 1 when the Intent lacks it.
     */
    int intentType = 1;

    /**
     * These WeChat fields are filled from Intent extras in initView and passed unchanged to
     * bindPhone. getStringExtra returns null for a missing extra, so these "" defaults then become
     * null.
     */
    String Wxopenid = "";
    String Wxnickname = "";
    String Wxhead = "";
    String Wxsex = "";
    String Wxuniond = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        intentType = getIntent().getIntExtra("intentType", 1);
        initView();
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        titleTv.setText("绑定手机号");
        Wxopenid = getIntent().getStringExtra("Wxopenid");
        Wxnickname = getIntent().getStringExtra("Wxnickname");
        Wxhead = getIntent().getStringExtra("Wxhead");
        Wxsex = getIntent().getStringExtra("Wxsex");
        Wxuniond = getIntent().getStringExtra("Wxuniond");

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The checks run in a fixed order, and the first one that fails shows a toast and returns,
        // so no request is sent.
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                String mima = mimaEt.getText().toString().trim();
                String querenmima = querenmimaEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showShort("手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    ToastUtil.showShort("验证码不能为空");
                    return;
                }
                if (StringUtil.isEmpty(mima)) {
                    ToastUtil.showShort("密码不能为空");
                    return;
                }
                // The password must be 8–16 ASCII letters or digits and must not be all digits or
                // all letters. For example, "abc12345" passes, "12345678" fails the first
                // lookahead, "abcdefgh" fails the second, and "abc1234" is too short.
                if (!mima.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                    ToastUtil.showShort("密码格式不正确~");
                    return;
                }
                if (StringUtil.isEmpty(querenmima)) {
                    ToastUtil.showShort("确认密码不能为空~");
                    return;
                }
                // Both values were trimmed above, so padding with spaces still counts as a match.
                if (!querenmima.equals(mima)) {
                    ToastUtil.showShort("两次密码不一致");
                    return;
                }
                showLoading();
                // Blocks repeat submits until bindPhoneSuccess or bindPhoneFail makes the button
                // clickable again.
                zhuceBt.setClickable(false);
                mvpPresenter.bindPhone(phone, code, Wxopenid, Wxuniond, Wxhead, Wxnickname, Wxsex, mima, querenmima);
            }
        });

        // Only checks that the phone number is non-empty; it does not check the number's format.
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showShort("手机号不能为空");
                    return;
                }
                showLoading();
                // Stays unclickable until getInvlitdCodeSuccess or getInvlitdCodeFail answers, and
                // a 200 result then hands it over to the countdown.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);
            }
        });
    }

    @Override
    public void bindPhoneSuccess(LoginEntity bean) {
        hideLoading();
        zhuceBt.setClickable(true);
        // A code of 200 means the bind succeeded, and getData holds the token. It is stored under
        // file "user" and key "token", the same entry MainActivity reads. The profile query only
        // starts after the token is saved.
        if (bean.getCode() == 200) {
            SpStorage.setStringValue(BindPhoneActivity.this, "user", "token", bean.getData());
            mvpPresenter.queryuserInfo();
        } else {
            zhuceBt.setClickable(true);
            ToastUtil.showShort(bean.getMessage() + "");
        }
    }

    @Override
    public void bindPhoneFail(String errorMsg) {
        hideLoading();
        zhuceBt.setClickable(true);
    }

    /**
     * Holds the seconds left in the countdown; startJishi lowers it and sets it back to 60 when
     * the countdown ends.
     */
    int time = 60;

    @Override
    public void getInvlitdCodeSuccess(BaseEntity bean) {
        hideLoading();
        sendCodeBt.setClickable(true);
        if (bean.getCode() == 200) {
            startJishi();
        } else {
            Toast.makeText(this, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getInvlitdCodeFail(String errorMsg) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        sendCodeBt.setClickable(true);
        if (userEntity.getCode() == 200) {
            MyApplication.user = userEntity;
            RxFlowableBus.getInstance().post("meRefresh", 1);
            RxFlowableBus.getInstance().post("meRefresh", 2);
            // Finishes every open LoginActivity and SetUpActivity held in the inherited
            // mActivities list, so they are gone once this screen closes.
            for (int i = 0; i < mActivities.size(); i++) {
                if (mActivities.get(i) instanceof LoginActivity) {
                    mActivities.get(i).finish();
                }
                if (mActivities.get(i) instanceof SetUpActivity) {
                    mActivities.get(i).finish();
                }
            }
            // A hobby flag of 1 opens XingQuActivity before this screen finishes.
            if(MyApplication.user.getData().getIsHobby()==1){
                startActivity(new Intent(MyApplication.getContext(), XingQuActivity.class));
            }
            finish();
            overridePendingTransition(R.anim.slide_in_for_right, R.anim.slide_out_to_left);
        } else {
            ToastUtil.showShort("获取用户信息失败");
        }

    }

    @Override
    public void queryUserInfoFail(String errorMsg) {

    }

    /**
     * Shows the remaining seconds and re-posts itself every 1000 ms. With time = 60 it shows "60
     * s"; a second later time is 59 and it shows "59 s". When a run finds time at 1, it shows
     * "重新获取", makes the button clickable again and resets time to 60. The early return stops the
     * loop if the field has been set to null, as the binding's unbind does.
     */
    private void startJishi() {
        if (sendCodeBt == null) {
            return;
        }
        sendCodeBt.setClickable(false);
        sendCodeBt.setText(time + " s");
        // The Handler is bound to the looper of the calling thread, so the UI is updated on that
        // thread after each delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time > 1) {
                    time--;
                    startJishi();
                } else {
                    if (sendCodeBt != null) {
                        sendCodeBt.setText("重新获取");
                        sendCodeBt.setClickable(true);
                    }
                    time = 60;
                }
            }
        }, 1000);
    }
}
