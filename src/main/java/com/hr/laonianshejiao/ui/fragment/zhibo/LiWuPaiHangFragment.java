/*
 * Shows a gift ranking: it fetches pages of ranking rows from one of two endpoints and keeps every
 * row loaded so far. It places the first three rows into the jin, yin and tong slots and shows the
 * rows from fourth place on in a RecyclerView. onViewCreated reads the fragment arguments and then
 * calls initView, which wires the adapter and the refresh listeners before the first loadData.
 * Pull-to-refresh resets page to 1 and load-more keeps it, so page is the cursor shared between
 * loadData and its callback, which advances it after each non-empty page. The callbacks check a
 * bound view for null first, because unbinding clears those fields while a request may still be in
 * flight.
 */
package com.hr.laonianshejiao.ui.fragment.zhibo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.jiangshi.DaShangsEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.jiangshi.DaShangAdapter;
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

public class LiWuPaiHangFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {
    /**
     * Cached so a later onCreateView reuses the same inflated view instead of inflating again.
     */
    View rootView;
    @BindView(R.id.huodong_rv)
    RecyclerView huodongRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.paihang_jin_head)
    ImageView jinHead;
    @BindView(R.id.paihang_yin_head)
    ImageView yinHead;
    @BindView(R.id.paihang_tong_head)
    ImageView tongHead;
    @BindView(R.id.paihang_jin_name)
    TextView jinName;
    @BindView(R.id.paihang_yin_name)
    TextView yinName;
    @BindView(R.id.paihang_tong_name)
    TextView tongName;
    @BindView(R.id.paihang_jin_num)
    TextView jinNum;
    @BindView(R.id.paihang_yin_num)
    TextView yinNum;
    @BindView(R.id.paihang_tong_num)
    TextView tongNum;
    @BindView(R.id.paihang_jin_rel)
    RelativeLayout jinRel;
    @BindView(R.id.paihang_yin_rel)
    RelativeLayout yinRel;
    @BindView(R.id.paihang_tong_rel)
    RelativeLayout tongRel;

    DaShangAdapter adapter;
    /**
     * Every row loaded so far across pages, cleared when page is 1; the top three slots read its
     * first three entries.
     */
    List<DaShangsEntity.DataBean2> list = new ArrayList<>();
    /**
     * List handed to the adapter; it is refilled in place with the rows at index 3 and beyond, so
     * the RecyclerView does not repeat the top three.
     */
    List<DaShangsEntity.DataBean2> list2 = new ArrayList<>();
    /**
     * Next page to request, starting at 1; reset to 1 on refresh and advanced by one after each
     * page that returned rows.
     */
    int page=1;
    /**
     * Page size sent with every request.
     */
    int num=20;
    /**
     * Read from the arguments; loadData maps 0, 1 and 2 to request values 1, 2 and 3.
     */
    int type=0;
    int intentType=0;//0直播间排行榜  1讲室排行榜
    /**
     * Only read from the arguments when intentType is 0, and only sent with that request.
     */
    int roomId=0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_liwupaihangbang, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects arguments to be set; roomId is read only for intentType 0, so for any other
        // value it stays 0.
        Bundle bundle=getArguments();
        type=bundle.getInt("type");
        intentType=bundle.getInt("intentType");
        if(intentType==0){
            roomId=bundle.getInt("roomId");
        }
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    /**
     * Sets the layout manager and adapter before initRefresh and loadData, so the first response
     * already has an adapter to notify.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        huodongRv.setLayoutManager(linearLayoutManager);
        adapter = new DaShangAdapter(getActivity(), list2,1);
        huodongRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //刷新相关
        initRefresh();
        loadData();
    }

    /**
     * Refresh restarts from page 1 so the callback clears list; load-more leaves page as the
     * callback last advanced it.
     */
    private void initRefresh() {
        //刷新相关
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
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
     * 查询
     */
    private void loadData() {
        // Maps type to the request value: for example type 1 gives 2; any value outside 0 to 2
        // leaves 0.
        int type1=0;
        if(type==0){
            type1=1;
        }else if(type==1){
            type1=2;
        }else if(type==2){
            type1=3;
        }

        Call<DaShangsEntity> call;
        // The intentType 0 request sends roomId, the mapped type, a fixed 0, page and num; the
        // other sends only page and num, so type has no effect there.
        if(intentType==0){
            call = AppClient.getRetrofit().create(ApiStores.class)
                    .getPaiHangBangZhiBo(SpStorage.getToken(), SpStorage.getUid(),roomId,type1,0, page, num);
        }else {
            call = AppClient.getRetrofit().create(ApiStores.class)
                    .getPaiHangBangJiangShi(SpStorage.getToken(), SpStorage.getUid(), page, num);
        }

        call.enqueue(new ApiCallback2<DaShangsEntity>() {
            @Override
            public void onSuccess(DaShangsEntity data) {
                // footer is cleared when the views are unbound, so a response arriving after that
                // returns before touching any view.
                if (footer == null) {
                    return;
                }
                if (data.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A first page replaces everything loaded before instead of appending to it.
                    if (page == 1) {
                        list.clear();
                    }
                    if(data.getData().getList().size()>0){
                        list.addAll(data.getData().getList());
                        if(list.size()>0){
                            refreshLayout.setVisibility(View.VISIBLE);
                            // Slots are filled in order only as far as the list reaches; a slot
                            // past the end of the list is not written here.
                            MyApplication.imageUtils.loadCircle(""+list.get(0).getHeadimg(),jinHead);
                            jinName.setText(""+list.get(0).getNickname());
                            jinNum.setText(""+list.get(0).getMoneys());
                            if(list.size()>1){
                                MyApplication.imageUtils.loadCircle(""+list.get(1).getHeadimg(),yinHead);
                                yinName.setText(""+list.get(1).getNickname());
                                yinNum.setText(""+list.get(1).getMoneys());
                                if(list.size()>2){
                                    MyApplication.imageUtils.loadCircle(""+list.get(2).getHeadimg(),tongHead);
                                    tongName.setText(""+list.get(2).getNickname());
                                    tongNum.setText(""+list.get(2).getMoneys());
                                }
                            }
                            // One to three rows fit in the slots, so unused slots are made
                            // invisible, keeping their space, and the RecyclerView is removed from
                            // the layout.
                            if(list.size()==1){
                                jinRel.setVisibility(View.VISIBLE);
                                yinRel.setVisibility(View.INVISIBLE);
                                tongRel.setVisibility(View.INVISIBLE);
                                huodongRv.setVisibility((View.GONE));
                            }else if(list.size()==2){
                                jinRel.setVisibility(View.VISIBLE);
                                yinRel.setVisibility(View.VISIBLE);
                                tongRel.setVisibility(View.INVISIBLE);
                                huodongRv.setVisibility((View.GONE));
                            }else if(list.size()==3){
                                jinRel.setVisibility(View.VISIBLE);
                                yinRel.setVisibility(View.VISIBLE);
                                tongRel.setVisibility(View.VISIBLE);
                                huodongRv.setVisibility((View.GONE));
                            }else {
                                // With more than three rows, list2 is rebuilt from index 3 onward:
                                // 25 loaded rows give 22 list items, starting from the fourth
                                // place.
                                list2.clear();
                                jinRel.setVisibility(View.VISIBLE);
                                yinRel.setVisibility(View.VISIBLE);
                                tongRel.setVisibility(View.VISIBLE);
                                huodongRv.setVisibility((View.VISIBLE));
                                for(int i=0;i<list.size();i++){
                                    if(i>2){
                                        list2.add(list.get(i));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            jinRel.setVisibility(View.INVISIBLE);
                            yinRel.setVisibility(View.INVISIBLE);
                            tongRel.setVisibility(View.INVISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                        // Advanced only after a non-empty page, so an empty response asks for the
                        // same page again next time.
                        page++;
                    }else {
                        // An empty later page means the end was reached, so the footer stops
                        // offering more; an empty first page clears the list items instead.
                        if (page != 1) {
                            footer.setNoMoreData(true);
                        } else {
                            list2.clear();
                        }
                        jinRel.setVisibility(View.INVISIBLE);
                        yinRel.setVisibility(View.INVISIBLE);
                        tongRel.setVisibility(View.INVISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Non-200 codes end both refresh and load-more as failed and show the server
                    // message.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort(""+data.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // Same guard as in onSuccess, checking refreshLayout because unbinding clears it
                // too.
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
     * Always returns false to the back-press handler.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
