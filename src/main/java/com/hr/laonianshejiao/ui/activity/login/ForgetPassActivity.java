/*
 * Runs the password retrieve or change screen, in two chained requests. Submit validates the four
 * inputs and calls the presenter's zhaohuiPass. On a 200 result, ZhaoHuiPassSuccess saves the
 * returned token and asks the presenter for the user profile. queryUserInfoSuccess then stores
 * that profile in MyApplication.user, closes any login and settings screens, and leaves. The
 * send-code button calls getInvlitdCode, and a 200 reply starts a 60-second countdown. That
 * countdown shares the time field with itself across repeated delayed calls. Each request disables
 * its button first, and the matching callback re-enables it.
 */
package com.hr.laonianshejiao.ui.activity.login;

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
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.ZhuceEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.SetUpActivity;
import com.hr.laonianshejiao.ui.activity.me.XingQuActivity;
import com.hr.laonianshejiao.ui.presenter.ZhaoHuiPresenter;
import com.hr.laonianshejiao.ui.view.UserZhaoHuiView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.nanchen.compresshelper.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ForgetPassActivity extends BaseMvpActivity<ZhaoHuiPresenter> implements UserZhaoHuiView {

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
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.zhaohui_title)
    TextView zhaohuiTitle;

    /**
     * Read from the "intentType" extra in onCreate, with 1 as the default. A value of 1 picks the
     * retrieve-password titles and, after success, the hobby check and slide animation. Any other
     * value picks the change-password titles and a success toast.
     */
    int intentType=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangjipass);

        intentType=getIntent().getIntExtra("intentType",1);
        initView();
    }

    @Override
    protected ZhaoHuiPresenter createPresenter() {
        return new ZhaoHuiPresenter(this);
    }

    private void initView() {

        if(intentType==1){
            titleTv.setText("找回密码");
            zhaohuiTitle.setText("请填写你要找回密码的账号");
        }else{
            titleTv.setText("修改密码");
            zhaohuiTitle.setText("请填写你要修改密码的账号");
        }
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPassActivity.this.finish();
            }
        });

        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is trimmed, so spaces the user types around the input never reach
                // validation or the presenter.
                String phone = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                String pass = mimaEt.getText().toString().trim();
                String passTwo = querenmimaEt.getText().toString().trim();
                // The checks run in this order and stop at the first failure with a toast, so one
                // tap shows at most one message.
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showShort("手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    ToastUtil.showShort("验证码不能为空");
                    return;
                }
                if (StringUtil.isEmpty(pass)) {
                    ToastUtil.showShort("密码不能为空");
                    return;
                }
                // The password must be 8 to 16 characters, letters and digits only, and may be
                // neither all digits nor all letters. For example, "abc12345" passes, while
                // "12345678" and "abcdefgh" both fail.
                if (!pass.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                    ToastUtil.showShort("密码格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(passTwo)) {
                    ToastUtil.showShort("确认密码不能为空");
                    return;
                }
                if (!passTwo.equals(pass)) {
                    ToastUtil.showShort("两次密码不一致");
                    return;
                }
                // The button is disabled before the request so repeated taps cannot send a second
                // reset. ZhaoHuiPassSuccess and ZhaoHuiPassFail make it clickable again.
                showLoading();
                zhuceBt.setClickable(false);
                mvpPresenter.zhaohuiPass(phone, code, pass, passTwo);
            }
        });

        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();

                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showShort("手机号不能为空");
                    return;
                }

                showLoading();
                // getInvlitdCodeSuccess and getInvlitdCodeFail re-enable the button. On a 200
                // reply, startJishi disables it again for the countdown.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity model) {
        hideLoading();
        sendCodeBt.setClickable(true);
        // Only code 200 starts the countdown. Otherwise the server message is shown, and appending
        // "" turns a null message into the text "null" instead of throwing.
        if (model.getCode() == 200) {
            startJishi();
        } else {
            ToastUtil.showShort(model.getMessage() + "");
        }
    }

    @Override
    public void getInvlitdCodeFail(String error) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ZhaoHuiPassSuccess(ZhuceEntity model) {

        hideLoading();
        zhuceBt.setClickable(true);
        if (model.getCode() == 200) {
            // The token from getData is saved under store "user", key "token", before the profile
            // query, and that same token string is passed to queryuserInfo.
            SpStorage.setStringValue(this, "user", "token", model.getData() + "");
            mvpPresenter.queryuserInfo(model.getData() + "");
        } else {
            zhuceBt.setClickable(true);
            ToastUtil.showShort(model.getMessage() + "");
        }

    }

    @Override
    public void ZhaoHuiPassFail(String error) {
        hideLoading();
        zhuceBt.setClickable(true);
    }



    @Override
    public void queryUserInfoSuccess(UserEntity model) {
        sendCodeBt.setClickable(true);
        if (model.getCode() == 200) {
            MyApplication.user = model;
            // Posts "meRefresh" on the app's event bus so any subscriber can reload the newly
            // loaded user.
            RxFlowableBus.getInstance().post("meRefresh", 1);
            // Walks the inherited activity list and calls finish on every LoginActivity and
            // SetUpActivity it holds, so those screens do not remain once the user is signed in
            // again.
            for (int i = 0; i < mActivities.size(); i++) {
                if (mActivities.get(i) instanceof LoginActivity) {
                    mActivities.get(i).finish();
                }
                if(mActivities.get(i) instanceof SetUpActivity){
                    mActivities.get(i).finish();
                }
            }
            if(intentType==1){
                // In retrieve mode, a profile with isHobby equal to 1 opens XingQuActivity before
                // this screen closes.
                if (MyApplication.user.getData().getIsHobby() == 1) {
                    Intent intent = new Intent(MyApplication.getContext(), XingQuActivity.class);
                    startActivity(intent);
                }
                finish();
                overridePendingTransition(R.anim.slide_in_for_right, R.anim.slide_out_to_left);
            }else{
                ToastUtil.showShort("修改成功");
                finish();
            }

        } else {
            //获取用户信息失败
            ToastUtil.showShort("获取用户信息失败");
        }

    }

    @Override
    public void queryUserInfoFail(String error) {
        zhuceBt.setClickable(true);
    }

    /**
     * Seconds left in the resend countdown, shared by each delayed step. It is reset to 60 only
     * when the countdown ends.
     */
    int time = 60;

    /**
     * Shows the current time, then after 1000 ms either decrements and calls itself, or restores
     * the button. From 60 the label steps "60 s", "59 s" down to "1 s"; with time at 1 the next
     * tick shows "重新获取" and resets to 60.
     */
    private void startJishi() {

        // The view field can be null once the bindings are cleared by unbind, so the countdown
        // stops without touching the view.
        if (sendCodeBt == null) {
            return;
        }
        sendCodeBt.setClickable(false);
        sendCodeBt.setText(time + " s");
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

    /**
     * Returns false for null or any length other than 11. Otherwise the string must be "1"
     * followed by ten digits; for example "1" plus ten zeros matches, while "2" plus ten zeros
     * does not.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (str == null) {
            return false;
        }

        if (str.length() != 11) {
            return false;
        }
        String regExp = "^1[0-9]{10}$";
        // The pattern is compiled again on each call.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

}
