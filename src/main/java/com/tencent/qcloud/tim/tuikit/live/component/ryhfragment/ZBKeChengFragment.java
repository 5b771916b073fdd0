/*
 * Lists an anchor's courses in a paged RecyclerView with pull-to-refresh and load-more.
 * onViewCreated reads "zhuboId", binds the adapter to the shared list and loads the first page.
 * loadData fetches the page held in page. A successful first page replaces the list. A non-empty
 * result is appended and advances page, so refresh and resume reset page to 1 while load-more
 * fetches the page after the last one received. Tapping an item opens course details through an
 * implicit intent action.
 */
package com.tencent.qcloud.tim.tuikit.live.component.ryhfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.tuikit.live.R;
import com.tencent.qcloud.tim.tuikit.live.component.daike.DaiKeListAdapter;
import com.tencent.qcloud.tim.tuikit.live.component.daike.KeChengListEntity;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ZBKeChengFragment extends Fragment {
    View rootView;
    /**
     * The anchor id sent with every course request; it is replaced from the arguments.
     */
    String zhuboId="0";

    RecyclerView recyclerView;
    DaiKeListAdapter adapter;
    SmartRefreshLayout refreshLayout;
    ClassicsFooter footer;

    /**
     * The adapter is built over this same list instance, so changes made in the callback appear
     * after notifyDataSetChanged.
     */
    List<KeChengListEntity.DataBean2> list=new ArrayList<>();
    /**
     * The next page to request: it starts at 1 and rises only when a page returns items, so after
     * two non-empty pages it is 3.
     */
    int page=1;
    int num=20;
    /**
     * Stays false until a first response arrives, success or failure, so onResume does not repeat
     * the load that onViewCreated starts while that request is pending.
     */
    boolean booshow=false;
    public ZBKeChengFragment() {
        // Required empty public constructor
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhibo_kecheng, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zhuboId = getArguments().getString("zhuboId");

        recyclerView = rootView.findViewById(R.id.daike_rv);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        footer = rootView.findViewById(R.id.footer);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DaiKeListAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent kechengInfoIntent = new Intent();
                // This is an implicit intent, so it starts whichever activity declares this action
                // together with the default category.
                kechengInfoIntent.setAction("laonian.activity.kechengInfo");
                kechengInfoIntent.addCategory(Intent.CATEGORY_DEFAULT);
                kechengInfoIntent.putExtra("kechengId", list.get(position).getId());
                // ""+ turns a missing cover into the string "null".
                kechengInfoIntent.putExtra("coverImg", ""+list.get(position).getCover());
                getActivity().startActivity(kechengInfoIntent);

            }
        });

        initRefresh();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first response, every resume reloads the list from page 1.
        if(booshow){
            page=1;
            loadData();
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting page to 1 makes the callback clear the list before adding the fresh
                // results.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is left as is, because the last non-empty success already advanced it to
                // the next page.
                loadData();
            }
        });
    }

    private void loadData() {
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        Call<KeChengListEntity> call = apiStores.getKeChengList(SpStorage.getToken(), SpStorage.getUid(), zhuboId, 1, 0, page, num);
        call.enqueue(new ApiCallback2<KeChengListEntity>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(KeChengListEntity model) {
                // This is set before the footer check so that later resumes reload even when the
                // view is missing.
                booshow=true;
                // A null footer means onViewCreated never ran, so there is no view to update.
                if(footer==null){
                    return;
                }
                if (model.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A first page replaces the old items instead of appending to them.
                    if (page == 1) {
                        list.clear();
                    }
                    // For example, with 20 items already shown, a second page of 20 makes 40 items
                    // and sets page to 3. An empty third page then shows the no-more-data footer.
                    // An empty first page only shows an empty list.
                    if (model.getData().getList().size() > 0) {
                        list.addAll(model.getData().getList());
                        page++;
                    } else {
                        if (page != 1) {
                            footer.setNoMoreData(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-200 code, passing false ends both indicators as failed, and the
                    // server message is shown as a toast.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.toastShortMessage("" + model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                booshow=true;
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

}
