/*
 * Opens the customer-service chat screen for a logged-in user. The user's nickname, avatar, gender
 * and phone from MyApplication.user are sent both as initial client info and as an update, with
 * the user id as the customized id.
 */
package com.hr.laonianshejiao.utils;

import android.content.Context;

import com.hr.laonianshejiao.app.MyApplication;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

public class KeFuUtils {
    public static void goToKeFu(Context context) {
        // checkLogin decides; when it returns false, nothing opens.
        boolean b = MyApplication.checkLogin(context);
        if (!b) {
            return;
        }
        HashMap<String, String> clientInfo = new HashMap<>();
        clientInfo.put("name", "" + MyApplication.user.getData().getNickname());
        clientInfo.put("avatar", "" + MyApplication.user.getData().getHeadimg());
        // Sex code 1 maps to 男; every other value, 0 included, maps to 女.
        clientInfo.put("gender", MyApplication.user.getData().getSex() == 1 ? "男" : "女");
        clientInfo.put("tel", "" + MyApplication.user.getData().getUserMobile());

        HashMap<String, String> updateClientInfo = new HashMap<>();// 选填, 用于更新客户资料
        updateClientInfo.put("name", "" + MyApplication.user.getData().getNickname());
        updateClientInfo.put("avatar", "" + MyApplication.user.getData().getHeadimg());
        updateClientInfo.put("gender", MyApplication.user.getData().getSex() == 1 ? "男" : "女");
        updateClientInfo.put("tel", "" + MyApplication.user.getData().getUserMobile());
        context.startActivity(new MQIntentBuilder(context)
                .setCustomizedId(MyApplication.user.getData() == null ? "1" : ("" + MyApplication.user.getData().getId()))
                .setClientInfo(clientInfo)
                .updateClientInfo(updateClientInfo)// 选填, 不填写可以不更新客户资料
                .build());
    }

    public static void goToKeFuMall(Context mActivity, String s) {

    }
}
