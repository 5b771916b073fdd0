/*
 * Shows an account-deregistration screen (title 注销账号) where the user enters a phone number and a
 * verification code. The send-code button asks the presenter for a code, and the submit button
 * sends the number and code together. Each request shows a loading state and disables its button.
 * The presenter answers through the ZhuXiaoView callbacks, which hide the loading state and
 * re-enable the button. A successful code request starts a countdown driven by the shared time
 * field, and a successful deregistration clears the stored token and hands the user to
 * LoginActivity.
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
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.presenter.ZhuXiaoPresenter;
import com.hr.laonianshejiao.ui.view.ZhuXiaoView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.nanchen.compresshelper.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ZhuXiaoActivity extends BaseMvpActivity<ZhuXiaoPresenter> implements ZhuXiaoView {

    @BindView(R.id.zhuce_phone_et)
    TextView phoneEt;
    @BindView(R.id.zhuce_code_et)
    EditText codeEt;
    @BindView(R.id.zhuce_bt)
    Button zhuceBt;
    @BindView(R.id.zhuce_send_code_bt)
    TextView sendCodeBt;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.title)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuxiao);
        initView();
    }

    @Override
    protected ZhuXiaoPresenter createPresenter() {
        return new ZhuXiaoPresenter(this);
    }

    private void initView() {
        titleTv.setText("注销账号");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed and only checked for emptiness here; the phone number's
                // format is not validated before it reaches the presenter.
                String phoneNum = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();

                if (StringUtil.isEmpty(phoneNum)) {
                    ToastUtil.showShort("手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    ToastUtil.showShort("验证码不能为空");
                    return;
                }
                // The button stays unclickable until zhuxiaoSuccess or zhuxiaoFail runs, so
                // repeated taps cannot queue several deregistration requests.
                showLoading();
                zhuceBt.setClickable(false);
                mvpPresenter.zhuxiaoGo(phoneNum,code);
            }
        });
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = phoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNum)) {
                    ToastUtil.showShort("手机号不能为空");
                    return;
                }
                showLoading();
                // The button is re-enabled in getInvlitdCodeSuccess or getInvlitdCodeFail, so only
                // one code request is in flight at a time.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phoneNum);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity entity) {
        hideLoading();
        // The button is re-enabled first so that an error reply leaves it usable. On code 200,
        // startJishi disables it again for the duration of the countdown.
        sendCodeBt.setClickable(true);
        if (entity.getCode() == 200) {
            startJishi();
        } else {
            ToastUtil.showShort(entity.getMessage() + "");
        }
    }

    @Override
    public void getInvlitdCodeFail(String msg) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void zhuxiaoSuccess(BaseEntity entity) {
        hideLoading();
        zhuceBt.setClickable(true);
        if (entity.getCode() == 200) {
            Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show();
            // Blanking the stored token logs the user out locally before LoginActivity opens. As
            // after a logout, the main screen goes back to its first tab; every other screen of the
            // removed account, this one included, is closed.
            SpStorage.setStringValue(MyApplication.getContext(), "user", "token", "");
            RxFlowableBus.getInstance().post("meRefresh", 4);
            // Only MainActivity instances survive this loop. finish() only schedules the close, so
            // this activity can still start LoginActivity on the next line.
            for (int i = 0; i < mActivities.size(); i++) {
                if (!(mActivities.get(i) instanceof MainActivity)) {
                    mActivities.get(i).finish();
                }
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            zhuceBt.setClickable(true);
            ToastUtil.showShort(entity.getMessage() + "");
        }
    }

    @Override
    public void zhuxiaoFail(String msg) {
        hideLoading();
        zhuceBt.setClickable(true);
    }


    @Override
    public void queryUserInfoSuccess(UserEntity entity) {
        sendCodeBt.setClickable(true);
        if (entity.getCode() == 200) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            ToastUtil.showShort("获取用户信息失败");
        }
    }

    @Override
    public void queryUserInfoFail(String msg) {
        zhuceBt.setClickable(true);
    }

    /**
     * Seconds left in the resend countdown, shared by every startJishi call and its posted
     * runnables. It is reset to 60 when a countdown ends, so the next one starts full.
     */
    int time = 60;

    /**
     * Each call shows the current value and posts one tick a second later; the tick decrements and
     * calls again while time is above 1. Starting at 60, the label runs "60 s", "59 s" … "1 s";
     * the tick after "1 s" sees time == 1, shows 重新获取, re-enables the button and resets to 60.
     */
    private void startJishi() {
        // Once the bound views have been cleared, the countdown chain stops here instead of
        // touching a null view.
        if (sendCodeBt == null) {
            return;
        }
        sendCodeBt.setClickable(false);
        sendCodeBt.setText(time + " s");
        // new Handler() uses the looper of the thread calling startJishi, so every tick runs on
        // that same thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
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
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * 验证手机号
     */
    public static boolean isChinaPhoneLegal(String phone) throws PatternSyntaxException {
        // A null input or a length other than 11 is rejected before the regex runs. The regex then
        // requires a leading 1 followed by exactly ten digits, so a 1 followed by ten digits
        // passes, while a string starting with 2 or containing a letter fails. The pattern is
        // compiled again on every call.
        if (phone == null) {
            return false;
        } else {
            if (phone.length() != 11) {
                return false;
            }
        }
        String regExp = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
}
