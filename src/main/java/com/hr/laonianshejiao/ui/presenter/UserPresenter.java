/*
 * Backs a UserView for profile work: updating and reading the user record, loading address lists
 * level by level, and uploading a picture. Each network method reads the token from SpStorage, and
 * for updates the uid as well, passes an ApiStores observable to addSubscription, and sends
 * success or failure to a matching pair of view callbacks. The three address methods share one
 * endpoint, getAddressSheng. They differ only in the parent id they send and in which view
 * callbacks receive the answer. The view therefore sets the order: provinces first, then cities
 * under a chosen province id, then districts under a chosen city id.
 */
package com.hr.laonianshejiao.ui.presenter;

import android.util.Log;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.AddressShengBean;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.UserView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.OssServiceUtil;

import java.io.File;

public class UserPresenter extends BasePresenter<UserView, ApiStores> {

    public UserPresenter(UserView v) {
        attachView(v, ApiStores.class);
    }

    /**
     * All eight profile fields go out together in one request, with sex as an int. Success and
     * failure reach updateUserSuccess and updateUserFail.
     */
    public void updateuserInfo(String nickname, String headImg, int sex, String birthday, String province, String city, String district, String address) {
        String token = SpStorage.getToken();
        String uid = SpStorage.getUid();
        addSubscription(apiStores.updateUser(token, uid, nickname, headImg, sex, birthday, province, city, district, address),
                new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                        mvpView.updateUserSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.updateUserFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void queryuserInfo() {
        String token = SpStorage.getToken();
        // Only the token identifies the user here; no uid is sent.
        addSubscription(apiStores.queryUserInfo(token),
                new ApiCallback<UserEntity>() {
                    @Override
                    public void onSuccess(UserEntity model) {
                        mvpView.queryUserInfoSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.queryUserInfoFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //获取省
    public void querysheng() {
        String token = SpStorage.getToken();
        // Parent id "0" asks the shared address endpoint for the top level. Cities and districts
        // reuse the same request with the id of the chosen parent.
        String parentId = "0";
        addSubscription(apiStores.getAddressSheng(token, parentId),
                new ApiCallback<AddressShengBean>() {
                    @Override
                    public void onSuccess(AddressShengBean model) {
                        mvpView.getShengSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getShengFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //获取市
    public void queryshi(String parentId) {
        String token = SpStorage.getToken();
        // This is the same request as querysheng but with the caller's parent id. The answer is
        // told apart only by going to getShiSuccess and getShiFail.
        addSubscription(apiStores.getAddressSheng(token, parentId),
                new ApiCallback<AddressShengBean>() {
                    @Override
                    public void onSuccess(AddressShengBean model) {
                        mvpView.getShiSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getShiFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //获取区
    public void queryqu(String parentId) {
        String token = SpStorage.getToken();
        // The request is again getAddressSheng, now with a city's id as parent. Its results go to
        // getQuSuccess and getQuFail.
        addSubscription(apiStores.getAddressSheng(token, parentId),
                new ApiCallback<AddressShengBean>() {
                    @Override
                    public void onSuccess(AddressShengBean model) {
                        mvpView.getQuSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getQuFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    public void upload(String path) {
        // The shortcut reports code 0, while a finished upload below reports 200. A view that
        // checks the code therefore sees these two different values.
        if (path.contains("http")) {
            UploadEntity uploadEntity = new UploadEntity();
            uploadEntity.setCode(0);
            uploadEntity.setResponse_data(path);
            mvpView.uploadSuccess(uploadEntity);
        } else {
            File file = MyApplication.imageUtils.compressPic(path);
            // 单例获取服务面板
            OssServiceUtil mService = OssServiceUtil.getInstance();
            // 创建异步上传图片任务面板
            String stringValue = SpStorage.getStringValue("user", "uid");
            // The key is the uid followed by the current milliseconds, e.g. uid "7" at time 5000
            // gives "75000". The file sent is the compressed copy, not the original path.
            mService.asyncPutImage( "" + "" + stringValue + "" + System.currentTimeMillis(), "" + file.getAbsolutePath());
            // 图片上传结果回调接口
            mService.setResultCallBack(new OssServiceUtil.picResultCallback() {
                @Override
                public void getPicData(String url, String filePath) {
                    // Logs the returned URL at error level before passing it to the view.
                    Log.e("ppppppppppppppp", url + "");
                    UploadEntity uploadEntity = new UploadEntity();
                    uploadEntity.setCode(200);
                    uploadEntity.setResponse_data(url);
                    mvpView.uploadSuccess(uploadEntity);
                }

                @Override
                public void getPicFail() {
                    // On failure the view receives the fixed message text shown, not an empty
                    // string.
                    mvpView.uploadFail("上传失败");
                }
            });
        }

    }
}
