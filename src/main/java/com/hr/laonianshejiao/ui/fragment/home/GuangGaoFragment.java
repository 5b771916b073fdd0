/*
 * Runs the app's launch screen inside MainActivity. On first launch it shows a guide pager of
 * server-supplied images. On later launches it asks the server which splash ad to show: the app's
 * own image or video with a skip countdown, or an ad from the ad SDK. Every path ends in ggclose,
 * which stops the countdown and any video, then asks MainActivity to remove this fragment and
 * start its own setup. Shared state links the callbacks: time and endTime for the countdown, one
 * handler and runnable for its ticks, and booGuiDeTiao for delayed fallbacks.
 */
package com.hr.laonianshejiao.ui.fragment.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.model.me.GuanGaoEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.video.EmptyControlVideo;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.ImageUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.guanggaoutils.SplashClickEyeManager;
import com.hr.laonianshejiao.utils.guanggaoutils.TTAdManagerHolder;
import com.hr.laonianshejiao.widget.ScaleCircleNavigator;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class GuangGaoFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {
    /**
     * Log tag used by the SDK splash callbacks.
     */
    private String TAG = "ggggggggggggggggggg";

    View rootView;
    @BindView(R.id.guanggao_video)
    EmptyControlVideo yindaoVideo;

    @BindView(R.id.guanggao_chuanshanjia_lin)
    LinearLayout chuanshanjiaLin;
    @BindView(R.id.load_jump_bt)
    Button jumpBt;
    @BindView(R.id.guanggao_img)
    ImageView guanggaoImg;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.main_yindao_vp)
    ViewPager yindaoVp;
    @BindView(R.id.main_yindao_rel)
    RelativeLayout yindaoRel;
    @BindView(R.id.main_yindao_into_bt)
    Button yindaoIntoBt;
    /**
     * Counts down one step per second from endTime; its value is what the skip button shows.
     */
    int time;  //倒计时秒数
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; the countdown and its cancellation both go through it.
     */
    Handler handler = new Handler();
    /**
     * Holds the most recently posted countdown step. startjishi reassigns it on every tick so that
     * removeCallbacks always targets the pending one.
     */
    Runnable runnable;
    private static final int AD_TIME_OUT = 3000;
    private TTAdNative mTTAdNative;
    private String mCodeId = "YOUR_SPLASH_CODE_ID";  //开屏id
    /**
     * Chooses which AdSlot size setter loadSplashAd uses: express view size when true, image size
     * when false.
     */
    private boolean mIsExpress = false; //是否请求模板广告
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.splash_container_half_size)
    FrameLayout mSplashSplashContainer;
    @BindView(R.id.splash_half_size_layout)
    LinearLayout mSplashHalfSizeLayout;
    /**
     * Selects the half-size container over the full-screen one when the SDK splash view is
     * attached.
     */
    private boolean mIsHalfSize = false;
    /**
     * Passed to SplashClickEyeListener and checked in goToMainActivity to decide whether closing
     * waits for the click-eye animation.
     */
    private boolean mIsSplashClickEye = false;
    private TTSplashAd mSplashAd;
    private SplashClickEyeListener mSplashClickEyeListener;
    private SplashClickEyeManager mSplashClickEyeManager;
    /**
     * Keeps the original duration so time can be reset after the countdown reaches zero.
     */
    int endTime;   //开屏时长
    MyClipPagerTitleView simplePagerTitleView;
    LinePagerIndicator indicator;
    /**
     * Set when the guide pager is shown; onResume then does not restart the ad countdown.
     */
    boolean intoGuiDe = false;   //是否执行了引导页
    /**
     * Guide image URLs, filled in setGuiDe and read by GuiDeAdapter.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * True while a delayed fallback may still close the screen. The 8-second guide timer and the
     * 5-second video timer call ggclose only if it is still true; guide data or a prepared video
     * clears it.
     */
    boolean booGuiDeTiao = true;
    /**
     * Set by onPause so onResume knows the countdown was cancelled and must be posted again.
     */
    boolean pagePause = false;  //页面是否进入后台

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is cached, so a recreated view for the same fragment instance reuses
        // it instead of inflating again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_guanggao, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        // Created before any branch so loadSplashAd can use it if the SDK fallback is reached.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        // Its callbacks do nothing, so the splash flow runs without waiting for this request.
        queryUser();  //更新用户信息
        //判断是否需要执行引导页   先执行引导页  在执行开屏广告
        if (TextUtils.isEmpty(SpStorage.getStringValue(getActivity(), "user", "frist"))) {
            intoGuiDe = true;
            yindaoRel.setVisibility(View.VISIBLE);
            SpStorage.setStringValue(getActivity(), "user", "frist", "sadas");
            queryGuide();
            return;
        }
        getGGforHost();
    }

    /**
     * 请求开屏广告
     */
    private void getGGforHost() {
        // Only the first data entry is used. For example: code 200 with isAdvert 1 and type 1
        // plays the app's own video for timeOut seconds; isAdvert 1 with any other type shows the
        // own image; any other outcome falls back to the SDK ad with a 5-second duration.
        AppClient.getRetrofit().create(ApiStores.class).getGuanGao()
                .enqueue(new ApiCallback2<GuanGaoEntity>() {
                    @Override
                    public void onSuccess(GuanGaoEntity model) {
                        // After the views are unbound this is null, so a response that arrives
                        // late is dropped.
                        if (guanggaoImg == null) return;
                        if (model.getCode() == 200) {
                            if (model.getData().size() > 0) {
                                if (model.getData().get(0).getIsAdvert() == 1) {
                                    if (model.getData().get(0).getType() == 1) {
                                        startGuanGao(1, 2, model.getData().get(0).getTimeOut(), model.getData().get(0).getFileUrl() + "");
                                        if (!TextUtils.isEmpty(model.getData().get(0).getUrl())) {
                                            Log.e("uuuuuuuuu", "asdsadsadas");
                                            // A fully transparent but visible image lies over the
                                            // video, so taps on the video open the ad link.
                                            guanggaoImg.setAlpha(0);
                                            guanggaoImg.setVisibility(View.VISIBLE);
                                            guanggaoImg.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Log.e("uuuuuuuuu1", "" + model.getData().get(0).getUrl());
                                                    MyApplication.openBrowser(getActivity(), "" + model.getData().get(0).getUrl());
                                                }
                                            });
                                        }
                                    } else {   //图片
                                        startGuanGao(1, 1, model.getData().get(0).getTimeOut(), model.getData().get(0).getFileUrl() + "");
                                        if (!TextUtils.isEmpty(model.getData().get(0).getUrl())) {
                                            // In the image case the image itself is the visible
                                            // ad, so it takes the click that opens the link
                                            // directly.
                                            guanggaoImg.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    MyApplication.openBrowser(getActivity(), "" + model.getData().get(0).getUrl());
                                                }
                                            });
                                        }
                                    }
                                } else {  //其他广告
                                    startGuanGao(2, 2, 5, "");
                                }
                            } else {
                                startGuanGao(2, 2, 5, "");
                            }
                        } else {
                            startGuanGao(2, 2, 5, "");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A network failure takes the same SDK fallback as an empty or non-200
                        // reply.
                        startGuanGao(2, 2, 5, "");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 投放广告   闪屏
     */
    private void startGuanGao(int type, int timeType, int tiomeOut, String fileUrl) {
        // tiomeOut is in seconds. It goes into both fields so the countdown can later be reset to
        // the full length.
        endTime = tiomeOut;
        time = endTime;  //广告时长
        if (type == 1) {   //自己的广告
            if (timeType == 1) {  //图片
                guanggaoImg.setVisibility(View.VISIBLE);
                // The countdown starts only once the picture has loaded; if the load fails, the
                // screen closes at once.
                MyApplication.imageUtils.loadTabCall(fileUrl, guanggaoImg, new ImageUtils.TabCall() {
                    @Override
                    public void tabCallFail() {
                        ggclose();
                    }

                    @Override
                    public void tabCallSuccess() {
                        startJump();
                    }
                });
            } else {  //视频
                startVideo("" + fileUrl);
            }
        } else {
            // The views are gone when the reply arrives after the fragment's view was destroyed,
            // so nothing is shown.
            if (chuanshanjiaLin == null) return;
            chuanshanjiaLin.setVisibility(View.VISIBLE);
            loadSplashAd();
        }
    }

    /**
     * 倒计时or跳过
     */
    private void startJump() {
        // The picture can finish loading after the fragment was destroyed and its views unbound.
        if (jumpBt == null) return;
        ((MainActivity) getActivity()).loadRel.setVisibility(View.GONE);
        // Shows the remaining seconds, for example "5s 跳过" when time is 5, before the first tick
        // fires one second later.
        jumpBt.setVisibility(View.VISIBLE);
        jumpBt.setText(time + "s 跳过");
        startjishi();
        jumpBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //页面跳转
                ((MainActivity) getActivity()).loadRel.setVisibility(View.GONE);
                // Skipping closes immediately; cancelling the pending tick is left to ggclose.
                ggclose();
            }
        });
    }


    /**
     * 广告结束
     */
    private void ggclose() {
        // With the views unbound this returns, so calls that arrive after destruction do not touch
        // MainActivity again.
        if (jumpBt == null) return;
        // The player is muted before release so no sound plays while it shuts down.
        GSYVideoManager.instance().setNeedMute(true);
        // Cancels the pending countdown tick so it cannot call ggclose a second time.
        handler.removeCallbacks(runnable);
        GSYVideoManager.releaseAllVideos();
        ((MainActivity) getActivity()).guanggaoRemove();  //移除自己
        ((MainActivity) getActivity()).startInit();
    }

    /**
     * 广告倒计时
     */
    private void startjishi() {
        // Each tick posts the next one, one second apart. With time at 3, the button shows 2, 1
        // and 0 after one, two and three seconds. The fourth tick sees 0, resets time and closes,
        // so the close happens about endTime plus one seconds after the start.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    time--;
                    // Stops ticking once the views are unbound.
                    if (jumpBt == null) {
                        handler.removeCallbacks(runnable);
                        return;
                    }
                    jumpBt.setText(time + "s 跳过");
                    startjishi();
                } else {
                    // Reset so any later countdown starts again from the full duration.
                    time = endTime;
                    ggclose();
                }
            }
        }, 1000);
    }

    /**
     * 是否执行引导页
     * 从网络获取数据
     */
    private void queryGuide() {
        booGuiDeTiao = true;
        // This handler is not stored, so onPause and onDestroyView do not cancel it. Only
        // booGuiDeTiao stops it from closing after guide data has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (booGuiDeTiao) {
                    ggclose();
                }
            }
        }, 8000);   //8秒后没有数据  跳过
        AppClient.getRetrofit().create(ApiStores.class).getSetting(SpStorage.getToken(), "0", 1)
                .enqueue(new ApiCallback2<WebFuEntity>() {
                    @Override
                    public void onSuccess(WebFuEntity entity) {
                        // A 200 reply clears the fallback flag. Guide pages are shown when the
                        // list has entries; an empty list closes at once.
                        if (entity.getCode() == 200) {
                            booGuiDeTiao = false;
                            if (entity.getData().size() > 0) {
                                setGuiDe(entity);
                            } else {
                                ggclose();
                            }
                        } else {
                            ggclose();
                        }
                    }

                    // A failed request does nothing here; the 8-second timer posted above closes
                    // the screen.
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 设置引导页
     */
    private void setGuiDe(WebFuEntity entity) {
        // Cleared again so the 8-second fallback cannot close a guide that is on screen.
        booGuiDeTiao = false;
        yindaoVp.setVisibility(View.VISIBLE);
        imgs.clear();
        for (int j = 0; j < entity.getData().size(); j++) {
            imgs.add("" + entity.getData().get(j).getValue());
        }
        ((MainActivity) getActivity()).loadRel.setVisibility(View.GONE);
        GuiDeAdapter myPageAdapter = new GuiDeAdapter();
        yindaoVp.setAdapter(myPageAdapter);
        // Keeps every guide page alive, so swiping back never rebuilds a page.
        yindaoVp.setOffscreenPageLimit(imgs.size());
        // With one page or none, the enter button shows at once. Otherwise it appears only when
        // the last page is selected; with 3 images, that is index 2.
        if (imgs.size() <= 1) {
            yindaoIntoBt.setVisibility(View.VISIBLE);
        }
        yindaoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == imgs.size() - 1) {
                    yindaoIntoBt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        yindaoIntoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ggclose();
            }
        });
        // One indicator dot per guide entry.
        initMagicIndicator(entity.getData().size());
    }

    /**
     * 开屏广告视频
     */
    private void startVideo(String url) {
        Log.e("gggggggggggggg", "start");
        yindaoVideo.setVisibility(View.VISIBLE);
        // Closes the screen if the video has not prepared within five seconds, because onPrepared
        // is what clears booGuiDeTiao.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (booGuiDeTiao) {
                    ggclose();
                }
            }
        }, 5000);   //5秒后没有数据  跳过
        // Playback starts muted; sound is turned on only in onPrepared.
        GSYVideoManager.instance().setNeedMute(true);
        yindaoVideo.setUp(url, true, "");
        yindaoVideo.setchicun(3);
        yindaoVideo.startPlayLogic();
        yindaoVideo.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i("ooooooooooooooooooooo", "onStartPrepared");

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.i("ooooooooooooooooooooo", "Prepared");
                // Once prepared, the fallback is disabled, the loading overlay is hidden, sound is
                // turned on and the skip countdown starts. The screen then closes on whichever
                // comes first: the countdown ending or the video completing.
                booGuiDeTiao = false;
                ((MainActivity) getActivity()).loadRel.setVisibility(View.GONE);
                GSYVideoManager.instance().setNeedMute(false);
                startJump();
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                ggclose();
            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // The video view is hidden before closing, once playback reaches its end.
                yindaoVideo.setVisibility(View.GONE);
                yindaoVideo.setchicun(0);
                ggclose();
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // A playback error closes at once instead of waiting for the 5-second fallback.
                ggclose();
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the countdown tick is cancelled here; the delayed fallbacks in queryGuide and
        // startVideo remain posted.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (yindaoVideo != null) {
            yindaoVideo.onVideoResume(false);
        }
        // The countdown was cancelled in onPause, so it is posted again on return. This is skipped
        // while the guide is showing, since the guide has no countdown.
        if (pagePause && !intoGuiDe) {
            //界面重新进入前台
            startjishi();
            pagePause = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pagePause = true;
        // Cancels the tick so the countdown does not run while the page is in the background.
        handler.removeCallbacks(runnable);
        if (yindaoVideo != null) {
            yindaoVideo.onVideoPause();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 更新用户信息
     */
    private void queryUser() {
        // The token is read from the "user" store and sent as is, even when it is empty.
        String token = SpStorage.getStringValue("user", "token");
        AppClient.getRetrofit().create(ApiStores.class).queryUserInfo2(token)
                .enqueue(new ApiCallback2<UserEntity>() {
                    @Override
                    public void onSuccess(UserEntity userEntity) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 请求开屏广告
     */
    private void loadSplashAd() {
        Log.e(TAG, "开始");
        //创建开屏广告请求参数AdSlot
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        AdSlot adSlot;
        // Both slots ask for a 1080 by 1920 size. Express slots take it as a float view size; the
        // others take it as an image size.
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(1080.0F, 1920.0F)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        Log.e(TAG, "开始1");
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                // Load errors show the SDK's message as a toast, then leave the splash screen.
                Log.e(TAG, String.valueOf(message));
                ToastUtil.showShort(message);
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                Log.e(TAG, "超市");
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e(TAG, "成功");
                ((MainActivity) getActivity()).loadRel.setVisibility(View.GONE);
                Log.e(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                mSplashAd = ad;
                View view = ad.getSplashView();

                // Click-eye data is registered before the view is attached, so the manager has the
                // splash view and the window's decor view before the ad shows.
                initSplashClickEyeData(mSplashAd, view);
                //把SplashView 添加到ViewGroup中
                if (mIsHalfSize) {
                    // The splash view is attached only while the container exists and the activity
                    // is not finishing; otherwise the screen closes.
                    if (view != null && mSplashSplashContainer != null && !getActivity().isFinishing()) { //这里要remove所有view，避免多个开屏广告在同一个view叠加
                        mSplashHalfSizeLayout.setVisibility(View.VISIBLE);
                        mSplashSplashContainer.setVisibility(View.VISIBLE);
                        if (mSplashContainer != null) {
                            mSplashContainer.setVisibility(View.GONE);
                        }
                        mSplashSplashContainer.removeAllViews();
                        mSplashSplashContainer.addView(view);
                    } else {
                        goToMainActivity();
                    }
                } else {
                    if (view != null && mSplashContainer != null && !getActivity().isFinishing()) { //这里要remove所有view，避免多个开屏广告在同一个view叠加
                        mSplashContainer.setVisibility(View.VISIBLE);
                        if (mSplashHalfSizeLayout != null) {
                            mSplashHalfSizeLayout.setVisibility(View.GONE);
                        }
                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(view);
                    } else {
                        goToMainActivity();
                    }
                }
                // Skipping the ad or letting its time run out both leave through goToMainActivity.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.e(TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.e(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                if (ad.getInteractionType() == 4) {  //下载类广告
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Ensures the "downloading" toast shows once per ad, although progress
                        // callbacks repeat.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                ToastUtil.showShort("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.showShort("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.showShort("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            ToastUtil.showShort("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            ToastUtil.showShort("安装完成...");
                        }
                    });
                }

            }
        }, 5000);
    }

    private void goToMainActivity() {
        // When mIsSplashClickEye is true and the manager reports support, this returns without
        // closing, leaving the click-eye animation to finish. When support is off, the static
        // splash data is cleared and the screen closes normally.
        boolean openWholeAd = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
        if (mIsSplashClickEye) {
            if (openWholeAd) {
                //不执行跳转   待点睛动画做完后跳转
                return;
            } else {
                ToastUtil.showShort("物料不支持点睛，直接返回到主界面");
                SplashClickEyeManager.getInstance().clearSplashStaticData();
            }
        }

        // The SDK view is removed before closing so it does not stay in the container.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        ggclose();
    }

    private void initSplashClickEyeData(TTSplashAd splashAd, View splashView) {
        // Does nothing if the ad or its splash view is missing, so no listener or manager data is
        // set in that case.
        if (splashAd == null || splashView == null) {
            return;
        }
        mSplashClickEyeListener = new SplashClickEyeListener(getActivity(), splashAd, mSplashContainer, mIsSplashClickEye);
        splashAd.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // The activity's decor view is passed so the manager can place the animation over the
        // whole window.
        mSplashClickEyeManager.setSplashInfo(splashAd, splashView, getActivity().getWindow().getDecorView());
    }

    /**
     * 初始化indicator
     */
    private void initMagicIndicator(int size) {
        // One circle per guide page. A tap on a circle moves the pager to that page, and
        // ViewPagerHelper.bind keeps the selected circle in step with swipes. The colours are
        // parsed from hex strings.
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getActivity());
        scaleCircleNavigator.setCircleCount(size);
        scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#FFFFFF"));
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#DB0916"));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                yindaoVp.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, yindaoVp);
    }


    /**
     * 点睛回调
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {
        /**
         * A soft reference lets the activity be reclaimed even while the ad keeps this listener,
         * which is why every use checks get() for null. The class is static, so it holds no hidden
         * reference to the fragment.
         */
        private SoftReference<Activity> mActivity;
        private TTSplashAd mSplashAd;
        private View mSplashContainer;
        private boolean mIsFromSplashClickEye = false;

        public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, View view, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = view;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }


        @Override
        public void onSplashClickEyeAnimationStart() {
            // The animation runs only for a listener built with the click-eye flag set.
            if (mIsFromSplashClickEye) {
                startSplashAnimationStart();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean openWholeAd = manager.isSupportSplashClickEye();
            // The activity is finished only when the flag is set and the manager reports support.
            // The static data is cleared in every case.
            if (mIsFromSplashClickEye && openWholeAd) {
                finishActivity();
            }
            manager.clearSplashStaticData();//用于释放资源
        }


        @Override
        public boolean isSupportSplashClickEye(boolean support) {
            // Records the SDK's answer in the manager, which goToMainActivity and the finish
            // callback read later; it returns false whatever the input.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(support);
            return false;
        }

        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        private void startSplashAnimationStart() {
            // Does nothing if the activity has been reclaimed or the ad or container is missing.
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) {
                return;
            }
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            //开始点睛动画
            ViewGroup decorView = (ViewGroup) mActivity.get().findViewById(android.R.id.content);
            manager.startSplashClickEyeAnimation(mSplashContainer, decorView, decorView, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {

                }

                @Override
                public void animationEnd() {
                    //拿到被点睛view后处理拿到的被点睛的view
                    if (mSplashAd != null) {
                        // Tells the ad that the click-eye animation has ended once the manager's
                        // animation finishes.
                        mSplashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }

    }

    /**
     * 引导页适配器
     */
    private class GuiDeAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads imgs directly; setGuiDe fills the list before it creates this adapter.
            return imgs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a new centre-cropped ImageView. It is added to the container and
            // returned as the page key, so isViewFromObject can match pages by identity.
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            MyApplication.imageUtils.load("" + imgs.get(position), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
