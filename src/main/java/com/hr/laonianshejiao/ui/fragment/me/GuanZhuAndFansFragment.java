/*
 * Shows a paged list of users fetched from getGuanZhuAndFans, with pull-to-refresh, load-more and
 * a button on each row that toggles following. onViewCreated reads intentType from the arguments.
 * initView then subscribes to the "tuwenback" bus, wires the adapter and refresh listeners, and
 * loads page 1. loadData and the bus handler share the list, the adapter and the page counter. A
 * follow tap posts event type 7 or 8 on that bus and calls setFollow, and the bus handler updates
 * is_follow on the matching rows; onDestroy unregisters that subscription.
 */
package com.hr.laonianshejiao.ui.fragment.me;

import android.annotation.SuppressLint;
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
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.me.GuanZhuAndFansEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.me.GuanZhuAndFansAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuAndFansFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {
    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * Inflated once in onCreateView and returned on later calls, so the same view tree is reused
     * if the fragment's view is created again.
     */
    View rootView;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_kecheng_my, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires an arguments bundle; a missing key reads as 0, which loadData turns into
        // request type 2.
        intentType = getArguments().getInt("intentType");
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    /**
     * Backing list handed to the adapter; loadData replaces or appends its contents and the bus
     * handler edits is_follow in place, each followed by notifyDataSetChanged.
     */
    List<GuanZhuAndFansEntity.DataBean2> list = new ArrayList<>();
    GuanZhuAndFansAdapter adapter;
    /**
     * Next page to request, starting at 1; refresh resets it to 1 and loadData advances it only
     * after a non-empty page. num is the page size sent with each request.
     */
    int page = 1;
    int num = 20;
    int intentType = 0;//判断是关注还是粉丝

    private void initView() {
        // The bus subscription is made before the adapter and the first load exist; an event
        // arriving while the list is empty just loops over nothing.
        RxListener();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        huodongRv.setLayoutManager(manager);
        adapter = new GuanZhuAndFansAdapter(getActivity(), list);
        huodongRv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_messagethree_head:
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        // Opens UserInfoActivity for the tapped row, passing its followId as the
                        // "uid" extra.
                        intent.putExtra("uid", list.get(position).getFollowId());
                        startActivity(intent);
                        break;
                    case R.id.item_messagethree_guanzhu_bt:
                        // is_follow 1 marks a followed row, so the tap sends status 0 and posts
                        // type 8; otherwise it sends status 1 and posts type 7. The row's flag is
                        // not set here; the RxListener handler sets it for events on "tuwenback".
                        if (list.get(position).getIs_follow() == 1) {
                            DongTaiEvent dongTaiEvent = new DongTaiEvent();
                            dongTaiEvent.type = 8;
                            dongTaiEvent.id = list.get(position).getFollowId();
                            RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                            setFollow(list.get(position).getFollowId(), 0);
                        } else {
                            DongTaiEvent dongTaiEvent = new DongTaiEvent();
                            dongTaiEvent.type = 7;
                            dongTaiEvent.id = list.get(position).getFollowId();
                            RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                            setFollow(list.get(position).getFollowId(), 1);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }


            }
        });

        initRefresh();
        loadData();
    }


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so onSuccess clears the list before adding. Load-more
                // keeps the counter, which already points past the last page that returned rows.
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

    private void loadData() {
        // intentType 0 asks for type 2 and any other value for type 1; for example, intentType 1
        // sends type 1.
        int type = intentType == 0 ? 2 : 1;
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        apiStores.getGuanZhuAndFans(SpStorage.getToken(), SpStorage.getUid(), type, page, num).enqueue(new ApiCallback2<GuanZhuAndFansEntity>() {
            @Override
            public void onSuccess(GuanZhuAndFansEntity model) {
                // footer is nulled when the view bindings are cleared, so a response arriving
                // after that returns without touching views.
                if (footer == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Page 1 replaces the list contents; later pages append to it.
                    if (page == 1) {
                        list.clear();
                    }
                    // Only a non-empty page advances the counter. For example, page 2 coming back
                    // with 0 rows leaves page at 2 and marks the footer as having no more data. An
                    // empty first page just leaves the list empty.
                    if (model.getData().getList().size() > 0) {
                        list.addAll(model.getData().getList());
                        page++;
                    } else {
                        if (page != 1) {
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 code ends both refresh and load-more as failed and shows the
                    // server message; concatenating "" turns a null message into the text "null".
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort(model.getMessage() + "");
                }
            }

            @Override
            public void onFinish() {


            }

            @Override
            public void onFailure(String msg) {
                // A network failure only ends the spinners as failed; the list and the page
                // counter stay as they were.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }


        });

    }

    /**
     * Rxbus监听
     */
    Flowable<DongTaiEvent> flowable;

    @SuppressLint("CheckResult")
    private void RxListener() {
        // The Flowable is kept so onDestroy can unregister this same instance.
        flowable = RxFlowableBus.getInstance().register("tuwenback");
        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent dongTaiEvent) throws Exception {
                // Type 7 sets is_follow to 1 and type 8 sets it to 0 on every row whose followId
                // equals the event id, so repeated rows for one user all change; other types are
                // ignored.
                int type = dongTaiEvent.type;
                switch (type) {
                    case 7:
                        for (int i = 0; i < list.size(); i++) {
                            int followId = dongTaiEvent.id;
                            if (followId == list.get(i).getFollowId()) {
                                list.get(i).setIs_follow(1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 8:
                        for (int i = 0; i < list.size(); i++) {
                            int followId = dongTaiEvent.id;
                            if (followId == list.get(i).getFollowId()) {
                                list.get(i).setIs_follow(0);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("tuwenback", flowable);
    }

    /**
     * 关注
     *
     * @param followId 博主Id
     * @param status   状态 0为取消关注 1为关注
     */
    private void setFollow(int followId, int status) {
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        // The callbacks do nothing, so the request's outcome never changes the list; the row's
        // flag depends only on the bus event posted before this call. followId is sent as a
        // string.
        apiStores.setFollow(SpStorage.getToken(), SpStorage.getUid(), "" + followId, status).enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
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
    public boolean onBackPressed() {
        // Always returns false.
        return false;
    }
}
