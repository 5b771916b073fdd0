package com.hr.laonianshejiao.jobs;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.stub.server.BackendServer;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.After;
import org.junit.Before;

/**
 * A job test against the backend stand-in: both API hosts point at it, and no user is logged in at the start.
 */
abstract class ServerTest {
    BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        com.hr.laonianshejiao.net.Api.BASE_HOST = server.baseUrl();
        com.tencent.qcloud.tim.tuikit.live.ryhhttp.Api.BASE_HOST = server.baseUrl();
        MyApplication.user = new UserEntity();
        MyApplication.token = "";
        SpStorage.setStringValue("user", "token", "");
        SpStorage.setStringValue("user", "uid", "");
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
