/*
 * Uploads a video file for a VideoPaiSheView through the OssServiceUtil singleton and reports the
 * resulting URL or a failure back to the view. Unlike picture uploads, no compression step runs:
 * the given path is sent as is.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.VideoPaiSheView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.OssServiceUtil;

public class VideoPaiShePresenter extends BasePresenter<VideoPaiSheView, ApiStores> {

    public VideoPaiShePresenter(VideoPaiSheView v) {
        attachView(v, ApiStores.class);
    }

    public void uploadVideo(String filePath) {
        OssServiceUtil mService = OssServiceUtil.getInstance();
        String stringValue = SpStorage.getStringValue("user", "uid");
        // The object key is the stored uid followed by the current milliseconds, e.g. uid "7" at
        // time 900 gives "7900".
        mService.asyncPutVideo( "" + "" + stringValue + "" + System.currentTimeMillis(), "" + filePath);
        mService.setVideoResultCallBack(new OssServiceUtil.videoResultCallback() {
            @Override
            public void getVideoData(String url, String filePath) {
                UploadEntity uploadEntity = new UploadEntity();
                // The URL is wrapped with code 0 for uploadVideoSuccess. On failure,
                // uploadVideoFail receives an empty message.
                uploadEntity.setCode(0);
                uploadEntity.setResponse_data(url);
                mvpView.uploadVideoSuccess(uploadEntity);

            }

            @Override
            public void getVideoFail() {
                mvpView.uploadVideoFail("");
            }
        });
    }

}
