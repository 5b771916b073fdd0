/*
 * Lists the user's saved shipping addresses in pages from the server and lets the user delete or
 * edit one, add a new one, or, when opened in selection mode, pick one and return it. The page
 * counter and the shared list are reset in onResume, pull-to-refresh and a successful delete, so
 * those paths all reload from page 1. Load-more sends the current counter. loadData's callback
 * merges each response into the list that the adapter renders. The edit and add buttons open
 * AddressUpdateActivity, and the list reloads when this screen resumes after it closes.
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jifen.AddressGuanLiEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.adapter.jifen.AddressGuanLiAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddressGuanLiActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address_guanli_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.xinzengdizhi_bt)
    LinearLayout xinzengLin;
    AddressGuanLiAdapter adapter;
    /**
     * Next page number to request. A non-empty response advances it, so after the first load of 20
     * rows it is 2 and load-more asks for page 2.
     */
    int page = 1;
    int count = 20;

    List<AddressGuanLiEntity.DataBean2> list = new ArrayList<>();
    int intentType = 0;//0：管理 1：选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressgaunli);
        // Callers pass 1 to open the screen for picking an address. A missing extra falls back to
        // 0, which only manages addresses.
        intentType = getIntent().getIntExtra("intentType", 0);
        initView();
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also performs the first load, because onResume follows onCreate. Returning from
        // AddressUpdateActivity comes back through here, so a saved edit or new address shows up.
        page = 1;
        loadData();
    }

    private void initView() {
        initRefresh();
        title.setText("地址管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressGuanLiAdapter(this, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only in selection mode does a row tap do anything: the tapped entry is posted on
                // the "AddressRx" bus and the screen closes. In management mode the tap is
                // ignored.
                if (intentType == 1) {
                    RxFlowableBus.getInstance().post("AddressRx", list.get(i));
                    finish();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_addressguanli_shanchu_lin://删除
                        RYHDialogUtils.showZhiDaoDialog(AddressGuanLiActivity.this, "提示", "您确定要删除该地址？", new RYHDialogUtils.RYHDialogListener() {
                            @Override
                            public void selectTrue() {
                                // The row is removed locally straight away. A 200 reply to the
                                // delete then reloads the list from page 1.
                                delete(list.get(i).getId());
                                list.remove(i);
                                AddressGuanLiActivity.this.adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void selectFalse() {

                            }
                        });
                        break;
                    case R.id.item_addressguanli_bianji_lin://编辑
                        Intent intent = new Intent(AddressGuanLiActivity.this, AddressUpdateActivity.class);
                        // Mode 2 tells AddressUpdateActivity to prefill its form from the entry
                        // passed as "dataBean".
                        intent.putExtra("intentType", 2);
                        intent.putExtra("dataBean", list.get(i));
                        startActivity(intent);
                        break;
                }
            }
        });

        xinzengLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressGuanLiActivity.this, AddressUpdateActivity.class);
                // Mode 1 opens an empty form and sends no entry.
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        // The request sends the stored token and user id with the page and count fields. Every
        // response handler below runs against the same shared list and adapter.
        apiStores.getAddressList(SpStorage.getToken(), SpStorage.getUid(), page, count)
                .enqueue(new ApiCallback2<AddressGuanLiEntity>() {
            @Override
            public void onSuccess(AddressGuanLiEntity model) {
                // footer is set to null when the bindings are cleared. This check stops a late
                // reply from touching views that are gone.
                if (footer == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Page 1 replaces the list and any later page appends to it. Example: a
                    // refresh while 40 rows are shown clears them before the new 20 are added.
                    if (page == 1) {
                        list.clear();
                    }
                    if (model.getData().getList().size() > 0) {
                        list.addAll(model.getData().getList());
                        page++;
                    } else {
                        // An empty first page just leaves the list empty. An empty later page
                        // means paging is over, so the footer switches to its no-more-data state.
                        if (page != 1) {
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 code ends both spinners as failed and shows the server's message.
                    // The list is left as it was.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort(model.getMessage() + "");
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure gives no message to the user, but it still ends both the
                // refresh and load-more animations so they don't spin forever.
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

    private void delete(int id) {
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        apiStores.deleteAddress(SpStorage.getToken(), SpStorage.getUid(), id)
                .enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                if (footer == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    // After a confirmed delete, the list is rebuilt from the first page so the
                    // paging stays in line with the server.
                    page = 1;
                    loadData();
                } else {
                    ToastUtil.showShort(model.getMessage() + "");
                }
            }

            @Override
            public void onFailure(String msg) {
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
                // A pull-down restarts at page 1. Load-more below keeps the current counter, which
                // the last successful load already moved past the rows shown.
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
}
