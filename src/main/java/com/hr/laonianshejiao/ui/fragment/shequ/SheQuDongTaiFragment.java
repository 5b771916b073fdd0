/*
 * Shows a paged, pull-to-refresh list of community posts, with the source chosen by the type value
 * in the fragment arguments. It keeps each row's like, comment, share, follow and removal state in
 * step through the "tuwenback" bus channel. Loading runs from a refresh listener to loadData to
 * the presenter. The result comes back through getWoAiWoJiaListSuccess, which fills list and
 * advances page. Row taps post a bus event and then send the network call, so the subscriber
 * changes the visible state, not the server reply. The tab at index 0 loads in onViewCreated;
 * other tabs load on their first visible hint.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.WorkSignBean;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.ClubInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.PlayListActivity;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuInfoActivity;
import com.hr.laonianshejiao.ui.adapter.shequ.ClubTSAdapter;
import com.hr.laonianshejiao.ui.presenter.WoAiWoJiaPresenter;
import com.hr.laonianshejiao.ui.view.WoAiWoJiaView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * loadData sends requests through mvpPresenter, and results return through getWoAiWoJiaListSuccess
 * or getWoAiWoJiaListFail below.
 */
public class SheQuDongTaiFragment extends BaseMvpFragment<WoAiWoJiaPresenter> implements WoAiWoJiaView, FragmentBackHandler {

    @BindView(R.id.club_tuwen_rv)
    RecyclerView tuwenRv;


    ClubTSAdapter clubTSAdapter;

    /**
     * Rows shown by ClubTSAdapter, also read by adapter position in the click handlers; each
     * change here is followed by notifyDataSetChanged.
     */
    List<SheQuDongTaiListEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and on bus event 0, and
     * advanced only when a successful response carries items, so an empty page is asked for again
     * on the next load-more.
     */
    int page = 1;
    /**
     * Page size sent with every list request.
     */
    int num = 20;
    View rootView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * Handle for the "tuwenback" registration; RxListener unregisters the previous one before
     * registering again, and onDestroy unregisters it.
     */
    Flowable<DongTaiEvent> flowable;
    /**
     * Zero makes onViewCreated load at once; any other value defers the first load to
     * setUserVisibleHint.
     */
    int typeIndex = 0;                   //Type = 0 的tab位置（每个分类推荐、居家、康乐。。。这些）
    int intentType = 0;                  //页面的Type
    int typeId = 0;                      //分类的Id
    /**
     * Set after a non-first tab has run initView, so later visible hints only scroll to the top
     * instead of loading again.
     */
    boolean showLoad = false;            //是否加载

    /**
     * loadData sends the same user-works request for 4, 5 and 6; only 4 turns the follow button
     * into a delete button.
     */
    int type = 0;                        //动态的显示类型 0：我爱我家 1：社区主页 2：我的点赞 3：我的浏览 4 个人中心 5 他人主页  6 播放列表
    int shequId = 0;
    /**
     * Starts as the logged-in uid, or 0 when none is stored, and is replaced by the viewed user's
     * id for type 5. It is the works owner in loadData and the uid put into WorkSignBean.
     */
    int userId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates once and hands back the same view on later calls, so the bound views and list
        // contents carry over.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shequdongtai, container, false);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A hint that arrives before onViewCreated finds typeIndex and showLoad still at their
        // defaults, so nothing runs here and onViewCreated decides.
        if (isVisibleToUser) {
            if (showLoad) {
                // Already loaded, so it only returns the list to the top.
                tuwenRv.scrollTo(0, 0);
            } else {
                if (typeIndex != 0) {
                    initView();
                    // Set after initView so the next visible hint does not repeat the first load.
                    showLoad = true;
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are required here; any key that is absent reads as 0.
        type = bundle.getInt("type");
        typeId = bundle.getInt("LeftId");
        typeIndex = bundle.getInt("index");
        // An empty stored uid becomes 0; any other stored value has to parse as an int.
        userId = SpStorage.getUid().equals("") ? 0 : Integer.parseInt(SpStorage.getUid());
        // Only the keys this page type uses are read. For type 5 the viewed user's id replaces the
        // logged-in one, and it is what loadData and the delete and follow checks see.
        if (type == 1) {
            shequId = bundle.getInt("shequId");
        } else if (type == 5) {
            userId = bundle.getInt("userId");
        } else if (type == 0) {
            intentType = bundle.getInt("intentType");
        }

        // First tab loads now; later tabs wait for their visible hint.
        if (typeIndex == 0) {
            initView();
        }

    }

    @Override
    protected WoAiWoJiaPresenter createPresenter() {
        return new WoAiWoJiaPresenter(this);
    }

    /**
     * Runs again when the pager reattaches this fragment: the bus subscriber is then replaced and so
     * is the adapter. The listener and layout manager are set before autoRefresh, which starts the first
     * load.
     */
    private void initView() {
        RxListener();
        initRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        tuwenRv.setLayoutManager(manager);
        clubTSAdapter = new ClubTSAdapter(getActivity(), list, type);
        tuwenRv.setAdapter(clubTSAdapter);
        refreshLayout.autoRefresh();

        clubTSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 rows open the club detail with the whole item. Every other row opens
                // PlayListActivity with a one-item list starting at index 0.
                if (list.get(position).getType() == 1) {
                    Intent intent = new Intent(getActivity(), ClubInfoActivity.class);
                    intent.putExtra("clubInfoBean", list.get(position));
                    intent.putExtra("intentType", 1);
                    startActivity(intent);

                } else {
                    List<SheQuDongTaiListEntity.DataBean2> list2 = new ArrayList<>();
                    list2.add(list.get(position));

                    WorkSignBean bean = new WorkSignBean();   //详情接口的参数
                    bean.setType(0);
                    bean.setUid(userId);

                    Intent intent = new Intent(getActivity(), PlayListActivity.class);
                    // The cast selects the Serializable overload of putExtra; the row objects
                    // inside must be serializable too when the intent is marshalled.
                    intent.putExtra("listBean", (Serializable) list2);
                    intent.putExtra("index", 0);
                    intent.putExtra("WorkSign", bean);
                    // intentType is read from the arguments only for type 0, so other page types
                    // send 0 here.
                    intent.putExtra("type", intentType);
                    intent.putExtra("typeId", typeId);       //分类的ID
                    startActivity(intent);
                }

            }
        });

        clubTSAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_club_head://头像
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("uid", list.get(position).getUserId());
                        startActivity(intent);
                        break;
                    case R.id.item_club_guanzhubt://关注或者删除作品
                        // On the personal centre page (type 4) this button deletes the work after
                        // confirmation; on every other type it toggles follow.
                        if (type == 4) {
                            RYHDialogUtils.showZhiDaoDialog(getActivity(), "提示", "确定要删除该作品么？", new RYHDialogUtils.RYHDialogListener() {
                                @Override
                                public void selectTrue() {
                                    // deleteZuoPin's callback hides the indicator on both success
                                    // and failure. The removal event is posted at once, so case 6
                                    // of the subscriber drops the row before the server answers.
                                    showLoading();
                                    deleteZuoPin(list.get(position).getId());
                                    DongTaiEvent event = new DongTaiEvent();
                                    event.type = 6;
                                    event.id = list.get(position).getId();
                                    RxFlowableBus.getInstance().post("tuwenback", event);
                                }

                                @Override
                                public void selectFalse() {

                                }
                            });

                        } else {
                            // attention 1 means already followed, so this posts event 8 and sends
                            // status 0. Otherwise it posts event 7 and sends status 1. Cases 7 and
                            // 8 update every row by the same author, not only the tapped one.
                            if (list.get(position).getAttention() == 1) {      //取消关注
                                DongTaiEvent event = new DongTaiEvent();
                                event.type = 8;
                                event.id = list.get(position).getUserId();
                                RxFlowableBus.getInstance().post("tuwenback", event);
                                setFollow(list.get(position).getUserId(), 0);
                            } else {
                                DongTaiEvent event = new DongTaiEvent();          //添关注
                                event.type = 7;
                                event.id = list.get(position).getUserId();
                                RxFlowableBus.getInstance().post("tuwenback", event);
                                setFollow(list.get(position).getUserId(), 1);
                            }

                        }

                        break;

                    case R.id.bottom_shequ_lin:
                        Intent intentShe = new Intent(getActivity(), SheQuInfoActivity.class);
                        intentShe.putExtra("shequId", list.get(position).getCommunityId());
                        startActivity(intentShe);

                        break;
                    case R.id.bottom_kecheng_lin:
                        Intent intentKe = new Intent(getActivity(), KeChengInfoActivity.class);
                        intentKe.putExtra("kechengId", list.get(position).getCurriculumId());
                        intentKe.putExtra("coverImg", list.get(position).getCover() + "");
                        startActivity(intentKe);

                        break;
                    case R.id.item_club_dianzan_lin:
                        // likes 1 means already liked, so event 2 lowers the count and the unlike
                        // request is sent. Otherwise event 1 raises it and the like request is
                        // sent. Example: likes 0 with zanCount 5 becomes likes 1 with zanCount 6.
                        if (list.get(position).getLikes() == 1) {
                            DongTaiEvent event = new DongTaiEvent();
                            event.type = 2;
                            event.id = list.get(position).getId();
                            RxFlowableBus.getInstance().post("tuwenback", event);
                            dianzanOrLiuLan(1, 0, list.get(position).getId(), list.get(position).getUserId());

                        } else {

                            DongTaiEvent event = new DongTaiEvent();
                            event.type = 1;
                            event.id = list.get(position).getId();
                            RxFlowableBus.getInstance().post("tuwenback", event);
                            dianzanOrLiuLan(1, 1, list.get(position).getId(), list.get(position).getUserId());

                        }

                        break;
                    case R.id.item_club_fenxiang_lin:
                        String imagPath = "";
                        // The first URL of the row is the share thumbnail; with an empty url array
                        // imagPath stays empty.
                        if (list.get(position).getUrl().length > 0) {
                            if (list.get(position).getType() == 1) {
                                imagPath = list.get(position).getUrl()[0] + "";
                            } else {
                                imagPath = list.get(position).getUrl()[0] + "";
                            }
                        }
                        //分享页链接
                        String h5head = Api.H5_ADDRESS;
                        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
                        // The shared link carries the current user's uid as parentId.
                        String h5 = h5head + "?parentId=" + SpStorage.getUid();
                        RYHDialogUtils.showFenxiang(getActivity(),
                                imagPath,
                                list.get(position).getNickname() + "的文章",
                                list.get(position).getContent() + "",
                                h5 + "",
                                new RYHDialogUtils.FenXiangCall() {
                                    @Override
                                    public void FenxiangSuccess() {
                                        // After a successful share the row's count is raised here
                                        // directly, not through bus event 5, and the share is also
                                        // reported through LiveApplication.
                                        LiveApplication.setShareNum(1, null, list.get(position).getId() + "");
                                        list.get(position).setShareCount(list.get(position).getShareCount() + 1);
                                        clubTSAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void FenxiangDiss() {

                                    }
                                });
                        break;
                }

            }
        });


    }

    //type: 0:我爱我家  1社区首页   2 我的点赞  3我的浏览   4个人中心   5他人主页
    private void loadData() {
        // Picks the request from type using the current page and num. Types 4, 5 and 6 all fetch
        // userId's works, and a type outside 0 to 6 sends no request.
        if (type == 0) {     //0：我爱我家
            mvpPresenter.getWoAiWoJiaList(intentType, typeId, page, num);
        } else if (type == 1) {//1：社区首页
            mvpPresenter.getSheQuZuoPins(shequId + "", page, num);
        } else if (type == 2) {//2：我的点赞
            // 2 and 3 share one call; its first argument is 2 for the likes page and 1 for the
            // browse-history page.
            mvpPresenter.getDianZanAndLiuLan(2, page, num);
        } else if (type == 3) {//3：我的浏览
            mvpPresenter.getDianZanAndLiuLan(1, page, num);
        } else if (type == 4 || type == 5) {    //个人中心  4 或者他人主页  5
            mvpPresenter.getMeZuoPins(userId + "", page, num);
        } else if (type == 6) {     //6 播放列表
            mvpPresenter.getMeZuoPins(userId + "", page, num);
        }
    }

    private void initRefresh() {
        // Pull-to-refresh restarts at page 1, so the success callback clears list before adding.
        // Load-more keeps page as the last non-empty result left it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        // initView can run more than once, so the earlier registration is dropped before a new one
        // is made.
        RxFlowableBus.getInstance().unregister("tuwenback", flowable);
        flowable = RxFlowableBus.getInstance().register("tuwenback");
        // The returned Disposable is not kept, hence the CheckResult suppression on this method.
        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent event) throws Exception {
                // Cases 1 to 6 match rows by post id, and 7 and 8 match rows by author userId.
                // Every matching row changes, and an id that matches no row changes nothing but
                // still redraws.
                switch (event.type) {
                    case 0:          //刷新列表
                        page = 1;
                        loadData();
                        break;
                    case 1:          //item点赞  +1
                        for (int i = 0; i < list.size(); i++) {
                            if (event.id == list.get(i).getId()) {
                                list.get(i).setLikes(1);
                                list.get(i).setZanCount(list.get(i).getZanCount() + 1);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 2:         //取消赞  -1
                        for (int i = 0; i < list.size(); i++) {
                            if (event.id == list.get(i).getId()) {
                                list.get(i).setLikes(0);
                                list.get(i).setZanCount(list.get(i).getZanCount() - 1);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 3:         //评论+1

                        for (int i = 0; i < list.size(); i++) {
                            if (event.id == list.get(i).getId()) {
                                list.get(i).setCommentCount(list.get(i).getCommentCount() + 1);
                            }
                        }

                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 4:     //删除评论  -1
                        for (int i = 0; i < list.size(); i++) {
                            if (event.id == list.get(i).getId()) {
                                list.get(i).setCommentCount(list.get(i).getCommentCount() - 1);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 5:           //分享+1
                        for (int i = 0; i < list.size(); i++) {
                            if (event.id == list.get(i).getId()) {
                                list.get(i).setShareCount(list.get(i).getShareCount() + 1);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();

                        break;
                    case 6:      //删除作品
                        for (int i = 0; i < list.size(); i++) {
                            if (event.id == list.get(i).getId()) {
                                // Stops after the first match; removing while stepping forward
                                // would move the next row into index i, and it would be skipped.
                                list.remove(i);
                                break;
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 7:               //关注
                        Log.e("ggggggggggggg","guanzhu");
                        for (int i = 0; i < list.size(); i++) {
                            if (event.id == list.get(i).getUserId()) {
                                list.get(i).setAttention(1);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        // The same event object is posted on "tuijianBack" after this list is
                        // updated.
                        RxFlowableBus.getInstance().post("tuijianBack",event);
                        break;
                    case 8:               //取消关注
                        for (int i = 0; i < list.size(); i++) {
                            if (event.id == list.get(i).getUserId()) {
                                list.get(i).setAttention(0);
                            }
                        }
                        clubTSAdapter.notifyDataSetChanged();
                        // Same forwarding as case 7, for an unfollow.
                        RxFlowableBus.getInstance().post("tuijianBack",event);
                        break;
                }


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, not when the view goes, so the subscription spans view
        // rebuilds for the life of the fragment instance.
        RxFlowableBus.getInstance().unregister("tuwenback", flowable);
    }

    @Override
    public void getWoAiWoJiaListSuccess(SheQuDongTaiListEntity entity) {
        // The binding's unbind nulls footer; a response that arrives after that is dropped without
        // touching the views.
        if (footer == null) {
            return;
        }
        // Both indicators are finished whichever one started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (entity.getCode() == 200) {
            // A first-page result replaces the rows; later pages append.
            if (page == 1) {
                list.clear();
            }
            if (entity.getData().getList().size() > 0) {
                list.addAll(entity.getData().getList());
                // Example: refresh sets page 1, 20 rows arrive, and page becomes 2, so the next
                // load-more asks for page 2. If page 2 is empty, no-more-data is set and page
                // stays 2.
                page++;
            } else {
                // An empty first page just shows an empty list; no-more-data is not set for it.
                if (page != 1) {
                    footer.setNoMoreData(true);
                }
            }
            clubTSAdapter.notifyDataSetChanged();
        } else {
            // A non-200 code marks both loads as failed and shows the server message, and list and
            // page stay as they were.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
            Toast.makeText(getActivity(), entity.getMessage() + "", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getWoAiWoJiaListFail(String string) {
        // A request failure only stops the indicators with failure; page and list are unchanged,
        // so the next pull asks for the same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

    }

    //个人中心删除作品
    private void deleteZuoPin(int itemId) {
        // The outcome only hides the loading indicator and, on code 200, shows a toast; the row
        // itself was already removed through bus event 6.
        AppClient.getRetrofit().create(ApiStores.class).deleteZuoPin(SpStorage.getToken(), SpStorage.getUid(), itemId + "").enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                hideLoading();
                if (entity.getCode() == 200) {
                    ToastUtil.showShort("删除成功~");
                }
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

    private void setFollow(int userId, int statues) {
        // The response is not inspected; the shown follow state comes from the bus event posted
        // before this call.
        AppClient.getRetrofit().create(ApiStores.class).setFollow(SpStorage.getToken(), SpStorage.getUid(), userId + "", statues).enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void dianzanOrLiuLan(int apptype, int addDel, int itemid, int userId) {
        // addDel 1 sends the like call with apptype, the item id and the author's id. Any other
        // value sends quxiaoZan with just the item id. Neither response is inspected.
        if (addDel == 1) {
            AppClient.getRetrofit().create(ApiStores.class).dianzanOrLiuLan(SpStorage.getToken(), SpStorage.getUid(), apptype, itemid + "", userId + "").enqueue(new ApiCallback2<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity entity) {

                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {

                }
            });


        } else {           //取消点赞

            AppClient.getRetrofit().create(ApiStores.class).quxiaoZan(SpStorage.getToken(), SpStorage.getUid(), itemid).enqueue(new ApiCallback2<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity entity) {

                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {

                }
            });

        }

    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every call and takes no action on back.
        return false;
    }
}
