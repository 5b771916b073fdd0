/*
 * Shows paged user search results with pull-to-refresh and load-more, plus a follow button on each
 * row. onViewCreated builds the list; data then arrives through shuaxin, which sets the keyword,
 * or through the pull gestures. loadData and its callback share page, list and adapter in the same
 * way as the other search lists. Tapping the follow button flips the row's attention state, posts
 * an event on the "tuwenback" bus channel, sends the matching request and redraws the list.
 */
package com.hr.laonianshejiao.ui.fragment.search;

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
import com.hr.laonianshejiao.model.search.SearchUserEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.search.SouSuoUserAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 用户Fragment
 */

public class SearchUserFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * page is the next page to request and advances only after a non-empty response; num is the
     * page size.
     */
    int page = 1, num = 20;
    List<SearchUserEntity.DataBean2> list = new ArrayList<>();
    SouSuoUserAdapter adapter;
    String sousuoStr;
    /**
     * Kept so later onCreateView calls return the same view.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
        }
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
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        huodongRv.setLayoutManager(manager);
        adapter = new SouSuoUserAdapter(getActivity(), list);
        huodongRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // Passes the row's user id, not its list position, to the profile screen.
                intent.putExtra("uid", list.get(position).getUserId());
                getActivity().startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_messagethree_guanzhu_bt://关注按钮 0 未关注， 1已关注
                        // The local state flips before any network call, so the button changes at
                        // once.
                        if (list.get(position).getAttention() == 1) {
                            list.get(position).setAttention(0);


                            {
                                DongTaiEvent dongTaiEvent = new DongTaiEvent();
                                // Type 8 goes with an unfollow and type 7 with a follow; both
                                // carry the affected user id for listeners on "tuwenback".
                                dongTaiEvent.type = 8;
                                dongTaiEvent.id = list.get(position).getUserId();
                                RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                            }


                        } else {
                            list.get(position).setAttention(1);


                            {
                                DongTaiEvent dongTaiEvent = new DongTaiEvent();
                                dongTaiEvent.type = 7;
                                dongTaiEvent.id = list.get(position).getUserId();
                                RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                            }


                        }
                        // After the flip, getAttention holds the new state, which setFollow sends
                        // as the wanted action. Example: attention 1 becomes 0, event type 8 is
                        // posted, and setFollow(id, 0) is sent.
                        setFollow(list.get(position).getUserId()/**被关注者*/, list.get(position).getAttention()/**0取关 1关注*/);
                        // Redraws every row so the flipped button state shows.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        initRefresh();

    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes the callback replace the list rather than append to
                // it.
                page = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page already points at the next page that has not been fetched.
                loadData();
            }
        });
    }

    private void loadData() {
        Call<SearchUserEntity> sheQuListEntityCall = null;
        // Fixed category 1. Concatenating sousuoStr with an empty string turns it into a String.
        sheQuListEntityCall = AppClient.getRetrofit().create(ApiStores.class).getSearchUsers(SpStorage.getToken(), SpStorage.getUid(), 1, sousuoStr + "", page, num);
        sheQuListEntityCall.enqueue(new ApiCallback2<SearchUserEntity>() {
            @Override
            public void onSuccess(SearchUserEntity model) {
                // footer is null after the binding is cleared, so a late response is ignored.
                if (footer==null){
                    return;
                }
                if (model.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page==1){
                        list.clear();
                    }
                    // Example: 20 users on page 1 set page to 2. An empty page 2 marks no more
                    // data and page stays at 2.
                    if (model.getData().getList().size()>0){
                        list.addAll(model.getData().getList());
                        page++;
                    }else{
                        // An empty first page does not set no-more-data.
                        if (page!=1){
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else {

                    // Passing false tells the layout the load failed; the server message is then
                    // shown as a toast.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);

                    ToastUtil.showShort(model.getMessage() + "");
                }
            }

            @Override
            public void onFailure(String msg) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Every callback is empty, so the result changes neither the list nor the event already
     * posted.
     */
    private void setFollow(int userId, int attention) {
        AppClient.getRetrofit().create(ApiStores.class).setFollow(SpStorage.getToken(), SpStorage.getUid(), userId + "", attention).enqueue(new ApiCallback2<BaseEntity>() {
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


    /**
     * Takes a new keyword and restarts from page 1, so the results replace what is shown.
     */
    public void shuaxin(String sousuoStr) {
        this.sousuoStr = sousuoStr;
        page = 1;
        loadData();
    }


    /**
     * Always returns false, leaving the back press to its caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
