/*
 * Lists entries fetched through XieYiPresenter and opens XieYiActivity with the tapped entry's
 * value. loadData asks the presenter for data, the presenter reports back through getFuWebSuccess
 * or getFuWebFail, and on success the shared list is refilled in place and the adapter is
 * notified. The click handler reads the same list by position. Pull-to-refresh and load-more
 * listeners are installed, but both gestures are switched off in initRefresh.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.adapter.jiangshi.KaiBoJiaoChengAdapter;
import com.hr.laonianshejiao.ui.presenter.XieYiPresenter;
import com.hr.laonianshejiao.ui.view.XieYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class KaiBoJiaoChengActivity extends BaseMvpActivity<XieYiPresenter> implements XieYiView {

    //返回
    @BindView(R.id.iv_back)
    ImageView backBt;
    //标题
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.myshequ_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * This same instance is handed to the adapter, and getFuWebSuccess clears and refills it
     * rather than assigning a new list, so click positions always index the data on screen.
     */
    List<WebFuEntity.DataBean> list=new ArrayList<>();
    KaiBoJiaoChengAdapter adapter;
    /**
     * page is reset by the refresh listener, but neither page nor num is passed in loadData's
     * request.
     */
    int page=1;
    int num=20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshequ);
        initView();
    }

    @Override
    protected XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        // Runs before loadData so the refresh settings are in place before any response can
        // arrive.
        initRefresh();
        title.setText("开播教程");

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter=new KaiBoJiaoChengAdapter(this,list);
        recyclerView.setAdapter(adapter);

        // Called after the adapter is created, because getFuWebSuccess calls
        // adapter.notifyDataSetChanged and would throw on a null adapter.
        loadData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(KaiBoJiaoChengActivity.this, XieYiActivity.class);
                // XieYiActivity receives type 100, a fixed title and the entry's value; +"" turns
                // a null value into the text "null".
                intent.putExtra("intentType",100);
                intent.putExtra("titleStr","详情");
                intent.putExtra("intentMsg",list.get(position).getValue()+"");
                startActivity(intent);
            }
        });
    }

    private void loadData(){
        // Always sends the fixed argument 7; the result comes back through getFuWebSuccess or
        // getFuWebFail.
        mvpPresenter.showFuWeb(7);
    }

    private void initRefresh() {
        // With both gestures disabled, the two listeners below fire only if something enables them
        // again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets page to 1 before reloading, while load more reloads without
                // changing page, so both return the same request.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getFuWebSuccess(WebFuEntity model) {
        if (model.getCode() == 200) {
            // Clearing before addAll makes each success replace the list, so repeated loads never
            // duplicate entries.
            list.clear();
            list.addAll(model.getData());
            adapter.notifyDataSetChanged();
        } else {
            // A non-200 code leaves the previous list in place and shows the server message.
            Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failures are ignored; the list keeps its previous contents, which is empty on the first
     * load.
     */
    @Override
    public void getFuWebFail(String msg) {

    }
}
