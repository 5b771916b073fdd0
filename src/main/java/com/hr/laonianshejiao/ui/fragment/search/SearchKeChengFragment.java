/*
 * Shows a paged course list with pull-to-refresh and load-more. The list comes from one of two
 * endpoints, chosen by the intentType argument: a course-list query for types 1 to 3, or a keyword
 * search for type 0. onViewCreated reads the arguments and builds the list at once only for index
 * 0; any other index is built by setUserVisibleHint the first time it becomes visible. initView
 * wires the adapter, the tap-through to course details and the refresh listeners, and it loads
 * page 1 straight away for types 1 to 3. loadData and its callback share page, list and adapter.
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
import com.hr.laonianshejiao.model.kecheng.KeChengListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.adapter.search.SouSuoKeChengAdapter;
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
 * 课程Fragment
 */

public class SearchKeChengFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * page is the next page to request. It starts at 1 and only moves forward after a non-empty
     * page arrives; num is the page size sent with every request.
     */
    int page = 1, num = 20;
    /**
     * The adapter, the click handler and the network callback all use this same list, so an
     * adapter position indexes straight into it.
     */
    List<KeChengListEntity.DataBean2> list = new ArrayList<>();
    SouSuoKeChengAdapter adapter;
    String sousuoStr;
    /**
     * The inflated view is kept, so a later onCreateView on the same instance returns it instead
     * of inflating again.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as 0, the Bundle.getInt default, and 0 puts loadData in
            // keyword-search mode.
            intentType = arguments.getInt("intentType");
            if (intentType == 1) {
                userId = arguments.getInt("userId");
            } else if (intentType == 2 || intentType == 3) {
                typeId = arguments.getInt("typeId");
            }
            index = arguments.getInt("index");
        }
        // The first page is built as soon as its view exists; other indexes wait for
        // setUserVisibleHint so they do not load before they are shown.
        if (index == 0) {
            initView();
        }

    }

    int intentType = 0;
    int userId = 0;
    int typeId = 1;
    /**
     * Set once a non-first page has been built, so that later visibility changes only scroll
     * instead of building again.
     */
    boolean showLoad = false;


    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    private int index = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // pages other than the first are set up the first time they become visible
            if (!showLoad) {
                // For index 0, showLoad never becomes true, so this method does nothing for it and
                // never scrolls it.
                if (index != 0) {
                    initView();
                    showLoad = true;
                }
            } else {
                // Once set up, becoming visible again scrolls the list back to the top.
                huodongRv.scrollTo(0, 0);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        huodongRv.setLayoutManager(manager);
        adapter = new SouSuoKeChengAdapter(getActivity(), list);
        huodongRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), KeChengInfoActivity.class);
                // The tapped position indexes list directly, because the adapter was built on this
                // same list.
                intent.putExtra("kechengId",list.get(position).getId());
                // Concatenating with an empty string always passes a String extra, whatever
                // getCover returns.
                intent.putExtra("coverImg",list.get(position).getCover()+"");
                startActivity(intent);
            }
        });
        initRefresh();

        // Type 0 is not loaded here; it waits for shuaxin to supply a keyword, or for a pull
        // gesture.
        if (intentType==1||intentType==2||intentType==3){
            page=1;
            loadData();
        }
    }


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Asks the header to close after 2000 ms. The callback closes it sooner when a
                // response arrives.
                refreshlayout.finishRefresh(2000);
                // Resetting page to 1 makes the callback clear the list, so a refresh replaces the
                // items instead of appending to them.
                page=1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // page is left unchanged because it already points at the first page that has not
                // been fetched.
                loadData();
            }
        });
    }

    private void loadData() {
        Call<KeChengListEntity> keChengListEntityCall = null;
        // Types 2 and 3 send no token and user "0", and pass intentType - 1 (1 or 2). Type 1 sends
        // the token and userId, and passes 0.
        if (intentType == 2||intentType==3) {
            keChengListEntityCall = AppClient.getRetrofit().create(ApiStores.class).getKeChengList(null, "0", typeId, intentType - 1, page, num);
        } else if (intentType == 1) {
            keChengListEntityCall = AppClient.getRetrofit().create(ApiStores.class).getKeChengList(SpStorage.getToken(), userId + "", typeId, intentType - 1, page, num);
        } else if (intentType==0){
            // The keyword search uses fixed category 3; concatenating sousuoStr with an empty
            // string turns it into a String before sending.
            keChengListEntityCall = AppClient.getRetrofit().create(ApiStores.class).getSearchKeCheng(SpStorage.getToken(), SpStorage.getUid(), 3, sousuoStr+"", page, num);
        }
        keChengListEntityCall.enqueue(new ApiCallback2<KeChengListEntity>() {
            @Override
            public void onSuccess(KeChengListEntity model) {
                // footer is null once the view binding has been cleared, so a response that
                // arrives after the view is gone is dropped.
                if (footer == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    if (page == 1) {
                        list.clear();
                    }
                    // Example: page 1 returns 20 items, so list holds 20 and page becomes 2. If
                    // page 2 then comes back empty, no-more-data is set and page stays at 2.
                    if (model.getData().getList().size() > 0) {
                        list.addAll(model.getData().getList());
                        page++;
                    } else {
                        // An empty first page just leaves the list empty, without the no-more-data
                        // footer.
                        if (page != 1) {
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {

                    // Passing false tells the layout that the refresh or load failed.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);

                    ToastUtil.showShort(model.getMessage() + "");
                }
            }

            @Override
            public void onFailure(String msg) {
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


    /**
     * Called with a new keyword. Resetting page makes the results replace whatever is currently
     * shown.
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
