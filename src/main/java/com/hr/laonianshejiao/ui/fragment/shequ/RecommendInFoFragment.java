/*
 * Runs a vertically paged short-video feed in which one player view is moved into whichever page
 * becomes current. The data comes either from a serialized list passed in the arguments or from a
 * paged server request. onViewCreated builds the adapter, the paging layout manager,
 * pull-to-refresh and a bus subscription that pauses and resumes playback. Page selection goes
 * through playCurVideo, which attaches the player to the new page, starts it and asks for the next
 * page when the last item is reached. curPlayPos, isplaying, ivPlay, ivCurCover, shuaxin and page
 * are shared by the page listener, the load callbacks and the click handlers.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseFragment;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.WorkSignBean;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.PauseVideoEvent;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.shequ.VideoAdapter;
import com.hr.laonianshejiao.ui.pinglun.multi.CommentMultiUtils;
import com.hr.laonianshejiao.ui.video.EmptyControlVideoBlak;
import com.hr.laonianshejiao.utils.OnVideoControllerListener;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.RxBus;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.widget.ControllerView;
import com.hr.laonianshejiao.widget.LikeView;
import com.hr.laonianshejiao.widget.viewpagerlayoutmanager.OnViewPagerListener;
import com.hr.laonianshejiao.widget.viewpagerlayoutmanager.ViewPagerLayoutManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import retrofit2.Call;

public class RecommendInFoFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private VideoAdapter adapter;
    /**
     * The single player instance for the whole feed; dettachParentView moves it between item
     * containers instead of creating one per page.
     */
    private EmptyControlVideoBlak videoView;
    /**
     * Position of the page the player is attached to. It is -1 until the first successful
     * playCurVideo, and every click handler checks for -1 before indexing datas with it.
     */
    private int curPlayPos = -1;
    /**
     * Replaced by the "listBean" argument when one is passed; otherwise it is filled through the
     * adapter by loadData.
     */
    ArrayList<SheQuDongTaiListEntity.DataBean2> datas = new ArrayList<>();
    /**
     * Next page number to request, with num items per page; it only moves forward after a
     * non-empty response.
     */
    int page = 1;
    int num = 20;
    /**
     * Tracks whether playback should be running; a tap on the like view reads it to choose between
     * pause and resume.
     */
    boolean isplaying = false;
    /**
     * Position from the "index" argument, scrolled to and played first once the layout manager
     * finishes its first layout.
     */
    int initPos=0;
    /**
     * Play icon of the current page, taken from its item view in playCurVideo; null until a page
     * has been attached.
     */
    ImageView ivPlay;
    /**
     * Cover image of the page whose video last prepared or resumed by click. The page listener
     * hides or shows it around page changes.
     */
    private ImageView ivCurCover;
    /**
     * Cached across view re-creations so the same inflated tree is returned.
     */
    protected View rootView;
    WorkSignBean workSignBean;
    /**
     * type, typeId and shipinId come from the arguments and are sent with every feed request.
     */
    int type=1;
    int typeId=1;
    int shipinId=0;
    /**
     * Set after a refresh reloads page 1, so that playCurVideo(0) runs in full even when
     * curPlayPos is already 0. playCurVideo clears it once it passes its same-position check.
     */
    boolean shuaxin=false;
    boolean startd=false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        }
        return rootView;
    }

    @SuppressLint("CheckResult")
    private void RxListener() {//接收事件
        // The "guanzhuShuaXin" events carry a user id and an attention value, which shuaguanzhu
        // applies to the list.
        flowable = RxFlowableBus.getInstance().register("guanzhuShuaXin");

        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent event) throws Exception {
                shuaguanzhu(event.id, event.type);
            }
        });
        // The "addVideoPingLun" events raise the comment count of the item whose id matches.
        flowable3 = RxFlowableBus.getInstance().register("addVideoPingLun");

        flowable3.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent event) throws Exception {
                // Scans the whole list, so every item with that id is incremented, and then the
                // adapter redraws everything.
                for (int i=0;i<datas.size();i++){
                    if (datas.get(i).getId()==event.id){
                        datas.get(i).setCommentCount(datas.get(i).getCommentCount()+1);
                    }
                }
                RecommendInFoFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Kept so that onDestroy can unregister the same instances it registered.
     */
    Flowable<DongTaiEvent> flowable;
    Flowable<DongTaiEvent> flowable3;
    private Disposable pauseDisposable;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus topics live as long as the fragment, while the pause subscription lives only as
        // long as its view. The flowable == null check in onViewCreated therefore keeps a
        // recreated view from registering them twice.
        RxFlowableBus.getInstance().unregister("guanzhuShuaXin", flowable);
        RxFlowableBus.getInstance().unregister("addVideoPingLun", flowable3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pauseDisposable != null) {
            pauseDisposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // RxListener runs only on the first view creation, because flowable stays set afterwards.
        if (flowable == null) {
            RxListener();
        }
        Bundle arguments = getArguments();
        // Missing int keys read as 0; the arguments bundle itself must be non-null.
        type=arguments.getInt("type");
        typeId=arguments.getInt("typeId");
        shipinId=arguments.getInt("shipinId");
        workSignBean = (WorkSignBean) arguments.getSerializable("WorkSign");
        if (arguments.getSerializable("listBean")!=null) {
            datas = (ArrayList<SheQuDongTaiListEntity.DataBean2>) arguments.getSerializable("listBean");
            // Derives the next page from the size of the passed list. For example, 45 items give
            // 45 / 20 + 1 = 3, and 40 items also give 3. Any list shorter than 20 leaves page at
            // 1.
            if (datas.size() < 20) {
                page = 1;
            } else {
                page = datas.size() / 20 + 1;
            }
        }else {
            // Refresh mode. The request is asynchronous, so the adapter below starts with an empty
            // list and is filled when the response arrives.
            loadData(2);
        }
        initPos=arguments.getInt("index");
        Log.e("dddddddddddddddd,", ""+datas.size());
        // workSignBean must be present in the arguments, because its type is passed to the
        // adapter.
        adapter = new VideoAdapter(getActivity(), datas,workSignBean.getType());
        recyclerView.setAdapter(adapter);
        videoView = new EmptyControlVideoBlak(getActivity());
        // Sets the layout manager after the adapter, so that scrolling to initPos and the first
        // onInitComplete have items to lay out.
        setViewPagerLayoutManager();
        setRefreshEvent();
        //按事件暂停或恢复播放
        pauseDisposable = RxBus.getDefault()
                .toObservable(PauseVideoEvent.class)
                .subscribe(event -> {
                    Log.e("ffffffffffff1", ""+event.isPlayOrPause());
                    // A true event resumes playback and hides the play icon; a false event pauses.
                    if (event.isPlayOrPause()) {
                        if (ivPlay!=null)
                        ivPlay.setVisibility(View.GONE);
                        videoView.onVideoResume();
                        isplaying = true;
                    } else {
                        isplaying = false;
                        videoView.onVideoPause();
                    }
                });
    }

    /**
     * type 1 means load-more and appends. Any other type on page 1 clears the list first, which is
     * how a refresh works. The callback quits if videoView is null, and an empty page leaves page
     * unchanged. The request sends the feed's own type argument (this.type), not the load mode.
     */
    final void loadData(int type) {
        AppClient.getRetrofit().create(ApiStores.class)
                .getShiPins(SpStorage.getToken(), SpStorage.getUid(), ""+this.type, ""+typeId,shipinId,page, num)
                .enqueue(new ApiCallback2<SheQuDongTaiListEntity>() {
                    @Override
                    public void onSuccess(SheQuDongTaiListEntity response) {
                        // videoView is assigned only in onViewCreated, so the response is dropped
                        // when the player is not there.
                        if (videoView == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            if (response.getData().getList().size() > 0) {
// A refresh starts from page 1 with a mode other than 1, so the old items are cleared before the
// new ones are added. Load-more appends.
if (page==1&&type!=1){
    datas.clear();
}
                                adapter.addDatas(response.getData().getList());
                                adapter.notifyDataSetChanged();
                                // After a refresh, playback restarts at position 0, and shuaxin
                                // lets it get past the same-position check. Load-more calls
                                // playCurVideo(curPlayPos), which returns early unless the player
                                // is paused at position 0.
                                if (page==1&&type!=1){
                                    shuaxin=true;
                                    playCurVideo(0);
                                }else {
                                    playCurVideo(curPlayPos);
                                }
                                // Advances only after a non-empty list, so the next load-more asks
                                // for the following page.
                                page++;
                            }
                        } else {
                            // A non-200 code shows the server message and leaves the list and page
                            // untouched.
                            ToastUtil.showShort(response.getMessage() + "");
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

    @Override
    public void onResume() {
        super.onResume();
        isplaying = true;
        // Posting defers the resume until the player's message queue runs, after the fragment has
        // become visible.
        videoView.post(new Runnable() {

            @Override
            public void run() {
                videoView.onVideoResume();
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isplaying = false;
        // Pauses without detaching, so onResume can resume the same video.
        videoView.onVideoPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //设置滑动监听
    private void setViewPagerLayoutManager() {
        viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity());
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        // Scrolls before the listener is set; onInitComplete then plays the item at initPos.
        recyclerView.scrollToPosition(initPos);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //播放第一个视频
                playCurVideo(initPos);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (ivCurCover!=null) {
                    Log.e("fffffffffff", isNext+"==="+position+"===" + curPlayPos);
                    // Hides the current cover when the current position is 0 or the released page
                    // is not the current one. For example, with curPlayPos 3, releasing page 3
                    // keeps it, while releasing page 2 hides it.
                    if (curPlayPos==0||curPlayPos!=position) {//第一个抖音 滑走不显示
                        ivCurCover.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(final int position, boolean isNext) {
                //自动播放逻辑
                Log.e("fffffffffff2", position + "===" + isNext + "==="  + curPlayPos);
                // Shows the outgoing cover unless the current page is the first or the last item.
                // It also requires a move to another page or a forward move. For example, with 10
                // items and curPlayPos 4, selecting 5 shows it; with curPlayPos 9 it stays hidden.
                if (curPlayPos!=datas.size()-1&&curPlayPos != 0 && (position != curPlayPos || isNext) && ivCurCover != null) {
                    ivCurCover.setVisibility(View.VISIBLE);
                }
                playCurVideo(position);
            }
        });
    }

    //下拉刷新事件
    private void setRefreshEvent() {
        refreshLayout.setColorSchemeResources(R.color.color_link);
        refreshLayout.setOnRefreshListener(() -> {
            // A single one-second countdown delays the reload; onTick does nothing.
            new CountDownTimer(1 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                  // Returns if the bound view is gone by the time the timer fires.
                  if (refreshLayout == null) {
                        return;
                    }
                    // Resetting page to 1 with mode 2 makes loadData clear the list and replay
                    // from position 0.
                    page = 1;
                    //下拉刷新逻辑
                    loadData(2);
                    // The spinner stops as soon as the request is queued, not when it completes.
                    refreshLayout.setRefreshing(false);
                }
            }.start();
        });
    }
    private void playCurVideo(int pos) {
        Log.e("zzzzzzzzzzzzzs", curPlayPos+"==="+pos);
        // Returns when the item at pos is not laid out yet, leaving curPlayPos unchanged.
        View itemView = viewPagerLayoutManager.findViewByPosition(pos);
        if (itemView==null){
            return;
        }
        ViewGroup containView = itemView.findViewById(R.id.rl_container);
        ImageView ivCover = containView.findViewById(R.id.iv_cover);

         ImageView ivBack = containView.findViewById(R.id.iv_back);
         // Every attached page shows a back button that finishes the host activity.
         ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // A paused player on the current page 0 is resumed in place instead of being reloaded.
        if ( videoView.getCurrentState()==GSYVideoPlayer.CURRENT_STATE_PAUSE&&pos == 0) {//抖音首页 返回视频继续开始
            if (pos==curPlayPos){
                videoView.onVideoResume();
                if (ivPlay!=null)  ivPlay.setVisibility(View.GONE);
                return;
            }
        }
        Log.e("zzzzzzzzzzzzzs2", curPlayPos+"==="+pos);
        // Reselecting the page that is already playing does nothing unless a refresh has just
        // reloaded the list.
        if (pos == curPlayPos&&!shuaxin) {
            return;
        }
        shuaxin=false;
        Log.e("zzzzzzzzzzzzzs1", curPlayPos+"==="+pos);
        LikeView likeView = containView.findViewById(R.id.likeview);//视频暂停播放
        ControllerView controllerView = containView.findViewById(R.id.controller);
        // ivPlay now points at the new page's icon, so the bus and lifecycle handlers update the
        // visible page.
        ivPlay = containView.findViewById(R.id.iv_play);
        ivPlay.setAlpha(0.4f);
        // A tap toggles playback based on isplaying and shows the play icon while paused.
        likeView.setOnPlayPauseListener(() -> {
            if (isplaying) {
                videoView.onVideoPause();
                ivPlay.setVisibility(View.VISIBLE);
                isplaying = false;
            } else {
                videoView.onVideoResume();
                ivPlay.setVisibility(View.GONE);
                isplaying = true;
            }
        });
        likeShareEvent(controllerView);
        // Must be updated before autoPlayVideo and the click handlers, which index datas with it.
        curPlayPos = pos;
        dettachParentView(containView);
        autoPlayVideo(curPlayPos, ivCover);
        // Reaching the last item posts a load-more request, so it runs after the current layout
        // pass.
        if (pos == adapter.getDatas().size()-1) {//到底
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // page is advanced only in loadData's onSuccess.
                    loadData(1);//加载更多
                }
            });
        }
    }

    /**
     * Removes the player from the container of the previous page first, because a view can have
     * only one parent.
     */
    private void dettachParentView(ViewGroup containView) {
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null) {
            parent.removeView(videoView);
        }
        // Index 0 draws the player beneath the cover, controller and other children of the
        // container.
        containView.addView(videoView, 0);
    }

    private void autoPlayVideo(int pos, ImageView ivCover) {
        // Reports a view with lookOrZan 2 and zan 1. This goes to the like/view endpoint and posts
        // no bus event, because lookOrZan is not 1.
        dianzanOrLiuLan(2,1,datas.get(pos).getId(),datas.get(pos).getUserId());
        // Uses the first URL of the item, so each item must have at least one URL.
        Log.e("zzzzzzzzzzzzz111",  ""+datas.get(pos).getUrl()[0]);
        if ( videoView.getCurrentState()==GSYVideoPlayer.CURRENT_STATE_PAUSE) {
            videoView.onVideoResume();
        }
        String VIDEO_URL = ""+datas.get(pos).getUrl()[0];
        // The true flag lets GSYVideoPlayer cache the stream while it plays.
        videoView.setUp(VIDEO_URL, true, "");
        videoView.setchicun(0);
        // Starting is posted so it happens after the player has been added to the new container.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                videoView.startPlayLogic();
                videoView.setLooping(true);
            }
        });
        // The callback is replaced on every switch, so ivCover refers to the cover of the page
        // just attached.
        videoView.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i("ooooooooooooooooooooo", "onStartPrepared");
                //开始缓冲
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Waits 200 ms after prepare before hiding the cover and marking playback as
                // running.
                new CountDownTimer(200, 200) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {

                        isplaying = true;
                        //缓冲成功
                        ivCover.setVisibility(View.GONE);
                        // Recorded so the page listener can hide or show this cover when the page
                        // is released or left.
                        ivCurCover = ivCover;

                        if (ivPlay != null) {
                            ivPlay.setVisibility(View.GONE);
                        }
                    }
                }.start();

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                // A resume from the player's own controls also hides the cover.
                isplaying = true;
                ivCover.setVisibility(View.GONE);
                ivCurCover = ivCover;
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
                // Restarts playback when a video completes, in addition to the looping flag set at
                // start.
                videoView.startPlayLogic();
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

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

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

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
            public void onQuitSmallWidget(String url, Object... objects) {

            }
        });
    }

    /**
     * Each handler reads curPlayPos when it is clicked, so it acts on the item currently playing.
     */
    private void likeShareEvent(ControllerView controllerView) {
        controllerView.setListener(new OnVideoControllerListener() {
            @Override
            public void onHeadClick() {
                if (curPlayPos!=-1){
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    intent.putExtra("uid", datas.get(curPlayPos).getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onLikeClick() {//点赞
                if (curPlayPos!=-1){
                    // Passes the item's likes value as zan. A value of 1 sends the like request
                    // and posts a type-1 event; any other value sends the unlike request and posts
                    // a type-2 event.
                    dianzanOrLiuLan(1,datas.get(curPlayPos).getLikes(),datas.get(curPlayPos).getId(),datas.get(curPlayPos).getUserId());
                    Log.e("zzzzzzzzzzzzzzzz",  curPlayPos+"=="+datas.get(curPlayPos).getLikes());
                }
            }

            @Override
            public void onCommentClick() {//评论
                if (curPlayPos!=-1) {
                    // Opens the comment dialog for the current item.
                    new CommentMultiUtils(getActivity(), datas.get(curPlayPos)).show();
                }
            }

            @Override
            public void onShareClick() {//分享
                if (curPlayPos!=-1) {
                    SpStorage.getStringValue("user", "token");
                    final String orderNo = datas.get(curPlayPos).getId() + "";
                    // The share link carries the current user's uid as parentId. The cover is the
                    // first video URL followed by the OSS cover suffix.
                    final String requestUrl = Api.H5_ADDRESS + "?parentId=" + SpStorage.getUid();
                    final String coverImage = datas.get(curPlayPos).getUrl()[0] + MyApplication.ossCover;
                    final String content = datas.get(curPlayPos).getContent() + "";
                    RYHDialogUtils.showFenxiang(getActivity(), coverImage,
                            datas.get(curPlayPos).getNickname() + "的视频", content,
                            requestUrl, new RYHDialogUtils.FenXiangCall() {
                                @Override
                                public void FenxiangSuccess() {
                                    // After a successful share, the local share count is raised
                                    // and the adapter redrawn, and the share is reported through
                                    // LiveApplication.
                                    if (curPlayPos!=-1) {
                                        datas.get(curPlayPos).setShareCount(datas.get(curPlayPos).getShareCount() + 1);
                                        adapter.notifyDataSetChanged();
                                        LiveApplication.setShareNum(1, null, datas.get(curPlayPos).getId() + "");
                                    }
                                }

                                @Override
                                public void FenxiangDiss() {
                                    // Dismissing the share dialog opens a confirmation before
                                    // deletion.
                                    RYHDialogUtils.showZhiDaoDialog(getActivity(), "提示", "您确定要删除该作品？", new RYHDialogUtils.RYHDialogListener() {
                                        @Override
                                        public void selectTrue() {
                                            if (curPlayPos != -1) {
                                                // With curPlayPos 1 and only one item, the index is
                                                // moved to 0 so that datas.get stays within range.
                                                if (curPlayPos == 1 && datas.size() == 1) {
                                                    curPlayPos = 0;
                                                }
                                                shanchu(datas.get(curPlayPos).getId());

                                            }
                                        }

                                        @Override
                                        public void selectFalse() {

                                        }
                                    });
                                }
                            });

                }
            }

            @Override
            public void onGuanZhuClick() {//关注
                if (curPlayPos!=-1) {
                    // Passes the poster's id and the item's current attention value.
                    guanzhu(datas.get(curPlayPos).getUserId(),datas.get(curPlayPos).getAttention());
                }
            }

            @Override
            public void onDeleteClick() {//删除

            }
        });

    }
    /**
     * Lets the host start or pause this page. Starting waits 200 ms and restarts through
     * startPlayLogic rather than resuming.
     */
    public void startv(boolean b) {//视频的开始与暂停
        if (b)
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.startPlayLogic();
                    isplaying = true;

                    if (ivPlay != null) {
                        ivPlay.setVisibility(View.GONE);
                    }
                }
            }, 200);
        else {
            isplaying = false;
            videoView.onVideoPause();
        }
    }

    private void guanzhu(int userId, int attention) {
    }

    /**
     * Applies the new attention value to every item by that user, redrawing the adapter on each
     * match.
     */
    private void shuaguanzhu(int userId, int attention) {
        for (int i=0;i<datas.size();i++){
            if (datas.get(i).getUserId()==userId){
                datas.get(i).setAttention(attention);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void shanchu(int id) {
    }

    /**
     * lookOrZan is 1 for a like action and 2 for a view report. zan chooses between the like/view
     * request and the unlike request.
     */
    private void dianzanOrLiuLan(int lookOrZan, int zan, int id, int userId) {
        Call<BaseEntity> zzz;
        DongTaiEvent dongTaiEvent=new DongTaiEvent();
        dongTaiEvent.id=id;

        // A zan of 1 calls the endpoint that takes lookOrZan and the user id; any other value
        // calls quxiaoZan with only the item id.
        if (zan==1){//点赞
             zzz =AppClient.getRetrofit().create(ApiStores.class).dianzanOrLiuLan( SpStorage.getToken(),SpStorage.getUid(),lookOrZan, "" + id,""+userId);
            dongTaiEvent.type=1;
        }else {//取消赞
            zzz =AppClient.getRetrofit().create(ApiStores.class).quxiaoZan(SpStorage.getToken(),SpStorage.getUid(), id);
            dongTaiEvent.type=2;
        }
        // The bus event is posted before the request is sent and only for likes, so listeners
        // update without waiting for the server.
        if (lookOrZan==1){
            RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);//发送事件
        }
        // The result is not examined; success and failure leave local state as it was.
        zzz.enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
