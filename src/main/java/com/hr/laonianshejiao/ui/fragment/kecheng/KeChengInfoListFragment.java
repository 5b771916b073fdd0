/*
 * Shows the sections of one course as a paged list inside a pull-to-refresh layout and reacts to
 * taps on their sub-items. onViewCreated reads the course id from the fragment arguments. It then
 * wires the adapter, the tap handler and the refresh listeners, and makes the first loadData call.
 * loadData fetches num sections per page: page 1 replaces the shared list and later pages append
 * to it, and page advances only when a page returns rows. Depending on its show status, a tapped
 * sub-item is booked, opened as a live stream or opened as a replay.
 */
package com.hr.laonianshejiao.ui.fragment.kecheng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.model.kecheng.KechengInfoListJieBean;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.adapter.kecheng.KeChengJieAdapter;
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

public class KeChengInfoListFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * Kept across view re-creation: onCreateView inflates only while this is null and otherwise
     * hands back the same view.
     */
    View rootView;
    /**
     * Backing list shared with the adapter by reference, so loadData changes it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    List<ZhiBoKechengEntity.JieBean> list = new ArrayList<>();
    KeChengJieAdapter adapter;
    /**
     * Next page to request; the value 1 means the next successful load replaces the list. It grows
     * by one after each non-empty page, so it is one more than the number of non-empty pages
     * loaded since the last reset.
     */
    int page = 1;
    int num = 20;
    int kechengId = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_kecheng_my, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initView because the first loadData request sends kechengId; if the
        // arguments lack this key, getInt yields 0.
        kechengId = getArguments().getInt("kechengId");
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        huodongRv.setLayoutManager(mLinearLayoutManager);
        adapter = new KeChengJieAdapter(getActivity(), list);
        huodongRv.setAdapter(adapter);
        adapter.setJieListener(new KeChengJieAdapter.JieChildClick() {
            @Override
            public void ziClick(int jiePosition, int ziPosition) {
                // Every tap needs a logged-in user; when checkLogin returns false the handler ends
                // without doing anything else.
                if (!MyApplication.checkLogin(getActivity()))
                    return;

                if (list.get(jiePosition).getTwoSections().get(ziPosition).getShowStatus() == 1) {//未到开播时间室
                    // The cast requires this fragment to be hosted by KeChengInfoActivity; a
                    // checkBuy result of 0 blocks booking and only shows a toast.
                    if (((KeChengInfoActivity) getActivity()).checkBuy() == 0) {
                        ToastUtil.showShort("请先购买");
                        return;
                    }

                    // Books the tapped sub-item by its id; the outcome arrives asynchronously in
                    // the callback inside yuyue.
                    yuyue(list.get(jiePosition).getTwoSections().get(ziPosition).getId());

                } else if (list.get(jiePosition).getTwoSections().get(ziPosition).getShowStatus() == 2) {//进行中的直播
                    int couseId = list.get(jiePosition).getTwoSections().get(ziPosition).getId();
                    int userId = list.get(jiePosition).getTwoSections().get(ziPosition).getUserId();
                    String coverStr = "" + list.get(jiePosition).getTwoSections().get(ziPosition).getCover();
                    // A screen status of 2 sets the isGuaPing flag passed on to enterZhiBo; any
                    // other value clears it.
                    boolean isGuaPing = (list.get(jiePosition).getTwoSections().get(ziPosition).getScreenStatus()) == 2 ? true : false;

                    int currId = list.get(jiePosition).getTwoSections().get(ziPosition).getCurriculumId();
                    // The live case passes an empty string as the video URL argument.
                    MyApplication.enterZhiBo(getActivity(), couseId, "" + userId, coverStr, "", kechengId, isGuaPing, "");

                } else if (list.get(jiePosition).getTwoSections().get(ziPosition).getShowStatus() == 3) {//回放
                    int couseId = list.get(jiePosition).getTwoSections().get(ziPosition).getId();
                    String coverStr = "" + list.get(jiePosition).getTwoSections().get(ziPosition).getCover();
                    int userId = list.get(jiePosition).getTwoSections().get(ziPosition).getUserId();
                    String videoUrlStr = "" + list.get(jiePosition).getTwoSections().get(ziPosition).getVideoUrl();
                    boolean isGuaPing = (list.get(jiePosition).getTwoSections().get(ziPosition).getScreenStatus()) == 2 ? true : false;

                    int currId = list.get(jiePosition).getTwoSections().get(ziPosition).getCurriculumId();

                    // Replay uses the same entry point as live but passes the stored video URL and
                    // the sub-item's curriculum id; show statuses other than 1, 2 and 3 match no
                    // branch, so the tap does nothing.
                    MyApplication.enterZhiBo(getActivity(), couseId, "" + userId, coverStr, "", currId, isGuaPing, videoUrlStr);

                }
            }
        });
        initRefresh();
        // First load, with page still at its initial value of 1.
        loadData();
    }


    /**
     * Public reload from the first page; as with pull-to-refresh, the old rows stay visible until
     * a successful response clears them.
     */
    public void shuaxin(){
        page = 1;
        loadData();
    }
    //刷新
    private void initRefresh() {
        //下拉刷新上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //清空
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more keeps the current page, which already points past the last non-empty
                // page fetched.
                loadData();
            }
        });
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getkechengInfoJies(SpStorage.getToken(), SpStorage.getUid(), kechengId, page, num)
                .enqueue(new ApiCallback2<KechengInfoListJieBean>() {
                    @Override
                    public void onSuccess(KechengInfoListJieBean info) {
                        // ButterKnife's unbind sets footer to null, so a null footer means the
                        // views are gone and the late response is dropped before any view is
                        // touched.
                        if (footer == null) {
                            return;
                        }
                        if (info.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // The list is cleared only once a successful first page has arrived,
                            // so a failed refresh leaves the old rows on screen.
                            if (page == 1)
                                list.clear();

                            // Example: a first page of 20 rows moves page to 2; if page 2 then
                            // returns nothing, page stays at 2 and the footer is marked as having
                            // no more data.
                            if (info.getData().size() > 0) {
                                list.addAll(info.getData());
                                page++;
                            } else {
                                // An empty first page leaves the list empty without marking the
                                // end of the data.
                                if (page != 1)
                                    footer.setNoMoreData(true);
                            }

                            adapter.notifyDataSetChanged();

                        } else {
                            // The false argument ends both indicators as failed; the list and page
                            // stay unchanged and the server message is shown.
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
                        // A network failure ends both indicators as failed without any message and
                        // leaves page and list untouched.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends the booking request for one sub-item; feedback is a toast only when the server
     * replies, and a network failure shows nothing.
     */
    private void yuyue(int cruId) {
        AppClient.getRetrofit().create(ApiStores.class)
                .toYuYue(SpStorage.getToken(), SpStorage.getUid(), cruId)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity info) {
                        // Same guard as in loadData: no toast once the views have been unbound.
                        if (footer == null) {
                            return;
                        }
                        if (info.getCode() == 200) {
                            ToastUtil.showShort("预约成功!");

                        } else {
                            ToastUtil.showShort("" + info.getMessage());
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

    @Override
    public boolean onBackPressed() {
        return false;

    }

}
