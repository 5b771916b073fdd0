/*
 * Receives WeChat callback intents, both the first one and later ones delivered to a reused
 * instance. WXPayHelper.regWX supplies the IWXAPI, whose handleIntent routes each intent to onReq
 * or onResp. The activity closes after either callback, or at once if the intent can't be handled.
 */
package com.hr.laonianshejiao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.utils.WXPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to a payment: hands the intent to the WeChat API and posts on "zhifuResult" 1
 * when WeChat reports errCode 0 (paid), else 2, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new WXPayHelper().regWX(this);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any non-zero errCode, including a cancel by the user, posts 2.
        RxFlowableBus.getInstance().post("zhifuResult", resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 2);
        finish();
    }
}
