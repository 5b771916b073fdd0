/*
 * Shows the points mall: a header with the user's points balance and links to exchange records and
 * the rules page, above a two-column staggered grid of products loaded 20 per page.
 * Pull-to-refresh resets to page 1 and load-more requests the next page, both through loadData,
 * which also asks for the balance again. queryJiFen runs on every onResume as well, so the balance
 * is requested by both onResume and the first loadData when the screen opens. Tapping a product
 * opens its detail screen with the product id.
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.jifen.JiFenMallListEntity;
import com.hr.laonianshejiao.model.jifen.MyJiFenEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.adapter.jifen.JiFenMallListAdapter;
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

public class JiFenMallActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    JiFenMallListAdapter adapter;
    List<JiFenMallListEntity.DataBean2> list = new ArrayList<>();
    /**
     * These header views come from addHeadView's inflated layout, not the binding, so unbind()
     * leaves them set.
     */
    private TextView jifenYueTv;
    private LinearLayout guizeLin;
    private LinearLayout jiluLin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * Next page to request; starts at 1 and advances only after a non-empty page, so 1 means the
     * next reply replaces the list.
     */
    int page = 1;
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
        title.setText("积分商城");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Two columns filled top to bottom; items of different heights are placed in whichever
        // column is shorter.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputing span assignments on each scroll-state change lets the grid re-place
                // items and close gaps left by items of different heights.
                layoutManager.invalidateSpanAssignments();
            }
        });

        adapter = new JiFenMallListAdapter(this, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent shangpin = new Intent(JiFenMallActivity.this, JiFenSPInfoActivity.class);
                // Uses the product's own id as "sid", where the records screen sends the commodity
                // id.
                shangpin.putExtra("sid", list.get(position).getId());
                startActivity(shangpin);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        recyclerView.setAdapter(adapter);
        // Must run after the adapter exists and before loadData, because queryJiFen writes into
        // jifenYueTv, which is only assigned here.
        addHeadView();
        initRefresh();
        loadData();
    }

    private void addHeadView() {
        // Inflated with no parent, so layout_ attributes on the header's root element are not
        // applied.
        View headview = LayoutInflater.from(JiFenMallActivity.this).inflate(R.layout.head_jifem_mall, null);
        jifenYueTv = headview.findViewById(R.id.jifenmall_jifen_yue);
        guizeLin = headview.findViewById(R.id.jifenmall_guize_bt);
        jiluLin = headview.findViewById(R.id.jifenmall_jilu_bt);
        // The header becomes the first adapter item, so it scrolls with the grid.
        adapter.addHeaderView(headview);
        jiluLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent jilu = new Intent(JiFenMallActivity.this, DuiHuanJiLuActivity.class);
                startActivity(jilu);
            }
        });
        guizeLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent xieyi = new Intent(JiFenMallActivity.this, XieYiActivity.class);
                xieyi.putExtra("intentType", 2);
                startActivity(xieyi);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the list before adding the new
                // rows.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance each time the screen returns to the front, for example after coming
        // back from the records screen.
        queryJiFen();
    }

    private void loadData() {
        // The balance is requested again with every page load, including each refresh and
        // load-more.
        queryJiFen();
        AppClient.getRetrofit().create(ApiStores.class).getMallList(SpStorage.getToken(), SpStorage.getUid(), page, num)
                .enqueue(new ApiCallback2<JiFenMallListEntity>() {
                    @Override
                    public void onSuccess(JiFenMallListEntity bean) {
                        // footer is nulled by the binding's unbind(), so a null value means the
                        // views are gone.
                        if (footer == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // Both are finished since either a refresh or a load-more may be the
                            // gesture in progress.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page == 1) {
                                list.clear();
                            }
                            // Example: page 1 returns 20 products, the list holds 20 and page
                            // becomes 2; an empty later page sets the footer to no-more-data,
                            // while an empty first page just leaves the grid empty.
                            if (bean.getData().getList().size() > 0) {
                                list.addAll(bean.getData().getList());
                                page++;
                            } else {
                                if (page == 1) {

                                } else
                                    footer.setNoMoreData(true);
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            // Concatenating with "" prints "null" for a missing message instead of
                            // throwing.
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

    private void queryJiFen() {
        String token = SpStorage.getStringValue("user", "token");
        AppClient.getRetrofit().create(ApiStores.class).getMyJiFen(token, SpStorage.getUid())
                .enqueue(new ApiCallback2<MyJiFenEntity>() {
                    @Override
                    public void onSuccess(MyJiFenEntity bean) {
                        // A non-200 reply leaves the balance text unchanged.
                        if (bean.getCode() == 200) {
                            // Missing data is shown as a balance of 0.
                            if(bean.getData()!=null){
                                jifenYueTv.setText("我的积分余额："+bean.getData().getNowScore());
                            }else {
                                jifenYueTv.setText("我的积分余额：0");
                            }

                        } else {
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
}
