/*
 * Starts a WeChat payment from an order JSON returned by the server. regWX must run before pay,
 * since pay uses the api it creates. pay copies the order fields into a PayReq and sends it.
 */
package com.hr.laonianshejiao.utils;

import android.app.Activity;

import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat Pay: sends the server's order to WeChat. When the request cannot reach WeChat, 2 (not
 * paid) is posted on "zhifuResult".
 */
public class WXPayHelper {
    private IWXAPI api;

    public IWXAPI regWX(Activity activity) {
        return api = WXAPIFactory.createWXAPI(activity, null);
    }

    public void pay(String orderInfo, String appId) throws JSONException {
        // A missing key makes the getString calls throw JSONException to the caller before
        // anything is sent.
        JSONObject order = new JSONObject(orderInfo);
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        // Because && short-circuits, sendReq runs only after registration succeeded and WeChat was
        // found installed.
        boolean sent = api.registerApp(appId) && api.isWXAppInstalled() && api.sendReq(req);
        if (!sent) {
            RxFlowableBus.getInstance().post("zhifuResult", 2);
        }
    }
}
