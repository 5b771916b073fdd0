/*
 * Shows a paged list of users online in one live room, whose id comes from the launching intent,
 * and lets the viewer open a profile or toggle following for any entry. loadData fetches one page
 * at a time and either replaces or extends the shared list, depending on the page counter that
 * initRefresh resets or leaves as is. A follow toggle is posted as an event on the "tuwenback" bus
 * key before the server call. The subscriber registered in RxListener is what flips the attention
 * flag in the list. That subscription is registered in initView and removed in onDestroy.
 */
package com.hr.laonianshejiao.ui.activity.zhibo;

import android.annotation.SuppressLint;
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
import com.hr.laonianshejiao.model.me.OnLineNumEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.zhibo.OnLineNumAdapter;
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

public class OnLineNumActivity extends BaseMvpActivity<NullPresenter> implements NullView {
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
    OnLineNumAdapter adapter;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<OnLineNumEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int num = 20;
    /**
     * Room whose online users are listed; it stays 0 when the intent carries no "roomId" extra.
     */
    int roomId = 0;
    Flowable<DongTaiEvent> flowable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshequ);
        // Read before initView, because initView ends by calling loadData, which sends roomId.
        roomId = getIntent().getIntExtra("roomId", 0);
        initView();


    }
    @SuppressLint("CheckResult")
    private void RxListener() {
        // The returned Flowable is kept so onDestroy can unregister exactly this subscription.
        flowable = RxFlowableBus.getInstance().register("tuwenback");
        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent s) throws Exception {
                // Type 7 marks a user as followed and type 8 as unfollowed; any other type is
                // ignored. Every entry whose id matches is updated, so duplicate rows for one user
                // stay consistent.
                switch (s.type) {
                    case 7:
                        for (int i = 0; i < list.size(); i++) {
                            if (s.id == list.get(i).getId()) {
                                list.get(i).setAttention(1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 8:
                        for (int i = 0; i < list.size(); i++) {
                            if (s.id == list.get(i).getId()) {
                                list.get(i).setAttention(0);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

        });

    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("在线人数");
        // Subscribes before any click can post to the bus, so this screen's own follow toggles
        // reach the subscriber.
        RxListener();
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OnLineNumAdapter(this,list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Tapping an avatar opens that user's profile, passing the id as "uid".
                    case R.id.item_messagethree_head:
                        Intent intent = new Intent(OnLineNumActivity.this, UserInfoActivity.class);
                        intent.putExtra("uid", list.get(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.item_messagethree_guanzhu_bt:
                        // The current flag picks the action: attention 1 sends an unfollow (type
                        // 8, server value 0), and anything else sends a follow (type 7, server
                        // value 1). The list itself is changed only by the bus subscriber.
                        if (list.get(position).getAttention() == 1) {
                            DongTaiEvent s = new DongTaiEvent();
                            s.type = 8;
                            s.id = list.get(position).getId();
                            RxFlowableBus.getInstance().post("tuwenback", s);
                            setFollow(list.get(position).getId(), 0);
                        } else {
                            DongTaiEvent s = new DongTaiEvent();
                            s.type = 7;
                            s.id = list.get(position).getId();
                            RxFlowableBus.getInstance().post("tuwenback", s);
                            setFollow(list.get(position).getId(), 1);
                        }
                        OnLineNumActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Listeners are attached before the first request, so pull and load-more gestures work
        // from the start.
        initRefresh();
        loadData();
    }

    private void loadData() {
        // Requests page number page of size num for roomId, authenticated with the stored token
        // and uid.
        AppClient.getRetrofit().create(ApiStores.class).getZaiXianUsers(SpStorage.getToken(),SpStorage.getUid(),roomId,page,num).enqueue(new ApiCallback2<OnLineNumEntity>() {
            @Override
            public void onSuccess(OnLineNumEntity listBaseEntity) {
                // footer is null once the binding's unbind has cleared the views, so a late
                // response returns without touching them.
                if (footer == null) {
                    return;
                }
                if (listBaseEntity.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Page 1 replaces the list (first load or pull-to-refresh), while later pages
                    // are appended.
                    if (page == 1) {
                        list.clear();
                    }
                    // For example, a first page of 20 users fills the list and sets page to 2. If
                    // page 2 then comes back empty, the footer shows no more data and page stays
                    // 2. An empty first page simply leaves the list empty.
                    if (listBaseEntity.getData().getList().size() > 0) {
                        list.addAll(listBaseEntity.getData().getList());
                        page++;
                    } else {
                        if (page != 1) {
                            footer.setNoMoreData(true);
                        }
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 code ends both animations as failed and shows the server message;
                    // page is left unchanged, so the next load retries the same page.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort(listBaseEntity.getMessage() + "");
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

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2000 ms at the latest; a response that arrives
                // sooner ends it in loadData.
                refreshLayout.finishRefresh(2000);
                // Resetting to page 1 makes loadData clear the list before adding the fresh
                // results.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // page is not reset here, so this request fetches the page after the last
                // non-empty one.
                loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity's subscriber so that later posts to "tuwenback" no longer touch
        // this list or adapter.
        RxFlowableBus.getInstance().unregister("tuwenback", flowable);
    }

    /**
     * Sends the follow state for one user, with attention 1 to follow and 0 to unfollow. None of
     * the callbacks do anything, so the list flag already changed through the bus is kept whatever
     * the server replies.
     */
    private void setFollow(int attentedUid, int attention) {
        AppClient.getRetrofit().create(ApiStores.class).setFollow(SpStorage.getToken(),SpStorage.getUid(),attentedUid+"",attention).enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {

            }
        });

    }
}
