/*
 * Shows a paged list of order records fetched from orderJiLu, with pull-to-refresh, load-more and
 * a tap that opens a record's details. onViewCreated reads intentType, and initView subscribes to
 * the "orderRefresh" bus, sets up the list and the refresh listeners, and loads page 1. loadData,
 * the refresh listener and the bus handler share the page counter and the list, and each of the
 * latter two can restart loading from page 1. onDestroy unregisters the bus subscription.
 */
package com.hr.laonianshejiao.ui.fragment.order;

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
import com.hr.laonianshejiao.model.me.OrderJiLuEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.order.OrderInfoActivity;
import com.hr.laonianshejiao.ui.adapter.order.OrderJiLuAdapter;
import com.hr.laonianshejiao.ui.presenter.KeChengPresenter;
import com.hr.laonianshejiao.ui.view.KeChengView;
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

public class OrderFragment extends BaseMvpFragment<KeChengPresenter> implements KeChengView, FragmentBackHandler {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Inflated once in onCreateView and returned on later calls, so the same view tree is reused
     * when the fragment's view is created again.
     */
    View rootView;
    List<OrderJiLuEntity.DataBean2> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        }
        return rootView;
    }


    /**
     * Rxbus监听
     */
    Flowable<Integer> flowable;

    @SuppressLint("CheckResult")
    private void RxListener() {
        // The Flowable is kept so onDestroy can unregister this same instance.
        flowable = RxFlowableBus.getInstance().register("orderRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Only the value 1 reloads from page 1, which clears the list; any other value is
                // ignored.
                if (integer == 1) {
                    page = 1;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("orderRefresh", flowable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires an arguments bundle; a missing key reads as 0, which loadData maps to request
        // type 0.
        intentType = getArguments().getInt("intentType");
        initView();
    }

    @Override
    protected KeChengPresenter createPresenter() {
        return new KeChengPresenter(this);
    }

    OrderJiLuAdapter adapter;
    int intentType = 0;
    int page = 1;
    int num = 20;

    private void initView() {
        RxListener();//监听
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OrderJiLuAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                // Passes the whole row object as the "dataBean" extra, so DataBean2 must be
                // Serializable or Parcelable for this putExtra call.
                intent.putExtra("dataBean", list.get(position));
                startActivity(intent);
            }
        });
        initRefresh();
        loadData();
    }


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so onSuccess clears the list before adding; load-more
                // keeps the counter, which already points at the next page.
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
        int type = 0;
        // intentType 1, 2 or 3 maps to type 10000, 20000 or 30000; any other value, including the
        // default 0, leaves type 0.
        switch (intentType) {
            case 1:
                type = 10000;
                break;
            case 2:
                type = 20000;
                break;
            case 3:
                type = 30000;
                break;
        }
        // The token is read from the "user" store under the key "token".
        String token = SpStorage.getStringValue("user", "token");
        AppClient.getRetrofit().create(ApiStores.class).orderJiLu(token, SpStorage.getUid(), type, page, num).enqueue(new ApiCallback2<OrderJiLuEntity>() {
            @Override
            public void onSuccess(OrderJiLuEntity model) {
                // recyclerView is nulled when the bindings are cleared, so a response arriving
                // after that returns without touching views.
                if (recyclerView == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    // Page 1 clears the list and ends the refresh. Later pages end load-more, and
                    // when they come back empty they also stop further load-more.
                    if (page == 1) {
                        list.clear();
                        refreshLayout.finishRefresh(true);
                    } else {
                        if (model.getData().getList().size() <= 0) {
                            refreshLayout.setNoMoreData(true);
                        }
                        refreshLayout.finishLoadMore(true);
                    }
                    list.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                    // The counter advances after every successful response, even an empty one. For
                    // example, page 3 returning no rows sets no-more-data and leaves page at 4.
                    page++;
                } else {
                    // A non-200 code ends both spinners as failed and shows the server message; a
                    // null message appears as the text "null".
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
                // counter are unchanged.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });


    }

    @Override
    public boolean onBackPressed() {
        // Always returns false.
        return false;
    }
}
