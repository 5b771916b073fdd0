/*
 * Audience screen for a live room: it adds a tab pager (chat, an optional intro tab and a course
 * tab) under the video, plus an optional replay player, on top of the base live-room audience
 * fragment. Layout depends on two flags. isHeng is copied from TXTRTCLiveRoom when the fragment is
 * built. isFull is the current full/small state and is toggled by clickFull. setIsFull keeps the
 * buttons, chat overlay, root padding and replay sizing in step with those two flags. Chat
 * messages from the base class are also forwarded to the chat tab, so both lists see each message.
 */
package com.daltefen.tczhibo.xiaozhibo.scenes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.hr.laonianshejiao.ui.adapter.BigViewpagerAdapter;
import com.daltefen.tczhibo.xiaozhibo.scenes.fragment.ZBLiaoTianFragment;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatEntity;
import com.tencent.qcloud.tim.tuikit.live.component.ryhfragment.ZBJieShaoFragment;
import com.tencent.qcloud.tim.tuikit.live.component.ryhfragment.ZBKeChengFragment;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.av.trtc.TXTRTCLiveRoom;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.LiveRoomAudienceFragment;
import com.tencent.qcloud.tim.tuikit.live.utils.RYHDialogUtils;
import com.tencent.qcloud.tim.tuikit.live.utils.UIUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Relies on many inherited views and fields (zhiboVp, mLayoutVideoManager, huifangVideo,
 * kechengId, mAnchorId and others) that the base class must have set up by the time onViewCreated
 * returns.
 */
public class RYHAudienceFragment extends LiveRoomAudienceFragment {
    public static final String TAG = "ListNormalAdapter22";
    /**
     * Parallel to titles: the page at index i is shown under the title at index i, so both lists
     * must be filled in the same order.
     */
    private List<Fragment> fragments;
    List<String> titles = new ArrayList<>();
    private BigViewpagerAdapter vpadapter;
    ZBLiaoTianFragment liaoTianFragment = new ZBLiaoTianFragment();
    /**
     * Read from the static once, at construction; a later change to TXTRTCLiveRoom.isHeng does not
     * reach an existing fragment. Vertical streams start full, horizontal ones start small.
     */
    boolean isFull = !TXTRTCLiveRoom.isHeng;
    boolean isHeng = TXTRTCLiveRoom.isHeng;

    /**
     * 视图创建并初始化的回调。该函数中来完成布局及组件的初始化。
     * 该函数一定会在fragment实例化完成后被调用
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call must come first, because initView uses views that the superclass binds.
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * The replay player is set up first. Then the tabs are built, and the layout is sized for the
     * orientation. The click handlers are wired last, and the first room-info load starts after
     * that.
     */
    private void initView() {
        setHuiFangVido();
        // An intro tab is added only when kechengId is non-zero, giving chat, intro, course;
        // otherwise chat, course. The same check guards the fragment list below, so titles and
        // pages stay aligned.
        titles.add("聊天");
        if (kechengId != 0) {
            titles.add("介绍");
        }
        titles.add("课程");
        fragments = new ArrayList<>();
        fragments.add(liaoTianFragment);
        if (kechengId != 0) {
            ZBJieShaoFragment zbJieShaoFragment = new ZBJieShaoFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("mAnchorId", mAnchorId);
            // The room id is passed as a string by concatenation, so a numeric id such as 1024
            // becomes "1024".
            bundle2.putString("mRoomId",mRoomId+"");
            zbJieShaoFragment.setArguments(bundle2);
            fragments.add(zbJieShaoFragment);
        }
        ZBKeChengFragment zbKeChengFragment = new ZBKeChengFragment();
        Bundle bundle = new Bundle();
        bundle.putString("zhuboId", mAnchorId);
        zbKeChengFragment.setArguments(bundle);
        fragments.add(zbKeChengFragment);
        vpadapter = new BigViewpagerAdapter(fragments, getChildFragmentManager());
        zhiboVp.setAdapter(vpadapter);
        // The limit equals the page count (2 or 3), so the pager keeps every tab alive instead of
        // rebuilding it when it scrolls off screen.
        zhiboVp.setOffscreenPageLimit(fragments.size());
        initMagicIndicator1();
        // Both the full and small buttons call the same toggle, and only one of them is visible at
        // a time.
        fullImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFull();
            }
        });
        smallImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFull();
            }
        });

        RelativeLayout.LayoutParams zhiboMagicLp = (RelativeLayout.LayoutParams) zhibomagicIndicator.getLayoutParams();
        RelativeLayout.LayoutParams videoManagerLp = (RelativeLayout.LayoutParams) mLayoutVideoManager.getLayoutParams();
        // Horizontal streams start small: the video box is 250 dp tall, and the indicator is
        // pulled up 10 dp over it. Vertical streams start full, with the video box set to the real
        // screen height and no indicator offset.
        if (isHeng) {
            //直播横屏的情况
            videoManagerLp.height = UIUtil.dp2px(getActivity(), 250);
            zhiboMagicLp.setMargins(0, -UIUtil.dp2px(getActivity(),10), 0, 0);
            isFull = false;
            setIsFull(false);
        } else {
            Log.e("eeeeeeeeeeeee",UIUtil.getRealScreenHeight(getActivity())+"");
            videoManagerLp.height = UIUtil.getRealScreenHeight(getActivity());
            zhiboMagicLp.setMargins(0, 0, 0, 0);
            isFull = true;
            setIsFull(true);
        }
        zhibomagicIndicator.setLayoutParams(zhiboMagicLp);
        mLayoutVideoManager.setLayoutParams(videoManagerLp);

        // The entry button hides itself while the course dialog is open and comes back only
        // through the dialog's dismiss callback.
        kechengOpenRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kechengOpenRel.setVisibility(View.GONE);
                RYHDialogUtils.showKeCheng(getActivity(), kechengOpenRel, mAnchorId, new RYHDialogUtils.KechengDialogListener() {
                    @Override
                    public void dismiss() {
                        kechengOpenRel.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
        paihangBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getZhiBoInfo(true,false);
            }
        });
        // The first room-info load runs once the view is built; onResume triggers the same load
        // again.
        getZhiBoInfo(false,false);
        loadSHouCiKan();
    }

    /**
     * Horizontal streams switch at once: the layout is resized, the activity orientation is
     * changed, the flag is updated, and the method returns without animating. Vertical streams
     * keep their orientation. Instead, they set the remote render fill mode, hide the video box,
     * and animate its height; isFull is flipped only on the last animation frame.
     */
    private void clickFull() {
        TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();
        if (isFull) {
            setIsFull(false);//小屏
            // Going small in a horizontal stream forces portrait, and after 200 ms the chat tab's
            // shuaxin is called, null-guarded.
            if (isHeng) {
                RelativeLayout.LayoutParams zhiboMagicLp = (RelativeLayout.LayoutParams) zhibomagicIndicator.getLayoutParams();
                RelativeLayout.LayoutParams videoManagerLp = (RelativeLayout.LayoutParams) mLayoutVideoManager.getLayoutParams();
                videoManagerLp.height = UIUtil.dp2px(getActivity(), 250);
                zhiboMagicLp.setMargins(0, -UIUtil.dp2px(getActivity(),10), 0, 0);
                zhibomagicIndicator.setLayoutParams(zhiboMagicLp);
                mLayoutVideoManager.setLayoutParams(videoManagerLp);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
                isFull = false;
                mLayoutVideoManager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(liaoTianFragment!=null){
                            liaoTianFragment.shuaxin();
                        }
                    }
                },200);

                return;
            } else {
                // The FIT mode is chosen for the small box; the Chinese note contrasts FILL
                // (cropped) with FIT (whole picture).
                trtcRenderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;//FILL 显示不全  FIT 完全显示 中间没有
            }
        } else {
            setIsFull(true);
            // Going full in a horizontal stream gives the video box the real screen height, clears
            // the indicator offset and requests landscape.
            if (isHeng) {
                RelativeLayout.LayoutParams zhiboMagicLp = (RelativeLayout.LayoutParams) zhibomagicIndicator.getLayoutParams();
                RelativeLayout.LayoutParams videoManagerLp = (RelativeLayout.LayoutParams) mLayoutVideoManager.getLayoutParams();
                videoManagerLp.height = UIUtil.getRealScreenHeight(getActivity());
                zhiboMagicLp.setMargins(0, 0, 0, 0);
                zhibomagicIndicator.setLayoutParams(zhiboMagicLp);
                mLayoutVideoManager.setLayoutParams(videoManagerLp);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
                isFull = true;

                return;
            } else {
                trtcRenderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;//FILL 显示不全  FIT 完全显示 中间没有
            }
        }
        // The video box stays invisible while its height animates and is shown again 200 ms after
        // the last frame.
        mLayoutVideoManager.setVisibility(View.INVISIBLE);
        // Only the anchor's big stream gets the new fill mode, through the shared TRTCCloud
        // instance.
        TRTCCloud.sharedInstance(getActivity()).setRemoteRenderParams(mAnchorId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, trtcRenderParams);

        // By default the height shrinks from the screen height to 250 dp; when the box is
        // currently small, the ends are swapped so it grows. For example, with a 2400 px screen at
        // density 3, full goes 2400 to 750 px over 150 ms.
        int startX = UIUtil.getRealScreenHeight(getActivity());
        int endX = UIUtil.dp2px(getActivity(), 250);
        if (!isFull) {
            //变大
            startX = UIUtil.dp2px(getActivity(), 250);
            endX = UIUtil.getRealScreenHeight(getActivity());
        }
        ValueAnimator verticalAnimator = ValueAnimator.ofInt(startX, endX);
        verticalAnimator.setDuration(150);
        verticalAnimator.setInterpolator(new LinearInterpolator());
        // An effectively final copy of endX, so the anonymous listener can capture it.
        int finalEndX = endX;
        verticalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) mLayoutVideoManager.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                mLayoutVideoManager.setLayoutParams(params);
                // The state change runs only on the frame whose value equals the end value; for an
                // int animator that is the last frame. In the example, the 750 px frame flips
                // isFull to false and sets the indicator margin to -30 px.
                if (finalEndX == (int) animation.getAnimatedValue()) {
                    isFull = !isFull;

                    RelativeLayout.LayoutParams zhiboMagicLp = (RelativeLayout.LayoutParams) zhibomagicIndicator.getLayoutParams();

                    if (isFull) {
                        //全屏状态  去掉顶部的margin
                        zhiboMagicLp.setMargins(0, 0, 0, 0);
                    } else {
                        //不全屏状态  有间距
                        zhiboMagicLp.setMargins(0, -UIUtil.dp2px(getActivity(), 10), 0, 0);
                    }
                    zhibomagicIndicator.setLayoutParams(zhiboMagicLp);

                    // setIsFull reads the updated field here, so the button, chat and replay state
                    // match the finished animation.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLayoutVideoManager.setVisibility(View.VISIBLE);
                            setIsFull(isFull);
                        }
                    }, 200);
                }
            }
        });
        verticalAnimator.start();
    }

    /**
     * Builds the tab strip from titles and binds it to the pager, so swipes move the indicator and
     * title taps move the pager.
     */
    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list yields zero tabs; in practice it is set at construction and
                // never null.
                return (titles == null ? 0 : titles.size());
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyClipPagerTitleView titleView = new MyClipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setMinScale(0.95f);
                titleView.setNormalColor(Color.parseColor("#555555"));
                titleView.setSelectedColor(Color.parseColor("#DB0916"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The captured index is the tab's position in titles, which matches the
                        // page at the same index in fragments.
                        zhiboVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line under the selected tab is 3 dp tall and exactly 30 dp wide
                // (MODE_EXACTLY), not stretched to the title width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#DB0916"));
                indicator.setLineHeight(UIUtil.dp2px(getActivity(), 3));
                indicator.setRoundRadius(10);
                indicator.setLineWidth(UIUtil.dp2px(getActivity(), 30));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;

            }
        });
        zhibomagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(zhibomagicIndicator, zhiboVp);
    }

    /**
     * The superclass handles the message first, then the same entity goes to the chat tab.
     */
    @Override
    public void updateIMMessageList(ChatEntity data) {
        super.updateIMMessageList(data);
        liaoTianFragment.updateIMMessageList(data);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as no replay. In that case the player and speed
     * button are hidden, and the method returns before any listener is set or playback starts.
     */
    private void setHuiFangVido() {
        if (TextUtils.isEmpty(huifangUrl)) {
            huifangVideo.setVisibility(View.GONE);
            beisuBt.setVisibility(View.GONE);
            return;
        } else {
            huifangVideo.setVisibility(View.VISIBLE);
            beisuBt.setVisibility(View.VISIBLE);
        }
        // The speed is cycled by matching the button's current label: 1.0 to 1.5 to 2.0 to 0.5 and
        // back to 1.0. A label outside these four leaves the speed unchanged.
        beisuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String beisuText = beisuBt.getText().toString();
                if (beisuText.equals("×1.0倍")) {
                    beisuBt.setText("×1.5倍");
                    huifangVideo.setSpeedPlaying(1.5f, true);
                    ToastUtil.toastShortMessage("已切换至1.5倍速~");
                } else if (beisuText.equals("×1.5倍")) {
                    beisuBt.setText("×2.0倍");
                    huifangVideo.setSpeedPlaying(2.0f, true);
                    ToastUtil.toastShortMessage("已切换至2倍速~");
                } else if (beisuText.equals("×2.0倍")) {
                    beisuBt.setText("×0.5倍");
                    huifangVideo.setSpeedPlaying(0.5f, true);
                    ToastUtil.toastShortMessage("已切换至0.5倍速~");
                } else if (beisuText.equals("×0.5倍")) {
                    beisuBt.setText("×1.0倍");
                    huifangVideo.setSpeedPlaying(1f, true);
                    ToastUtil.toastShortMessage("已切换至1倍速~");
                }
            }
        });
        // Playback starts as soon as the URL is set up, with caching off and an empty title.
        huifangVideo.setUp(huifangUrl, false, "");
        huifangVideo.startPlayLogic();
        huifangVideo.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String s, Object... objects) {

            }

            @Override
            public void onPrepared(String s, Object... objects) {
                Log.e("mmmmmmmmmmmm", isFull + "===" + isHeng);
                if (isFull) {
                    if (isHeng) {
                        huifangVideo.setchicun(0);
                    } else {
                        huifangVideo.setchicun(3);
                    }
                } else {
                    if (isHeng) {
                        huifangVideo.setchicun(3);
                    } else {
                        huifangVideo.setchicun(0);
                    }
                }
            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {

            }

            @Override
            public void onAutoComplete(String s, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {

            }

            @Override
            public void onClickStartError(String s, Object... objects) {

            }

            @Override
            public void onClickStop(String s, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickResume(String s, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onPlayError(String s, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }
        });
    }

    /**
     * The parameter shadows the field, so this method never changes isFull; callers update the
     * field themselves.
     */
    private void setIsFull(boolean isFull) {
        // The padding is cleared first, so the 25 dp left padding used by full horizontal mode
        // does not carry into any other state.
        mRootView.setPadding(0, 0, 0, 0);

        // In full mode the full button and chat overlay are shown; the course entry is shown only
        // for vertical streams. In small mode the small button is shown, the chat overlay and
        // course entry are hidden, and the chat tab's shuaxin is called.
        if (isFull) {
            fullImg.setVisibility(View.VISIBLE);
            smallImg.setVisibility(View.GONE);
            mLayoutChatMessage.setVisibility(View.VISIBLE);
            if (isHeng) {
                kechengOpenRel.setVisibility(View.GONE);
                huifangVideo.setchicun(0);
                mRootView.setPadding(LiveApplication.dp2px(25), 0, 0, 0);
            } else {
                kechengOpenRel.setVisibility(View.VISIBLE);
                huifangVideo.setchicun(3);
            }
        } else {
            kechengOpenRel.setVisibility(View.GONE);
            fullImg.setVisibility(View.GONE);
            smallImg.setVisibility(View.VISIBLE);
            mLayoutChatMessage.setVisibility(View.GONE);
            if (isHeng) {
                huifangVideo.setchicun(3);
            } else {
                huifangVideo.setchicun(0);
            }
            if(liaoTianFragment!=null){
                liaoTianFragment.shuaxin();
            }
        }
        // hiddenBottom receives the same full/small flag, so the replay player's bottom bar
        // follows the same state.
        if (huifangVideo != null) {
            huifangVideo.hiddenBottom(isFull);
        }
    }

    /**
     * Hands the given player to GSY's own window full screen on the host activity.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        //直接横屏
        standardGSYVideoPlayer.startWindowFullscreen(getActivity(), true, true);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The replay resumes without a seek; it is paired with the pause in onPause.
        huifangVideo.onVideoResume(false);

        // The room info is refreshed on every resume, not only at view creation.
        getZhiBoInfo(false,false);
    }
    @Override
    public void onPause() {
        super.onPause();
        huifangVideo.onVideoPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // GSYVideoType's show type is a static setting shared by all players, so it is reset to
        // the default when this view goes away.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        huifangVideo.requestLayout();
    }
}
