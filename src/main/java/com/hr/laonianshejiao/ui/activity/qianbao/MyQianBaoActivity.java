/*
 * Shows the user's wallet: a header with the balance, cumulative revenue, a withdraw button and a
 * category filter, above a paged list of transaction records. onCreate builds the list, the four
 * filter categories and the header, then loads page 1. Pull-to-refresh and the filter reset page
 * to 1, while load-more reuses the current page. list, page and type are shared state: loadData
 * reads type and page to build the request and advances page only when a page brings rows. The
 * balance is fetched separately on every onResume, so it is refreshed when the user comes back
 * from the withdrawal screen.
 */
package com.hr.laonianshejiao.ui.activity.qianbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;
import com.hr.laonianshejiao.model.qianbao.QianBaoMingXiEntity;
import com.hr.laonianshejiao.model.qianbao.ZhangHuEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.qianbao.QianBaoMingXiAdapter;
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

public class MyQianBaoActivity extends BaseMvpActivity<NullPresenter> implements NullView {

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
     * These header views come from an inflated layout rather than ButterKnife, so addHeadView
     * looks them up by hand and nothing sets them back to null.
     */
    private Button tixianBt;
    private TextView yueTv;
    private TextView leijiTv;
    private TextView typeTv;
    private RelativeLayout mingxiTagRel;

    /**
     * The adapter shares this list, and loadData changes it in place and then notifies the
     * adapter.
     */
    List<QianBaoMingXiEntity.DataBean2> list = new ArrayList<>();
    QianBaoMingXiAdapter adapter;
    /**
     * Next page to request, counting from 1; num is the page size sent with each request.
     */
    int page = 1;
    int num = 20;
    /**
     * Category id sent as the filter; 0 is the id of the first tag, which starts out marked as
     * selected.
     */
    int type = 0;

    /**
     * Filter choices passed to the picker dialog; flag 1 marks the current choice, and the click
     * handler leaves exactly one tag flagged.
     */
    List<HomeFenLeisEntity.DataBean2> fenleiTags = new ArrayList<>();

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
        title.setText("我的钱包");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps this same list instance, so later changes to list appear after
        // notifyDataSetChanged.
        adapter = new QianBaoMingXiAdapter(this, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        //分类
        HomeFenLeisEntity.DataBean2 tag0 = new HomeFenLeisEntity.DataBean2();
        // The tag ids are the values written into type and sent to the server; the names are the
        // labels shown in the filter.
        tag0.setName("全部");
        tag0.setId(0);
        tag0.setFlag(1);
        fenleiTags.add(tag0);
        HomeFenLeisEntity.DataBean2 tag1 = new HomeFenLeisEntity.DataBean2();
        tag1.setName("充值");//10000
        tag1.setId(10000);
        fenleiTags.add(tag1);
        HomeFenLeisEntity.DataBean2 tag2 = new HomeFenLeisEntity.DataBean2();
        tag2.setName("直播代课分成");//20000
        tag2.setId(20000);
        fenleiTags.add(tag2);
        HomeFenLeisEntity.DataBean2 tag4 = new HomeFenLeisEntity.DataBean2();
        tag4.setName("打赏收益");//40000
        tag4.setId(40000);
        fenleiTags.add(tag4);

        //add headview
        addHeadView();
        //refresh
        initRefresh();
        // The adapter and header must already exist here, because the load callback notifies the
        // adapter.
        loadData();
    }

    private void addHeadView() {
        // Inflated with no parent and then added as an adapter header, so it scrolls together with
        // the records.
        View view = LayoutInflater.from(this).inflate(R.layout.head_qianbao_mall, null);
        mingxiTagRel = view.findViewById(R.id.mingxi_tag_rel);
        tixianBt = view.findViewById(R.id.head_qianbao_tixian_bt);
        yueTv = view.findViewById(R.id.head_qianbao_yue);
        leijiTv = view.findViewById(R.id.head_qianbao_leiji);
        typeTv = view.findViewById(R.id.mingxi_type_tv);

        adapter.addHeaderView(view);
        tixianBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转提现页面
                Intent intent = new Intent(MyQianBaoActivity.this,TiXianActivity.class);
                startActivity(intent);
            }
        });
        //点击切换分类
        typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RYHDialogUtils.showShaiXuan(MyQianBaoActivity.this, fenleiTags, mingxiTagRel, new RYHDialogUtils.ShaiXuanCall() {
                    @Override
                    public void shaixuanIndex(int index) {
                        // Example: choosing index 2 sets type to 20000 and the label to that tag's
                        // name, then clears every flag and sets only index 2, so the dialog shows
                        // it as selected next time.
                        type = fenleiTags.get(index).getId();
                        typeTv.setText(""+fenleiTags.get(index).getName());
                        for (int i = 0; i < fenleiTags.size(); i++) {
                            fenleiTags.get(i).setFlag(0);
                        }
                        fenleiTags.get(index).setFlag(1);
                        // Resetting page before loading makes the callback clear the old rows,
                        // because it clears list only for page 1.
                        page = 1;
                        loadData();
                    }
                });
            }
        });

    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and so replaces the rows instead of appending.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses page as the last successful load left it, for example 2 after a full first
                // page.
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getZhangHu();
    }

    private void loadData() {
        // Sends the token, uid, chosen category, page number and page size of 20.
        AppClient.getRetrofit().create(ApiStores.class).getMingXis(SpStorage.getToken(), SpStorage.getUid(), type, page, num)
                .enqueue(new ApiCallback2<QianBaoMingXiEntity>() {
                    @Override
                    public void onSuccess(QianBaoMingXiEntity model) {
                        // unbind nulls footer, so a reply that arrives after the views are
                        // released returns before touching them.
                        if (null == footer) {
                            return;
                        }
                        if (model.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Only a first-page reply replaces the rows; later pages append to
                            // them.
                            if (page == 1) {
                                list.clear();
                            }
                            // Worked case: page 1 returns 20 rows, so list holds 20 and page
                            // becomes 2. The next load-more returns 0 rows, page stays 2 and the
                            // footer shows no more data. An empty first page just leaves the list
                            // empty without that footer state.
                            if (model.getData().getList().size() > 0) {
                                list.addAll(model.getData().getList());
                                page++;
                            } else {
                                if (page != 1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Passing false ends both indicators in their failed state.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort("" + model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Same guard as in onSuccess, keyed on refreshLayout, which unbind also
                        // nulls.
                        if (null == refreshLayout) {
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

    private void getZhangHu() {
        AppClient.getRetrofit().create(ApiStores.class).getZhangHu(SpStorage.getToken(), SpStorage.getUid())
                .enqueue(new ApiCallback2<ZhangHuEntity>() {
                    @Override
                    public void onSuccess(ZhangHuEntity model) {
                        // On code 200 the header shows the balance; for example, 12345 becomes
                        // 123.45 after the division, before twoD formats it.
                        if (model.getCode() == 200) {
                            // tixianBt is assigned only in addHeadView, so this skips the update
                            // until the header exists.
                            if (tixianBt == null) {
                                return;
                            }
                            // The balance comes in fen and is shown in yuan, as on the withdrawal screen.
                            yueTv.setText("" + MyApplication.twoD.format(model.getData().getBalance() / 100.0));
                            // Cumulative revenue is shown as received, without the division
                            // applied to the balance.
                            leijiTv.setText("" + model.getData().getCumulativeRevenue());
                        } else {
                            ToastUtil.showShort("" + model.getMessage());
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
