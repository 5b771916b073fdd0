/*
 * Shows the user's exchange records as a paged list, requesting 20 rows per page from the server
 * and reusing the activity_jifen_mall layout. Pull-to-refresh resets the page to 1 and reloads,
 * and load-more requests the next page; both go through loadData, which appends results to the
 * list the adapter shares. Tapping a row opens the product detail for that record's commodity. The
 * row's button asks for receipt confirmation, marks the record as status 3 at once and then sends
 * the confirmation through toQianShou.
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jifen.DuiHuanJiLuListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.jifen.DuiHuanJiluAdapter;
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

public class DuiHuanJiLuActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Built in initView around the same list instance below, so changes to the list show only
     * after notifyDataSetChanged.
     */
    DuiHuanJiluAdapter adapter;
    List<DuiHuanJiLuListEntity.DataBean2> list = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * The next page to request; it rises only after a non-empty page arrives, so 1 means the next
     * response replaces the list.
     */
    int page = 1;
    /**
     * Rows per page sent to the server.
     */
    int num = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_mall);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        title.setText("兑换记录");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DuiHuanJiluAdapter(this, list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent shangpin = new Intent(DuiHuanJiLuActivity.this, JiFenSPInfoActivity.class);
                // Passes the commodity id, not the record's own id, under the "sid" key the detail
                // screen reads.
                shangpin.putExtra("sid", list.get(position).getCommodityId());
                startActivity(shangpin);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_duihuanjilu_bt:
                        // Status 3 counts as already received, so the button does nothing for such
                        // rows.
                        if (list.get(position).getStatus() == 3) {
                            return;
                        }
                        RYHDialogUtils.showZhiDaoDialog(DuiHuanJiLuActivity.this, "提示", "确认收货吗？", new RYHDialogUtils.RYHDialogListener() {
                            @Override
                            public void selectTrue() {
                                // The row is updated locally before the request is sent; the
                                // callbacks in toQianShou never change the status back.
                                list.get(position).setStatus(3);
                                adapter.notifyDataSetChanged();
                                // The record id, not the commodity id, identifies the order being
                                // confirmed.
                                toQianShou(list.get(position).getId());
                            }

                            @Override
                            public void selectFalse() {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Listeners are attached before the first load so gestures during that request use the
        // same paging logic.
        initRefresh();
        loadData();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the list before adding the fresh
                // rows.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves page as the last success set it, so it asks for the page after
                // the last non-empty one.
                loadData();
            }
        });
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class).getDuiHuanJiLu(SpStorage.getToken(), SpStorage.getUid(), page, num)
                .enqueue(new ApiCallback2<DuiHuanJiLuListEntity>() {
                    @Override
                    public void onSuccess(DuiHuanJiLuListEntity bean) {
                        // footer is set to null by the binding's unbind(), so a null footer means
                        // the views are gone and touching them would throw.
                        if (footer == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // Both are finished because either a refresh or a load-more may be the
                            // gesture in progress.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Only a first-page response replaces the list; later pages append.
                            if (page == 1) {
                                list.clear();
                            }
                            // Example: with page 2 and 20 rows already shown, a 20-row reply makes
                            // 40 rows and page 3; an empty reply leaves page at 2.
                            if (bean.getData().getList().size() > 0) {
                                list.addAll(bean.getData().getList());
                                page++;
                            } else {
                                // An empty first page just shows an empty list; an empty later
                                // page switches the footer to its no-more-data state.
                                if (page == 1) {

                                } else
                                    footer.setNoMoreData(true);
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            // Passing false ends the refresh or load-more as failed.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of throwing.
                            ToastUtil.showShort("" + bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the receipt confirmation for one record with status 3; the token is read straight from
     * the "user" preferences entry.
     */
    private void toQianShou(int orderid) {
        String token = SpStorage.getStringValue("user", "token");
        AppClient.getRetrofit().create(ApiStores.class).qurenshouhuo(token, SpStorage.getUid(), orderid, 3)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity bean) {
                        if (footer == null) {
                            return;
                        }
                        hideLoading();
                        // A non-200 reply only shows the server message; the row keeps the status
                        // 3 set before the call.
                        if (bean.getCode() != 200) {
                            ToastUtil.showShort("" + bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
