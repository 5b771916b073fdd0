/*
 * Finds which contacts in the phone's address book are app users, shows them in a list, and lets
 * the user follow, unfollow, invite or filter them. On open, a dialog asks whether to sync. tongbu
 * is reached from that dialog, the sync button and the search box. It asks for contacts permission
 * on API 23 and up, resets page to 1 and calls loadData. loadData reads every local contact, joins
 * the numbers and names into comma-separated strings, and sends them to the server. It then fills
 * the shared list behind the adapter, filtering by sousuoStr on the client. Follow taps change the
 * list in place, post an event on RxFlowableBus and send the change to the server without waiting
 * for the reply.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.listener.PermissionListener;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.PhoneDto;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.TuiJianUsersEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.shequ.TongXunLuAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.PhoneUtil;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Network calls go straight from this activity through AppClient. The NullPresenter and NullView
 * pair take no part in them.
 */
public class TongXunFriendsActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tongxunlu_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.tongxunlu_sousuo_et)
    EditText sousuoEt;
    @BindView(R.id.tongxunlu_tongbu_bt)
    Button tongbuBt;

    TongXunLuAdapter adapter;
    /**
     * This same instance is handed to TongXunLuAdapter. loadData and the click handler change it
     * in place and then call notifyDataSetChanged, and the adapter shows those changes.
     */
    List<TuiJianUsersEntity.DataBean2> list = new ArrayList<>();
    /**
     * Each loadData call replaces this with a fresh read of the address book.
     */
    List<PhoneDto> phoneDtos = new ArrayList<>();
    /**
     * Next page number. tongbu and onRefresh reset it to 1, and it goes up after each successful
     * non-empty response. It is not sent to the server. It only decides whether the list is
     * cleared first and whether the footer shows no more data.
     */
    int page = 1;
    int num = 20;
    /**
     * Text that loadData matches against nickname and mobile. The empty string means no filter.
     */
    String sousuoStr = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongxunluhaoyou);
        // Contacts are read only if the user confirms. If the user declines, the list stays empty
        // until the sync button or a search calls tongbu.
        RYHDialogUtils.showTXTongBuDialog(this, new RYHDialogUtils.RYHDialogListener() {
            @Override
            public void selectTrue() {
                tongbu();
            }

            @Override
            public void selectFalse() {

            }
        });
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("通讯录好友");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TongXunLuAdapter(this, list, 1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tongxunlu_bt:
                        // The flag is flipped locally before the request, so the row changes at
                        // once. setFollow then gets the new value: 0 after an unfollow, 1 after a
                        // follow.
                        if (list.get(position).getIsJoin() == 1) {
                            //参与为1
                            if (list.get(position).getAttention() == 1) {
                                //关注为1  取消关注
                                list.get(position).setAttention(0);
                                DongTaiEvent dongTaiEvent = new DongTaiEvent();
                                // Type 8 marks an unfollow and type 7 a follow. Both carry the
                                // contact's user id to subscribers of the "tuwenback" key.
                                dongTaiEvent.type = 8;
                                dongTaiEvent.id = list.get(position).getUserId();
                                RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                            } else {
                                //未关注
                                list.get(position).setAttention(1);
                                DongTaiEvent dongTaiEvent = new DongTaiEvent();
                                dongTaiEvent.type = 7;
                                dongTaiEvent.id = list.get(position).getUserId();
                                RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                            }
                            //关注取关
                            setFollow(list.get(position).getUserId(), list.get(position).getAttention());
                            // setFollow's second parameter is named do_uid, but it receives the
                            // attention value that was just set.
                            TongXunFriendsActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            //参与为0  分享邀请
                            String head = "" + list.get(position).getHeadimg();
                            SpStorage.getToken();
                            // The invite link carries the current user's id as parentId, so the
                            // shared page can identify who sent the invitation.
                            String url = Api.H5_ADDRESS + "?parentId=" + SpStorage.getUid();
                            // The contact's head image is passed as the share image. Both share
                            // callbacks are empty, so nothing changes after sharing or closing the
                            // dialog.
                            RYHDialogUtils.showFenxiang(TongXunFriendsActivity.this, head, "赞伴", "好友邀请你一起完赞伴！", "" + url, new RYHDialogUtils.FenXiangCall() {
                                @Override
                                public void FenxiangSuccess() {

                                }

                                @Override
                                public void FenxiangDiss() {

                                }
                            });
                        }

                        break;
                    case R.id.item_tongxunlu_head:
                        //查看好友信息
                        if (list.get(position).getIsJoin() == 1) {
                            // Only members have a user id to open. Tapping a non-member's head
                            // does nothing.
                            Intent userinfointent = new Intent(TongXunFriendsActivity.this, UserInfoActivity.class);
                            userinfointent.putExtra("uid", list.get(position).getUserId());
                            startActivity(userinfointent);
                        }
                        break;
                }
            }
        });

        sousuoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads. Every editor action returns true, so each one is
                // consumed whether or not it was a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search reads the contacts again and queries the server again, rather than
                    // filtering the rows already shown.
                    sousuoStr = sousuoEt.getText().toString();
                    tongbu();
                    hintKbJust();
                }
                return true;
            }
        });
        sousuoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the unfiltered list. Typing other text does nothing
                // until search is pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    sousuoStr = "";
                    tongbu();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tongbuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tongbu();
            }
        });
    }

    private void initRefresh() {
        // With both gestures off, the two listeners below are not started by pulling this layout.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 2 s in any case. loadData also finishes it when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps page as it is, so its response is appended instead of replacing
                // the list.
                refreshLayout.finishLoadMore(2000);
                loadData();
            }
        });
    }

    private void tongbu() {
        // Runtime permission requests exist only from API 23 on. Older versions grant
        // READ_CONTACTS at install.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRuntimePermission(new String[]{Manifest.permission.READ_CONTACTS}, new PermissionListener() {
                @Override
                public void onGranted() {
                    page = 1;
                    loadData();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });
        } else {
            page = 1;
            loadData();
        }
    }

    private void loadData() {
        // clear empties the previous list object, which is then replaced by the new read.
        phoneDtos.clear();
        phoneDtos = new PhoneUtil(this).getPhone();
        StringBuffer phoneSt = new StringBuffer();
        StringBuffer nameSt = new StringBuffer();
        for (int i = 0; i < phoneDtos.size(); i++) {
            // Spaces are removed and a comma follows every entry, the last one included. For
            // contacts "12 3" and "45", phoneSt becomes "123,45,". The two strings stay
            // index-aligned only if no number or name contains a comma.
            phoneSt.append(phoneDtos.get(i).getTelPhone().replace(" ", "") + ",");
            nameSt.append(phoneDtos.get(i).getName().replace(" ", "") + ",");
        }
        // An empty address book ends here, before any request, so the list and the refresh
        // indicators are left as they were.
        if (phoneDtos.size() == 0) {
            ToastUtil.showShort("您通讯录还没有联系人~");
            return;
        }
        // The current user's token and uid go with the joined numbers and names. The server
        // answers with the users it matched.
        AppClient.getRetrofit().create(ApiStores.class).getTongXunLuUsers(SpStorage.getToken(), SpStorage.getUid(), phoneSt.toString(), nameSt.toString())
                .enqueue(new ApiCallback2<TuiJianUsersEntity>() {
                    @Override
                    public void onSuccess(final TuiJianUsersEntity tuiJianUsersEntity) {
                        // A null footer means the views were already unbound, so the late callback
                        // returns without touching them.
                        if (footer == null) {
                            return;
                        }
                        if (tuiJianUsersEntity.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Page 1 replaces the rows and later pages append to them.
                            if (page == 1) {
                                list.clear();
                            }
                            if (tuiJianUsersEntity.getData().getList().size() > 0) {
                                // When a filter is set, a row is kept if its nickname or mobile
                                // contains sousuoStr as a case-sensitive substring. For example,
                                // "138" keeps a user whose mobile is "13812345678".
                                if (sousuoStr.equals("")) {
                                    list.addAll(tuiJianUsersEntity.getData().getList());
                                } else {
                                    for (int i = 0; i < tuiJianUsersEntity.getData().getList().size(); i++) {
                                        if (tuiJianUsersEntity.getData().getList().get(i).getNickname().indexOf(sousuoStr) != -1
                                                || tuiJianUsersEntity.getData().getList().get(i).getUserMobile().indexOf(sousuoStr) != -1) {
                                            list.add(tuiJianUsersEntity.getData().getList().get(i));
                                        }
                                    }
                                }
                                // page goes up whenever the server returned rows, even if the
                                // filter kept none of them.
                                page++;
                            } else if (page != 1) {
                                // An empty later page marks the footer as having no more data. An
                                // empty first page leaves the footer as it is.
                                footer.setNoMoreData(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any code other than 200 ends both indicators as failed and shows the
                            // server's message. The list is not changed.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort("" + tuiJianUsersEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // This is the same unbound-view guard as in onSuccess. After it, a failure
                        // only ends both indicators, with no message shown.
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
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Every callback is empty, so neither success nor failure changes the list or tells the user.
     * to_uid is sent as a string.
     */
    private void setFollow(int to_uid, int do_uid) {
        AppClient.getRetrofit().create(ApiStores.class).setFollow(SpStorage.getToken(), SpStorage.getUid(), "" + to_uid, do_uid)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {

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
