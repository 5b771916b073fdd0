/*
 * Shows a paged list of entries fetched with getShiZiList, with pull-to-refresh and load-more, and
 * lets the user open a row's profile or toggle a follow on it. Every load goes through loadData,
 * which reads the shared page counter, fills the shared list the adapter displays, and advances
 * page after a non-empty result. onResume and refresh reset page to 1 first, while load-more does
 * not. A follow tap flips the row's state locally, posts an event on the bus under "tuwenback",
 * then sends the new state to the server through setFollow.
 */
package com.hr.laonianshejiao.ui.activity.home;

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
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jiangshi.ShiZisEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.kecheng.ShiZisAdapter;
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

public class ShiZisActivity extends BaseMvpActivity<NullPresenter> implements NullView {



    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.messagethree_rv)
    RecyclerView recyclerView;
    ShiZisAdapter adapter;
    /**
     * Backing list handed to the adapter: loadData clears it and appends to it, and the click
     * handlers index into it by adapter position, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<ShiZisEntity.DataBean2> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * Next page to request, starting at 1; for example, after a first page of 20 rows arrives it
     * becomes 2, so the next load-more asks for page 2.
     */
    int page = 1;
    /**
     * Page size sent with every list request.
     */
    int num = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shizis);
        initView();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes returning to the screen reload from the top, because loadData
        // clears the list when page is 1.
        page = 1;
        loadData();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {

        title.setText("师资力量");

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShiZisActivity.this.finish();
            }
        });
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManagers);
        adapter = new ShiZisAdapter(this, list);
        recyclerView.setAdapter(adapter);

        // A row tap opens the profile screen, passing the row's userId under the "uid" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShiZisActivity.this, UserInfoActivity.class);
                intent.putExtra("uid", list.get(position).getUserId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.item_messagethree_guanzhu_bt:
                        // A followed row (attention 1) is set to 0 and a bus event of type 8 is
                        // posted. Otherwise rows are set to 1 and type 7 is posted. Both events
                        // carry the row's userId.
                        if (list.get(position).getAttention() == 1) {
                            // Updates every row whose id equals the tapped row's id, so repeated
                            // entries show the same follow state.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getId() == list.get(position).getId()) {
                                    list.get(i).setAttention(0);
                                }


                            }
                            DongTaiEvent taiEvent = new DongTaiEvent();
                            taiEvent.type = 8;
                            taiEvent.id = list.get(position).getUserId();
                            RxFlowableBus.getInstance().post("tuwenback", taiEvent);
                        } else {

                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getId() == list.get(position).getId()) {

                                    list.get(i).setAttention(1);
                                }
                            }

                            DongTaiEvent taiEvent = new DongTaiEvent();
                            taiEvent.type = 7;
                            taiEvent.id = list.get(position).getUserId();
                            RxFlowableBus.getInstance().post("tuwenback", taiEvent);

                        }

                        // Runs after the flip, so the server receives the new value; for example,
                        // tapping an unfollowed row sends status 1. The local change stays
                        // whatever the server answers.
                        setFollow(list.get(position).getUserId(), list.get(position).getAttention());

                        // Redraws all rows because the loop above may have changed several.
                        adapter.notifyDataSetChanged();
                        break;

                }
            }


        });
        initRefresh();


    }
    private void initRefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The layout ends the animation after 2000 ms at most; loadData ends it sooner
                // when a response arrives.
                refreshlayout.finishRefresh(2000);
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Unlike refresh, page is not reset, so this requests the page number loadData
                // advanced to last.
                refreshlayout.finishLoadMore(2000);
                loadData();
            }
        });


    }

    /**
     * Sends page and num with the stored token and uid. The response decides whether the list is
     * replaced (page 1) or appended to, and both indicators are stopped on every outcome.
     */
    private void loadData() {

        AppClient.getRetrofit().create(ApiStores.class)
                .getShiZiList(SpStorage.getToken(), SpStorage.getUid(),page,num)
                .enqueue(new ApiCallback2<ShiZisEntity>() {


                    @Override
                    public void onSuccess(ShiZisEntity info) {

                        // footer is null once the bindings have been cleared by unbind, so a
                        // response arriving after that returns without touching released views.
                        if (footer == null) {

                            return;
                        }
                        if (info.getCode() == 200) {

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Clearing only on page 1 lets refresh and onResume replace the rows
                            // while load-more appends to them.
                            if (page == 1) {

                                list.clear();
                            }

                            if (info.getData().getList().size() > 0) {// 有数据添加

                                list.addAll(info.getData().getList());
                                // Advancing only after a non-empty page means an empty response
                                // leaves the same page number for the next attempt.
                                page++;
                            } else {

                                // An empty page past the first marks the end, so the footer shows
                                // no more data. An empty first page just leaves the list empty.
                                if (page != 1) {

                                    footer.setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {

                            // A code other than 200 marks both indicators failed and shows the
                            // server's message as a toast, leaving list and page unchanged.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort("" + info.getMessage());
                        }
                    }


                    @Override
                    public void onFailure(String msg) {
                        if (footer == null) {
                            return;
                        }
                        // On failure only the indicators are marked failed; list and page stay as
                        // they were.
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
     * Sends the follow state for the given user id, converted to a string. All three callbacks are
     * empty, so the outcome is ignored.
     */
    private void setFollow(int uid, int status) {
        AppClient.getRetrofit().create(ApiStores.class)
                .setFollow(SpStorage.getToken(),
                        SpStorage.getUid(),
                        uid + "",
                        status)
                .enqueue(new ApiCallback2<BaseEntity>() {
                             @Override
                             public void onSuccess(BaseEntity baseEntity) {

                             }

                             @Override
                             public void onFailure(String msg) {

                             }

                             @Override
                             public void onFinish() {

                             }
                         }

                        );
    }
}
