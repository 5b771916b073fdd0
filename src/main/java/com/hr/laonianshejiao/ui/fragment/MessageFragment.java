package com.hr.laonianshejiao.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.WorkSignBean;
import com.hr.laonianshejiao.model.message.MSGThreeEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.DongTaiInfoEntity;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.model.zhibo.MsgWeiDuEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.activity.message.MessageXiTongActivity;
import com.hr.laonianshejiao.ui.activity.shequ.ClubInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.PlayListActivity;
import com.hr.laonianshejiao.ui.adapter.message.MessageThreeAdapter;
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

/**
 * 消息: follows, likes and comments in one list switched by the three entries, their unread counts,
 * and the system messages entry.
 */
public class MessageFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    @BindView(R.id.message_guanzhu_lin)
    LinearLayout guanzhuLin;
    @BindView(R.id.message_guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.message_guanzhu_num)
    TextView guanzhuNum;
    @BindView(R.id.message_dianzan_lin)
    LinearLayout dianzanLin;
    @BindView(R.id.message_dianzan_tv)
    TextView dianzanTv;
    @BindView(R.id.message_dianzan_num)
    TextView dianzanNum;
    @BindView(R.id.message_pinglun_lin)
    LinearLayout pinglunLin;
    @BindView(R.id.message_pinglun_tv)
    TextView pinglunTv;
    @BindView(R.id.message_pinglun_num)
    TextView pinglunNum;
    @BindView(R.id.message_xitong_rel)
    RelativeLayout xitongRel;
    @BindView(R.id.message_xitong_num)
    TextView xitongNum;
    @BindView(R.id.message_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    MessageThreeAdapter adapter;
    List<MSGThreeEntity.DataBean2> list = new ArrayList<>();
    /**
     * Which kind is shown; setType keeps it in step with the tab colours and the adapter.
     */
    int type = 1;//1：关注 2：点赞 3：评论
    /**
     * The next page to request, not the last one loaded; a non-empty reply moves it forward.
     */
    int page = 1;
    int num = 20;
    View rootView;
    Flowable<Integer> flowable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and handed back when the pager recreates this fragment's view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_message, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the views are bound; footer is null until then. Each time the
        // page becomes visible, the current kind reloads from page 1.
        if (isVisibleToUser && footer != null) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread counts are refreshed only while this page is the visible one and its views
        // are bound.
        if (getUserVisibleHint() && footer != null) {
            loadWeiDu();
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run before any load: it builds the adapter that onSuccess notifies and resets page
        // and list.
        setType(1);
        initRefresh();
        RxListener();

        guanzhuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setType clears the list and resets page to 1, so the load below fetches the
                // first page of the new kind.
                setType(1);
                loadData();
            }
        });
        dianzanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(2);
                loadData();
            }
        });
        pinglunLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(3);
                loadData();
            }
        });
        xitongRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageXiTongActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The adapter fixes its row kind when built, so each switch builds a new one over the same list.
     */
    private void setType(int type) {
        this.type = type;
        page = 1;
        list.clear();
        // A new kind starts with load-more enabled, even if the previous kind had reached its end.
        footer.setNoMoreData(false);
        guanzhuTv.setTextColor(Color.parseColor(type == 1 ? "#F42A3A" : "#414141"));
        dianzanTv.setTextColor(Color.parseColor(type == 2 ? "#F42A3A" : "#414141"));
        pinglunTv.setTextColor(Color.parseColor(type == 3 ? "#F42A3A" : "#414141"));

        adapter = new MessageThreeAdapter(getActivity(), list, type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_messagethree_head:
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        // The position indexes this fragment's list, which is the same list the
                        // adapter shows.
                        intent.putExtra("uid", list.get(position).getReplyUserId());
                        startActivity(intent);
                        break;
                    case R.id.item_messagethree_guanzhu_bt:
                        DongTaiEvent event = new DongTaiEvent();
                        event.id = list.get(position).getReplyUserId();
                        // The row is flipped before the server answers; the event goes out on
                        // "tuwenback" with 8 for unfollow and 7 for follow.
                        if (list.get(position).getAttention() == 1) {
                            list.get(position).setAttention(0);
                            event.type = 8;
                        } else {
                            list.get(position).setAttention(1);
                            event.type = 7;
                        }
                        RxFlowableBus.getInstance().post("tuwenback", event);
                        // Sends the flipped value, so 1 means follow and 0 means unfollow.
                        setFollow(list.get(position).getReplyUserId(), list.get(position).getAttention());
                        MessageFragment.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_messagethree_chakan_bt:
                    // Both buttons open the post the message refers to.
                    case R.id.item_messagethree_huifu_bt:
                        openDongTai(list.get(position).getReleaseId());
                        break;
                }
            }
        });
    }

    /**
     * MeFragment posts "messageRefresh" when the user's data changes (a login, a profile save): the
     * list and the unread counts are loaded again.
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        // The returned flowable is kept so onDestroy can unregister this same subscriber.
        flowable = RxFlowableBus.getInstance().register("messageRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The event can arrive after the view was unbound; footer is null then.
                if (footer == null) {
                    return;
                }
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in RxListener.
        RxFlowableBus.getInstance().unregister("messageRefresh", flowable);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1; load-more keeps page, which already
                // points at the next page.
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

    private void loadData() {
        // The kind at request time, compared with the current kind when the reply arrives.
        final int nowType = type;
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        Call<MSGThreeEntity> call;
        // Comments use their own endpoint; follows and likes share one that takes the type as a
        // parameter.
        if (type == 3) {
            call = apiStores.getpinglunMSG(SpStorage.getToken(), SpStorage.getUid(), page, num);
        } else {
            call = apiStores.getdianzanguanzhuMSG(SpStorage.getToken(), SpStorage.getUid(), type, page, num);
        }
        call.enqueue(new ApiCallback2<MSGThreeEntity>() {
            @Override
            public void onSuccess(MSGThreeEntity model) {
                // A reply for a kind that is no longer shown is dropped.
                if (footer == null || nowType != type) {
                    return;
                }
                if (model.getCode() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // page is still 1 for a first-page reply, because it only moves forward below.
                    if (page == 1) {
                        list.clear();
                        // Reading the first page marks this kind read, so the counts are fetched after it.
                        loadWeiDu();
                    }
                    // With 20 per page, two full replies leave page at 3. An empty first page
                    // shows an empty list with load-more still enabled; an empty later page ends
                    // loading.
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
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    // The empty-string prefix turns a null message into the text "null" instead of
                    // throwing.
                    ToastUtil.showShort("" + model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (footer == null) {
                    return;
                }
                // Both finish calls are made because the failed request may have come from either
                // a refresh or a load-more.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadWeiDu() {
        AppClient.getRetrofit().create(ApiStores.class).getWeiDu(SpStorage.getToken(), SpStorage.getUid())
                .enqueue(new ApiCallback2<MsgWeiDuEntity>() {
                    @Override
                    public void onSuccess(MsgWeiDuEntity model) {
                        if (footer == null) {
                            return;
                        }
                        if (model.getCode() == 200 && model.getData() != null) {
                            showNum(guanzhuNum, model.getData().getAttentionNum());
                            showNum(dianzanNum, model.getData().getPraiseNum());
                            showNum(pinglunNum, model.getData().getCommentNum());
                            showNum(xitongNum, model.getData().getSystemNum());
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

    private void showNum(TextView numTv, int num) {
        if (num > 0) {
            numTv.setVisibility(View.VISIBLE);
            // For example, 100 shows "99+" and 5 shows "5".
            numTv.setText(num > 99 ? "99+" : "" + num);
        } else {
            // Zero or a negative count hides the badge.
            numTv.setVisibility(View.GONE);
        }
    }

    private void setFollow(int userId, int attention) {
        AppClient.getRetrofit().create(ApiStores.class).setFollow(SpStorage.getToken(), SpStorage.getUid(), userId + "", attention)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity info) {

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
     * Opens the post a like or comment belongs to: image and text posts in the detail screen,
     * videos in the player.
     */
    private void openDongTai(int releaseId) {
        AppClient.getRetrofit().create(ApiStores.class).getDongTaiInfo(SpStorage.getToken(), SpStorage.getUid(), releaseId)
                .enqueue(new ApiCallback2<DongTaiInfoEntity>() {
                    @Override
                    public void onSuccess(DongTaiInfoEntity model) {
                        if (footer == null) {
                            return;
                        }
                        if (model.getCode() == 200 && model.getData() != null) {
                            // Type 1 opens the detail screen with intentType 1. Any other type
                            // opens the player on a one-item list at index 0, with a WorkSignBean
                            // of type 0.
                            if (model.getData().getType() == 1) {
                                Intent intent = new Intent(getActivity(), ClubInfoActivity.class);
                                intent.putExtra("clubInfoBean", model.getData());
                                intent.putExtra("intentType", 1);
                                startActivity(intent);
                            } else {
                                ArrayList<SheQuDongTaiListEntity.DataBean2> list2 = new ArrayList<>();
                                list2.add(model.getData());
                                WorkSignBean bean = new WorkSignBean();
                                bean.setType(0);
                                // parseInt throws NumberFormatException unless the stored uid is a
                                // decimal number.
                                bean.setUid(Integer.parseInt(SpStorage.getUid()));
                                Intent intent = new Intent(getActivity(), PlayListActivity.class);
                                intent.putExtra("listBean", list2);
                                intent.putExtra("index", 0);
                                intent.putExtra("WorkSign", bean);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtil.showShort("" + model.getMessage());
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
