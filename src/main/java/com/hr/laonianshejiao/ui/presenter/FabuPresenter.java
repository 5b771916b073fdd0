/*
 * Uploads media to object storage and publishes a post for the FabuView screen. uploadVideo and
 * upload start an asynchronous put through the OssServiceUtil singleton and register a callback
 * for the result. That callback wraps the returned URL in an UploadEntity with code 200, so the
 * view handles storage results in the same shape as server replies. toFaBu takes the link as vLink
 * rather than reading it from this class, and sends it to one of two endpoints depending on
 * videoCoverType.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.FabuView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.OssServiceUtil;

import java.io.File;

public class FabuPresenter extends BasePresenter<FabuView, ApiStores> {

    public FabuPresenter(FabuView view) {
        attachView(view, ApiStores.class);
    }

    /**
     * The object name is the time in milliseconds, a type suffix, an underscore and the uid. For
     * type 1 and uid 42 at 1700000000000 ms, the name is "1700000000000_10000_42". A type other
     * than 1 or 2 adds no suffix.
     */
    public void uploadVideo(String filePath, int type) {
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
        String typeStr = "";
        if (type == 1) {
            typeStr = "_" + 10000;
        } else if (type == 2) {
            typeStr = "_" + 20002;
        }
        ossServiceUtil.asyncPutVideo(System.currentTimeMillis() + typeStr+"_"+SpStorage.getUid(), "" + filePath);
        ossServiceUtil.setVideoResultCallBack(new OssServiceUtil.videoResultCallback() {
            @Override
            public void getVideoData(String url, String name) {
                UploadEntity bean = new UploadEntity();
                bean.setCode(200);
                bean.setResponse_data(url);
                // The code 200 is set here, not returned by storage, so the view can treat this
                // result like a server reply. The name argument is not used.
                mvpView.uploadVideoSuccess(bean);
            }

            @Override
            public void getVideoFail() {
                // Storage gives no reason on failure, so the view receives an empty message.
                mvpView.uploadVideoFail("");
            }
        });
    }

    public void upload(String path, int type) {
        // A path containing "http" is treated as already uploaded and handed back as is, with no
        // compression or storage call.
        if (path.contains("http")) {
            UploadEntity bean = new UploadEntity();
            bean.setCode(200);
            bean.setResponse_data(path);
            mvpView.uploadSuccess(bean);
            return;
        }
        String typeStr = "";
        if (type == 1) {
            typeStr = "_" + 10000;
        } else if (type == 2) {
            typeStr = "_" + 20002;
        }
        // The image is compressed first, and the compressed file's path is what gets uploaded, not
        // the original path.
        File ff1 = MyApplication.imageUtils.compressPic(path);
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
        String uid = "" + SpStorage.getStringValue("user", "uid");
        // Unlike uploadVideo, the uid comes first with no separator. For uid 42 at 1700000000000
        // ms with type 2, the name is "421700000000000_20002".
        ossServiceUtil.asyncPutImage(uid+System.currentTimeMillis() + typeStr, ff1.getAbsolutePath());
        ossServiceUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
            @Override
            public void getPicData(String url, String name) {
                UploadEntity bean = new UploadEntity();
                bean.setCode(200);
                bean.setResponse_data(url);
                mvpView.uploadSuccess(bean);
            }

            @Override
            public void getPicFail() {
                mvpView.uploadFail("");
            }
        });
    }

    public void toFaBu(int videoCoverType, int videoType, int lb3, int gj, String vLink, String title) {
        String token = SpStorage.getToken();
        String uid = SpStorage.getUid();
        // A videoCoverType of 2 goes to tokechengpinglunFaBu, which takes no videoCoverType or
        // videoType and gets the fixed "11000" in their place. Every other value goes to toFaBu
        // with all arguments. Both paths report through toFaBuSuccess and toFaBuFail.
        if (videoCoverType == 2) {
            addSubscription(apiStores.tokechengpinglunFaBu(token, uid, lb3, gj, vLink, title, "11000"), new ApiCallback<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity model) {
                    mvpView.toFaBuSuccess(model);
                }

                @Override
                public void onFailure(String msg) {
                    mvpView.toFaBuFail(msg);

                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            addSubscription(apiStores.toFaBu(token, uid, videoCoverType, videoType, lb3, gj, vLink, title), new ApiCallback<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity model) {
                    mvpView.toFaBuSuccess(model);
                }

                @Override
                public void onFailure(String msg) {
                    mvpView.toFaBuFail(msg);

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }
}
