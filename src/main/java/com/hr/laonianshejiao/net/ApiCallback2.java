/*
 * Retrofit Callback counterpart of the observer base, exposing the same onSuccess,
 * onFailure(String) and onFinish hooks. onResponse applies the same 401 logout and UserEntity
 * caching before it calls onSuccess, and the transport-failure overload maps errors to a message
 * the same way. Only that failure path calls onFinish, so after a response a subclass gets
 * onSuccess or onFailure without onFinish.
 */
package com.hr.laonianshejiao.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

abstract public class ApiCallback2<M extends BaseEntity>  implements Callback<M> {
    String codeStr = "0";
    //请求失败时的提示
    public abstract void onFailure(String msg);

    //请求完成时的进度条等
    public abstract void onFinish();


    //请求成功（业务成功与否自己处理）.该接口统一处理，期望程序员对返回内容进行转换
    public abstract void onSuccess(M model);

    public ApiCallback2() {

    }

    /**
     * 网络请求结果处理
     */
    @Override
    public void onResponse(Call<M> call, Response<M> response) {
        // Retrofit's body() is null for unsuccessful HTTP statuses, so those cases reach onFailure
        // with one fixed message and return before the 401 check; onFinish is not called here.
        M o = response.body();
        if (o==null){
            onFailure("服务器更新中");
            return;
        }
        Log.e("eeeeeeeeeeeeeee2", "" + o.getCode());
        // Logout runs only while a token is stored, because clearing it makes later 401 replies
        // skip this block; the body still reaches onSuccess.
        if (o.getCode() == 401) {
            if (!TextUtils.isEmpty(SpStorage.getToken())) {
                SpStorage.setStringValue(MyApplication.getContext(), "user", "token", "");
                Toast.makeText(MyApplication.mContext, o.getMessage(), Toast.LENGTH_SHORT).show();
                MyApplication.user = new UserEntity();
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
                // The user is persisted only on code 200 with data, but the static user is
                // replaced either way.
                if (MyApplication.user.getCode() == 200 && MyApplication.user.getData() != null) {
                    Gson gson = new Gson();
                    String s = gson.toJson(o);
                    SpStorage.setStringValue(MyApplication.getContext(), "UserInfoTable", "userinfo", s);
                    SpStorage.setStringValue("user", "uid", MyApplication.user.getData().getId() + "");
                    SpStorage.setStringValue("user", "nickname", MyApplication.user.getData().getNickname() + "");
                    SpStorage.setStringValue("user", "head", MyApplication.user.getData().getHeadimg() + "");
                }
            }
            onSuccess(o);
        }
    }

    /**
     * 网络请求异常，结束请求
     */
    @Override
    public void onFailure(Call<M> call, Throwable t) {
        t.printStackTrace();
        String msg;
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            int code = httpException.code();
            codeStr = code + "";
            msg = httpException.getMessage();
            // 404, 500, 502 and 504 map to one generic server message; other codes keep the
            // exception text.
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            } else if (code == 500 || code == 504) {
                msg = "服务器异常，请稍后再试";
            }
        } else {
            msg = t.getMessage();
        }
        // Overrides any earlier message whenever the device reports no connection.
        if (!MyApplication.isNetworkAvailable(MyApplication.getContext())) {
            msg = "请检查网络";
        }
        if (!TextUtils.isEmpty(msg)) {
            Log.e("dddddddddddddddd", msg);
            onFailure(msg);
        }
        onFinish();
    }

}
