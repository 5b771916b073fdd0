/*
 * Builds the audience room screen in code. onCreateView reads the room from its arguments and lays
 * out a 16:9 video area, with the chat overlay, hearts and control bar drawn on it and the tab
 * strip and pager below. It then joins the TRTC room as audience and registers a
 * RoomMessageListener for the room's group, whose texts reach updateIMMessageList. A like tap
 * raises the local count and reports it; on success getZhiBoInfo reloads the room and replaces
 * that count with the server's. onDestroyView removes the listener and leaves the TRTC room, so
 * those two steps stay paired with onCreateView.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hr.laonianshejiao.ui.video.EmptyControlVideo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuikit.live.component.chongzhi.ChongZhiPanelViewImp;
import com.tencent.qcloud.tim.tuikit.live.component.daike.DaiKePanelViewImp;
import com.tencent.qcloud.tim.tuikit.live.component.like.PraiseAfterView;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatEntity;
import com.tencent.qcloud.tim.tuikit.live.component.message.RoomMessageListener;
import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;
import com.tencent.qcloud.tim.tuikit.live.model.ZhiBoRoomInfoBean;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.av.trtc.TXTRTCLiveRoom;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ReportCallback;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.UIUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The audience's live room of the live module: the video (TRTC, or the replay player), the chat
 * overlay, the tab strip and pager below, likes, the recharge and course panels, the room's
 * details and gift ranking. It reads the room from its arguments (group_id, anchor_id, kecheng_id,
 * HuiFangUrl).
 */
public class LiveRoomAudienceFragment extends Fragment {
    /** The module opens the app's gift ranking by this action, as it opens courses. */
    public static final String ACTION_PAIHANG = "laonian.activity.paihangbang";
    /**
     * The overlay keeps at most this many lines; updateIMMessageList drops the oldest line when a
     * seventh arrives.
     */
    private static final int CHAT_OVERLAY_LINES = 6;

    /**
     * From "group_id", and 0 when absent. The same number is the TRTC room id, and the IM group id
     * as its decimal string.
     */
    protected int mRoomId;
    /**
     * Null when absent. It is passed to both panels and to getZhiBoRoomInfo.
     */
    protected String mAnchorId;
    protected int kechengId;
    /**
     * Null or empty means a live room; loadSHouCiKan picks which watch to report by this.
     */
    protected String huifangUrl;

    protected RelativeLayout mRootView;
    protected FrameLayout mLayoutVideoManager;
    protected HuiFangVideo huifangVideo;
    protected MagicIndicator zhibomagicIndicator;
    protected ViewPager zhiboVp;
    protected ImageView fullImg;
    protected ImageView smallImg;
    protected TextView kechengOpenRel;
    protected TextView paihangBt;
    protected TextView beisuBt;
    protected FrameLayout mLayoutChatMessage;
    protected TextView likeBt;
    protected TextView chongzhiBt;
    protected TextView daikeBt;
    protected TextView renqiTv;
    protected PraiseAfterView praiseView;
    /**
     * One TextView per shown chat line, oldest first at index 0.
     */
    private LinearLayout chatLines;
    /**
     * Starts at 0 and is raised by each tap. Whenever getZhiBoInfo redraws the counts, it is
     * replaced by the server's liveZan.
     */
    private long likeCount;
    /**
     * Kept so that onDestroyView removes the same instance that onCreateView registered.
     */
    private RoomMessageListener messageListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing Bundle is replaced by an empty one, so the reads below yield 0 and null
        // instead of throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mRoomId = args.getInt("group_id");
        mAnchorId = args.getString("anchor_id");
        kechengId = args.getInt("kecheng_id");
        huifangUrl = args.getString("HuiFangUrl");
        Context context = getContext();

        mRootView = new RelativeLayout(context);
        mLayoutVideoManager = new FrameLayout(context);
        // The video area needs an id so that the tab strip can be placed BELOW it. generateViewId
        // gives an id that does not clash with the ids in resources.
        mLayoutVideoManager.setId(View.generateViewId());
        mLayoutVideoManager.setBackgroundColor(Color.BLACK);
        // Added first, so the overlays added after it draw on top, since FrameLayout draws later
        // children above earlier ones.
        huifangVideo = new HuiFangVideo(context);
        mLayoutVideoManager.addView(huifangVideo);
        mLayoutChatMessage = new FrameLayout(context);
        chatLines = new LinearLayout(context);
        chatLines.setOrientation(LinearLayout.VERTICAL);
        mLayoutChatMessage.addView(chatLines);
        // The chat column is 240dp wide and anchored bottom-start. It is lifted 56dp so that it
        // sits above the 36dp control bar, which also hugs the bottom.
        FrameLayout.LayoutParams chatLp = new FrameLayout.LayoutParams(UIUtil.dp2px(context, 240),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        chatLp.bottomMargin = UIUtil.dp2px(context, 56);
        mLayoutVideoManager.addView(mLayoutChatMessage, chatLp);
        // The hearts play in a 120×300dp column at the bottom-end corner.
        praiseView = new PraiseAfterView(context);
        mLayoutVideoManager.addView(praiseView, new FrameLayout.LayoutParams(UIUtil.dp2px(context, 120),
                UIUtil.dp2px(context, 300), Gravity.BOTTOM | Gravity.END));
        // The height is 9/16 of the screen width. For example, 1080 px wide gives 9720 / 16 = 607
        // px, because integer division drops the .5.
        mRootView.addView(mLayoutVideoManager, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().widthPixels * 9 / 16));

        // The tab strip has a fixed height, and the pager fills the rest below it.
        zhibomagicIndicator = new MagicIndicator(context);
        // Given an id so that the pager below can be placed BELOW this strip.
        zhibomagicIndicator.setId(View.generateViewId());
        zhibomagicIndicator.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp2px(context, 45));
        indicatorLp.addRule(RelativeLayout.BELOW, mLayoutVideoManager.getId());
        mRootView.addView(zhibomagicIndicator, indicatorLp);

        zhiboVp = new ViewPager(context);
        zhiboVp.setId(View.generateViewId());
        RelativeLayout.LayoutParams pagerLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagerLp.addRule(RelativeLayout.BELOW, zhibomagicIndicator.getId());
        mRootView.addView(zhiboVp, pagerLp);

        fullImg = new ImageView(context);
        // These two views show no text, so the content descriptions give them a spoken label.
        fullImg.setContentDescription("小屏");
        smallImg = new ImageView(context);
        smallImg.setContentDescription("全屏");
        kechengOpenRel = button(context, "课程");
        daikeBt = button(context, "带课");
        chongzhiBt = button(context, "充值");
        paihangBt = button(context, "排行");
        beisuBt = button(context, "×1.0倍");
        renqiTv = button(context, "人气 0");
        likeBt = button(context, "赞 0");
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // The order of this array is the left-to-right order of the controls in the bar.
        View[] controls = {renqiTv, kechengOpenRel, daikeBt, chongzhiBt, paihangBt, beisuBt, likeBt, fullImg, smallImg};
        for (View control : controls) {
            bar.addView(control, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dp2px(context, 36)));
        }
        // The images get no picture here, so a gray fill and a fixed 36dp width keep them visible.
        // getLayoutParams is non-null only because addView in the loop above has already set it,
        // so these lines must stay after the loop.
        fullImg.setBackgroundColor(Color.GRAY);
        smallImg.setBackgroundColor(Color.GRAY);
        fullImg.getLayoutParams().width = UIUtil.dp2px(context, 36);
        smallImg.getLayoutParams().width = UIUtil.dp2px(context, 36);
        // The bar goes into the video area after the video and chat, so it draws over them along
        // the bottom edge.
        mLayoutVideoManager.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Each panel click builds a new panel, and nothing keeps a reference to an earlier one.
        likeBt.setOnClickListener(v -> like());
        chongzhiBt.setOnClickListener(v -> {
            ChongZhiPanelViewImp panel = new ChongZhiPanelViewImp(getActivity());
            panel.init(mAnchorId, mRoomId);
            panel.show();
        });
        daikeBt.setOnClickListener(v -> {
            DaiKePanelViewImp panel = new DaiKePanelViewImp(getActivity());
            panel.init(mAnchorId, mRoomId);
            panel.show();
        });
        // Joins under the stored uid with the audience role, so this fragment only receives the
        // stream.
        TXTRTCLiveRoom.enterRoom(context, mRoomId, SpStorage.getUid(), false);
        // The listener compares each group id with this room's, so texts sent to other groups
        // never reach the overlay.
        messageListener = new RoomMessageListener(mRoomId, this::updateIMMessageList);
        // The manager holds this listener until onDestroyView removes it.
        V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
        return mRootView;
    }

    /**
     * Returns a plain white, centered text control with 6dp side padding. Its height comes from
     * the bar's 36dp layout params, not from here.
     */
    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = UIUtil.dp2px(context, 6);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    /**
     * A tap plays a heart and reports the like; the count then shown is the room's on the server.
     */
    private void like() {
        // The heart and the label update before the request, so the tap shows at once. A failed
        // report leaves the raised count on screen.
        praiseView.addImageView();
        likeCount++;
        likeBt.setText("赞 " + likeCount);
        // Sends likeCount as it stands after this tap, which is the running total, not a delta of
        // one.
        AppClient.getRetrofit().create(ApiStores.class)
                .setPutZhiBoInfo(SpStorage.getToken(), SpStorage.getUid(), mRoomId, likeCount, 1)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                        // On 200 the room reloads with refresh set, so the label takes the
                        // server's count. For example, a local 5 against a server liveZan of 12
                        // shows 赞 12.
                        if (model.getCode() == 200) {
                            getZhiBoInfo(false, true);
                        } else {
                            ToastUtil.toastShortMessage("" + model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Loads the room's details (popularity, likes). With showPaiHang it opens the room's gift
     * ranking; the counts are redrawn unless only the ranking was asked for without refresh.
     */
    public void getZhiBoInfo(final boolean showPaiHang, final boolean refresh) {
        AppClient.getRetrofit().create(ApiStores.class)
                .getZhiBoRoomInfo(SpStorage.getToken(), SpStorage.getUid(), "" + mRoomId, mAnchorId)
                .enqueue(new ApiCallback2<ZhiBoRoomInfoBean>() {
                    @Override
                    public void onSuccess(ZhiBoRoomInfoBean model) {
                        // The answer can come after the fragment has left its activity. Calling
                        // startActivity on a detached fragment throws, so the method returns
                        // first.
                        if (getActivity() == null || mRootView == null) {
                            return;
                        }
                        // A refusal or missing data is shown as a toast even when the call came
                        // silently from like.
                        if (model.getCode() != 200 || model.getData() == null) {
                            ToastUtil.toastShortMessage("" + model.getMessage());
                            return;
                        }
                        // Cases traced: (false, true) from like redraws only; (true, false) only
                        // opens the ranking; (false, false) only redraws; (true, true) does both.
                        if (refresh || !showPaiHang) {
                            likeCount = model.getData().getLiveZan();
                            likeBt.setText("赞 " + likeCount);
                            renqiTv.setText("人气 " + model.getData().getPopularity());
                        }
                        if (showPaiHang) {
                            // An implicit intent by action. startActivity throws
                            // ActivityNotFoundException if no activity declares this action.
                            Intent intent = new Intent(ACTION_PAIHANG);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.putExtra("roomId", mRoomId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A network failure is shown only when the ranking was asked for, so a
                        // background refresh fails silently.
                        if (showPaiHang) {
                            ToastUtil.toastShortMessage(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Reports the watch: a live counts as the day's first live watched, a replay as one replay view.
     */
    public void loadSHouCiKan() {
        // isEmpty treats null and "" alike, so a room opened without HuiFangUrl reports a live
        // watch.
        ApiStores api = AppClient.getRetrofit().create(ApiStores.class);
        if (TextUtils.isEmpty(huifangUrl)) {
            api.loadShouCiKan(SpStorage.getToken(), SpStorage.getUid(), 1).enqueue(new ReportCallback());
        } else {
            api.sendHuiFangNum(SpStorage.getToken(), SpStorage.getUid(), mRoomId).enqueue(new ReportCallback());
        }
    }

    /**
     * A message of the room's chat: shown on the video while the room is full, the latest few.
     */
    public void updateIMMessageList(ChatEntity data) {
        // Adds views, so it has to run on the main thread.
        TextView line = new TextView(getContext());
        line.setTextColor(Color.WHITE);
        line.setText(data.getSenderName() + ": " + data.getContent());
        chatLines.addView(line);
        // The check runs after the add, so six lines stay. For example, lines A to F plus G leaves
        // B to G.
        if (chatLines.getChildCount() > CHAT_OVERLAY_LINES) {
            chatLines.removeViewAt(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, group texts would still reach this fragment's detached overlay.
        V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
        TXTRTCLiveRoom.exitRoom(getContext());
    }

    /**
     * The replay player, whose bottom bar hides while the room is shown full.
     */
    public static class HuiFangVideo extends EmptyControlVideo {

        public HuiFangVideo(Context context) {
            super(context);
        }

        /**
         * mBottomContainer is inherited from the player and is checked for null before use. GONE,
         * unlike INVISIBLE, also gives up the bar's space.
         */
        public void hiddenBottom(boolean hidden) {
            if (mBottomContainer != null) {
                mBottomContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
        }
    }
}
