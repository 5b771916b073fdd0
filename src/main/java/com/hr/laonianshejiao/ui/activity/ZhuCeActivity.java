/*
 * Drives a phone-number sign-up screen: the user enters a phone number, an SMS code and the
 * password twice, and ticks the agreement toggle. Pressing the register button validates those
 * fields, then asks UMShareAPI for the WEIXIN user's profile. When that authorization completes,
 * the profile and form values go to the presenter's bindPhone. A code-200 reply stores the
 * returned token and calls queryuserInfo, whose success publishes the user to MyApplication,
 * closes any LoginActivity and this screen. Buttons stay unclickable while a request runs, and the
 * matching success or failure callback re-enables them.
 */
package com.hr.laonianshejiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.ui.activity.me.XingQuActivity;
import com.hr.laonianshejiao.ui.presenter.ZhucePresenter;
import com.hr.laonianshejiao.ui.view.UserZhuceView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.nanchen.compresshelper.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ZhuCeActivity extends BaseMvpActivity<ZhucePresenter>implements UserZhuceView {
    @BindView(R.id.root_view)
    RelativeLayout rootView;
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
    @BindView(R.id.zhuce_xieyi_lin)
    LinearLayout xieyiLin;
    @BindView(R.id.xuanzhong_img)
    ImageView xuanzhongImg;
    @BindView(R.id.yonghuxieyi_bt)
    TextView yonghuxieyiTv;
    @BindView(R.id.yinsizhengce_bt)
    TextView yinsizhengceTv;
    /**
     * Whether the agreement row is ticked; it starts false, so registration is blocked until the
     * user taps the row.
     */
    boolean yueduType = false;
    /**
     * Seconds left in the resend countdown; startJishi lowers it once per second and resets it to
     * 60 when the countdown ends.
     */
    int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce);
        ZhuCeActivity.this.getApplicationContext();
        initView();
    }

    @Override
    protected ZhucePresenter createPresenter() {
        return new ZhucePresenter(this);
    }

    private void initView() {
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The agreement must be accepted first; the checks below then stop at the first
                // failing field, each with its own toast.
                if (!yueduType) {
                    ToastUtil.showShort("请勾选阅读用户协议和隐私政策~");
                    return;
                }
                final String phone = phoneEt.getText().toString().trim();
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
                // Password rule: 8 to 16 ASCII letters or digits, not all digits and not all
                // letters. For example, "abc12345" passes, "12345678" fails the first lookahead
                // and "abcdefgh" fails the second.
                if (!mima.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                    ToastUtil.showShort("密码格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(querenmima)) {
                    ToastUtil.showShort("确认密码不能为空");
                    return;
                }
                // Both values were trimmed, so leading or trailing spaces cannot cause a mismatch.
                if (!querenmima.equals(mima)) {
                    ToastUtil.showShort("两次密码不一致");
                    return;
                }
                // Registration is not sent from here; this requests WEIXIN authorization with
                // user-info fetching turned on, and the request is made later in
                // umAuthListener.onComplete.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                umShareAPI.setShareConfig(config);
                umShareAPI.getPlatformInfo(ZhuCeActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        });

        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showShort("手机号不能为空");
                    return;
                }
                showLoading();
                // Stays disabled until getInvlitdCodeSuccess or getInvlitdCodeFail re-enables it,
                // so a second tap cannot start a parallel request.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);

            }
        });
        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the agreement flag and swaps the check icon to match.
                if (yueduType) {
                    yueduType = false;
                    xuanzhongImg.setImageResource(R.mipmap.icon_weixuanzhong);
                } else {
                    yueduType = true;
                    xuanzhongImg.setImageResource(R.mipmap.icon_xuanzhong);
                }
            }
        });
        yinsizhengceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intetn = new Intent(ZhuCeActivity.this, XieYiActivity.class);
                // The intentType extra differs per link: 5 for this link and 11 for the
                // user-agreement link.
                intetn.putExtra("intentType", 5);
                startActivity(intetn);
            }
        });
        yonghuxieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intetn = new Intent(ZhuCeActivity.this, XieYiActivity.class);
                intetn.putExtra("intentType", 11);
                startActivity(intetn);
            }
        });
        // Both fields are assigned during onCreate, before any click can reach the register
        // handler, so that handler sees them non-null.
        umShareAPI = UMShareAPI.get(this);

        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.i("openid: ", data.get("uid"));
                Log.i("昵称: ", data.get("name"));
                Log.i("头像: ", data.get("iconurl"));
                Log.i("性别: ", data.get("gender"));
                // Values come from the platform's result map; a key that is missing yields null,
                // and that null is passed on unchanged.
                String openid = data.get("openid");
                String name = data.get("name");
                String icon = data.get("iconurl");
                String gender = data.get("gender");
                String unionid = data.get("unionid");
                showLoading();
                // The register button stays disabled while bindPhone runs; the 3000 ms delayed
                // task re-enables it even if no callback arrives.
                zhuceBt.setClickable(false);

                // The form is read again here rather than at click time, so the sent values are
                // what the fields hold when authorization finishes.
                String phone = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                String mima = mimaEt.getText().toString().trim();
                String querenmima = querenmimaEt.getText().toString().trim();

                mvpPresenter.bindPhone(phone, code, openid, unionid, icon, name, gender, mima, querenmima);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zhuceBt.setClickable(true);
                    }
                }, 3000);
            }

            // A failed or cancelled authorization makes no request and shows no message.
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        };
    }

    /**
     * Both are set in initView; umAuthListener receives the WEIXIN authorization result that leads
     * to bindPhone.
     */
    private UMAuthListener umAuthListener;
    private UMShareAPI umShareAPI;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity baseEntity) {
        hideLoading();
        sendCodeBt.setClickable(true);
        if (baseEntity.getCode() == 200) {
            startJishi();
        } else {
            // Prefixing with "" makes a null message display as the text "null" instead of
            // throwing.
            ToastUtil.showShort("" + baseEntity.getMessage());
        }
    }

    @Override
    public void getInvlitdCodeFail(String msg) {
        hideLoading();
        sendCodeBt.setClickable(true);
        ToastUtil.showShort("发送失败,请检查网络~");
    }

    @Override
    public void ZhuceSuccess(LoginEntity loginEntity) {
        zhuceBt.setClickable(true);
        hideLoading();
        if (loginEntity.getCode() == 200) {
            //成功
            SpStorage.setStringValue(this, "user", "token", loginEntity.getData());
            mvpPresenter.queryuserInfo();
        } else {
            // Also re-enables the send-code button, so another code can be requested.
            sendCodeBt.setClickable(true);
            ToastUtil.showShort("" + loginEntity.getMessage());
        }
    }

    @Override
    public void ZhuceFail(String msg) {
        zhuceBt.setClickable(true);
        hideLoading();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity loginEntity) {
        zhuceBt.setClickable(true);
        sendCodeBt.setClickable(true);
        if (loginEntity.getCode() == 200) {
            //请求用户数据成功
            MyApplication.user = loginEntity;
            RxFlowableBus.getInstance().post("meRefresh", 1);
            RxFlowableBus.getInstance().post("meRefresh", 2);
            //移除登录页
            for (int i = 0; i < mActivities.size(); i++) {
                if (mActivities.get(i) instanceof LoginActivity) {
                    mActivities.get(i).finish();
                }
            }
            if (MyApplication.user.getData().getIsHobby() == 1) {
                Intent intent = new Intent(MyApplication.getContext(), XingQuActivity.class);
                startActivity(intent);
            }
            // Runs whether or not XingQuActivity was started, so going back from it skips this
            // screen.
            ZhuCeActivity.this.finish();
            ZhuCeActivity.this.overridePendingTransition(R.anim.slide_in_for_right, R.anim.slide_out_to_left);
        } else {
            ToastUtil.showShort("获取用户信息失败");
        }
    }

    @Override
    public void queryUserInfoFail(String msg) {
        zhuceBt.setClickable(true);
        sendCodeBt.setClickable(true);
    }

    //微信登录
    @Override
    public void bindPhoneSuccess(LoginEntity loginEntity) {
        hideLoading();
        zhuceBt.setClickable(true);
        // Code 200 stores the token and moves on to queryuserInfo; appending "" turns the data
        // into text. Any other code shows the server message.
        if (loginEntity.getCode() == 200) {
            //成功
            SpStorage.setStringValue(ZhuCeActivity.this, "user", "token", loginEntity.getData() + "");
            mvpPresenter.queryuserInfo();
        } else {
            zhuceBt.setClickable(true);
            ToastUtil.showShort("" + loginEntity.getMessage());
        }
    }

    @Override
    public void bindPhoneFail(String msg) {
        hideLoading();
        zhuceBt.setClickable(true);
    }

    /**
     * Accepts a 1 followed by exactly ten digits. Null returns false, and so does any length other
     * than 11, before the regex is compiled.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (str == null) {
            return false;
        }
        if (str.length() != 11) {
            return false;
        }
        String regExp = "^1[0-9]{10}$";
        return Pattern.compile(regExp).matcher(str).matches();
    }

    /**
     * Shows the remaining seconds and reschedules itself every 1000 ms. Starting from 60, the
     * label reads 60 s, 59 s and on down to 1 s. On the next tick it shows the retry text,
     * re-enables the button and resets time to 60 for the next send.
     */
    private void startJishi() {
        // The views may be nulled by unbind while a tick is still pending, so the delayed task
        // checks before touching them.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the WEIXIN authorization can finish and reach
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
