/*
 * Drives login by phone number and SMS code. The send button asks the presenter for a code, and a
 * 200 reply starts a 60-second countdown on that button. loginGo checks both fields and asks the
 * presenter to log in. A 200 login reply stores the token and triggers a user-info query, and a
 * 200 reply to that publishes the user, posts refresh events and closes the hosting activity. The
 * host must be a LoginActivity, since several callbacks cast getActivity() to it to re-enable its
 * login button.
 */
package com.hr.laonianshejiao.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.LoginListEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.VersionUpdateEntity;
import com.hr.laonianshejiao.model.WxLoginEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.ui.activity.me.XingQuActivity;
import com.hr.laonianshejiao.ui.presenter.LoginPresenter;
import com.hr.laonianshejiao.ui.view.UserLoginView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.widget.TextUtil;

public class CodeLoginFragment extends BaseMvpFragment<LoginPresenter> implements UserLoginView, FragmentBackHandler {

    @BindView(R.id.send_code_bt)
    TextView sendCodeBt;
    @BindView(R.id.login_phone_et)
    EditText phoneEt;
    @BindView(R.id.login_code_et)
    EditText codeEt;
    /**
     * Kept across view recreation, so onCreateView inflates the layout only once and afterwards
     * returns the same view tree.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_code_login, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private void initView() {
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                // A blank or all-space phone number stops here with a toast and never reaches the
                // presenter.
                if (TextUtil.isEmpty(phone)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                showLoading();
                // Disabling the button before the request keeps a second tap from sending another
                // code while the first is pending; both code callbacks turn it back on.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);
            }
        });
    }


    @Override
    public void getUserLoginSuccess(LoginEntity loginee) {
        // Only code 200 counts as success; on that path the loading indicator stays up through the
        // user-info query, whose callbacks hide it and re-enable the login button.
        if (loginee.getCode() == 200) {
            // The token is saved under user/token in persistent storage and in MyApplication.token
            // before the user-info query is issued.
            SpStorage.setStringValue(getActivity(), "user", "token", loginee.getData() + "");
            MyApplication.token = loginee.getData();
            mvpPresenter.queryuserInfo();
        } else {
            ((LoginActivity) getActivity()).setLoginBtClickable(true);
            hideLoading();
            ToastUtil.showShort(loginee.getMessage() + "");
        }
    }

    @Override
    public void getUserLoginFail(String error) {
        ((LoginActivity) getActivity()).setLoginBtClickable(true);
        // A failed request re-enables the login button and hides loading without showing any
        // message.
        hideLoading();
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity userEE) {
        hideLoading();
        // Re-enabled first, but startJishi disables it again at once for the countdown, so it
        // stays clickable only when the server rejects the request.
        sendCodeBt.setClickable(true);
        if (userEE.getCode() == 200) {
            startJishi();
        } else {
            ToastUtil.showShort(userEE.getMessage() + "");
        }
    }

    @Override
    public void getInvlitdCodeFail(String error) {
        hideLoading();
        sendCodeBt.setClickable(true);
        ToastUtil.showShort("发送失败,请检查网络~");
    }

    /**
     * This screen has no WeChat, quick-login, login-list or version-update flow, so these
     * UserLoginView callbacks are left empty.
     */
    @Override
    public void getWxLoginSuccess(WxLoginEntity data) {

    }

    @Override
    public void getWxLoginFail(String error) {

    }

    @Override
    public void easyLoginSuccess(LoginEntity data) {

    }

    @Override
    public void easyLoginFail(String error) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity user) {
        ((LoginActivity) getActivity()).setLoginBtClickable(true);
        hideLoading();
        // On success the user becomes global and meRefresh events 1 and 2 go out on the bus. If
        // getIsHobby() is 1, the interest screen starts before the host finishes with a slide
        // transition. On any other code a toast shows and the screen stays open.
        if (user.getCode() == 200) {
            MyApplication.user = user;
            RxFlowableBus.getInstance().post("meRefresh", 1);
            RxFlowableBus.getInstance().post("meRefresh", 2);
            if (MyApplication.user.getData().getIsHobby() == 1) {
                Intent h = new Intent(MyApplication.getContext(), XingQuActivity.class);
                getActivity().startActivity(h);
            }
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.slide_in_for_right, R.anim.slide_out_to_left);
        } else {
            ToastUtil.showShort("获取用户信息失败");
        }
    }

    @Override
    public void queryUserInfoFail(String error) {
        ((LoginActivity) getActivity()).setLoginBtClickable(true);
        hideLoading();
    }

    @Override
    public void getLoginListSuccess(LoginListEntity data) {

    }

    @Override
    public void getLoginListFail(String error) {

    }

    @Override
    public void versionUpdateSuccess(VersionUpdateEntity data) {

    }

    @Override
    public void versionUpdateFail(String error) {

    }

    @Override
    public boolean onBackPressed() {
        // Always false: the fragment does nothing of its own on a back press.
        return false;
    }

    /**
     * Seconds left in the countdown; reset to 60 when it ends, so the next send starts again from
     * 60.
     */
    int time = 60;

    /**
     * Shows the current count, then after one second decrements and calls itself while time > 1.
     * From 60 the button reads 60 s, 59 s … 1 s. One second after 1 s it shows the retry text,
     * becomes clickable and time returns to 60, about 60 seconds in all.
     */
    private void startJishi() {
        // Once the views are unbound the field is null and the countdown chain ends here.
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
     * Checks the trimmed phone, then the trimmed code, stopping with a toast at the first empty
     * one. Otherwise it disables the host's login button and shows loading until a login or
     * user-info callback undoes both.
     */
    public void loginGo() {
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        if (TextUtil.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (TextUtil.isEmpty(code)) {
            ToastUtil.showShort("请输入验证码");
            return;
        }
        ((LoginActivity) getActivity()).setLoginBtClickable(false);
        showLoading();
        mvpPresenter.userLoginByCode(phone, code);
    }
}
