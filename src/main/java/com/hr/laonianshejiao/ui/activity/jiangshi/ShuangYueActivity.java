/*
 * Shows a paged, pull-to-refresh list of the stored user's 累计爽约 records and opens a course detail
 * screen when a row is tapped. initView wires the refresh listeners, the adapter and the click
 * handler, then starts the first load. loadData requests one page with the stored token and uid
 * and merges the result into the shared list. The page counter ties the pieces together: refresh
 * sets it back to 1, each non-empty page advances it, and load-more asks for whatever page it
 * currently holds.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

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
import com.hr.laonianshejiao.model.jiangshi.ShuangYuesEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.adapter.jiangshi.ShuangYueAdapter;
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

public class ShuangYueActivity extends BaseMvpActivity<NullPresenter> implements NullView {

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

    ShuangYueAdapter adapter;
    /**
     * Handed to the adapter in initView and then edited in place by loadData, which calls
     * notifyDataSetChanged after each change. Item clicks index into it by adapter position.
     */
    List<ZhiBoKechengEntity.ZiBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; num is the page size sent with every request.
     */
    int page = 1;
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
        initRefresh();
        title.setText("累计爽约");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ShuangYueAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShuangYueActivity.this, KeChengInfoActivity.class);
                // The course id and cover of the tapped row go to KeChengInfoActivity. The cover
                // is turned into a String by concatenation with an empty string.
                intent.putExtra("kechengId", list.get(position).getCurriculumId());
                intent.putExtra("coverImg", "" + list.get(position).getCover());
                startActivity(intent);
            }
        });

        loadData();
    }

    private void loadData() {
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        apiStores.getShuangYues(SpStorage.getToken(), SpStorage.getUid(), page, num).enqueue(new ApiCallback2<ShuangYuesEntity>() {
            @Override
            public void onSuccess(ShuangYuesEntity data) {
                // footer is nulled when the view bindings are cleared, so a reply that arrives
                // after that returns before touching any view.
                if (footer == null) {
                    return;
                }
                if (data.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Only a first-page load replaces the list; later pages append. Example: page
                    // 1 returns 20 items, so the list holds 20 and page becomes 2. A load-more
                    // that then returns 0 items leaves page at 2 and marks the footer as having no
                    // more data.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data.getData().getList().size() > 0) {
                        list.addAll(data.getData().getList());
                        page++;
                    } else if (page != 1) {
                        //上拉加载时：没有更多数据
                        footer.setNoMoreData(true);
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    // On a non-200 code, both indicators are closed as failed and the server's
                    // message is shown as a toast.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort("" + data.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // The same cleared-bindings check as in onSuccess, done here with refreshLayout.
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

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Schedules the header to close after 2000 ms even if no reply arrives; a reply
                // handled in loadData's callback may close it sooner.
                refreshLayout.finishRefresh(2000);
                page = 1;
                loadData();                //一定要加载数据
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike refresh, page is not reset here, so this requests the page after the last
                // non-empty one.
                refreshLayout.finishLoadMore(2000);
                loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
