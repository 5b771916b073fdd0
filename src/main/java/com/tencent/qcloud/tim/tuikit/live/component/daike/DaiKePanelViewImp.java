/*
 * Shows a bottom sheet that lists the courses for the current room, paged through getDaiKeList
 * with pull-to-refresh and load-more. init() supplies the roomId sent with each request and with
 * the detail intent. show() resets to page 1 and loads. Tapping a row starts the activity
 * registered for the "laonian.activity.kechengInfo" action. A subscription to "zhifuJinBiResult",
 * made while the dialog is built, reloads from page 1 when a successful payment (1) is posted, and
 * hide() unregisters it.
 */
package com.tencent.qcloud.tim.tuikit.live.component.daike;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.tuikit.live.R;
import com.tencent.qcloud.tim.tuikit.live.ryhView.RxFlowableBus;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.utils.RyhBottomSheetDialog;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 带课列表
 */
public class DaiKePanelViewImp extends RyhBottomSheetDialog implements IDaiKePanelView {

    private Context mContext;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ClassicsFooter footer;
    DaiKeListAdapter adapter;
    /**
     * Shared with DaiKeListAdapter; changes show after notifyDataSetChanged().
     */
    List<KeChengListEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request; reset to 1 by show(), by refresh and by a payment result.
     */
    int page = 1;
    int num = 20;
    String zhuboId = "0";
    /**
     * Stays 0 until init() is called, and is sent with every list request and detail intent.
     */
    int roomId = 0;

    private ImageView chaImg;
    private DaiKePanelDelegate daiKePanelDelegate;

    /**
     * The layout has to be set before initView(), which looks up its views and also registers the
     * bus listener.
     */
    public DaiKePanelViewImp(Context context) {
        super(context, R.style.live_action_sheet_theme);
        mContext = context;
        setContentView(R.layout.live_dialog_daike_panel);
        initView();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) findViewById(R.id.design_bottom_sheet));
        behavior.setHideable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("ssssssssssss","wwwwwwww");
    }
    /**
     * Kept so that hide() can unregister exactly this flowable from the bus.
     */
    Flowable<Integer> flowable;
    @SuppressLint("CheckResult")
    private void RxListener() {
        // Registered once per dialog instance, from initView() in the constructor.
        flowable=RxFlowableBus.getInstance().register("zhifuJinBiResult");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer code) throws Exception {
                // Only 1 (payment success) triggers a reload; 2 and any other value are ignored.
                if(code==1){
                    page=1;
                    loadData();
                }
            }
        });
    }

    private void initView() {
        RxListener();
        recyclerView = (RecyclerView) findViewById(R.id.daike_rv);
        chaImg = (ImageView) findViewById(R.id.daike_cha);
        refreshLayout = findViewById(R.id.refreshLayout);
        footer = findViewById(R.id.footer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DaiKeListAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Implicit intent: the target is found by its action plus the default category,
                // not by a class name.
                Intent intent = new Intent();
                intent.setAction("laonian.activity.kechengInfo");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The course id, room id and cover are passed as extras under these keys for the
                // detail screen.
                intent.putExtra("kechengId", list.get(position).getCurriculumId());
                intent.putExtra("roomId", roomId);
                intent.putExtra("coverImg", "" + list.get(position).getCover());
                mContext.startActivity(intent);
            }
        });
        initRefresh();
        chaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A touch outside the sheet dismisses it, just like the close image.
        this.setCanceledOnTouchOutside(true);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadData() replace the list instead of appending to
                // it.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the page that the last non-empty response advanced to.
                loadData();
            }
        });
    }

    @Override
    public void init(String zhuboId, int roomId) {
        this.zhuboId = zhuboId;
        this.roomId = roomId;
    }

    /**
     * Each opening reloads the list from page 1.
     */
    @Override
    public void show() {
        super.show();
        page = 1;
        loadData();
    }

    /**
     * After dismissing, it unregisters the stored flowable, so later payment results no longer
     * reload this panel.
     */
    @Override
    public void hide() {
        dismiss();
        RxFlowableBus.getInstance().unregister("zhifuJinBiResult",flowable);
    }


    @Override
    public void setDaiKePanelDelegate(DaiKePanelDelegate delegate) {
        daiKePanelDelegate = delegate;
    }

    /**
     * roomId is sent as text along with page and num (20).
     */
    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getDaiKeList(SpStorage.getToken(), SpStorage.getUid(), roomId + "", page, num)
                .enqueue(new ApiCallback2<KeChengListEntity>() {
                    @Override
                    public void onSuccess(KeChengListEntity model) {
                        if (footer == null) {
                            return;
                        }
                        // On code 200 both indicators finish. Page 1 clears the list first. A
                        // non-empty page is appended and page advances. An empty page after the
                        // first shows no more data. For example, pages 1 and 2 with 20 items leave
                        // page at 3; an empty page 3 then sets the footer.
                        if (model.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page == 1) {
                                list.clear();
                            }
                            if (model.getData().getList().size() > 0) {
                                list.addAll(model.getData().getList());
                                page ++;
                            } else {
                                if (page != 1) {
                                    footer .setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Marks the request as failed and shows the server message. page is
                            // unchanged, so a retry asks for the same page.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.toastShortMessage("" + model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Network failure ends both indicators as failed and shows no toast.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


}
