/*
 * Bridges a RenZhengView to two back ends: pictures go through the OssServiceUtil singleton, and
 * the finished form goes through an ApiStores request run by addSubscription. upload either hands
 * an existing remote address straight back or compresses a local file, starts an asynchronous put
 * and reports the resulting URL through a callback. toRenzheng then sends the name, card number
 * and three picture values together with the stored token and uid. Results and errors reach the
 * view only through mvpView.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.RenZhengView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.OssServiceUtil;

import java.io.File;

public class RenZhengPresenter extends BasePresenter<RenZhengView, ApiStores> {

    public RenZhengPresenter(RenZhengView v) {
        attachView(v, ApiStores.class);
    }

    public void upload(String path) {
        // Any path containing "http" counts as already uploaded. The view gets it back at once,
        // wrapped with code 200, with no compression and no network call.
        if (path.contains("http")) {
            UploadEntity uploadEntity = new UploadEntity();
            uploadEntity.setCode(200);
            uploadEntity.setResponse_data(path);
            mvpView.uploadSuccess(uploadEntity);
        } else {
            File file = MyApplication.imageUtils.compressPic(path);
            // 单例获取服务面板
            OssServiceUtil mService = OssServiceUtil.getInstance();
            // 创建异步上传图片任务面板
            String stringValue = SpStorage.getStringValue("user", "uid");
            // The object key is the stored uid followed by the current time in milliseconds; the
            // empty strings add nothing. For example, uid "42" at time 1234 gives the key
            // "421234".
            mService.asyncPutImage("" + "" + stringValue + "" + System.currentTimeMillis(), "" + file.getAbsolutePath());
            // 图片上传结果回调接口
            mService.setResultCallBack(new OssServiceUtil.picResultCallback() {
                @Override
                public void getPicData(String url, String filePath) {
                    UploadEntity uploadEntity = new UploadEntity();
                    uploadEntity.setCode(200);
                    uploadEntity.setResponse_data(url);
                    mvpView.uploadSuccess(uploadEntity);
                }

                @Override
                public void getPicFail() {
                    mvpView.uploadFail("");
                }
            });
        }

    }

    public void toRenzheng(String realName, String cardNo, String frontPic, String backPic, String handheldPic) {
        String token = SpStorage.getToken();
        String uid = SpStorage.getUid();
        // The token and uid are read from SpStorage when the call is made. onFinish is empty, so
        // the view only learns of the outcome through toRenZhengSuccess or toRenZhengFail.
        addSubscription(apiStores.toRenzheng(token, uid, realName, cardNo, frontPic, backPic, handheldPic),
                new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                        mvpView.toRenZhengSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.toRenZhengFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
