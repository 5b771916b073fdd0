package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hr.laonianshejiao.ui.video.EmptyControlVideo;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Stand-in for the audience screen of the TUIKit live-room module, which is not rebuilt here (its
 * video and chat run on TRTC and IM): it lays out the views that the app's audience fragment
 * uses, reads the room from its arguments, and receives no stream and no chat.
 */
public class LiveRoomAudienceFragment extends Fragment {
    protected int mRoomId;
    protected String mAnchorId;
    protected int kechengId;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mRoomId = args.getInt("group_id");
        mAnchorId = args.getString("anchor_id");
        kechengId = args.getInt("kecheng_id");
        huifangUrl = args.getString("HuiFangUrl");

        mRootView = new RelativeLayout(getContext());
        mLayoutVideoManager = new FrameLayout(getContext());
        mLayoutVideoManager.setId(View.generateViewId());
        huifangVideo = new HuiFangVideo(getContext());
        mLayoutVideoManager.addView(huifangVideo);
        mLayoutChatMessage = new FrameLayout(getContext());
        mLayoutVideoManager.addView(mLayoutChatMessage);
        mRootView.addView(mLayoutVideoManager, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        zhibomagicIndicator = new MagicIndicator(getContext());
        zhibomagicIndicator.setId(View.generateViewId());
        RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorLp.addRule(RelativeLayout.BELOW, mLayoutVideoManager.getId());
        mRootView.addView(zhibomagicIndicator, indicatorLp);

        zhiboVp = new ViewPager(getContext());
        zhiboVp.setId(View.generateViewId());
        RelativeLayout.LayoutParams pagerLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagerLp.addRule(RelativeLayout.BELOW, zhibomagicIndicator.getId());
        mRootView.addView(zhiboVp, pagerLp);

        fullImg = new ImageView(getContext());
        smallImg = new ImageView(getContext());
        kechengOpenRel = new TextView(getContext());
        kechengOpenRel.setText("课程");
        paihangBt = new TextView(getContext());
        paihangBt.setText("排行");
        beisuBt = new TextView(getContext());
        beisuBt.setText("×1.0倍");
        View[] controls = {fullImg, smallImg, kechengOpenRel, paihangBt, beisuBt};
        for (View control : controls) {
            mLayoutVideoManager.addView(control, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return mRootView;
    }

    /**
     * The room's details come with the stream, which this stand-in does not receive.
     */
    public void getZhiBoInfo(boolean showPaiHang, boolean refresh) {
    }

    /**
     * The first-view record belongs to the stream as well.
     */
    public void loadSHouCiKan() {
    }

    public void updateIMMessageList(ChatEntity data) {
    }

    /**
     * The replay player, whose bottom bar hides while the room is shown full.
     */
    public static class HuiFangVideo extends EmptyControlVideo {

        public HuiFangVideo(Context context) {
            super(context);
        }

        public void hiddenBottom(boolean hidden) {
            if (mBottomContainer != null) {
                mBottomContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
        }
    }
}
