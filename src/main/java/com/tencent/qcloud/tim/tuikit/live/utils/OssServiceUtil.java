/*
 * A single shared instance uploads a file through the app's ApiStores.upload as a multipart part
 * named "file". The request runs on the io scheduler and the answer comes back on the main thread.
 * asyncPutImage and asyncPutVideo differ only in the media type and in which callback receives the
 * answer. Because there is one instance, all screens that upload share one callback of each kind.
 */
package com.tencent.qcloud.tim.tuikit.live.utils;

import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads pictures and videos and reports their URLs to the callback set last. The files go to the
 * server's own upload path (file/file/upload), which answers the stored file's URL.
 */
public class OssServiceUtil {
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static OssServiceUtil instance;
    /**
     * Must be set before an image answer arrives, since the answer calls it without a null check.
     * The same holds for videoResultCallback with videos.
     */
    private picResultCallback resultCallback;
    private videoResultCallback videoResultCallback;

    public interface picResultCallback {
        void getPicData(String url, String name);

        void getPicFail();
    }

    public interface videoResultCallback {
        void getVideoData(String url, String name);

        void getVideoFail();
    }

    /**
     * synchronized so that two threads calling this first still create only one instance.
     */
    public static synchronized OssServiceUtil getInstance() {
        if (instance == null) {
            instance = new OssServiceUtil();
        }
        return instance;
    }

    public void setResultCallBack(picResultCallback callback) {
        resultCallback = callback;
    }

    public void setVideoResultCallBack(videoResultCallback callback) {
        videoResultCallback = callback;
    }

    /**
     * name has no extension; the file's own extension is appended. For example, name "a1" with
     * path "/x/p.jpg" uploads as "a1.jpg".
     */
    public void asyncPutImage(final String name, String filePath) {
        put(name, filePath, "image/*", new Result() {
            @Override
            public void done(String url) {
                // null stands for a non-200 code, a network or parse error, or a 200 without
                // response_data.
                if (url == null) {
                    resultCallback.getPicFail();
                } else {
                    resultCallback.getPicData(url, name);
                }
            }
        });
    }

    public void asyncPutVideo(final String name, String filePath) {
        put(name, filePath, "video/*", new Result() {
            @Override
            public void done(String url) {
                if (url == null) {
                    videoResultCallback.getVideoFail();
                } else {
                    videoResultCallback.getVideoData(url, name);
                }
            }
        });
    }

    private interface Result {
        void done(String url);
    }

    private void put(String name, String filePath, String type, final Result result) {
        File file = new File(filePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name + suffix(file.getName()),
                RequestBody.create(MediaType.parse(type), file));
        // subscribeOn runs the request on the io scheduler, and observeOn moves both consumers
        // onto the main thread.
        AppClient.getRetrofit().create(ApiStores.class).upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadEntity>() {
                    @Override
                    public void accept(UploadEntity entity) {
                        // A 200 passes response_data on as the URL; any other code becomes null,
                        // which is a failure.
                        result.done(entity.getCode() == 200 ? entity.getResponse_data() : null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error consumer turns any throwable into a failure, so RxJava never
                        // raises OnErrorNotImplementedException here.
                        result.done(null);
                    }
                });
    }

    private static String suffix(String fileName) {
        // The last dot wins and is kept. For example, "a.tar.gz" gives ".gz", "photo" gives "",
        // and ".hidden" gives ".hidden".
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }
}
