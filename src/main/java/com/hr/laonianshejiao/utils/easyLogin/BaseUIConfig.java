/*
 * Base for the one-key login page styles: it keeps the activity, its application context and the
 * auth helper for subclasses, which apply their look in configAuthPage. init ignores any choice
 * and always builds a FullPortConfig from the given activity and helper.
 */
package com.hr.laonianshejiao.utils.easyLogin;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Style of the one-key login page; FullPortConfig is the one the app uses.
 */
public abstract class BaseUIConfig {
    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new FullPortConfig(activity, authHelper);
    }

    public abstract void configAuthPage();
}
