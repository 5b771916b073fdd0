/*
 * Runs the anchor's side of a live room. start either launches the screen for an existing room id,
 * or first creates a channel on the server and launches with the id it returns. onCreate builds a
 * top bar, a video area and a chat container, enters the TRTC room, attaches a ZBLiaoTianFragment
 * and routes the room's IM messages into it through a RoomMessageListener. While the screen is
 * resumed, loadRoomInfo polls the server every REFRESH_MS to update the online and popularity
 * labels and report the online count back. onPause stops that loop, and onDestroy removes the
 * listener and leaves the TRTC room.
 */
package com.daltefen.tczhibo.xiaozhibo.scenes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.daltefen.tczhibo.xiaozhibo.scenes.fragment.ZBLiaoTianFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuikit.live.component.message.RoomMessageListener;
import com.tencent.qcloud.tim.tuikit.live.model.ManagerAddBean;
import com.tencent.qcloud.tim.tuikit.live.model.ZhiBoRoomInfoBean;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.av.trtc.TXTRTCLiveRoom;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.LiveRoomAudienceFragment;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ReportCallback;
import com.tencent.qcloud.tim.tuikit.live.utils.RYHDialogUtils;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.UIUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The anchor's live room (the camera goes to TRTC, which stands in here): the room's chat, its
 * online count (opening the list of viewers), popularity, gift ranking, and the end of the live.
 * A live without a course (room id -1) is first created as a channel of its own.
 */
public class LiveRoomAnchorActivity extends AppCompatActivity {
    /**
     * Implicit action of the viewer-list screen; open sends it with the room id when the online
     * label is tapped.
     */
    public static final String ACTION_ONLINE = "laonian.activity.onlinenum";
    /**
     * Delay between room-info polls, 10 seconds.
     */
    private static final long REFRESH_MS = 10_000;

    /**
     * start calls this when its attempt ends, whether or not the room screen was opened.
     */
    public interface IntoListener {
        void success();
    }

    private int roomId;
    private int chatId;
    private String anchorId;
    private TextView onlineTv;
    private TextView renqiTv;
    /**
     * The handler runs on the main looper, so each poll and its label updates happen on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel the pending poll.
     */
    private final Runnable refresh = this::loadRoomInfo;
    /**
     * Kept so that onDestroy removes the same listener instance that onCreate registered.
     */
    private RoomMessageListener messageListener;

    public static void start(Context context, String roomName, int roomId, String cover, String title,
                             int anchorId, String anchorHead, String anchorName, boolean isKeCheng,
                             IntoListener listener) {
        Intent intent = new Intent(context, LiveRoomAnchorActivity.class);
        intent.putExtra("group_id", roomId);
        // Stored as a string because onCreate reads it with getStringExtra and passes it as is to
        // getZhiBoRoomInfo.
        intent.putExtra("anchor_id", anchorId + "");
        intent.putExtra("anchor_name", anchorName);
        intent.putExtra("title", title);
        // A positive roomId opens the room at once. Any other value, including 0 and -1, creates a
        // channel first and uses the id from the server's reply.
        if (roomId > 0) {
            context.startActivity(intent);
            listener.success();
            return;
        }
        AppClient.getRetrofit().create(ApiStores.class)
                .managerAddAndUpdate(SpStorage.getToken(), SpStorage.getUid(), "", title, cover, 1)
                .enqueue(new ApiCallback2<ManagerAddBean>() {
                    @Override
                    public void onSuccess(ManagerAddBean model) {
                        // Only code 200 launches the room; any other code shows the server's
                        // message instead.
                        if (model.getCode() == 200) {
                            intent.putExtra("group_id", model.getData());
                            context.startActivity(intent);
                        } else {
                            ToastUtil.toastShortMessage("" + model.getMessage());
                        }
                        listener.success();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastShortMessage(msg);
                        listener.success();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the extra is missing.
        roomId = getIntent().getIntExtra("group_id", 0);
        anchorId = getIntent().getStringExtra("anchor_id");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.BLACK);
        // Bar items are laid out left to right in the order barItem adds them.
        TextView room = barItem(bar, getIntent().getStringExtra("anchor_name") + " 的直播间");
        room.setTextSize(16);
        onlineTv = barItem(bar, "在线 0");
        renqiTv = barItem(bar, "人气 0");
        TextView paihangBt = barItem(bar, "排行");
        TextView endBt = barItem(bar, "结束直播");
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp2px(this, 48)));
        FrameLayout video = new FrameLayout(this);
        video.setBackgroundColor(Color.DKGRAY);
        root.addView(video, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp2px(this, 220)));
        FrameLayout chat = new FrameLayout(this);
        // Reusing the saved id lets the lookup below find the chat fragment that the
        // FragmentManager restored into this container. A new id is used only on first creation.
        chatId = savedInstanceState != null ? savedInstanceState.getInt("chat_id", View.generateViewId()) : View.generateViewId();
        chat.setId(chatId);
        root.addView(chat, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        onlineTv.setOnClickListener(v -> open(ACTION_ONLINE));
        paihangBt.setOnClickListener(v -> open(LiveRoomAudienceFragment.ACTION_PAIHANG));
        endBt.setOnClickListener(v -> confirmEnd());
        TXTRTCLiveRoom.enterRoom(this, roomId, SpStorage.getUid(), true);
        // After a restore this returns the fragment the system recreated, so a fragment is added
        // only on first creation.
        ZBLiaoTianFragment liaoTian = (ZBLiaoTianFragment) getSupportFragmentManager().findFragmentById(chat.getId());
        if (liaoTian == null) {
            liaoTian = new ZBLiaoTianFragment();
            Bundle args = new Bundle();
            // The fragment reads group_id from its arguments to pick its IM group.
            args.putInt("group_id", roomId);
            liaoTian.setArguments(args);
            // commitNow performs the add at once rather than queueing it.
            getSupportFragmentManager().beginTransaction().add(chat.getId(), liaoTian).commitNow();
        }
        // Every message the listener gets for this room goes to this fragment instance's
        // updateIMMessageList, which appends it and redraws.
        messageListener = new RoomMessageListener(roomId, liaoTian::updateIMMessageList);
        V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
    }

    /**
     * Adds a white label with 8 dp side padding to the bar, and returns it so callers can set
     * click handlers or text.
     */
    private TextView barItem(LinearLayout bar, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int pad = UIUtil.dp2px(this, 8);
        view.setPadding(pad, 0, pad, 0);
        bar.addView(view);
        return view;
    }

    /** Opens an app screen of this room through its implicit action. */
    private void open(String action) {
        // roomId tells the opened screen which room to show.
        Intent intent = new Intent(action);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the chat container's id for the restore path in onCreate.
        outState.putInt("chat_id", chatId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a fresh poll; onPause cancels the next one.
        loadRoomInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
    }

    /**
     * Shows the room's viewers and popularity, reports the viewers as the current popularity, and
     * looks again a little later.
     */
    private void loadRoomInfo() {
        // Dropping any queued poll first keeps a single loop running when onResume calls this
        // while a poll is still pending.
        handler.removeCallbacks(refresh);
        AppClient.getRetrofit().create(ApiStores.class)
                .getZhiBoRoomInfo(SpStorage.getToken(), SpStorage.getUid(), "" + roomId, anchorId)
                .enqueue(new ApiCallback2<ZhiBoRoomInfoBean>() {
                    @Override
                    public void onSuccess(ZhiBoRoomInfoBean model) {
                        // A reply is ignored and schedules nothing if the screen has paused or
                        // begun finishing, or if it is not a 200 with data. The loop then stays
                        // stopped until onResume restarts it.
                        if (isFinishing() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                                || model.getCode() != 200 || model.getData() == null) {
                            return;
                        }
                        ZhiBoRoomInfoBean.DataBean data = model.getData();
                        onlineTv.setText("在线 " + data.getOnlineNum());
                        // The popularity shown is never below the online count: popularity 5 with
                        // 12 online shows 12.
                        renqiTv.setText("人气 " + Math.max(data.getPopularity(), data.getOnlineNum()));
                        // Each successful poll reports the online count as the current value.
                        reportRenQi(data.getOnlineNum());
                        // The next poll is queued only after this reply arrives, so one poll loop
                        // does not overlap itself.
                        handler.postDelayed(refresh, REFRESH_MS);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // After a failed request, the loop retries in REFRESH_MS only while the
                        // screen is resumed.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            handler.postDelayed(refresh, REFRESH_MS);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Sends without waiting. The reply goes to a ReportCallback, and nothing here depends on it.
     */
    private void reportRenQi(long popularity) {
        AppClient.getRetrofit().create(ApiStores.class)
                .setNowRenQi(SpStorage.getToken(), SpStorage.getUid(), roomId, popularity)
                .enqueue(new ReportCallback());
    }

    /**
     * Only the confirm choice ends the live, by finishing the activity; TRTC and IM cleanup then
     * run in onDestroy.
     */
    private void confirmEnd() {
        RYHDialogUtils.showTiShi(this, "结束直播", "确定结束本场直播吗？", new RYHDialogUtils.RYHDialogListener() {
            @Override
            public void selectFalse() {
            }

            @Override
            public void selectTrue() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the room directly; it asks for confirmation first.
        confirmEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the poll, stops IM delivery to the fragment, then leaves the TRTC room.
        handler.removeCallbacks(refresh);
        V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
        TXTRTCLiveRoom.exitRoom(this);
    }
}
