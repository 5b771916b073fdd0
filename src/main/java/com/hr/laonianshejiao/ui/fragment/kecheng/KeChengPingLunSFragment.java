/*
 * Shows a paged list of entries for the id passed as the "kechengId" argument, fetched twenty at a
 * time into one list that the adapter displays in place. Pull-to-refresh sets the page back to 1
 * and load-more asks for the next page, and both go through loadData, which clears the list only
 * when page 1 arrives. A follow tap posts an event on the "tuwenback" bus channel, which this
 * fragment also listens to, so the local attention flag changes through its own subscriber while
 * setFollow sends the request. A second channel, "tuwenback2", raises or lowers comment counts.
 * Both subscriptions are made once per instance and unregistered in onDestroy.
 */
package com.hr.laonianshejiao.ui.fragment.kecheng;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.KeChengPingLunListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengPingLunInfoActivity;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.kecheng.KeChengTSAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class KeChengPingLunSFragment extends BaseMvpFragment<NullPresenter>
        implements NullView, FragmentBackHandler {
    /**
     * Kept across view recreations so the layout is inflated only once per fragment instance; each
     * later onCreateView returns the same view.
     */
    View rootView;
    @BindView(R.id.club_tuwen_rv)
    RecyclerView tuwenRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    KeChengTSAdapter clubTSAdapter;
    /**
     * The single backing list for the adapter. loadData, both bus subscribers and the click
     * handlers read or change it in place, so each change is followed by notifyDataSetChanged.
     */
    List<KeChengPingLunListEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It goes back to 1 on refresh and on a -1 event, and it
     * grows by one only after a non-empty page arrives.
     */
    int page = 1;
    int num = 20;
    /**
     * Streams for the "tuwenback" and "tuwenback2" channels; a non-null flowable also marks that
     * the subscriptions already exist.
     */
    Flowable<DongTaiEvent> flowable,flowable2;
    /**
     * Read from the arguments in onViewCreated and sent to the server as a string.
     */
    int kechengId = 0 ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shequdongtai, container, false);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments Bundle must be set before the view is created: a missing "kechengId" key
        // gives 0, and a missing Bundle throws NullPointerException.
        kechengId = getArguments().getInt("kechengId");
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        // The root view is reused, so onViewCreated can run again. Without this guard a second
        // subscription would apply every event twice; for example, one type 3 event would raise a
        // comment count by 2.
        if (flowable == null) {
            RxListener();
        }
        // The listeners must be in place before autoRefresh below, because that call fires
        // onRefresh, and onRefresh is what makes the first request with page 1.
        initRefresh();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        tuwenRv.setLayoutManager(linearLayoutManager);
        clubTSAdapter = new KeChengTSAdapter(getActivity(), list);
        tuwenRv.setAdapter(clubTSAdapter);

        //自动预加载刷新
        refreshLayout.autoRefresh();
        // Binding lets adapter.getViewByPosition find a row's child views, which the video branch
        // below uses for the transition.
        clubTSAdapter.bindToRecyclerView(tuwenRv);
        clubTSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When checkLogin returns false the tap is ignored.
                if (!MyApplication.checkLogin(getActivity())) {
                    return;
                }
                // URL types 1 and 2 open the detail screen directly. Any other value takes the
                // video path, which animates the row's video layout as a shared element. Its
                // transition name "share" has to match the name on the receiving screen's view for
                // the animation to link them.
                if (list.get(position).getUrlType() == 1 ||
                        list.get(position).getUrlType() == 2) {
                    Intent intent = new Intent(getActivity(), KeChengPingLunInfoActivity.class);
                    intent.putExtra("clubInfoBean", list.get(position));
                    startActivity(intent);
                } else {
                    //视频
                    Intent intent = new Intent(getActivity(), KeChengPingLunInfoActivity.class);
                    intent.putExtra("clubInfoBean", list.get(position));
                    RoundLayout roundLayout = (RoundLayout) adapter.getViewByPosition(position, R.id.item_club_video_layout);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                            getActivity(), roundLayout,"share").toBundle());
                }
            }
        });
        clubTSAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!MyApplication.checkLogin(getActivity())) {
                    return;
                }
                int id = view.getId();
                // Only the avatar and the follow button react; taps on other child views fall
                // through the switch.
                switch (id) {
                    case R.id.item_club_head:
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("uid",list.get(position).getUserId());
                        startActivity(intent);
                        break;
                    case R.id.item_club_guanzhubt:
                        // Attention 1 means the user is followed now, so the tap posts type 8 and
                        // sends setFollow with 0. Otherwise it posts type 7 and sends 1. The
                        // subscriber in RxListener flips the local flag as soon as the event is
                        // posted, without waiting for the request.
                        if (list.get(position).getAttention()==1) {
                            DongTaiEvent dongTaiEvent = new DongTaiEvent();
                            dongTaiEvent.type = 8;
                            dongTaiEvent.id = list.get(position).getUserId();
                            RxFlowableBus.getInstance().post("tuwenback",dongTaiEvent);
                            setFollow(list.get(position).getUserId(),0);
                        } else {
                            DongTaiEvent dongTaiEvent = new DongTaiEvent();
                            dongTaiEvent.type = 7;
                            dongTaiEvent.id = list.get(position).getUserId();
                            RxFlowableBus.getInstance().post("tuwenback",dongTaiEvent);
                            setFollow(list.get(position).getUserId(),1);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Requests page `page` with `num` rows, using the stored token and uid and the id as a string.
     * Refresh and load-more both come through here; only the page value tells them apart.
     */
    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getkechengpingluns(SpStorage.getToken(), SpStorage.getUid(),
                        ""+kechengId,
                        page, num)
                .enqueue(new ApiCallback2<KeChengPingLunListEntity>() {
                    @Override
                    public void onFailure(String str) {
                        // The callback can arrive after the views are unbound, which sets
                        // refreshLayout to null. Returning here avoids touching a view that is
                        // gone.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(KeChengPingLunListEntity o) {
                        // Same unbind check, using footer. On success both indicators stop first,
                        // whatever the response code.
                        if (footer == null) {
                            return;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (o.getCode() == 200) {
                            // A page 1 response replaces the list instead of adding to it.
                            if (page == 1) {
                                list.clear();
                            }
                            // Example: the first load returns 20 rows, the list holds 20 and page
                            // becomes 2. If the next load-more returns 0 rows, page stays 2 and,
                            // since it is not 1, the footer shows no more data. An empty first
                            // page leaves the footer unchanged.
                            if (o.getData().getList().size() > 0) {
                                list.addAll(o.getData().getList());
                                page++;
                            } else {
                                if (page!=1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            clubTSAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-200 code both indicators are marked failed and the server's
                            // message is shown; the list is left untouched.
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                            ToastUtil.showShort( "" + o.getMessage());
                        }
                    }
                });
    }
    //初始化刷新
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the page makes loadData clear the list when the response arrives.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }
    @SuppressLint("CheckResult")
    private void RxListener() {
        // The subscription itself is not stored. Cleanup depends on the unregister calls in
        // onDestroy, which pass these same flowables.
        flowable = RxFlowableBus.getInstance().register("tuwenback");
        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent dongTaiEvent)
                    throws Exception {
                // Type 7 marks every row by the given user as followed and type 8 marks them as
                // unfollowed. Each is then forwarded on "tuijianBack" so other listeners see the
                // same change. Type -1 reloads from page 1, and other types are ignored.
                switch (dongTaiEvent.type) {
                    case 7:
                        // Matches on user id, so a user who wrote several rows gets all of them
                        // updated.
                        for (int i = 0; i < list.size(); i++) {
                            if (dongTaiEvent.id == list.get(i).getUserId()) {
                                list.get(i).setAttention(1);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        RxFlowableBus.getInstance().post("tuijianBack", dongTaiEvent);
                        break;
                    case 8:
                        for (int i = 0; i < list.size(); i++) {
                            if (dongTaiEvent.id == list.get(i).getUserId()) {
                                list.get(i).setAttention(0);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        RxFlowableBus.getInstance().post("tuijianBack", dongTaiEvent);
                        break;
                    // The list is not cleared here; loadData clears it only when the page 1
                    // response succeeds.
                    case -1:
                        page = 1;
                        loadData();
                        break;
                }
            }
        });
        // This channel matches rows by entry id (getId), not by user id, and handles only types 3
        // and 4.
        flowable2 = RxFlowableBus.getInstance().register("tuwenback2");
        flowable2.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent dongTaiEvent)
                    throws Exception {
                switch (dongTaiEvent.type) {
                    // Example: a row with a count of 5 and a type 3 event for its id goes to 6,
                    // and a type 4 event brings it back to 5.
                    case 3: //评论数量 +1
                        for (int i = 0; i < list.size(); i++) {
                            if (dongTaiEvent.id == list.get(i).getId()) {
                                list.get(i).setCommentCount(list.get(i).getCommentCount()+1);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 4: //评论数量 -1
                        for (int i = 0; i < list.size(); i++) {
                            if (dongTaiEvent.id == list.get(i).getId()) {
                                list.get(i).setCommentCount(list.get(i).getCommentCount()-1);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    //销毁 移除bus
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering uses the same channel names and stream objects that RxListener registered.
        RxFlowableBus.getInstance().unregister("tuwenback",flowable);
        RxFlowableBus.getInstance().unregister("tuwenback2",flowable2);
    }
    //删除作品
    private void deleteZuoPin(int id) {
        AppClient.getRetrofit().create(ApiStores.class)
                .deleteZuoPin(SpStorage.getToken(), SpStorage.getUid(),""+id)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onFailure(String str) {
                        hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseEntity o) {
                        hideLoading();
                        if (o.getCode() == 200) {
                            ToastUtil.showShort("删除成功~");
                        }
                    }
                });
    }

    //关注
    private void setFollow(int uid,int type) {
        AppClient.getRetrofit().create(ApiStores.class).setFollow(SpStorage.getToken(),SpStorage.getUid(),""+uid,type)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onFailure(String str) {
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseEntity o) {
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
