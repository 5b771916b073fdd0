/*
 * Sends WeChat payment answers through the WeChat SDK's MMessageActV2 channel, so
 * WXPayEntryActivity receives an intent built the way the SDK builds it. answer serialises a
 * PayResp into a bundle, sends it, takes the started intent from the shadow application and opens
 * the activity with it. The test listens on the zhifuResult bus and expects one posted value per
 * answer, in order: 1 for success and 2 for cancel.
 */
package com.hr.laonianshejiao.wxapi;

import static com.hr.laonianshejiao.jobs.Steps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.Flowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's answer to a payment, sent the way WeChat sends it (the SDK's own message channel), reaches zhifuResult.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx1";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, errCode and prepayId among them, into the bundle in
        // the SDK's format.
        resp.toBundle(bundle);
        // WeChat's own mark on the messages it sends.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        // send reports whether it started the activity. Under Robolectric the start is only
        // recorded, so the intent is taken from the shadow application and the activity is opened
        // by hand.
        assertTrue(MMessageActV2.send(app, args));
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        return open(WXPayEntryActivity.class, fromWeChat);
    }

    @Test
    public void paidPostsOneAndEveryOtherAnswerTwo() {
        List<Integer> results = new ArrayList<>();
        // Subscribed before any answer is sent, so both posted results are collected.
        Flowable<Integer> bus = RxFlowableBus.getInstance().register("zhifuResult");
        bus.subscribe(results::add);
        try {
            assertTrue(answer(BaseResp.ErrCode.ERR_OK).isFinishing());
            assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
            // Results arrive in the order of the answers: success posts 1 and cancel posts 2.
            assertEquals(List.of(1, 2), results);
        } finally {
            // Unregistered in finally, so a failed assertion leaves no subscriber on the shared
            // bus.
            RxFlowableBus.getInstance().unregister("zhifuResult", bus);
        }
    }
}
