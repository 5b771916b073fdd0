/*
 * Retrofit callback base that maps each outcome onto three abstract hooks: onSuccess with the
 * parsed body, onFailure with a message, and onFinish, which both paths call last. A missing body
 * and a transport or HTTP exception are both reported through onFailure(String).
 */
package com.tencent.qcloud.tim.tuikit.live.ryhhttp;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ApiCallback2<M extends BaseEntity> implements Callback<M> {
    /**
     * Last HTTP status from an HttpException, as text; stays "0" until one occurs.
     */
    String codeStr = "0";

    @Override
    public void onResponse(Call<M> call, Response<M> response) {
        M m = response.body();   //获得返回的数据,可能为null
        // Retrofit leaves body() null for non-2xx responses, so error statuses also end up here.
        if (m == null) {
            onFailure("服务器更新中");
            onFinish();
            return;
        }
        Log.e("eeeeeeeeeeeeeee2",m.getCode()+"");
        int code = m.getCode();
        // m is already known to be non-null here, so onSuccess always runs; the business code is
        // read but never checked, and onFinish is called afterwards.
        if (m == null)
            onFailure("空对象");
        else
            onSuccess(m);
        onFinish();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        String msg = "";
        // For 404, 500, 502 and 504 the exception message is replaced with a generic one; other
        // status codes keep the exception's own message.
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            int code = httpException.code();
            codeStr = code + "";
            //这里不仅拿到状态码还拿到了错误消息
            msg = httpException.getMessage();

            switch (code) {
                case 502:
                case 404:
                    msg = "服务器异常，请稍后再试";
                    break;
                case 500:
                case 504:
                    msg = "服务器异常，请稍后再试";
                    break;
            }
        } else {
            msg = t.getMessage();
        }
        // When the message is empty, onFailure(String) is skipped but onFinish still runs.
        if (!TextUtils.isEmpty(msg)) {
            Log.e("dddddddddddddddd",msg);
            onFailure(msg);
        }
        onFinish();
    }

    public abstract void onSuccess(M model);

    public abstract void onFailure(String string);

    public abstract void onFinish();
}
