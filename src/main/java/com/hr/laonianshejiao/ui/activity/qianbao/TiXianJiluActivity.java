/*
 * Shows a paged list of records fetched from the getTiXianJiLu endpoint, with pull-to-refresh and
 * load-more. onCreate sets the layout and calls initView, which wires the adapter and refresh
 * listeners and then loads the first page. loadData is the only place that changes the shared list
 * and the page counter. Refresh resets page to 1 so the next success replaces the list; load-more
 * reuses page, which already points past the last page received.
 */
package com.hr.laonianshejiao.ui.activity.qianbao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.qianbao.TiXianJiLuEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.qianbao.TiXianJiluAdapter;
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

public class TiXianJiluActivity extends BaseMvpActivity<NullPresenter> implements NullView {


    /**
     * The adapter holds this same list object, and loadData clears and refills it in place before
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    List<TiXianJiLuEntity.DataBean2> list =new ArrayList<>();
    TiXianJiluAdapter adapter;

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * Number of the next page to request; it advances only after a non-empty successful response.
     * num is the page size sent with each request.
     */
    int page=1;
    int num=20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initView touches the bound views.
        setContentView(R.layout.activity_tixian_jilu);

        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        title.setText("提现记录");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the shared list, so later changes to list show up after
        // notifyDataSetChanged.
        adapter =new TiXianJiluAdapter(this,list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);

        // Listeners are registered before the first load so a gesture during that request is
        // already handled.
        initRefresh();
        loadData();
    }


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear the list instead of appending to it.
                page=1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is left as is: after a page with items it was already advanced, so this
                // requests the following page.
                loadData();
            }
        });
    }


    //获取数据
    private void loadData() {

        // Sends the stored token and uid, a fixed 1, the current page and the page size of 20.
        AppClient.getRetrofit().create(ApiStores.class)
                .getTiXianJiLu(SpStorage.getToken(),SpStorage.getUid(),1,page,num)
                .enqueue(new ApiCallback2<TiXianJiLuEntity>() {
                    @Override
                    public void onSuccess(TiXianJiLuEntity res) {
                        // Bound views are nulled on unbind, so a response arriving after the
                        // screen is gone returns here instead of touching null views.
                        if (footer == null) return;
                        if (res.getCode()==200) {
                            // Both finish calls run whichever gesture started the request; the one
                            // not in progress has nothing to stop.
                            refreshLayout.finishRefresh();//传入false表示刷新失败
                            refreshLayout.finishLoadMore();
                            // Example: refresh sets page to 1, the list is cleared, 20 items are
                            // added and page becomes 2; the next load-more asks for page 2 and
                            // appends.
                            if (page==1){
                                list.clear();
                            }
                            if (res.getData().getList().size()>0){
                                list.addAll(res.getData().getList());
                                page++;
                            } else {
                                // An empty first page only leaves the list empty; only an empty
                                // later page marks no more data. Example: page 3 comes back empty,
                                // so page stays 3 and the footer shows no more data.
                                if (page != 1){
                                    footer.setNoMoreData(true);

                                }
                            }


                            adapter.notifyDataSetChanged();
                        } else {
                            // On a non-200 code both gestures end as failed and the server message
                            // is shown; list and page stay unchanged, so retrying asks for the
                            // same page.
                            refreshLayout.finishRefresh(false);//传入false表示刷新失败
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort(""+res.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Same guard as onSuccess; a network failure ends both gestures as failed
                        // without a toast.
                        if (footer == null) return;
                        refreshLayout.finishRefresh(false);//传入false表示刷新失败
                        refreshLayout.finishLoadMore(false);

                    }

                    @Override
                    public void onFinish() {
                    }
                });


    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
