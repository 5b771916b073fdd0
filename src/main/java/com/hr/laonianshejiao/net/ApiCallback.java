/*
 * Base RxJava observer that turns a request's stream into three subclass hooks: onSuccess for each
 * body, onFailure with a display message, and onFinish at the end either way. Before onSuccess,
 * onNext handles a 401 by ending the stored session. It also caches any UserEntity reply in
 * MyApplication.user and shared storage, so every subclass shares that global state.
 */
package com.hr.laonianshejiao.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

abstract public class ApiCallback<M extends BaseEntity> implements Observer<M> {
    /**
     * Last HTTP status that onError saw, kept as text; it stays "0" when the error is not an
     * HttpException.
     */
    String codeStr = "0";
    //请求失败时的提示
    public abstract void onFailure(String msg);

    //请求完成时的进度条等
    public abstract void onFinish();


    //请求成功（业务成功与否自己处理）.该接口统一处理，期望程序员对返回内容进行转换
    public abstract void onSuccess(M model);

    public ApiCallback() {
    }

    /**
     * 网络请求异常，结束请求
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String msg;
        // 404, 500, 502 and 504 get one generic server message; other HTTP codes, such as 503,
        // keep the exception's own text.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            codeStr = code + "";
            msg = httpException.getMessage();
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            } else if (code == 500 || code == 504) {
                msg = "服务器异常，请稍后再试";
            }
        } else {
            msg = e.getMessage();
        }
        // Checked last, so a lost connection overrides any message chosen above.
        if (!MyApplication.isNetworkAvailable(MyApplication.getContext())) {
            msg = "请检查网络";
        }
        // An empty message skips onFailure, but onFinish still runs, so progress UI is released on
        // every error.
        if (!TextUtils.isEmpty(msg)) {
            Log.e("dddddddddddddddd", msg);
            onFailure(msg);
        }
        onFinish();
    }

    /**
     * 网络请求开始
     *
     * @param d
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 网路请求完成
     */
    @Override
    public void onComplete() {
        // Normal completion also ends in onFinish, so it runs once per stream whether the stream
        // errors or completes.
        onFinish();
    }

    /**
     * 网络请求结果处理
     *
     * @param o
     */
    @Override
    public void onNext(M o) {
        Log.e("eeeeeeeeeeeeeee", "" + o.getCode());
        // Logout runs only while a token is stored; clearing the token means later 401 replies
        // skip this block. The body still goes on to onSuccess.
        if (o.getCode() == 401) {
            if (!TextUtils.isEmpty(SpStorage.getToken())) {
                SpStorage.setStringValue(MyApplication.getContext(), "user", "token", "");
                Toast.makeText(MyApplication.mContext, o.getMessage(), Toast.LENGTH_SHORT).show();
                MyApplication.user = new UserEntity();
                // Posts 4 on the "meRefresh" channel after the user is reset; NEW_TASK below is
                // required because an application context, not an activity, starts LoginActivity.
                RxFlowableBus.getInstance().post("meRefresh", 4);
                Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        }

        if (o == null) //返回数据错误
        {
            onFailure("空对象");
        }
        else {
            if (o instanceof UserEntity) {
                MyApplication.user = (UserEntity) o;
                // Only a 200 reply with data is persisted, as full JSON plus uid, nickname and
                // head strings; a failed UserEntity reply still replaces MyApplication.user.
                if (MyApplication.user.getCode() == 200 && MyApplication.user.getData() != null) {
                    Gson gson = new Gson();
                    String s = gson.toJson(o);
                    SpStorage.setStringValue(MyApplication.getContext(), "UserInfoTable", "userinfo", s);
                    SpStorage.setStringValue("user", "uid", MyApplication.user.getData().getId() + "");
                    SpStorage.setStringValue("user", "nickname", MyApplication.user.getData().getNickname() + "");
                    SpStorage.setStringValue("user", "head", MyApplication.user.getData().getHeadimg() + "");
                    Log.e("mmmmmmmmmmm",
                            MyApplication.user.getData().getIsHobby() + "===" + (o instanceof LoginEntity));
                }
            }
            onSuccess(o);
        }
    }
}
