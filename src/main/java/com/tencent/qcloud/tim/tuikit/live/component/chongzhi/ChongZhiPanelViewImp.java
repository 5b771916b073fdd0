/*
 * Shows a bottom sheet that lists coin top-up packages in a three-column grid and runs the
 * purchase of the chosen one. show() resets paging and calls loadData(), which fills the shared
 * list and refreshes JinBisCZAdapter; pull-to-refresh and load-more use the same page counter.
 * Tapping a cell stores its id in chongzhiId and marks it as the only selected entry. The WeChat
 * or Alipay row then sets payType and calls xiadan(), whose result feeds diaoqi(), which opens
 * payment through LiveApplication.showZhiFu and posts the outcome (1 or 2) on the
 * "zhifuJinBiResult" bus key.
 */
package com.tencent.qcloud.tim.tuikit.live.component.chongzhi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.R;
import com.tencent.qcloud.tim.tuikit.live.component.daike.DaiKePanelDelegate;
import com.tencent.qcloud.tim.tuikit.live.component.daike.IDaiKePanelView;
import com.tencent.qcloud.tim.tuikit.live.ryhView.RxFlowableBus;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.utils.RyhBottomSheetDialog;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币充值
 */
public class ChongZhiPanelViewImp extends RyhBottomSheetDialog implements IDaiKePanelView {

    /**
     * Used for the adapter and the grid layout, and cast to Activity in diaoqi(), so the dialog
     * must be built with an Activity context for payment to open.
     */
    private Context mContext;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ClassicsFooter footer;
    JinBisCZAdapter adapter;

    /**
     * The adapter holds this same list instance, so changing it and then calling
     * notifyDataSetChanged() is how the grid is updated.
     */
    List<JinBiCZListEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request; 1 means reload from scratch. It advances only when a request returns
     * items.
     */
    int page = 1;
    int num=20;
    String zhuboId="0";
    int roomId = 0;
    /**
     * 0 means no package has been tapped yet, and both payment rows refuse to continue while it is
     * 0.
     */
    int chongzhiId=0;
    private LinearLayout weixinLin,zhifubaoLin;

    private ImageView chaImg;
    private DaiKePanelDelegate daiKePanelDelegate;

    /**
     * The content view must be set before initView(), because every findViewById there reads from
     * this layout.
     */
    public ChongZhiPanelViewImp(Context context) {
        super(context, R.style.live_action_sheet_theme);
        mContext = context;
        setContentView(R.layout.live_dialog_chongzhi_panel);
        initView();
        // With hiding turned off, dragging the sheet down does not hide it; the close image or a
        // touch outside still dismisses it.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) findViewById(R.id.design_bottom_sheet));
        behavior.setHideable(false);
    }

    private void initView() {
        weixinLin=findViewById(R.id.chongzhi_weixin_lin);
        zhifubaoLin=findViewById(R.id.chongzhi_zhifubao_lin);
        recyclerView = (RecyclerView) findViewById(R.id.daike_rv);
        chaImg = (ImageView) findViewById(R.id.daike_cha);
        refreshLayout = findViewById(R.id.refreshLayout);
        footer = findViewById(R.id.footer);

        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new JinBisCZAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared and then only the tapped one is set to
                // 1, which the adapter draws as highlighted. For example, tapping position 2 after
                // position 0 leaves only item 2 flagged.
                chongzhiId = list.get(position).getId();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setFlag(0);
                }
                list.get(position).setFlag(1);
                ChongZhiPanelViewImp.this.adapter.notifyDataSetChanged();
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

        weixinLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops here with a toast until a package has been tapped.
                if (chongzhiId == 0) {
                    ToastUtil.toastShortMessage("请选择充值套餐");
                    return;
                }
                // payType has to be set before xiadan(), because diaoqi() reads the field later,
                // after the order request has returned.
                payType=1;
                xiadan();
            }
        });
        zhifubaoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chongzhiId == 0) {
                    ToastUtil.toastShortMessage("请选择充值套餐");
                    return;
                }
                payType=2;
                xiadan();
            }
        });

    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadData() clear the list, so a refresh replaces the
                // contents instead of appending to them.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page as it is; it asks for the page the last non-empty response
                // advanced to.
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
     * Every time the sheet opens, the list is fetched again from page 1, so the selection flags
     * come fresh from the server data.
     */
    @Override
    public void show() {
        super.show();
        page = 1;
        loadData();
    }

    @Override
    public void hide() {
        dismiss();
    }


    @Override
    public void setDaiKePanelDelegate(DaiKePanelDelegate delegate) {
        daiKePanelDelegate = delegate;
    }


    /**
     * 下单
     */
    private int payType;// 支付方式 1微信 2支付宝
    /**
     * Places the order for chongzhiId. On code 200 the response data, turned to text, becomes the
     * productId for diaoqi(). A null data value becomes the text "null". Other codes show the
     * server message, and network failures are ignored without feedback.
     */
    private void xiadan() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getJinBiXiaDan(SpStorage.getToken(), SpStorage.getUid(),chongzhiId,1,"11000")
                .enqueue(new ApiCallback2<JinBiChongZhiEntity>() {
                    @Override
                    public void onSuccess(JinBiChongZhiEntity model) {
                        // Returns without doing anything when the footer view was not bound, so no
                        // dialog state is touched.
                        if (footer == null) {
                            return;
                        }
                        if (model.getCode() == 200) {
                            diaoqi(model.getData()+"");
                        } else {
                            ToastUtil.toastShortMessage("" + model.getMessage());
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
     * 调起支付
     */
    private void diaoqi(String productId){
        // Asks for payment parameters using payType and the productId from xiadan(). On code 200
        // it hands the returned data to showZhiFu, casting mContext to Activity, which throws
        // ClassCastException for any other context.
        AppClient.getRetrofit().create(ApiStores.class)
                .getDiaoQi(SpStorage.getToken(), SpStorage.getUid(),payType,productId,"11000")
                .enqueue(new ApiCallback2<JinBiChongZhiEntity>() {
                    @Override
                    public void onSuccess(JinBiChongZhiEntity model) {
                        if (footer == null) {
                            return;
                        }
                        if (model.getCode() == 200) {
                            LiveApplication.showZhiFu((Activity) mContext,payType,model.getData()+"", new LiveApplication.ZhiFuCall() {
                                @Override
                                public void ZhiFuSuccess() {
                                    // Success posts 1 on "zhifuJinBiResult"; DaiKePanelViewImp
                                    // listens on that key and reloads its course list from page 1
                                    // only for this value.
                                    ToastUtil.toastShortMessage("充值成功!");
                                    RxFlowableBus.getInstance().post("zhifuJinBiResult",1);
                                }

                                @Override
                                public void ZhiFuDiss() {
                                    ToastUtil.toastShortMessage("充值失败!");
                                    // The cancel or failure path posts 2, which DaiKePanelViewImp
                                    // ignores.
                                    RxFlowableBus.getInstance().post("zhifuJinBiResult",2);
                                }
                            });
                        } else {
                            ToastUtil.toastShortMessage("" + model.getMessage());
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
     * Fetches page `page` with num (20) items per page.
     */
    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getJinBiCZs(SpStorage.getToken(), SpStorage.getUid(),page,num)
                .enqueue(new ApiCallback2<JinBiCZListEntity>() {
                    @Override
                    public void onSuccess(JinBiCZListEntity model) {
                        if (footer == null) {
                            return;
                        }
                        // On code 200 both refresh indicators finish. Page 1 clears the list
                        // first. A non-empty page is appended and page advances. An empty page
                        // after the first switches the footer to no-more-data. For example, pages
                        // 1 and 2 with 20 items each leave page at 3; if page 3 comes back empty,
                        // the footer shows no more data and page stays at 3.
                        if(model.getCode()==200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page == 1) {
                                list.clear();
                            }
                            if (model.getData().getList().size() > 0) {
                                list.addAll(model.getData().getList());
                                page ++;
                            } else {
                                // An empty first page just leaves the list empty, without the
                                // no-more-data footer.
                                if (page != 1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            // finish(false) marks the request as failed. page is unchanged, so the
                            // next load-more asks for the same page again.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.toastShortMessage(""+model.getMessage());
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
