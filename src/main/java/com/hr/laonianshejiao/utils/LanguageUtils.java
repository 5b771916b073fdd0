/*
 * Turns the stored language choice into a Locale and applies it to resource configurations.
 * wrapContext returns a new Context built from the configured Configuration, and applyChange
 * updates an existing Resources in place. Both read the choice through getSetLocale on every call,
 * so a new choice takes effect the next time either is called.
 */
package com.hr.laonianshejiao.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.hr.laonianshejiao.app.MyApplication;

import java.util.Locale;

/**
 * 修改应用语言或获取应用设置语言
 */
public class LanguageUtils {


    public static Locale getSetLocale(){
        Context mContext = MyApplication.getContext();
        int current = 1;

        String yuyankey = SpStorage.getStringValue(mContext,"yuyan", "yuyankey");
        // An empty value counts as 1; any other stored value must be an integer string for
        // parseInt.
        current = !TextUtils.isEmpty(yuyankey) ? Integer.parseInt("" + yuyankey) : 1;
        Locale target = Locale.CHINA;
        // 1 gives simplified Chinese, 2 and any unlisted number give English, and 0 follows the
        // system language.
        switch (current) {
            case 1:
                // 简体中文
                target = Locale.CHINA;
                break;
            case 2:
                // 英文
                target = Locale.ENGLISH;
                break;
            case 0:
                // 跟随系统
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Reads the system Resources rather than the app's own, which may already
                    // carry the overridden locale.
                    target = Resources.getSystem().getConfiguration().getLocales().get(0);
                } else {
                    target = Locale.getDefault();
                }
                break;
            default:
                target = Locale.ENGLISH;
                break;
        }
        return target;
    }

    /**
     * LocaleList exists only from API 24, and this method does no version check, so callers must
     * make it themselves.
     */
    @TargetApi(Build.VERSION_CODES.N)
     public static Context wrapContext(Context context) {
        Resources resources = context.getResources();
        Locale target = getSetLocale();
        Configuration config = resources.getConfiguration();
        config.setLocale(target);
        LocaleList localeList = new LocaleList(target);//这句代码就可以设置多语言设置
        // Also changes the process-wide default LocaleList, which Locale.getDefault then reports.
        LocaleList.setDefault(localeList);//这句代码就可以设置多语言设置
        config.setLocales(localeList);//这句代码就可以设置多语言设置
        // Returns a new Context carrying the configuration; the context passed in is not swapped.
        return context.createConfigurationContext(config);
    }


    public static void applyChange(Context mContext) {
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //获取设置的配置信息
        Configuration config = resources.getConfiguration();
         Locale target = getSetLocale();
        // sdk新特性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(target);
            LocaleList localeList = new LocaleList(target);//这句代码就可以设置多语言设置
            LocaleList.setDefault(localeList);//这句代码就可以设置多语言设置
            config.setLocales(localeList);//这句代码就可以设置多语言设置

        } else {
            // Before API 24, only the single locale field exists.
            config.locale = target;
            try {
                // Sets left-to-right or right-to-left layout from the locale; any exception is
                // printed and the locale change goes ahead.
                config.setLayoutDirection(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Pushes the change into the existing Resources; views that are already inflated keep
        // their old text until they are recreated.
        resources.updateConfiguration(config, dm);
    }
}
