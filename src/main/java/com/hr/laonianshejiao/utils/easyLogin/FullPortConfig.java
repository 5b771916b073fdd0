/*
 * Sets up the one-key phone-number login page in a full-screen portrait style on the
 * PhoneNumberAuthHelper inherited from BaseUIConfig. configAuthPage first registers a click
 * listener that reacts to the SDK's UI event codes. It then clears any previously registered XML
 * and custom-view configs and picks the screen orientation by Android version. Finally it builds
 * one AuthUIConfig and hands it to the helper. The listener uses the base class's context to show
 * a toast and its activity to close the page.
 */
package com.hr.laonianshejiao.utils.easyLogin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortConfig extends BaseUIConfig {

    /**
     * Log tag for every event that the click listener logs.
     */
    private final String TAG = "全屏竖屏样式";

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        // Each UI event arrives as a string code plus an optional JSON payload. Only the
        // back-button case changes state; the other cases log or show a toast.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // An empty or malformed payload leaves an empty object, so optBoolean reads false
                // and optString reads an empty string instead of throwing.
                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                switch (code) {
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700003":
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700002":
                        // The prompt to tick the agreements appears whenever isChecked is false,
                        // including when the payload lacks that key.
                        if (!jsonObject.optBoolean("isChecked")){
                            Toast.makeText(mContext, "请勾选相关协议", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700004":
                        Log.e(TAG, "点击协议，name: "+jsonObject.optString("name")+", url: "+jsonObject.optString("url"));
                        break;
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // Closes the SDK's login page first, then also finishes the host activity.
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    default:
                        break;
                }
            }
        });
        mAuthHelper.removeAuthRegisterXmlConfig();//移除之前预留的配置
        mAuthHelper.removeAuthRegisterViewConfig();//移除之前预留的配置


        //Android 8.0 上沿用下层Activity的屏幕方向，其余版本按传感器竖屏
        int screenOrientation;
        // The check matches API 26 exactly, so Android 8.1 (API 27) takes the sensor-portrait
        // branch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }


        // Vertical offsets go through dp2px and so are pixels; for example, 60dp becomes 180px at
        // density 3. Text sizes use the Dp setters, and the button height is passed as a bare 45.
        // 0x00000000 makes the navigation and status bars fully transparent. Image settings name
        // resources by string.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                //一键登录页面的协议(隐私条款)字体颜色
                .setAppPrivacyColor(Color.parseColor("#979797"), Color.parseColor("#2480FC"))

                //隐藏切换账号
                .setSwitchAccHidden(true)
                //隐藏logo
                .setLogoHidden(true)
                .setNavHidden(false)
                .setNavReturnHidden(false)
                //设置导航栏的背景颜色和文本
                .setNavColor(0x00000000)
                .setNavText("")
                //返回按钮图片
                .setNavReturnImgPath("icon_back")

                //协议文字描述
                .setPrivacyBefore("勾选代表您已同意")

                //隐藏登录按钮的隐私提示Toast
                .setLogBtnToastHidden(true)

                //设置我们的状态栏
                .setStatusBarColor(0x00000000)
                //状态栏UI标志
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN)
                .setLightColor(true)

                //中间协议的偏移 底部60
                .setPrivacyOffsetY(AppUtils.dp2px(mContext,60))
                //协议默认不勾选
                .setPrivacyState(false)
                //中间协议的位置
                .setProtocolGravity(Gravity.LEFT)

                //显示协议选择框
                .setCheckboxHidden(false)


                //协议页面的导航栏的标题
                .setWebNavTextSizeDp(14)
                .setWebNavTextColor(Color.parseColor("#333333"))
                .setWebNavReturnImgPath("icon_back")
                //协议页面的导航栏的背景颜色
                .setWebNavColor(Color.WHITE)
                .setWebViewStatusBarColor(0x00000000)

                //中间电话号码字体
                .setNumFieldOffsetY(AppUtils.dp2px(mContext,20))
                .setNumberSizeDp(24)
                //slogan的偏移量
                .setSloganOffsetY(AppUtils.dp2px(mContext,25))
                .setSloganTextColor(Color.parseColor("#979797"))
                .setSloganTextSizeDp(14)
                //是否隐藏标识
                .setSloganHidden(true)

                //登录按钮的偏移
                .setLogBtnOffsetY(AppUtils.dp2px(mContext,40))
                //登录文字
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSizeDp(16)
                .setLogBtnHeight(45)
                .setLogoImgPath("mytel_app_launcher")
                //登录按钮的背景
                .setLogBtnBackgroundPath("shape_bt_red")

                //checkbox
                .setCheckedImgPath("selector_easylogin_ch")
                //屏幕方向
                .setScreenOrientation(screenOrientation);
        // None of the builder's settings take effect until the built config is applied here, after
        // the listener is set and the old registrations are cleared.
        mAuthHelper.setAuthUIConfig(builder.create());

    }

}
