/*
 * Lists system messages in pages of 20 with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped row. initView sets up the RecyclerView and its adapter over the shared list,
 * registers the refresh listeners, then loads the first page. loadData is the single fetch path
 * for the initial load, refresh and load-more; the page field decides which page is requested and
 * whether the list is cleared. The adapter and the click handler both read the same list instance,
 * so rows and positions stay in step.
 */
package com.hr.laonianshejiao.ui.activity.message;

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
import com.hr.laonianshejiao.model.message.MessageXiTongListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.message.MessageXiTongListAdapter;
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

public class MessageXiTongActivity extends BaseMvpActivity<NullPresenter> implements NullView {


    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.messagethree_rv)
    RecyclerView huodongRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    MessageXiTongListAdapter huoDongListAdapter;
    /**
     * Same instance given to the adapter, so changing it and calling notifyDataSetChanged updates
     * the rows; the click handler indexes it by position.
     */
    List<MessageXiTongListEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request: starts at 1, reset to 1 on refresh, and advanced only after a
     * non-empty page arrives. After pages 1 and 2 both return rows it is 3, so load-more asks for
     * page 3.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int num = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_three);
        initView();

    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    private void initView() {
        title.setText("系统消息");

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        huodongRv.setLayoutManager(manager);
        huoDongListAdapter = new MessageXiTongListAdapter(this, list);
        huodongRv.setAdapter(huoDongListAdapter);

        huoDongListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MessageXiTongActivity.this,MessageXTInfoActivity.class);
                // The row's entry goes over as a Serializable extra; the detail screen reads it
                // back under the same "dataBean" key.
                intent.putExtra("dataBean",list.get(position));
                startActivity(intent);
            }
        });

        // Listeners are registered before the first load so a gesture during it is handled.
        initRefresh();

        loadData();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Leaves page unchanged because it already points one past the last page loaded.
                loadData();
            }
        });
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getxitongMSG(SpStorage.getToken(),SpStorage.getUid(),page,num)
                .enqueue(new ApiCallback2<MessageXiTongListEntity>() {
                    @Override
                    public void onSuccess(MessageXiTongListEntity model) {
                        // A null footer means the bindings were cleared, so a reply arriving after
                        // the screen closed is ignored.
                        if (footer == null){
                            return;
                        }
                        if (model.getCode() == 200) {
                            // Both indicators are stopped because the same path serves refresh and
                            // load-more and either may be running.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // On a first or refreshed page the old rows are cleared, so a refresh
                            // replaces the list instead of appending to it.
                            if (page == 1) {
                                list.clear();
                            }
                            if (model.getData().getList().size() > 0) {
                                list.addAll(model.getData().getList());
                                page++;
                            } else {
                                // An empty first page just leaves the list empty; an empty later
                                // page sets the footer to no more data.
                                if (page != 1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            huoDongListAdapter.notifyDataSetChanged();
                        } else {
                            // Passing false ends the indicators in their failed state; the list
                            // and page stay as they were.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort(""+model.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        if (footer == null){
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
}
