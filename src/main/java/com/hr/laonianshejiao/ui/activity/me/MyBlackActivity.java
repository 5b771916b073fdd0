/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and lets each row
 * be removed from the blacklist or opened as a profile. initRefresh and initView set up the
 * listeners and the adapter. loadData then requests a page whose offset is the current list size
 * and appends the result. A row's remove button asks for confirmation, sends setBlack through the
 * live module's client and drops the row locally. The row's head opens UserInfoActivity with the
 * row's id. The list and page fields are shared between the listeners and the response callbacks.
 */
package com.hr.laonianshejiao.ui.activity.me;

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
import com.hr.laonianshejiao.model.me.BlacksEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.kecheng.BlacksAdapter;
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
import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class MyBlackActivity extends BaseMvpActivity<NullPresenter> implements NullView {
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
     * Rows shown by the adapter; their count is also the offset for the next request.
     */
    List<BlacksEntity.DataBean2> list = new ArrayList<>();
    BlacksAdapter adapter;
    /**
     * Only tells the first page from later ones: it is 1 until a non-empty page arrives, and a
     * refresh sets it back to 1.
     */
    int page = 1;
    /**
     * Page size sent with each blacklist request.
     */
    int num = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshequ);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        // Refresh and load-more listeners are attached before the first load, so a later pull or
        // scroll can start another loadData.
        initRefresh();
        title.setText("黑名单");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BlacksAdapter(MyBlackActivity.this, list);
        recyclerView.setAdapter(adapter);

        //获取数据
        loadData();

        //点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_black_bt:
                        //移出黑名单
                        RYHDialogUtils.showZhiDaoDialog(MyBlackActivity.this, "提示", "确定将该人移出黑名单？", new RYHDialogUtils.RYHDialogListener() {
                            @Override
                            public void selectTrue() {
                                // The id is read from the row before remove shifts later rows
                                // down; the row is dropped locally right away, without waiting for
                                // the setBlack response.
                                setBlack(0, "" + list.get(position).getId());
                                list.remove(position);
                                MyBlackActivity.this.adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void selectFalse() {

                            }
                        });
                        break;
                    case R.id.item_black_head:
                        //查看详情
                        Intent intent = new Intent(MyBlackActivity.this, UserInfoActivity.class);
                        // Passes the row's id to the profile screen under the key uid.
                        intent.putExtra("uid", list.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    private void loadData() {
        // The offset comes from list.size(), not from page: with 20 rows loaded the next request
        // starts at 20, and after a refresh clears the list it starts at 0.
        AppClient.getRetrofit().create(ApiStores.class).getBlacks(SpStorage.getToken(), SpStorage.getUid(), 0, list.size(), num).enqueue(new ApiCallback2<BlacksEntity>() {
            @Override
            public void onSuccess(BlacksEntity entity) {
                // unbind nulls footer, so a response that arrives after the bindings are cleared
                // returns before touching any view.
                if (footer == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // On the first page, leftover rows are dropped before the new rows are added.
                    if (page == 1) {
                        list.clear();
                    }
                    if (entity.getData().getList().size() > 0) {
                        list.addAll(entity.getData().getList());
                        page++;
                    } else {
                        // An empty first page just shows an empty list; only an empty later page
                        // marks the footer as having no more data.
                        if (page != 1) footer.setNoMoreData(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Passing false ends the refresh and load-more animations as failed, so the
                    // user can pull again.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort("" + entity.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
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
                // Clearing the list here also makes the next offset 0 for loadData.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the list and page, so the request continues from the current
                // list size.
                loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //1 - 拉黑， 2 - 取消拉黑
    private void setBlack(int i, String toUid) {
        int type;
        if (i == 0) {
            type = 2;
        } else {
            type = 1;
        }
        // Uses the live module's client, token and uid instead of the app's own, and reports the
        // result with that module's toast.
        com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient.getRetrofit().create(com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores.class).setBlack(
                com.tencent.qcloud.tim.tuikit.live.utils.SpStorage.getToken(), com.tencent.qcloud.tim.tuikit.live.utils.SpStorage.getUid(), "" + toUid, type
        ).enqueue(new com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // recyclerView is nulled once the bindings are cleared, so a late response shows
                // no toast.
                if (recyclerView == null) {
                    return;
                }
                if (entity.getCode() == 200) {
                    com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("操作成功");
                } else {
                    com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("" + entity.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
