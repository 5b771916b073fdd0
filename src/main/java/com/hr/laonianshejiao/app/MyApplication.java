/*
 * Sets up shared static state and starts the app's SDKs when the process starts, and offers static
 * helpers used across the app. onCreate runs appinit first, which stores the application and
 * context, registers the payment-result listener and measures the screen. isMainProcess and
 * initSdk both read those statics, so they must run after it. onCreate calls initSdk only in the
 * main process; it wires the live-streaming callbacks for sharing, payment, event tracking and
 * follow updates, then starts the other components. Payment results come back through the bus key
 * "zhifuResult" and are passed to the static zhiFuCall, which the payment callback sets.
 */
package com.hr.laonianshejiao.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.hr.laonianshejiao.base.BaseActivity;
import com.hr.laonianshejiao.model.PhotoAlbum;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoInfoEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.receivers.ConnectionChangeReceiver;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.services.SPUtils;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.utils.CrashHandler;
import com.hr.laonianshejiao.utils.DeviceUuidFactory;
import com.hr.laonianshejiao.utils.ImageUtils;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.RingManager;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.WXPayHelper;
import com.hr.laonianshejiao.utils.guanggaoutils.TTAdManagerHolder;
import com.hr.laonianshejiao.widget.PhotoBrowerLayout;
import com.hr.laonianshejiao.zfbapi.ZFBUtils;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.daltefen.ryhvideoedit.RYHVideoEditApp;
import com.daltefen.tczhibo.xiaozhibo.ZhiBoApplication;
import com.daltefen.tczhibo.xiaozhibo.scenes.LiveRoomAnchorActivity;
import com.daltefen.tczhibo.xiaozhibo.scenes.LiveRoomAudienceActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.av.trtc.TXTRTCLiveRoom;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.wanjian.cockroach.Cockroach;
import com.zhy.autolayout.config.AutoLayoutConifg;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;

public class MyApplication extends BaseApp {

    /**
     * Public static slot that nothing in this class assigns; its value comes from whatever code
     * sets it.
     */
    public static String device_Token;
    /**
     * Pixels per dp, read from the display metrics in appinit and again in initScreenSize; the
     * dp/px/sp helpers below depend on it, so they give 0 if called before onCreate.
     */
    public static float screenDensity;
    public static int screenHeight, screenWidth;
    public static int videoHeight, videoWidth;
    /**
     * Set at the start of appinit; isMainProcess and initSdk read it, so neither may run before
     * appinit.
     */
    public static Application mApplication;
    public static Context mContext;
    public static WindowManager mWdm;
    /**
     * Formats a number with exactly two decimals and at least one integer digit, e.g. 3.5 becomes
     * "3.50" and 0.126 becomes "0.13" under the default HALF_EVEN rounding.
     */
    public static DecimalFormat twoD = new DecimalFormat("0.00");
    public static String token;
    /**
     * Starts as an empty entity, so the field itself is not null before login; checkLogin and
     * updateProfile rely on getData(), which can still be null.
     */
    public static UserEntity user = new UserEntity();
    public static ImageUtils imageUtils;
    public static RingManager ringManager;//铃声管理器

    public static boolean showUpdateType = false;
    public static boolean isRYLogin = false;


    /**
     * Query suffix added to a stored video URL to request a 300 px wide JPEG snapshot taken at
     * time 0, for use as a cover image.
     */
    public static String ossCover = "?x-oss-process=video/snapshot,t_0,f_jpg,w_300,m_fast,ar_auto";

    /**
     * Starts as an empty string rather than null, so callers of getJsessionid can concatenate it
     * before any session has been stored.
     */
    private static String jsessionid = "";

    public static String getJsessionid() {
        return jsessionid;
    }

    public static void setJsessionid(String jsessionid) {
        MyApplication.jsessionid = jsessionid;
    }

    @Override
    public void onCreate() {
        // The base class setup runs before appinit, so every static filled below is still unset
        // during it.
        super.onCreate();
        Log.i("ggggggggggggg1", "" + System.currentTimeMillis());
        // Must come first: isMainProcess reads mApplication and initSdk reads mContext, which
        // appinit assigns.
        appinit();
        if (isMainProcess()) {
            // Any exception from SDK startup is caught and printed so that the crash handler below
            // is still installed.
            try {
                initSdk();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CrashHandler crashHandler = new CrashHandler();
        crashHandler.init(this);
    }

    public static void initSdk() {
        // Uses mApplication, so initSdk can only be called after appinit has run.
        new ZhiBoApplication().init(mApplication);
        new LiveApplication().init(mApplication, new LiveApplication.liveCallBack() {
            @Override
            public void share(Activity activity, String title, String desc, String link, String image, LiveApplication.FenXiangCall fenXiangC) {
                RYHDialogUtils.showFenxiang(activity, title, desc, link, image, new RYHDialogUtils.FenXiangCall() {
                    @Override
                    public void FenxiangSuccess() {
                        fenXiangC.FenxiangSuccess();
                    }

                    @Override
                    public void FenxiangDiss() {
                        fenXiangC.FenxiangDiss();
                    }
                });
            }

            @Override
            public void zhifu(Activity activity, int type, String orderInfo, LiveApplication.ZhiFuCall zhiFuCall) {
                // Stored statically so the "zhifuResult" subscriber in RxListener can report the
                // outcome; it is not cleared afterwards, so later results go to the most recent
                // callback.
                MyApplication.zhiFuCall = zhiFuCall;
                // Type 1 pays through WXPayHelper and type 2 through ZFBUtils; any other type
                // starts no payment and no result is ever posted for it.
                switch (type) {
                    case 1:
                        try {
                            WXPayHelper api = new WXPayHelper();
                            api.regWX(activity);
                            api.pay(orderInfo + "", "YOUR_WX_APP_ID");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        new ZFBUtils(activity).startZfb(orderInfo + "");
                        break;
                }
            }

            @Override
            public void maidian(Context context, String str, Map<String, Object> dataMap) {
                // Writes the current user's id and name into the caller's map itself, so the
                // caller sees these keys afterwards and an unmodifiable map would throw here.
                dataMap.put("userId", SpStorage.getUid());
                dataMap.put("userName", SpStorage.getName());
                Log.e("mmmmmmmmmmmmmm", "" + new Gson().toJson(dataMap));
                MobclickAgent.onEventObject(context, str, dataMap);
            }

            @Override
            public void guanzhu(Context context, int userId, int isfollow) {
                // Sends the follow change to other screens on the "tuwenback" bus key, with type
                // carrying isfollow and id carrying the user id.
                DongTaiEvent dongTaiEvent = new DongTaiEvent();//更新页面
                dongTaiEvent.type = isfollow;
                dongTaiEvent.id = userId;
                RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
            }
        });
        // These steps run in order after the live modules are set up; initkefu checks
        // isMainProcess again on its own.
        initkefu();
        alioss();
        umeng();
        netChange();

        // Built with the application context, so the manager can outlive any single activity.
        ringManager = new RingManager(mContext);

        RYHVideoEditApp.init(mContext);


        initGuangGao();

        Log.e("eeeeeeeeeeeee2", "" + screenHeight);

        // Exceptions caught by Cockroach are reported on the main thread through a Handler,
        // because the toast must be shown from a thread with a Looper.
        Cockroach.install(new Cockroach.ExceptionHandler() {
            // handlerException内部建议手动try{  你的异常处理逻辑  }catch(Throwable e){ } ，以防handlerException内部再次抛出异常，导致循环进入handlerException再次抛出异常
            @Override
            public void handlerException(final Thread thread, final Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The inner catch of Throwable keeps a failure in logging or the toast
                        // from being thrown back into the exception handler.
                        try {
                            Log.e("AndroidRuntime", "--->CockroachException:" + thread + "<---", throwable);
                            ToastUtil.showShort("崩溃了");
                        } catch (Throwable e) {
                        }
                    }
                });
            }
        });
    }

    private static void initGuangGao() {
        //初始化穿山甲广告SDK
        TTAdManagerHolder.init(mContext);
    }

    /**
     * Starts a thread that only lowers its own priority to background and then ends.
     */
    private void initThread() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            }
        }.start();
    }

    private void appinit() {
        // Assigned before the other steps so that any of them that reach
        // MyApplication.mApplication find it set.
        mApplication = this;
        // Registers the payment subscriber before any SDK can start a payment, so no result posted
        // to the bus is missed.
        RxListener();
        // The preference store is set up here, before initSdk and its callbacks read user data
        // through the storage helpers.
        SPUtils.getInstance().init(this);
        mContext = getApplicationContext();
        imageUtils = new ImageUtils(mContext);
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        // Lets the layout library scale views against the real device size rather than a design
        // size.
        config.useDeviceSize();
        screenDensity = getResources().getDisplayMetrics().density;
        mWdm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        initScreenSize();
    }

    private static void netChange() {
        // Registered on the application context with the connectivity action, so the receiver
        // keeps getting network changes as long as the process lives.
        ConnectionChangeReceiver myReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(myReceiver, filter);
    }

    private static void initkefu() {
        if (MyApplication.isMainProcess()) {
            // 设置美洽 App Key
            MQConfig.init(mContext, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                @Override
                public void onSuccess(String clientId) {
                    // 初始化成功
                    Log.i("kkkkkkkkkkkkkk", "初始化完成");
                }

                @Override
                public void onFailure(int code, String message) {
                    // 初始化失败
                    Log.i("kkkkkkkkkkkkkk", "初始化失败");
                }
            });
        }
    }


    private static void umeng() {
        // Pages are recorded automatically, so activities do not report page starts and ends by
        // hand.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //参数分别是：上下文；AppKey；渠道名；设备类型；推送密钥
        UMConfigure.setLogEnabled(true);
        // The last argument is an empty push secret, so no push secret is given at startup.
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // The sharing SDK passes files through this FileProvider authority, which has to match the
        // provider declared for the package.
        PlatformConfig.setWXFileProvider("com.hr.laonianshejiao.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.hr.laonianshejiao.fileprovider");
    }

    private static void alioss() {
        RPVerify.init(mContext);
    }

    /**
     * Returns the installed versionCode, or 10000 if the package lookup throws.
     */
    public static int getVersion() {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            int version = info.versionCode;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 10000;
    }

    /**
     * The result comes from Locale.getDefault().toString(), for example "zh_CN" or "en_US".
     */
    public static String getLanguage() {
        Configuration configuration = mContext.getResources().getConfiguration();
        Locale locale = configuration.locale;
        String language = Locale.getDefault().toString();//获取当前语言环境

        return language;
    }

    private void initScreenSize() {
        // Width and height are in pixels for the current orientation, and screenDensity is set
        // again from the same metrics.
        Context c = getApplicationContext();
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;     // 屏幕宽度（像素）
        screenHeight = dm.heightPixels;    // 屏幕高度（像素）
        screenDensity = dm.density;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values, e.g. density
     * 2.75 and 10 dp give 27.5 + 0.5 = 28.
     */
    public static int dp2px(int dp) {
        return (int) (dp * screenDensity + 0.5f);
    }

    /**
     * The reverse of dp2px, rounded the same way, e.g. 28 px at density 2.75 gives 10.18 + 0.5,
     * which truncates to 10.
     */
    public static int px2dp(int px) {
        return (int) (px / screenDensity + 0.5f);
    }

    /**
     * Scales by screenDensity, the same factor as dp2px, so text is sized like dp here.
     */
    public static int sp2px(float sp) {
        return (int) (sp * screenDensity + 0.5f);
    }

    /**
     * Time of the last click that was let through; it starts at 0, so the first click is never
     * treated as a double click.
     */
    private static long mLastClickTime = 0;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // A click within 800 ms of the last accepted one is rejected and does not move the
        // timestamp. With accepted clicks at 1000 and 1900, a click at 1500 is rejected (500 ms)
        // and one at 1900 passes (900 ms from 1000); a negative gap from a clock change is
        // accepted and resets the time.
        if (timeD >= 0 && timeD <= 800) {
            return true;
        } else {
            mLastClickTime = time;
            return false;
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static boolean isNetworkAvailable(Context mContext) {
        // A null context or no active network both give false; otherwise the answer is whether the
        // active network is available.
        if (mContext == null) {
            return false;
        }
        ConnectivityManager conManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        if (networkInfo != null) {

            return networkInfo.isAvailable();
        }
        return false;
    }

    public static void recreate() {
        // The loop walks a copy of the shared activity list, so it is not affected if that list
        // changes while activities are recreated.
        List<Activity> list = new ArrayList<>();
        list.addAll(BaseActivity.mActivities);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).recreate();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This unregisters the payment subscription created in RxListener under the same
        // "zhifuResult" key, and RxListener then registers it again.
        RxFlowableBus.getInstance().unregister("zhifuResult", flowable);
        RxListener();
    }

    /**
     * Holds the current "zhifuResult" registration so onConfigurationChanged can unregister that
     * exact flowable before registering a new one.
     */
    Flowable<Integer> flowable;

    /**
     * Set by the payment callback in initSdk and read by the bus subscriber; it stays null until a
     * payment is requested.
     */
    static LiveApplication.ZhiFuCall zhiFuCall;

    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("zhifuResult");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Value 1 reports success and 2 reports a dismissed payment; any other value, or a
                // null callback, is ignored.
                switch (integer) {
                    case 1://支付成功
                        if (zhiFuCall != null) {
                            zhiFuCall.ZhiFuSuccess();
                        }
                        break;
                    case 2:
                        if (zhiFuCall != null) {
                            zhiFuCall.ZhiFuDiss();
                        }
                        break;
                }
            }

        });
    }

    /**
     * Every URL becomes a PhotoAlbum of type 2, and position selects the photo shown first, so it
     * should be a valid index in list.
     */
    public static void showimages(Activity mContext, List<String> list, int position) {
        ArrayList<PhotoAlbum> photoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PhotoAlbum photo = new PhotoAlbum();
            photo.setPhotoUrl(list.get(i));
            photo.setType(2);
            photoList.add(photo);
        }

        PhotoBrowerLayout mBrowerLayout = new PhotoBrowerLayout(mContext);
        mBrowerLayout.setPhotos(photoList, position);
        // The popup fills the whole window and takes focus, so touches do not reach the activity
        // below while it is open.
        final PopupWindow mPopup = new PopupWindow(mBrowerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setTouchable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With clipping turned off, the popup placed at 0,0 on the decor view can cover the full
        // window, including the status bar area.
        mPopup.setClippingEnabled(false);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopup.showAtLocation(mContext.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // Tapping the image closes the popup; outside touches can also dismiss it because of the
        // transparent background set above.
        mBrowerLayout.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
            }
        });
    }

    /**
     * Tries, in order: the URI path for a missing scheme or a file scheme, then the media DATA
     * column for a content scheme, then a file guessed from the last path part. A null URI gives
     * null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the first row is read, and a missing DATA column (index -1) leaves data null so
            // the fallback below applies.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(data) && uri != null) {
            String uriStr = uri.toString();
            // The name keeps its leading slash, e.g. ".../media/42" gives "/42", which File joins
            // under the folder as a child path.
            String imgName = uriStr.substring(uriStr.lastIndexOf("/"));
            File filePathExternal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(filePathExternal, imgName);
            // The public Pictures folder is preferred; if the file is not there, the path in the
            // app's own Pictures folder is returned even when that file does not exist.
            if (file.exists()) {
                data = file.getAbsolutePath();
            } else {
                File filePathAppPrivate = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = new File(filePathAppPrivate, imgName);
                data = file.getAbsolutePath();
            }
        }
        return data;
    }

    public static void openBrowser(Context mContext, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        // Opens a chooser titled for picking a browser only when some app can handle the URL;
        // otherwise a short "路径错误" toast is shown instead.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
            mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(mContext, "路径错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the value read back from storage under the name "MyUUID", not the freshly computed
     * device id that is logged here.
     */
    public static String getUUID() {
        DeviceUuidFactory duf = DeviceUuidFactory.getInstance(getContext());
        String uuid = duf.recoverFromSD("MyUUID");
        Log.i("lllllllllllll1", "" + duf.getDeviceUuid().toString());
        return uuid;
    }

    /**
     * Writes the device id to storage under "MyUUID", the same name getUUID reads back.
     */
    public static void saveUUID() {
        DeviceUuidFactory duf = DeviceUuidFactory.getInstance(getContext());
        Log.i("lllllllllllll", "" + duf.getDeviceUuid().toString());
        duf.saveToSD(duf.getDeviceUuid().toString(), "MyUUID");
    }


    /**
     * True only when this process's pid matches an entry whose name equals the package name, which
     * is the main process's default name. If no entry matches, the result is false.
     */
    public static boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) mApplication.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mApplication.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void CallPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }


    /**
     * Uses reflection to set ActivityThread's mHiddenApiWarningShown flag on the current thread
     * object; each of the two blocks prints and ignores its own failure.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension "status_bar_height"; if it is not found the id is 0 and
        // the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /*进入直播间*/
    public static void enterZhiBo(Context activity2, int roomId, String anchorId, String anchorHead, String anchorName, int kechengId, boolean isHeng, String HuiFangUrl) {
        Log.e("hhhhhhhhhhhh", "" + anchorHead);
        //跳转直播间,观看直播
        ApiStores apiRetrofit = AppClient.getRetrofit().create(ApiStores.class);
        // The server's room data decides the route. The caller's arguments are used only when the
        // response code is not 200, and if the request fails nothing opens.
        Call<ZhiBoInfoEntity> call1 = apiRetrofit.getZhiBoRoomInfo(SpStorage.getToken(), SpStorage.getUid(), roomId + "");
        call1.enqueue(new ApiCallback2<ZhiBoInfoEntity>() {
            @Override
            public void onSuccess(ZhiBoInfoEntity model) {
                if (model.getCode() == 200) {
                    boolean canintozhibo = true;
                    // Entry is blocked only when a course is linked, it is not bought, and the
                    // viewer is not the anchor. Course 5 with isBuy 0, anchor 7 and local uid "9"
                    // is blocked; the same room with uid "7" is allowed.
                    if (model.getData().getCurriculumId() != 0) {//关联了课程时,需已购买或是自己的直播才可进入
                        if (model.getData().getIsBuy() != 1) {
                            if (!SpStorage.getUid().equals("" + model.getData().getUserId())) {//不是自己
                                canintozhibo = false;
                            }
                        }
                    }

                    if (canintozhibo) {//可以播放了
                        // The anchor of a room whose showStatus is 2 goes back in as host;
                        // everyone else, including an anchor whose show has another status, joins
                        // as audience.
                        if (SpStorage.getUid().equals("" + model.getData().getUserId()) && model.getData().getShowStatus() == 2) {//自己的并且还在直播状态
                            LiveRoomAnchorActivity.start(activity2, "", roomId, "kechengCover", model.getData().getNickname(), model.getData().getUserId(), model.getData().getHeadimg(), model.getData().getNickname(), true, new LiveRoomAnchorActivity.IntoListener() {
                                @Override
                                public void success() {

                                }

                            });
                        } else {
                            // The orientation is a static flag on the live room class and must be
                            // set before the audience activity starts so that it reads the new
                            // value; screenStatus 2 means landscape here.
                            TXTRTCLiveRoom.isHeng = model.getData().getScreenStatus() == 2;
                            Intent intent = new Intent(activity2, LiveRoomAudienceActivity.class);
                            intent.putExtra("group_id", roomId);
                            intent.putExtra("use_cdn_play", false);
                            intent.putExtra("anchor_id", model.getData().getUserId() + "");
                            intent.putExtra("anchor_head", model.getData().getHeadimg() + "");
                            intent.putExtra("anchor_name", model.getData().getNickname() + "");
                            intent.putExtra("kecheng_id", model.getData().getCurriculumId());
                            intent.putExtra("HuiFangUrl", model.getData().getVideoUrl());
                            activity2.startActivity(intent);
                        }

                    } else {//不行就跳课程页面购买了
                        ToastUtil.showShort("请先报名/购买该课程");
                        // The course page gets the linked course id and cover, so the user lands
                        // where the course can be bought.
                        Intent kcIntent = new Intent(activity2, KeChengInfoActivity.class);
                        kcIntent.putExtra("kechengId", model.getData().getCurriculumId());
                        kcIntent.putExtra("coverImg", "" + model.getData().getCover());
                        activity2.startActivity(kcIntent);
                    }
                } else {
                    // Even when the server does not return code 200, the viewer is taken into the
                    // room with the caller's own values, and the server message is then shown as a
                    // toast.
                    TXTRTCLiveRoom.isHeng = isHeng;
                    Intent intent = new Intent(activity2, LiveRoomAudienceActivity.class);
                    intent.putExtra("group_id", roomId);
                    intent.putExtra("use_cdn_play", false);
                    intent.putExtra("anchor_id", anchorId);
                    intent.putExtra("anchor_head", anchorHead);
                    intent.putExtra("anchor_name", anchorName);
                    intent.putExtra("kecheng_id", kechengId);
                    intent.putExtra("HuiFangUrl", HuiFangUrl);
                    activity2.startActivity(intent);

                    ToastUtil.showShort(model.getMessage() + "");
                }

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    public static boolean checkLogin(Context mContext) {
        // Both a stored token and loaded user data are needed; if either is missing, the login
        // screen opens and false tells the caller to stop.
        String token = SpStorage.getStringValue("user", "token");
        if (TextUtils.isEmpty(token) || MyApplication.user.getData() == null) {
            ToastUtil.showShort("请先登录!");
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return false;
        }
        return true;
    }

    public static void updateProfile() {
        // Does nothing unless the IM SDK is logged in, since the profile can only be set for a
        // logged-in user.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        Log.e("lllllllllllll" + V2TIMManager.getInstance().getLoginStatus(), "" + user.getData().getHeadimg());
        // Adding "" turns a null head image or nickname into the text "null" instead of passing
        // null to the SDK.
        v2TIMUserFullInfo.setFaceUrl(user.getData().getHeadimg() + "");
        v2TIMUserFullInfo.setNickname(user.getData().getNickname() + "");
        v2TIMUserFullInfo.setBirthday(0);
        v2TIMUserFullInfo.setSelfSignature("");//签名
        // Success and error callbacks are empty, so a failed profile update goes unreported.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public static String getNumQW(int num){
        String str = "";
        // Numbers above 10000 are shown in units of ten thousand with the remainder dropped, e.g.
        // 25999 becomes "2W"; exactly 10000 stays "10000".
        if (num > 10000) {
            str = num / 10000 + "W";
        }else{
            str = num + "";
        }
        return str;
    }
}
