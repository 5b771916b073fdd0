/*
 * Shows statistics for one item, named by the "id" argument. A summary request fills the count and
 * time text views, and a paged request fills a RecyclerView of DaShangsEntity.DataBean2 rows
 * through DaShangAdapter. Both requests run once when the view is created and again on
 * pull-to-refresh, while load-more fetches only the next page of the list. The page counter and
 * the shared list are the state those callbacks read and change, and both requests send type 1
 * when intentType is 0 and 2 otherwise. Callbacks return early when footer is null, so responses
 * arriving after the bindings are cleared touch no views.
 */
package com.hr.laonianshejiao.ui.fragment.jiangshi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.jiangshi.DaShangsEntity;
import com.hr.laonianshejiao.model.zhibo.TongJiEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.jiangshi.DaShangAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.NumUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

public class TongJiFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    /**
     * Cached inflated view: onCreateView inflates fragment_tongji only the first time and hands
     * back the same view when the fragment's view is created again.
     */
    View rootView;
    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.tongji_dianzan_card)
    YcCardView dianzanCard;
    @BindView(R.id.tongji_guankan_card)
    YcCardView guankanCard;
    @BindView(R.id.tongji_starttime)
    TextView startTimeTv;
    @BindView(R.id.tongji_endtime)
    TextView endTimeTv;
    @BindView(R.id.tongji_shichang)
    TextView shichangTv;
    @BindView(R.id.tongji_guankan_num)
    TextView guanKanNum;
    @BindView(R.id.tongji_dianzan_num)
    TextView dianzanNum;
    @BindView(R.id.tongji_fenxiang_num)
    TextView fenxiangNum;
    @BindView(R.id.tongji_liwu_num)
    TextView liwuNum;

    DaShangAdapter adapter;
    /**
     * Backing list passed to DaShangAdapter; loadData changes it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    List<DaShangsEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page and is set back
     * to 1 on refresh.
     */
    int page = 1;
    /**
     * Page size sent with every list request.
     */
    int num = 20;
    int keId = 0;
    /**
     * 0 shows the like card and sends type 1 to both requests; any other value leaves that card as
     * laid out and sends type 2.
     */
    int intentType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tongji, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle; a missing key reads as 0.
        keId = arguments.getInt("id");
        intentType = arguments.getInt("intentType");
        guankanCard.setVisibility(View.VISIBLE);
        if (intentType == 0)
            dianzanCard.setVisibility(View.VISIBLE);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        huodongRv.setLayoutManager(layoutManager);
        adapter = new DaShangAdapter(getActivity(), list);
        huodongRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Listeners are set before the first requests go out, so a pull or load-more during the
        // initial load is already handled.
        initRefresh();
        getTongJi();
        loadData();
    }
    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The summary is refetched too, so the counts and the list are refreshed together.
                getTongJi();
                // Page goes back to 1 before loadData so that a successful response replaces the
                // list instead of appending, and the no-more-data state is cleared so load-more
                // works again.
                page = 1;
                footer.setNoMoreData(false);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current page as is; page already points past the last
                // page that was added.
                loadData();
            }
        });
    }

    /**
     * 获取数据统计
     */
    private void getTongJi(){
        AppClient.getRetrofit().create(ApiStores.class)
                .getTongJi(SpStorage.getToken(), SpStorage.getUid(), keId, 0, intentType == 0 ? 1 : 2)
                .enqueue(new ApiCallback2<TongJiEntity>() {
                    @Override
                    public void onSuccess(TongJiEntity model) {
                        // A null footer means unbind has run and the views are gone, so the
                        // response is dropped.
                        if (null == footer) {
                            return;
                        }
                        if (model.getCode() == 200){
                            guanKanNum.setText(model.getData().getNumbers()+"");
                            dianzanNum.setText(model.getData().getLiveZan()+"");
                            fenxiangNum.setText(model.getData().getSharingNum()+"");
                            liwuNum.setText(model.getData().getGiftNum()+"");
                            startTimeTv.setText(model.getData().getStartTime()+"");
                            endTimeTv.setText(model.getData().getEndTime()+"");
                            shichangTv.setText(NumUtils.timeForSFM(model.getData().getTimeCut()));
                        }else{
                            // On a non-200 code the server message is shown and the displayed
                            // values stay as they were.
                            ToastUtil.showShort(model.getMessage()+"");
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
    /**
     * 获取数据
     */
    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getPaiHangBangZhiBo(SpStorage.getToken(), SpStorage.getUid(), keId, 0, intentType == 0 ? 1 : 2, page, num)
                .enqueue(new ApiCallback2<DaShangsEntity>() {
                    @Override
                    public void onSuccess(DaShangsEntity model) {
                        if (null == footer) {
                            return;
                        }
                        if (model.getCode() == 200) {
                            // Both finish calls are made whichever gesture started the request, so
                            // either indicator is stopped.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // The list is cleared only on a successful response for page 1, so a
                            // failed refresh keeps the old rows. Example: after two pages of 20,
                            // page is 3; a refresh sets it to 1, the response clears the 40 rows,
                            // adds the new ones and page becomes 2.
                            if (page == 1)
                                list.clear();
                            if (model.getData().getList().size() > 0) {
                                list.addAll(model.getData().getList());
                                page++;
                            } else {
                                // An empty first page just shows an empty list; only an empty
                                // later page marks the end. A pull-to-refresh clears the
                                // no-more-data state again.
                                if (page != 1){
                                    footer.setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Passing false ends both indicators as failed; page and list are left
                            // unchanged, so the next attempt asks for the same page.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort(model.getMessage() + "");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (null == footer) {
                            return;
                        }
                        // A network failure also leaves page and list alone, so the same page is
                        // retried on the next pull or load-more.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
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
