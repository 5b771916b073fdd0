/*
 * Builds the control overlay for one feed item: avatar, nickname, linked text, like, comment and
 * share counts, plus follow and delete buttons. init inflates view_controller into this layout,
 * binds the fields and routes every click to onClick. setVideoData must run before any click
 * reaches a toggle, because onClick and like read and change the held data bean. The follow and
 * like toggles update that bean and the UI first, and only then notify the
 * OnVideoControllerListener.
 */
package com.hr.laonianshejiao.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.utils.AutoLinkHerfManager;
import com.hr.laonianshejiao.utils.NumUtils;
import com.hr.laonianshejiao.utils.OnVideoControllerListener;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.autolinktextview.AutoLinkTextView;

public class ControllerView extends RelativeLayout implements View.OnClickListener {
    /**
     * ButterKnife fills these fields in init, so each id must exist in view_controller.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.tv_content)
    AutoLinkTextView autoLinkTextView;
    @BindView(R.id.iv_head_anim)
    CircleImageView ivHeadAnim;
    @BindView(R.id.iv_like)
    IconFontTextView ivLike;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.lottie_anim)
    LottieAnimationView animationView;
    @BindView(R.id.caozuo_lin)
    LinearLayout caozuoLin;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_shanchu)
    ImageView shanchuBt;
    @BindView(R.id.guanzhu_bt)
    Button guanzhuBt;
    /**
     * Receives click events. While it is null, onClick ignores every click.
     */
    private OnVideoControllerListener listener;
    /**
     * Holds the item data, which is mutable and shared: the like and follow toggles write back
     * into this same object.
     */
    private SheQuDongTaiListEntity.DataBean2 videoData;

    @BindView(R.id.bottom_lin2)
    LinearLayout bottomLin2;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_likecount)
    TextView tvLikecount;
    @BindView(R.id.tv_commentcount)
    TextView tvCommentcount;
    @BindView(R.id.tv_sharecount)
    TextView tvSharecount;

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_controller, this));
        ivHead.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        rlLike.setOnClickListener(this);
        ivFocus.setOnClickListener(this);
        shanchuBt.setOnClickListener(this);
        guanzhuBt.setOnClickListener(this);
    }

    /**
     * Fills the avatar, nickname, text and counts from the bean, and derives the like and follow
     * state from it.
     */
    public void setVideoData(SheQuDongTaiListEntity.DataBean2 videoData, int position) {
        this.videoData = videoData;
        MyApplication.imageUtils.loadCircle("" + videoData.getHeadimg(), ivHead);
        tvNickname.setText("@" + videoData.getNickname());
        AutoLinkHerfManager.setContent(videoData.getContent(), autoLinkTextView);
        MyApplication.imageUtils.loadCircle("" + videoData.getHeadimg(), ivHeadAnim);
        tvLikecount.setText(NumUtils.numberFilter(videoData.getZanCount()));
        tvCommentcount.setText(NumUtils.numberFilter(videoData.getCommentCount()));
        tvSharecount.setText(NumUtils.numberFilter(videoData.getShareCount()));

        animationView.setAnimation("like.json");
        // Hides the like animation when it ends or is cancelled, so it shows only while playing.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Log.e("zzzzzzzzzzz", "1111111111");

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.e("zzzzzzzzzzz", "2222222222");
                animationView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Log.e("zzzzzzzzzzz", "33333333333");
                animationView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.e("zzzzzzzzzzz", "5555555555");
            }
        });


        // Hides the follow button on the viewer's own items, found by comparing the stored uid
        // with the user id as strings. Otherwise the label reflects attention, where 1 means
        // already followed.
        if (SpStorage.getUid().equals("" + videoData.getUserId())) {
            guanzhuBt.setVisibility(GONE);
        } else {
            if (videoData.getAttention() == 1) {
                guanzhuBt.setText("已关注");
            } else {
                guanzhuBt.setText("关注");
            }
            guanzhuBt.setVisibility(VISIBLE);
        }
        // Both branches keep the animation hidden. Only the heart colour shows an earlier like.
        if (videoData.getLikes() == 1) {
            animationView.setVisibility(INVISIBLE);
            ivLike.setTextColor(getResources().getColor(R.color.color_FF0041));
        } else {
            animationView.setVisibility(INVISIBLE);
            ivLike.setTextColor(getResources().getColor(R.color.white));
        }
    }


    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, no click changes any state, including the like and follow toggles.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_head:
                listener.onHeadClick();
                break;
            case R.id.iv_focus:
                // This icon can only follow, never unfollow: attention becomes 1 and the icon is
                // hidden. The listener is still told even when the item was already followed.
                if (videoData.getAttention() != 1) {
                    videoData.setAttention(1);
                    ivFocus.setVisibility(View.GONE);
                }
                listener.onGuanZhuClick();
                break;
            case R.id.guanzhu_bt:
                // The text button toggles instead. 0 becomes 1 and shows the followed label, and 1
                // becomes 0 and restores the follow label, so the bean already holds the new value
                // when the listener runs.
                if (videoData.getAttention() != 1) {
                    videoData.setAttention(1);
                    guanzhuBt.setText("已关注");
                } else {
                    videoData.setAttention(0);
                    guanzhuBt.setText("关注");
                }
                listener.onGuanZhuClick();
                break;
            case R.id.rl_like:
                like();
                break;
            case R.id.iv_comment:
                listener.onCommentClick();
                break;
            case R.id.iv_share:
                listener.onShareClick();
                break;
            case R.id.iv_shanchu:
                listener.onDeleteClick();
                break;
            default:
                break;
        }

    }

    /**
     * Toggles the like and keeps the count in step. For example, likes 0 with zanCount 10 becomes
     * likes 1 with 11 and plays the animation, and a second call returns to 0 and 10. Outside
     * callers must have set both the data and the listener first, since neither is checked here.
     */
    public void like() {
        animationView.setVisibility(VISIBLE);
        if (videoData.getLikes() != 1) {
            animationView.setVisibility(VISIBLE);
            animationView.playAnimation();
            ivLike.setTextColor(getResources().getColor(R.color.color_FF0041));
            videoData.setLikes(1);
            videoData.setZanCount(videoData.getZanCount() + 1);
        } else {
            animationView.setVisibility(INVISIBLE);
            ivLike.setTextColor(getResources().getColor(R.color.white));
            videoData.setLikes(0);
            videoData.setZanCount(videoData.getZanCount() - 1);
        }
        tvLikecount.setText(NumUtils.numberFilter(videoData.getZanCount()));
        listener.onLikeClick();
        Log.e("wwwwwwwwwwww", "" + videoData.getLikes());
    }


    /**
     * Spins the record view about its centre from 0 to 359 degrees every 8000 ms, forever. The
     * linear interpolator keeps the speed constant.
     */
    private void setRotateAnim() {
        RotateAnimation rotateAnim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setDuration(8000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rlRecord.startAnimation(rotateAnim);
    }


}
