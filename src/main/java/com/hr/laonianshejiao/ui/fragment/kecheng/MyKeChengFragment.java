/*
 * Shows a paged list, twenty rows per request, from getMyKecheng for the stored token and uid,
 * filtered by the "type" argument. The "intentType" argument decides what a row tap does. With 1,
 * the row is posted on the "fabuBack" channel and the host activity finishes, so the screen works
 * as a picker. With any other value, the tap opens KeChengInfoActivity with the row's id and
 * cover. Refresh sets the page back to 1 and load-more takes the next page, both through loadData,
 * which clears the list only when page 1 arrives.
 */
package com.hr.laonianshejiao.ui.fragment.kecheng;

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
import com.hr.laonianshejiao.ui.adapter.kecheng.MykechengListAdapter;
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

public class MyKeChengFragment extends BaseMvpFragment<NullPresenter>
        implements NullView, FragmentBackHandler {
    /**
     * Inflated once per fragment instance and reused whenever onCreateView runs again.
     */
    View rootView;
    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    MykechengListAdapter adapter;
    /**
     * The adapter holds this list and displays it in place, so loadData changes it and then calls
     * notifyDataSetChanged.
     */
    List<KeChengListEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It resets to 1 on refresh and grows only after a
     * non-empty page.
     */
    int page = 1;
    int num = 20;
    /**
     * Sent unchanged with each request to filter the list.
     */
    int type = 0;
    /**
     * Passed to the adapter and checked in the row tap handler: 1 selects picker behaviour, and
     * any other value opens the detail screen.
     */
    int intentType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_kecheng_my, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A missing Bundle throws NullPointerException, and a missing key gives 0.
        type = bundle.getInt("type");
        intentType = bundle.getInt("intentType");
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        huodongRv.setLayoutManager(linearLayoutManager);
        adapter = new MykechengListAdapter(getActivity(),list,intentType);
        huodongRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In picker mode the whole row object is posted, and the activity is closed right
                // away instead of opening anything.
                if (intentType == 1) {
                    RxFlowableBus.getInstance().post("fabuBack",list.get(position));
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                    intent.putExtra("kechengId",list.get(position).getId());
                    // The concatenation always makes the extra a String, even when getCover
                    // returns something else.
                    intent.putExtra("coverImg",""+list.get(position).getCover());
                    startActivity(intent);
                }
            }
        });
        initRefresh();
        // The first page is requested directly here, without triggering the refresh header; the
        // listeners above handle the later loads.
        loadData();
    }

    //初始化刷新
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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
        AppClient.getRetrofit().create(ApiStores.class)
                .getMyKecheng(SpStorage.getToken(),SpStorage.getUid(),type,page,num)
                .enqueue(new ApiCallback2<KeChengListEntity>() {
                    @Override
                    public void onFailure(String str) {
                        // This callback can run after the views are unbound (refreshLayout becomes
                        // null), so it returns without touching them.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(KeChengListEntity o) {
                        // Same unbind check, using footer.
                        if (footer == null) {
                            return;
                        }
                        // Unlike the other fragment, the indicators stop as successful only inside
                        // the 200 branch; any other code marks them failed below.
                        if (o.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // A page 1 response replaces the list instead of adding to it.
                            if (page == 1) {
                                list.clear();
                            }
                            // Example: the first call returns 20 rows, so page becomes 2. A later
                            // empty response at page 2 sets the footer to no more data, while an
                            // empty first page leaves the footer unchanged.
                            if (o.getData().getList().size() > 0) {
                                list.addAll(o.getData().getList());
                                page++;
                            } else {
                                if (page!=1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Marks both indicators as failed and shows the server's message; the
                            // list stays as it was.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort( "" + o.getMessage());
                        }
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
