/*
 * Shows the community events list in pages, with pull-to-refresh and load-more. initView wires the
 * refresh listeners and the adapter and then makes the first request. loadData shares page and
 * list with those listeners: page 1 replaces the list, later pages append to it, and only a
 * successful non-empty page advances page. Tapping a row opens the event screen with that row's
 * bean.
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
import com.hr.laonianshejiao.model.shequ.HuoDongListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.shequ.HuoDongInfoActivity;
import com.hr.laonianshejiao.ui.adapter.shequ.HuoDongListAdapter;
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

/**
 * 活动: the paged events list of the community tab; a row opens the event.
 */
public class SheQuHuoDongFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * Built over list itself, so loadData changes that same list and then notifies the adapter.
     */
    HuoDongListAdapter adapter;
    List<HuoDongListEntity.DataBean2> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It moves forward only after a response with items,
     * so after a failure or an empty page the same page is asked for again.
     */
    int page = 1;
    int num = 20;
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the cached view when the view is recreated instead of inflating it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shequ_huodong, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        initRefresh();
        huodongRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HuoDongListAdapter(getActivity(), list);
        huodongRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HuoDongInfoActivity.class);
                // The whole row bean goes into the Intent as an extra, so its type must be one an
                // Intent can carry.
                intent.putExtra("dataBean", list.get(position));
                startActivity(intent);
            }
        });
        // The adapter must be set up before this call, because the response callback notifies it.
        loadData();
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getHuoDongs(SpStorage.getToken(), SpStorage.getUid(), page, num)
                .enqueue(new ApiCallback2<HuoDongListEntity>() {
                    @Override
                    public void onSuccess(HuoDongListEntity model) {
                        // footer is null once the bindings are cleared. A response arriving after
                        // that point returns here without touching any view.
                        if (footer == null) {
                            return;
                        }
                        // Any code other than 200 ends both animations as failed and shows the
                        // server's message.
                        if (model.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Page 1 is a first load or a pull refresh, so the old rows are
                            // dropped before the new ones are added.
                            if (page == 1) {
                                list.clear();
                            }
                            // Example: page 1 brings 20 rows and page becomes 2. If page 2 brings
                            // 0 rows, page stays at 2 and the footer is marked as having no more
                            // data.
                            if (model.getData().getList().size() > 0) {
                                list.addAll(model.getData().getList());
                                page++;
                            } else {
                                // An empty first page leaves the footer state unchanged.
                                if (page != 1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort("" + model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (footer == null) {
                            return;
                        }
                        // A network failure ends the spinners as failed and shows no message.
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
                // A refresh resets page only. A no-more-data mark already set on the footer is not
                // cleared here.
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
    public boolean onBackPressed() {
        // Returns false so this page leaves the back press unhandled.
        return false;
    }
}
