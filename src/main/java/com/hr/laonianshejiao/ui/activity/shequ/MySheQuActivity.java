/*
 * Lists the current user's communities in pages of 20, with pull-to-refresh and load-more, and
 * opens SheQuInfoActivity for a tapped item. loadData() requests the page held in page from
 * ApiStores.getMySheQus with the stored token and uid. Its callback rewrites the shared list that
 * MySheQuAdapter displays. An RxFlowableBus subscription on "TypeSheQuRx" reacts to DongTaiEvent:
 * type 1 reloads from the first page, and type 2 drops entries carrying the event's id. initView()
 * subscribes and installs the refresh listeners before the first load, and onDestroy() unregisters
 * the subscription.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.SheQuListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.adapter.shequ.MySheQuAdapter;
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

import retrofit2.Call;

public class MySheQuActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.myshequ_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;


    /**
     * The adapter wraps list itself, so changes to list appear only after a notify call.
     */
    MySheQuAdapter adapter;
    /**
     * Shared by the adapter, the load callback, the click handler and the bus handler.
     */
    List<SheQuListEntity.DataBean2> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshequ);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands back the same flowable that RxListener() registered under "TypeSheQuRx", pairing
        // the register call.
        RxFlowableBus.getInstance().unregister("TypeSheQuRx", flowable);
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        // Kept in the field so that onDestroy() can pass the same Flowable back to unregister.
        flowable = RxFlowableBus.getInstance().register("TypeSheQuRx");
        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent event) throws Exception {
                switch (event.type){
                    case 1:
                        // Type 1 restarts paging. Resetting page to 1 makes the load callback
                        // clear the list before adding the fresh results.
                        page = 1;
                        loadData();
                        break;
                    case 2:
                        // Type 2 removes entries whose id equals event.id and reports each removed
                        // position to the adapter with notifyItemRemoved.
                        for (int i = 0; i <list.size() ; i++) {
                            if (event.id == list.get(i).getId()){
                                list.remove(i);
                                adapter.notifyItemRemoved(i);
                            }
                        }
                        break;
                }
            }
        });
    }
    Flowable<DongTaiEvent> flowable;

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    @SuppressLint("JavascriptInterface")
    private void initView() {
        RxListener();
        initRefresh();

        title.setText("我的社区");

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MySheQuAdapter(MySheQuActivity.this, list);
        recyclerView.setAdapter(adapter);

        loadData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MySheQuActivity.this,SheQuInfoActivity.class);
                // position indexes list directly, which matches the adapter because both use the
                // same list.
                intent.putExtra("shequId",list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * page is the next page number to request, starting at 1. num is the page size sent with every
     * call.
     */
    int page = 1;
    int num = 20;
    private void loadData() {
        ApiStores apiService = AppClient.getRetrofit().create(ApiStores.class);
        Call<SheQuListEntity> call = apiService.getMySheQus(SpStorage.getToken(), SpStorage.getUid(),page,num);
        call.enqueue(new ApiCallback2<SheQuListEntity>() {
            @Override
            public void onSuccess(SheQuListEntity data) {
                // A null footer means unbind() has cleared the bindings, so a response arriving
                // after that is dropped before any view is touched.
                if (footer == null){
                    return;
                }
                if (data.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A first-page response replaces the list, while later pages append to it.
                    if (page == 1){
                        list.clear();
                    }
                    // Example: when page 1 returns 20 items, the list holds 20 and page becomes 2.
                    // A later load-more returning 0 items leaves page at 2 and marks the footer as
                    // having no more data. An empty first page just shows an empty list.
                    if (data.getData().getList().size() > 0){
                        list.addAll(data.getData().getList());
                        page++;
                    } else {
                        if (page != 1){
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort(data.getMessage()+"");
                }
            }

            @Override
            public void onFailure(String msg) {
                // The same cleared-binding guard as in onSuccess, here checked on refreshLayout.
                if (refreshLayout == null){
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
                // Schedules the header to close after 2000 ms, so the spinner stops even without a
                // callback. A response ends it sooner through the calls in loadData().
                refreshLayout.finishRefresh(2000);
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page, which the last non-empty load already
                // advanced, so this fetches the next page.
                refreshLayout.finishLoadMore(2000);
                loadData();
            }
        });
    }
}
