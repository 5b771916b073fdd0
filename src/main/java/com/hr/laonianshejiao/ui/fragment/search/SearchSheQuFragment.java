/*
 * Shows paged community search results with pull-to-refresh and load-more, all from a single
 * search endpoint. onViewCreated always builds the list, wiring the adapter, the tap-through to
 * community details and the refresh listeners. Nothing loads during setup; requests are sent by
 * shuaxin, which sets the keyword, or by the pull gestures. loadData and its callback share page,
 * list and adapter: page 1 replaces the list, and a non-empty page is appended and advances page.
 */
package com.hr.laonianshejiao.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.shequ.SheQuList2Entity;
import com.hr.laonianshejiao.model.shequ.SheQuListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuInfoActivity;
import com.hr.laonianshejiao.ui.adapter.search.SouSuoSheQuAdapter;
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

import retrofit2.Call;

/**
 * 社区Fragment
 */

public class SearchSheQuFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * page is the next page to request and only advances after a non-empty response; num is the
     * page size.
     */
    int page = 1, num = 20;
    /**
     * Items are typed as SheQuListEntity.DataBean2 even though responses are SheQuList2Entity, so
     * what getList returns there must fit this list for addAll.
     */
    List<SheQuListEntity.DataBean2> list = new ArrayList<>();
    SouSuoSheQuAdapter adapter;
    String sousuoStr;

    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built on every view creation, with no index or visibility check; the first data arrives
        // only through shuaxin or a pull gesture.
        initView();
    }



    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        huodongRv.setLayoutManager(manager);
        adapter = new SouSuoSheQuAdapter(getActivity(), list);
        huodongRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SheQuInfoActivity.class);
                // The adapter position indexes list directly, because the adapter was built on the
                // same list.
                intent.putExtra("shequId", list.get(position).getId());
                startActivity(intent);
            }
        });

        initRefresh();

    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the callback clear the list before adding, so the
                // refresh replaces the items.
                page=1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Keeps page, which already points at the next page that has not been fetched.
                loadData();
            }
        });
    }

    private void loadData() {
        Call<SheQuList2Entity> sheQuListEntityCall=null;
            // Fixed category 2; concatenating sousuoStr with an empty string turns it into a
            // String before sending.
            sheQuListEntityCall = AppClient.getRetrofit().create(ApiStores.class).getSearchSheQu(SpStorage.getToken(), SpStorage.getUid(),2,sousuoStr+"", page, num);
        sheQuListEntityCall.enqueue(new ApiCallback2<SheQuList2Entity>() {
            @Override
            public void onSuccess(SheQuList2Entity model) {
                // footer is cleared when the binding is released, so this drops a response that
                // arrives after the view is gone.
                if (footer==null){
                    return;
                }
                if (model.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page==1){
                        list.clear();
                    }
                    // Example: a first search returns 20 items, so list holds 20 and page becomes
                    // 2. An empty page 2 then sets no-more-data and page stays at 2.
                    if (model.getData().getList().size()>0){
                        list.addAll(model.getData().getList());
                        page++;
                    }else{
                        // An empty first page leaves the footer alone, so the list is just shown
                        // empty.
                        if (page!=1){
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else {

                    // Passing false tells the layout the load failed. The server message is then
                    // shown as a toast.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);

                    ToastUtil.showShort(model.getMessage() + "");
                }
            }

            @Override
            public void onFailure(String msg) {
                // A null refreshLayout means the view binding was cleared, so there is nothing
                // left to update.
                if (refreshLayout==null){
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


    /**
     * Takes a new keyword and restarts from page 1, so the results replace what is shown.
     */
    public void shuaxin(String sousuoStr) {
        this.sousuoStr=sousuoStr;
        page = 1;
        loadData();
    }


    /**
     * Always returns false, leaving the back press to its caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
