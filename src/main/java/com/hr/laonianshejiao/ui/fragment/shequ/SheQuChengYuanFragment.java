/*
 * Lists the members of one community, given by shequId in the arguments, with pull-to-refresh and
 * paged load-more, and lets the user open a member's profile or toggle following. initView wires
 * the refresh listeners and adapter before the first loadData, whose callback fills list and
 * advances page. A follow toggle changes the row at once, posts an event on the "tuwenback" bus
 * and then sends the change through setFollow.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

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
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.TuiJianUsersEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.shequ.TongXunLuAdapter;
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

public class SheQuChengYuanFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {
    /**
     * @describe 会员
     */
    @BindView(R.id.tongxunlu_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    TongXunLuAdapter adapter;
    /**
     * Shared with the adapter, so positions from click callbacks index straight into it.
     */
    List<TuiJianUsersEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next 1-based page to request: refresh resets it, and it advances only when a reply has rows.
     * num is the page size.
     */
    int page = 1;
    int num = 20;
    /**
     * Inflated once and returned on every later onCreateView.
     */
    View rootView;
    /**
     * Sent as a string with every member request.
     */
    int shequId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shequ_chengyuan, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be present; a missing key reads as 0.
        shequId = getArguments().getInt("shequId");
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TongXunLuAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        loadData();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the head opens the member's profile, and the button toggles following.
                switch (view.getId()) {
                    case R.id.item_tongxunlu_head:
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("uid", list.get(position).getUserId());
                        startActivity(intent);
                        break;
                    case R.id.item_tongxunlu_bt:
                        // attention flips first, then the event follows: type 8 when going from
                        // followed (1) to not followed, type 7 for the reverse, each with the
                        // member's user id. setFollow receives the new value, so a row with
                        // attention 1 sends 0.
                        if (list.get(position).getAttention() == 1) {
                            list.get(position).setAttention(0);
                            DongTaiEvent event = new DongTaiEvent();
                            event.type = 8;
                            event.id = list.get(position).getUserId();
                            RxFlowableBus.getInstance().post("tuwenback",event);
                        } else {
                            list.get(position).setAttention(1);
                            DongTaiEvent event = new DongTaiEvent();
                            event.type = 7;
                            event.id = list.get(position).getUserId();
                            RxFlowableBus.getInstance().post("tuwenback",event);
                        }
                        setFollow(list.get(position).getUserId(), list.get(position).getAttention());
                        // Redraws every row so the toggled button shows its new state.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * The reply is ignored, so the row keeps its toggled state whatever the server answers.
     */
    private void setFollow(final int userId, int attention) {
        Call<BaseEntity> call = AppClient.getRetrofit().create(ApiStores.class).setFollow(SpStorage.getToken(), SpStorage.getUid(), userId + "", attention);
        call.enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity info) {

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
     * On code 200, page 1 replaces the list and later pages append. A non-empty reply advances
     * page, and an empty reply after page 1 marks no more data. With num 20, a load-more after two
     * full pages asks for page 3.
     */
    private void loadData() {
        Call<TuiJianUsersEntity> call = AppClient.getRetrofit().create(ApiStores.class).getSheQuUsers(SpStorage.getToken(), SpStorage.getUid(), shequId + "", page, num);
        call.enqueue(new ApiCallback2<TuiJianUsersEntity>() {
            @Override
            public void onSuccess(TuiJianUsersEntity info) {
                // Unbinding sets footer to null, so a reply that arrives after the view is gone is
                // dropped before it touches any view.
                if (footer == null) {
                    return;
                }
                if (info.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page == 1) {
                        list.clear();
                    }
                    if (info.getData().getList().size() > 0) {
                        list.addAll(info.getData().getList());
                        page++;
                    } else {
                        if (page != 1) {
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort("" + info.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // refreshLayout is also nulled on unbind, so a late failure is dropped the same
                // way.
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


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows stay visible until the page-1 reply succeeds and clears them.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns false on every call, because this fragment has nothing of its own to undo on back.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
