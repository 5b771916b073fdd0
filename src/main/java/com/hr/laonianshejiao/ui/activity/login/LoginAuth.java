/*
 * Hosts a one-tap phone-number login using the gateway authentication SDK. onCreate creates the
 * auth helper with a token listener, builds the page configuration around that helper, and
 * requests a token with a 5000 ms timeout. The listener passes a successful token to a static
 * callback that startAuth sets, then closes the auth page and the activity. Failures either close
 * quietly on the back code or show a toast first. Both the success and the failure path detach the
 * listener from the helper.
 */
package com.hr.laonianshejiao.ui.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.utils.easyLogin.BaseUIConfig;
import com.hr.laonianshejiao.utils.easyLogin.ExecutorManager;
import com.hr.laonianshejiao.utils.easyLogin.MockRequest;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class LoginAuth extends Activity {
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private BaseUIConfig mUIConfig;
    private ProgressDialog mProgressDialog;

    /**
     * Static, so it outlives any single activity instance. Each startAuth call replaces it, and
     * the success path calls it without a null check.
     */
    static loginBack loginBack;

    public interface loginBack{
        void loginCall(String code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        //初始化SDK
        sdkInit("YOUR_AUTH_SDK_SECRET");

        // sdkInit must run first, because it creates the helper that the page configuration is
        // built around.
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper);

        oneKeyLogin();
    }

    /**
     * Stores the callback before starting the activity, so it is in place when the token listener
     * fires.
     */
    public static void startAuth(Context context, final loginBack back){
        loginBack = back;
        Intent intent = new Intent(context,LoginAuth.class);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the helper again with the listener from sdkInit, configures the auth page, and then
     * requests the token, in that order, so the page is configured before it is launched.
     */
    private void oneKeyLogin() {
        //一键登录 用于后续拉起一键登录页面
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);

        //配置授权页
        mUIConfig.configAuthPage();

        //拉起授权页面，超时时间单位：毫秒
        getLoginToken(5000);
    }

    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }

    /**
     * Builds the token listener, registers it while obtaining the helper, enables SDK logging, and
     * passes the given key to setAuthSDKInfo.
     */
    public void sdkInit(String sk) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e("aaaaa", "获取token成功");
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 600001 means the auth page opened, and it is only logged. Code 600000
                    // carries the token. Any other code on this path does nothing.
                    if ("600001".equals(tokenRet.getCode())) {//唤起授权页成功
                        Log.i("aaaaa", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("aaaaa", "获取token成功");
                        loginBack.loginCall(tokenRet.getToken());
                        // The listener is detached and the page closed before finish, so later SDK
                        // events do not reach a finished activity.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        mPhoneNumberAuthHelper.quitLoginPage();
                        finish();
                    }
                } catch (Exception e) {
                    // JSON解析错误
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("aaaaa", "获取token失败：" + s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 700000 is the user pressing back, so the activity finishes without a
                    // message. Any other failure code shows the no-SIM toast first.
                    if ("700000".equals(tokenRet.getCode())) {//点击返回
                        finish();
                    }else{
                        Toast.makeText(getApplicationContext(),"当前无ISM卡，请切换至其他登录方式",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    // JSON解析错误
                    e.printStackTrace();
                }
                //解除TokenResultListener的引用
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        //获取授权页管理对象  设置SDK信息 设置debug调试模式
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
    }

    // 获取号码认证结果
    public void getResultWithToken(final String token) {
        // Runs the phone-number lookup through ExecutorManager. The result is handed to
        // runOnUiThread so the toast and quitLoginPage run on the UI thread.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                final String s = MockRequest.getPhoneNumber(token);
                LoginAuth.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginAuth.this, "登陆成功：" + s, Toast.LENGTH_SHORT).show();
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    /**
     * Creates one spinner dialog lazily and reuses it, updating only the message. The back key can
     * cancel it.
     */
    public void showLoadingDialog(String content) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // 设置消息
        mProgressDialog.setMessage(content);
        // 设置是否可以按退出键取消
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

}
