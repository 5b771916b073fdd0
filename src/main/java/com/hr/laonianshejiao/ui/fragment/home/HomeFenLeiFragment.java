/*
 * Shows one category's list of items in a two-column staggered grid, loaded from the server page
 * by page with pull-to-refresh and load-more. The category id and tab index come from the fragment
 * arguments. The tab at index 0 sets up at once, other tabs only when they first become visible,
 * and showLoad keeps that setup to one run. Refresh, resume and load-more all go through loadData,
 * which replaces the list on page 1, appends and advances the page otherwise, and drops answers
 * that arrive after page has moved on. Tapping an item opens course details or enters a live room,
 * depending on its showStatus.
 */
package com.hr.laonianshejiao.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.model.zhibo.ZhiBoListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.adapter.zhibo.ZhiBoListAdapter;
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

public class HomeFenLeiFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.footer)
    ClassicsFooter footer;

    View rootView;
    ZhiBoListAdapter zhiBoListAdapter;

    /**
     * Category id read from the arguments and sent to the server as a string with each list
     * request.
     */
    private int LeftId = 0;
    boolean showLoad = false;//是否已经加载过了
    /**
     * Tab position read from the arguments; 0 means setup happens immediately in onViewCreated.
     */
    private int index = 0;

    /**
     * The adapter holds this same list object, so loadData changes it in place and then notifies
     * the adapter.
     */
    List<ZhiBoKechengEntity.ZiBean> list = new ArrayList<>();
    /**
     * page is the next page to request: it starts at 1 and advances only after an answer that has
     * items. num is the page size.
     */
    int page = 1;
    int num = 20;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This may run before onViewCreated. There index is still 0, so nothing loads here; the
        // later onViewCreated then loads a visible tab with index != 0.
        if (isVisibleToUser) {
            if (!showLoad) {
                if (index != 0) {
                    initView();
                    showLoad = true;
                }
            } else {
                recyclerView.scrollTo(0, 0);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates only once and returns the cached view afterwards.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_fenlei, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must be non-null, or these getInt calls throw a NullPointerException; a
        // missing key reads as 0.
        LeftId = bundle.getInt("LeftId");
        index = bundle.getInt("index");
        // Index 0 does not set showLoad, which causes no second setup because setUserVisibleHint
        // only sets up tabs whose index is not 0.
        if (index == 0) {
            initView();
        } else if (getUserVisibleHint() && !showLoad) {
            initView();
            showLoad = true;
        }
    }


    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    /**
     * Sets the refresh listeners before autoRefresh so that the automatic refresh reaches
     * onRefresh and loads page 1.
     */
    private void initView() {
        initRefresh();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputing span assignments whenever the scroll state changes lets the
                // staggered grid close gaps left by items whose height changed.
                manager.invalidateSpanAssignments();
            }
        });
        zhiBoListAdapter = new ZhiBoListAdapter(getActivity(), list);
        recyclerView.setAdapter(zhiBoListAdapter);

        refreshLayout.autoRefresh();

        zhiBoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // showStatus picks the action: 1 opens course details, 2 and 3 enter a live room
                // after the login check, and any other value does nothing.
                if (list.get(position).getShowStatus() == 1) {
                    // A course id of 0 means there is no course to open, so the tap is ignored.
                    if (list.get(position).getCurriculumId() == 0) {
                        return;
                    }
                    //跳转--到课程详情
                    Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                    intent.putExtra("kechengId", list.get(position).getCurriculumId());
                    // Concatenating with an empty string passes the text "null" when the cover is
                    // null.
                    intent.putExtra("coverImg", "" + list.get(position).getCover());
                    startActivity(intent);
                } else if (list.get(position).getShowStatus() == 2) {
                    if (!MyApplication.checkLogin(getActivity())) {
                        return;
                    }
                    int id = list.get(position).getId();
                    String headImgUrl = list.get(position).getHeadimg();
                    // A screen status of 2 sets pingmu to true. Status 2 differs from status 3
                    // below only in the url: it stays empty here, while status 3 passes the item's
                    // video url.
                    boolean pingmu = list.get(position).getScreenStatus() == 2 ? true : false;
                    String userId = "" + list.get(position).getUserId();
                    String url = "";
                    MyApplication.enterZhiBo(getActivity(), id, userId, headImgUrl, "", list.get(position).getCurriculumId(), pingmu, url);
                } else if (list.get(position).getShowStatus() == 3) {
                    if (!MyApplication.checkLogin(getActivity())) {
                        return;
                    }
                    int id = list.get(position).getId();
                    String headImgUrl = list.get(position).getHeadimg();
                    String url = list.get(position).getVideoUrl();
                    boolean pingmu = list.get(position).getScreenStatus() == 2 ? true : false;
                    String userId = "" + list.get(position).getUserId();
                    MyApplication.enterZhiBo(getActivity(), id, userId, headImgUrl, "", list.get(position).getCurriculumId(), pingmu, url);
                }

            }
        });

    }

    private void loadData() {
        // Records which page this request is for, so a late answer can be recognised. Example: a
        // resume load and an auto-refresh both ask for page 1; the first answer with items moves
        // page to 2, then the second sees requestPage 1 != 2 and is ignored.
        final int requestPage = page;
        AppClient.getRetrofit().create(ApiStores.class)
                .getHomeZhiBoList(SpStorage.getToken(), SpStorage.getUid(), LeftId + "", page, num)
                .enqueue(new ApiCallback2<ZhiBoListEntity>() {
                    @Override
                    public void onSuccess(ZhiBoListEntity result) {
                        // A null footer means the views are already unbound, so the answer is
                        // dropped.
                        if (footer == null) return;
                        if (requestPage != page) return;
                        if (result.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Page 1 replaces the list, and later pages append to it.
                            if (page == 1) {
                                list.clear();
                            }
                            if (result.getData().getList().size() > 0) {
                                list.addAll(result.getData().getList());

                                page++;
                            } else {
                                // An empty first page just shows an empty list; only an empty
                                // later page sets no-more-data.
                                if (page != 1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            zhiBoListAdapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code ends both indicators as failed and shows the server's
                            // message.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort("" + result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The views may already be unbound when the failure arrives.
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A non-null adapter means initView has run and the views exist, so returning to the
        // fragment reloads from page 1.
        if (zhiBoListAdapter != null) {
            page = 1;
            loadData();
        }
    }

    private void initRefresh() {
        /**
         * 顶部刷新监听
         */
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after at most 2000 ms, even if loadData has not answered yet.
                refreshlayout.finishRefresh(2000);
                /**
                 * 加载最新的数据
                 */

                RxFlowableBus.getInstance().post("homeshuaxin", 1);
                // Before this, key homeshuaxin is posted with value 1 on RxFlowableBus. Resetting
                // page makes loadData fetch page 1 and makes any earlier answer still in flight
                // get ignored.
                page = 1;
                loadData();
            }
        });


        /**
         * 底部刷新监听
         */
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is not reset here: it already points past the last page loaded, so this
                // fetches the next one.
                refreshlayout.finishLoadMore(2000);
                loadData();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onBackPressed() {
        // Always returns false.
        return false;
    }
}
