/*
 * Shows one category's booked lessons for a chosen day as a paged list with pull-to-refresh and
 * load-more. The fragment arguments supply the category id and the starting date. initView
 * subscribes to the date bus, wires the refresh listeners and the adapter, then makes the first
 * request. Every load goes through loadData, which shares page and list with the listeners: page 1
 * replaces the list, later pages append to it, and only a successful non-empty page moves page
 * forward. A date from the bus restarts paging at page 1, and tapping a row opens that lesson's
 * details.
 */
package com.hr.laonianshejiao.ui.fragment.kecheng;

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
import com.hr.laonianshejiao.model.kecheng.KeChengListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.adapter.kecheng.KebiaoKeChengAdapter;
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

/**
 * One category page of my schedule: the booked lessons of the chosen day; a tapped day arrives on
 * the "kebiaoDate" bus.
 */
public class KeBiaoFenLeiFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    @BindView(R.id.kebiao_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * The adapter is built over list itself, so loadData changes list in place and then calls
     * notifyDataSetChanged instead of handing the adapter new data.
     */
    KebiaoKeChengAdapter adapter;
    List<KeChengListEntity.DataBean2> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It advances only after a successful response that
     * has items, so a failed or empty load asks for the same page again.
     */
    int page = 1;
    /**
     * Page size sent with each request.
     */
    int num = 20;
    int index = 0;
    int LeftId = 0;
    /**
     * The day being shown. It comes from the arguments first and is replaced by each date arriving
     * on the bus.
     */
    String date = "";
    View rootView;
    /**
     * Kept so that onDestroyView can unregister the same stream it registered.
     */
    Flowable<String> flowable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and returned again when the view is recreated, instead of
        // being inflated a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_kebiao_fenlei, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This expects arguments that carry these keys. A missing int key reads as 0, and a
        // missing date falls back to the empty string.
        Bundle bundle = getArguments();
        index = bundle.getInt("index");
        LeftId = bundle.getInt("LeftId");
        date = bundle.getString("date", "");
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the "kebiaoDate" stream that RxListener registered, so dates are no longer
        // delivered for this view.
        RxFlowableBus.getInstance().unregister("kebiaoDate", flowable);
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    /**
     * The Disposable returned by subscribe is not stored, which is why the lint check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("kebiaoDate");
        flowable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String nowDate) throws Exception {
                // footer becomes null when the view bindings are cleared. This check stops a date
                // that arrives after that point from touching views that are gone.
                if (footer == null) {
                    return;
                }
                date = nowDate;
                // A new day starts over, so the next response replaces the list instead of adding
                // to it.
                page = 1;
                // Clears the no-more-data mark left by the previous day so load-more works again
                // for the new one.
                footer.setNoMoreData(false);
                loadData();
            }
        });
    }

    private void initView() {
        RxListener();
        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before loadData runs, because the response callback calls
        // notifyDataSetChanged on it.
        adapter = new KebiaoKeChengAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                // The cover is sent as a String built by concatenation next to the lesson id.
                intent.putExtra("kechengId", list.get(position).getId());
                intent.putExtra("coverImg", "" + list.get(position).getCover());
                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getKeBiaoKeChengs(SpStorage.getToken(), SpStorage.getUid(), date, LeftId, page, num)
                .enqueue(new ApiCallback2<KeChengListEntity>() {
                    @Override
                    public void onSuccess(KeChengListEntity model) {
                        // Responses can arrive after the bindings are cleared. A null footer marks
                        // that case, and the callback then returns without touching any view.
                        if (footer == null) {
                            return;
                        }
                        // Only code 200 counts as success. Any other code ends both refresh and
                        // load-more as failed and shows the server's message.
                        if (model.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Page 1 means a refresh or a new date, so the old rows are dropped
                            // first. If page 1 comes back empty, the list is left empty.
                            if (page == 1) {
                                list.clear();
                            }
                            // Example: page 1 returns 20 rows, so list holds 20 and page becomes
                            // 2. If page 2 then returns 0 rows, page stays 2 and the footer shows
                            // that there is no more data.
                            if (model.getData().getList().size() > 0) {
                                list.addAll(model.getData().getList());
                                page++;
                            } else {
                                // An empty first page does not set no-more-data, so the footer
                                // stays ready for later loads.
                                if (page != 1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Passing false ends the refresh and load-more animations in their
                            // failed state.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort("" + model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The same null-footer check applies to a late network failure. A failure
                        // ends the spinners as failed and shows no message.
                        if (footer == null) {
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
                // A pull refresh resets only page. The footer's no-more-data state is reset only
                // when a date arrives on the bus.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests whatever page currently holds, which is the page after the
                // last non-empty one.
                loadData();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unhandled by this page.
        return false;
    }
}
