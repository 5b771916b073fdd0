/*
 * Drives login by phone number and password, with an eye icon that shows or hides the password.
 * loginGo checks both fields and asks the presenter to log in. A 200 reply stores the token and
 * queries user info, and a 200 user-info reply publishes the user, posts refresh events, may open
 * the interest screen and closes the host. Every failure path casts getActivity() to LoginActivity
 * to re-enable its login button, so the host must be that activity.
 */
package com.hr.laonianshejiao.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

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

public class PhonLoginFragment extends BaseMvpFragment<LoginPresenter> implements UserLoginView, FragmentBackHandler{


    @BindView(R.id.login_phone_et)
    EditText phoneEt;
    @BindView(R.id.login_mima_et)
    EditText mimaEt;
    @BindView(R.id.login_yanjing_bt)
    ImageView yanjingImg;

    /**
     * Kept across view recreation, so the layout is inflated once and the same view tree is
     * returned afterwards.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_phone_login, container, false);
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


    /**
     * 0 while the password is masked, 1 while it is shown; each tap on the eye icon flips it.
     */
    int yanjingType = 0;

    private void initView() {
        yanjingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yanjingType == 0) {
                    yanjingType = 1;
                    yanjingImg.setImageResource(R.mipmap.icon_yanjing_true);
                    mimaEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                    // Changing the input type moves the cursor, so each branch puts it back at the
                    // end of the text.
                    mimaEt.setSelection(mimaEt.getText().length());
                } else {
                    yanjingImg.setImageResource(R.mipmap.icon_yanjing_false);
                    // Masks the field again by combining the text class with the password
                    // variation.
                    mimaEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    yanjingType = 0;
                    mimaEt.setSelection(mimaEt.getText().length());
                }
            }
        });
    }




    @Override
    public void getUserLoginSuccess(LoginEntity loginee) {
        // Only code 200 counts as success; loading then stays up through the user-info query,
        // whose callbacks hide it and re-enable the login button.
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

    /**
     * This screen has no SMS-code, quick-login, login-list, version-update or WeChat flow, so
     * these UserLoginView callbacks are left empty.
     */
    @Override
    public void getInvlitdCodeSuccess(BaseEntity userEE) {

    }

    @Override
    public void getInvlitdCodeFail(String error) {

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
        // On success the user becomes global and meRefresh events 1 and 2 are posted. If
        // getIsHobby() is 1, the interest screen starts before the host finishes with a slide
        // transition. On other codes only a toast shows.
        if (user.getCode() == 200) {
            MyApplication.user = user;
            RxFlowableBus.getInstance().post("meRefresh", 1);
            RxFlowableBus.getInstance().post("meRefresh", 2);
            if (MyApplication.user.getData().getIsHobby() == 1){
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
    public void getWxLoginSuccess(WxLoginEntity data) {

    }

    @Override
    public void getWxLoginFail(String error) {

    }

    @Override
    public boolean onBackPressed() {
        // Always false: the fragment does nothing of its own on a back press.
        return false;
    }


    /**
     * Checks the trimmed phone, then the trimmed password, stopping with a toast at the first
     * empty one. Otherwise it disables the host's login button and shows loading until a callback
     * undoes both.
     */
    public void loginGo() {
        String phone = phoneEt.getText().toString().trim();
        String mima = mimaEt.getText().toString().trim();
        if (TextUtil.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (TextUtil.isEmpty(mima)) {
            ToastUtil.showShort("请输入密码");
            return;
        }
        ((LoginActivity) getActivity()).setLoginBtClickable(false);
        showLoading();
        mvpPresenter.userLogin(phone, mima);
    }
}
