package com.hr.laonianshejiao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.jifen.AddressGuanLiEntity;
import com.hr.laonianshejiao.model.kecheng.XiaDanEntity;
import com.hr.laonianshejiao.stub.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The backend stand-in, reached through the app's own ApiStores and AppClient.
 */
public class ApiStoresTest {
    private static final String USER = "13800000002";
    private static BackendServer server;
    private static ApiStores api;

    @BeforeClass
    public static void start() {
        server = BackendServer.start();
        Api.BASE_HOST = server.baseUrl();
        api = AppClient.getRetrofit().create(ApiStores.class);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void passwordLoginChecksThePasswordAndTheTokenNamesTheUser() {
        assertNotEquals(200, api.userLogin(USER, "wrong").blockingFirst().getCode());
        LoginEntity login = api.userLogin(USER, "user1234").blockingFirst();
        assertEquals(200, login.getCode());
        assertEquals("李阿姨", api.queryUserInfo(login.getData()).blockingFirst().getData().getNickname());
        assertEquals(401, api.queryUserInfo("no-such-token").blockingFirst().getCode());
    }

    @Test
    public void smsLoginTakesOnlyTheIssuedCode() {
        assertEquals(200, api.getInvlitdCode(USER, "key").blockingFirst().getCode());
        String code = server.lastSmsCode(USER);
        assertNotEquals(200, api.userLoginByCode(USER, code + "1").blockingFirst().getCode());
        assertEquals(200, api.userLoginByCode(USER, code).blockingFirst().getCode());
    }

    @Test
    public void savedAddressShowsInTheList() throws Exception {
        String token = server.tokenFor(USER);
        String uid = server.userIdOf(USER) + "";
        assertEquals(200, api.addAddress(token, uid, "", "赵敏", "13900000000", "北京市东城区", "和平里1号",
                "1", "2", "3").blockingFirst().getCode());
        AddressGuanLiEntity list = api.getAddressList(token, uid, 1, 20).execute().body();
        boolean found = false;
        for (AddressGuanLiEntity.DataBean2 address : list.getData().getList()) {
            found |= "赵敏".equals(address.getUsername());
        }
        assertTrue(found);
    }

    @Test
    public void pricedCourseOrderStaysUnpaidUntilPaid() throws Exception {
        String token = server.tokenFor(USER);
        String uid = server.userIdOf(USER) + "";
        XiaDanEntity order = api.toKeChengXiaDan(token, uid, "2", "0", 1, 1).execute().body();
        assertEquals(2, order.getData().getType());
        assertEquals(0, api.getKeChengInfo(token, uid, 2).execute().body().getData().getIsBuy());
        server.markOrderPaid(order.getData().getOrderNumber());
        assertEquals(1, api.getKeChengInfo(token, uid, 2).execute().body().getData().getIsBuy());
    }
}
