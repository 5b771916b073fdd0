/*
 * Shows one paged list of communities for the category id in the arguments, with pull-to-refresh
 * and load-more, and lets the user open or join each one. Loading waits until the tab is visible,
 * except for index 0, which loads as soon as its view exists. initView wires the bus listener,
 * refresh listeners and adapter, then calls loadData, whose callback fills rightList and advances
 * page. Joining goes through addSheQu, which posts on the "TypeSheQuRx" bus; RxListener receives
 * that post and updates matching rows, and onDestroyView drops the subscription.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.SheQuListEntity;
import com.hr.laonianshejiao.model.shequ.SheQusForTypeEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuInfoActivity;
import com.hr.laonianshejiao.ui.adapter.shequ.SQFenLeiItemAdapter;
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

import retrofit2.Call;

public class SQFenLeiItemFragment extends BaseMvpFragment<NullPresenter> implements NullView {
    @BindView(R.id.shangpin_fenlei_rv)
    RecyclerView recview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    SQFenLeiItemAdapter adapter;
    LinearLayoutManager rightManager;
    List<SheQuListEntity.DataBean2> rightList = new ArrayList<>();
    /**
     * Next 1-based page to request: refresh resets it to 1, and it advances only when a reply has
     * rows. num is the page size sent with each request.
     */
    int page = 1;
    int num = 20;
    Flowable<DongTaiEvent> flowable;
    /**
     * Cached so a recreated view reuses the same layout and the list it already holds.
     */
    View rootView;
    private int LeftId;
    /**
     * Set once a non-first tab has been initialised, so later visibility changes scroll instead of
     * reloading.
     */
    boolean showLoad=false;
    private int index = 0;
    /**
     * When 1, tapping a row sends it over "fabuBack" and closes the host activity; any other value
     * opens the community page.
     */
    private int intentType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sqfenlei_item, container, false);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (!showLoad) {
                Log.i("kkkkkkkkkkkkkkkk1","222222222222222");
                // The arguments are read in onViewCreated, so index is still 0 if this hint
                // arrives before the view exists, and onViewCreated then loads the visible tab.
                if (index != 0) {
                    initView();
                    showLoad = true;
                }
            }else{
                // The tab is already loaded, so showing it again only scrolls the list back to the
                // top.
                recview.scrollTo(0,0);
            }
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        // The flowable is kept because onDestroyView unregisters this exact instance under the
        // same key.
        flowable = RxFlowableBus.getInstance().register("TypeSheQuRx");
        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent event) throws Exception {
                // Type 1 marks a join and type 2 a leave; other types are ignored. Every row with
                // the event's id changes, e.g. on type 1 a row with number 5 becomes 6 and gets
                // isJoin 1.
                switch (event.type) {
                    case 1:
                        for (int i = 0; i < rightList.size(); i++) {
                            if (event.id == rightList.get(i).getId()) {
                                rightList.get(i).setIsJoin(1);
                                rightList.get(i).setNumber(rightList.get(i).getNumber() + 1);
                                adapter.notifyItemChanged(i);
                            }
                        }
                        break;
                    case 2:
                        for (int i = 0; i < rightList.size(); i++) {
                            if (event.id == rightList.get(i).getId()) {
                                rightList.get(i).setIsJoin(0);
                                rightList.get(i).setNumber(rightList.get(i).getNumber() - 1);
                                adapter.notifyItemChanged(i);
                            }
                        }
                        break;
                }
            }
        });

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A missing key reads as 0, and an index of 0 makes the tab load eagerly.
        LeftId = bundle.getInt("LeftId");
        index = bundle.getInt("index");
        intentType = bundle.getInt("intentType");
        if (index == 0) {
            initView();
        } else if (showLoad) {
            RxListener();
        } else if (getUserVisibleHint()) {
            initView();
            showLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxFlowableBus.getInstance().unregister("TypeSheQuRx", flowable);
    }

    /**
     * Listeners and adapter are set up before loadData because its callback uses both the refresh
     * layout and the adapter.
     */
    private void initView() {
        RxListener();
        initRefresh();
        //右边的adapter以及布局
        rightManager = new LinearLayoutManager(getActivity());
        recview.setLayoutManager(rightManager);
        recview.setNestedScrollingEnabled(false);
        adapter = new SQFenLeiItemAdapter(getActivity(), rightList, intentType);
        recview.setAdapter(adapter);
        loadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (intentType == 1) {
                    RxFlowableBus.getInstance().post("fabuBack",rightList.get(position));
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), SheQuInfoActivity.class);
                    intent.putExtra("shequId", rightList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the join button reacts: an unjoined row starts a join behind a loading
                // indicator, and a joined row opens the community page.
                if (view.getId() == R.id.item_shequfenlei_bt) {
                    if (rightList.get(position).getIsJoin() == 0) {
                        showLoading();
                        addSheQu(rightList.get(position).getId());
                    } else {
                        Intent intent = new Intent(getActivity(), SheQuInfoActivity.class);
                        intent.putExtra("shequId", rightList.get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });

    }


    /**
     * Asks for page `page` of `num` rows for LeftId. On code 200, page 1 replaces the list and
     * later pages append. A non-empty reply advances page, so a first reply of 20 rows leaves page
     * at 2. An empty reply after page 1 marks no more data.
     */
    private void loadData() {
        Call<SheQusForTypeEntity> call = AppClient.getRetrofit().create(ApiStores.class).getTypeSheQus(SpStorage.getToken(), SpStorage.getUid(), LeftId, page, num);
        call.enqueue(new ApiCallback2<SheQusForTypeEntity>() {
            @Override
            public void onSuccess(SheQusForTypeEntity info) {
                // Unbinding sets footer to null, so a reply that arrives after the view is gone
                // stops here.
                if (footer == null) {
                    return;
                }
                if (info.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page == 1) {
                        rightList.clear();
                    }
                    if (info.getData().getList().size() > 0) {
                        rightList.addAll(info.getData().getList());
                        page++;
                    } else {
                        if (page != 1) {
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On any other code both spinners end as failed and page stays as it was, so
                    // the next pull asks for the same page.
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
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared only when the page-1 reply succeeds, so the old rows stay
                // visible until then.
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

    /**
     * On code 200 it posts a type 1 event on "TypeSheQuRx", and RxListener then marks the row
     * joined and raises its count. Any other code shows the server message. hideLoading runs on
     * success and on failure, closing the indicator opened before the call.
     */
    private void addSheQu(int shequId) {
        String token = SpStorage.getStringValue("user", "token");
        String uid = SpStorage.getStringValue("user", "uid");
        Call<BaseEntity> call = AppClient.getRetrofit().create(ApiStores.class).joinSheQu(token, uid, shequId + "");
        call.enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity info) {
                if (info.getCode() == 200) {
                    DongTaiEvent event = new DongTaiEvent();
                    event.type = 1;
                    event.id = shequId;
                    RxFlowableBus.getInstance().post("TypeSheQuRx", event);
                } else {
                    ToastUtil.showShort("" + info.getMessage());
                }
                hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
