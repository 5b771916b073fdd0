/*
 * Shows the member center: a horizontally paged gallery of membership cards, the privileges of
 * whichever card is centred, and two task lists whose buttons open other screens or close this
 * one; with intentType 1 it shows a sign-in row and a single card instead. onCreate reads the mode
 * and wires views and listeners in initView. Every onResume calls loadData, which fires separate
 * requests for cards and both task lists; their callbacks refill the shared lists in place and
 * notify the adapters. The gallery position (indexp) and the booshow flag carry state from one
 * card load to the next. A sign-in tap updates its row locally, posts the sign-in, then reloads
 * the cards.
 */
package com.hr.laonianshejiao.ui.activity.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.vip.RenWuSEntity;
import com.hr.laonianshejiao.model.vip.VipCardsEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.UserActivity;
import com.hr.laonianshejiao.ui.activity.shequ.MySheQuActivity;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuAllActivity;
import com.hr.laonianshejiao.ui.adapter.QianDaoListAdapter;
import com.hr.laonianshejiao.ui.adapter.vip.RenWuAdapter;
import com.hr.laonianshejiao.ui.adapter.vip.TeQuanAdapter;
import com.hr.laonianshejiao.ui.adapter.vip.VipCardsAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.rvgallery.GalleryRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VipInfoActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.vip_card_rv)
    GalleryRecyclerView vipCardRv;
    VipCardsAdapter vipCardsAdapter;

    @BindView(R.id.vip_tequan_rv)
    RecyclerView tequanRv;
    TeQuanAdapter tequanAdapter;

    @BindView(R.id.vip_jiben_rv)
    RecyclerView jibenRv;
    RenWuAdapter jibenAdapter;

    @BindView(R.id.vip_meiri_rv)
    RecyclerView meiriRv;
    RenWuAdapter meiriAdapter;

    @BindView(R.id.vip_tequan_lin)
    LinearLayout tequanLin;
    @BindView(R.id.vip_qiandao_lin)
    LinearLayout qiandaoLin;

    @BindView(R.id.vip_qiandao_rv)
    RecyclerView qiandaoRv;
    QianDaoListAdapter adapter;

    @BindView(R.id.shengji_lin)
    LinearLayout shengjiLin;


    /**
     * Screen mode read from the launching intent: 1 selects the sign-in layout and a single card,
     * and any other value (0 when the extra is absent) the full member center.
     */
    int intentType = 0;
    List<VipCardsEntity.DataBean2>viplist=new ArrayList<>();
    List<VipCardsEntity.TeQuanBean>tequanList=new ArrayList<>();
    List<RenWuSEntity.DataBean2>jibenList=new ArrayList<>();
    List<RenWuSEntity.DataBean2>meiriList=new ArrayList<>();
    List<RenWuSEntity.DataBean2>qiandaoList=new ArrayList<>();

    int page=1;
    int count=20;
    /**
     * Gallery position whose privileges are currently in tequanList; onChange compares against it
     * so the privilege list is rebuilt only when the centred card changes.
     */
    int indexp = 0;
    boolean isloadCard = false;
    /**
     * False until the first successful card load has scheduled the gallery's initial positioning;
     * after that, reloads keep the user's current card instead of jumping back to the preferred
     * one.
     */
    boolean booshow = false;
    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        intentType = getIntent().getIntExtra("intentType", 0);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only mode 1 starts the sign-in request, and only once per creation, while the card and
        // task requests run on every resume. The sign-in adapter is created only in this branch,
        // so it stays null in the other mode.
        if (intentType == 1) {
            title.setText("签到送礼");
            qiandaoLin.setVisibility(View.VISIBLE);
            tequanLin.setVisibility(View.GONE);
            initQianDao();
        } else {
            title.setText("会员中心");
            qiandaoLin.setVisibility(View.GONE);
            tequanLin.setVisibility(View.VISIBLE);
        }
        // Opens a fresh copy of this activity in sign-in mode on top of the current one rather
        // than switching this layout in place.
        shengjiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipInfoActivity.this, VipInfoActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });

        vipCardRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vipCardsAdapter = new VipCardsAdapter(this, viplist);
        vipCardRv.setAdapter(vipCardsAdapter);

        tequanRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tequanAdapter = new TeQuanAdapter(this, tequanList);
        tequanRv.setAdapter(tequanAdapter);

        jibenRv.setLayoutManager(new LinearLayoutManager(this));
        jibenAdapter = new RenWuAdapter(this, jibenList, 0);
        jibenRv.setAdapter(jibenAdapter);

        meiriRv.setLayoutManager(new LinearLayoutManager(this));
        meiriAdapter = new RenWuAdapter(this, meiriList, 1);
        meiriRv.setAdapter(meiriAdapter);


        // Sets up the gallery while the card list is still empty; getCards later applies different
        // page params and the start position. onChange keeps the privilege list in step with the
        // centred card.
        vipCardRv.initFlingSpeed(6000)
                .initPageParams(0, 10)
                .setAnimFactor(0.2f)
                .setAnimType(0)
                .setOnItemClickListener(new GalleryRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                    }

                    @Override
                    public void onChange(int position) {
                        // onChange can fire several times for one position, so the privileges are
                        // swapped only when getScrolledPosition differs from the last one
                        // recorded.
                        if (indexp != vipCardRv.getScrolledPosition()) {
                            indexp = vipCardRv.getScrolledPosition();
                            Log.e("vvvvvvvvvvvvvvvvvvv1", "" + indexp);
                            tequanList.clear();
                            tequanList.addAll(viplist.get(indexp).getList());
                            tequanAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .autoPlay(false)
                .intervalTime(2000)
                .initPosition(0)
                .setUp();





        // Basic tasks are routed by the tapped task's name: the first matching substring wins, in
        // the order checked below, and a task whose isComplete is 2 ignores the tap.
        jibenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_renwu_bt) {
                    if (jibenList.get(position).getIsComplete() == 2) {
                        return;
                    }
                    // Each of these three branches opens its screen on top and returns, so this
                    // activity stays alive and onResume refreshes its task lists when the user
                    // comes back.
                    if (jibenList.get(position).getTaskName().contains("资料")) {
                        Intent intent = new Intent(VipInfoActivity.this, UserActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (jibenList.get(position).getTaskName().contains("社区")) {
                        Intent intent = new Intent(VipInfoActivity.this, SheQuAllActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (jibenList.get(position).getTaskName().contains("群")) {
                        Intent intent = new Intent(VipInfoActivity.this, MySheQuActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // Here and in the fall-through below, a value goes out on the "MainRefresh"
                    // bus channel (2 here, 1 otherwise) and this screen closes, so whatever
                    // listens on that channel handles what comes next.
                    if (jibenList.get(position).getTaskName().contains("直播")) {
                        RxFlowableBus.getInstance().post("MainRefresh", 2);
                        finish();
                        return;
                    }

                    RxFlowableBus.getInstance().post("MainRefresh", 1);
                    finish();
                }
            }
        });


        // Daily tasks have no per-name routing: any task not marked 2 posts 1 on "MainRefresh" and
        // closes the screen.
        meiriAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_renwu_bt) {
                    if (meiriList.get(position).getIsComplete() == 2) {
                        return;
                    }
                    RxFlowableBus.getInstance().post("MainRefresh", 1);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up task states changed on the screens opened from the
        // task buttons.
        loadData();
    }


    /**
     * Fetches the user's cards for the gallery; mode 1 shows only the preferred card, and other
     * modes show all cards plus the privileges of the shown one.
     */
    private void getCards() {
        AppClient.getRetrofit().create(ApiStores.class).getVipCards(SpStorage.getToken(), SpStorage.getUid())
                .enqueue(new ApiCallback2<VipCardsEntity>() {
                    @Override
                    public void onSuccess(VipCardsEntity model) {
                        // ButterKnife's unbind nulls the bound views, so a null gallery means the
                        // screen's views are gone and the late response is dropped.
                        if (vipCardRv==null){return;}
                        // The old cards are cleared before the response code is checked, so an
                        // error response or an empty data list leaves the gallery empty.
                        viplist.clear();
                        vipCardsAdapter.notifyDataSetChanged();
                        if (model.getCode() == 200) {
                            if (model.getData().size()==0){
                                return;
                            }
                            // The preferred card is the last one whose type is 1, or index 0 if
                            // none matches. For types [0, 1, 1] the loop ends with sindex 2; for
                            // [0, 0] it stays 0.
                            int sindex=0;
                            VipCardsEntity.DataBean2 dataBean2 = model.getData().get(0);
                            for (int i = 0; i <model.getData().size(); i++) {
                                if (model.getData().get(i).getType() == 1) {
                                    dataBean2 = model.getData().get(i);
                                    sindex=i;
                                }
                            }
                            // Sign-in mode shows just the preferred card and leaves the privilege
                            // list and the gallery position untouched.
                            if (intentType == 1) {
                                Log.e("qqqqqqqqqqqqqqqq", "qqqqqqqqqqqq2");
                                viplist.add(dataBean2);
                                vipCardsAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                Log.e("qqqqqqqqqqqqqqqq", "qqqqqqqqqqqq1");
                                viplist.addAll(model.getData());
                                vipCardsAdapter.notifyDataSetChanged();
                                // Privileges are copied whenever there is at least one card; on
                                // later loads they follow the card the gallery keeps showing. The
                                // inner size check is always true here.
                                if (viplist.size()>0){
                                    if (viplist.size()>0){
                                        int shown = (booshow && indexp < viplist.size()) ? indexp : sindex;
                                        tequanList.clear();
                                        tequanList.addAll(viplist.get(shown).getList());
                                        tequanAdapter.notifyDataSetChanged();
                                    }
                                }
                                // The first load moves the gallery to the preferred card in a
                                // runnable posted 500 ms later. Later loads call setUp2 instead,
                                // which is passed no start position.
                                if (!booshow) {
                                    booshow = true;
                                    final int finalSindex = sindex;
                                    vipCardRv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            vipCardRv.initPageParams(-5, 50).initPosition(finalSindex).setUp();
                                            vipCardsAdapter.notifyDataSetChanged();
                                        }
                                    }, 500);
                                } else {
                                    vipCardRv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            vipCardRv.initPageParams(-5, 50).setUp2();
                                            vipCardsAdapter.notifyDataSetChanged();
                                        }
                                    }, 500);
                                }
                            }
                        } else {
                            ToastUtil.showShort("" + model.getMessage());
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


    /**
     * Runs three independent requests whose callbacks may arrive in any order; each touches only
     * its own list and adapter. The last argument to getRenWus differs per request: 2 fills the
     * basic list and 3 the daily list, while 1 fills the sign-in list in initQianDao.
     */
    private void loadData() {
        getCards();

        AppClient.getRetrofit().create(ApiStores.class).getRenWus(SpStorage.getToken(), SpStorage.getUid(),2)
                .enqueue(new ApiCallback2<RenWuSEntity>() {
                    @Override
                    public void onSuccess(RenWuSEntity model) {
                        // Same guard as in getCards: responses that arrive after the views were
                        // unbound are ignored. A non-200 code shows the server message and keeps
                        // the previous list.
                        if (vipCardRv==null){return;}
                        if (model.getCode() == 200) {
                            jibenList.clear();
                            jibenList.addAll(model.getData());
                            jibenAdapter.notifyDataSetChanged();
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


        AppClient.getRetrofit().create(ApiStores.class).getRenWus(SpStorage.getToken(), SpStorage.getUid(),3)
                .enqueue(new ApiCallback2<RenWuSEntity>() {
                    @Override
                    public void onSuccess(RenWuSEntity model) {
                        if (vipCardRv==null){return;}
                        if (model.getCode() == 200) {
                            meiriList.clear();
                            meiriList.addAll(model.getData());
                            meiriAdapter.notifyDataSetChanged();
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



    /**
     * Shows the sign-in list cached in SpStorage at once, then requests the current list and
     * overwrites both the list and the cache. With no cache, the adapter starts with the empty
     * list from the field.
     */
    private void initQianDao() {
        String stringValue = SpStorage.getStringValue(MyApplication.getContext(), "QianDao","list");
        // A non-empty cache replaces qiandaoList before the adapter is built, so the adapter is
        // created with whichever list the field holds at that point.
        if (!TextUtils.isEmpty(stringValue)) {
            qiandaoList = new Gson().fromJson("" + stringValue,
                    new TypeToken<List<RenWuSEntity.DataBean2>>() {
                    }.getType());
        }
        qiandaoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        adapter = new QianDaoListAdapter(this, qiandaoList);
        qiandaoRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with isComplete 3 are signed. The row is marked 2 before the request,
                // so a second tap on it does nothing.
                if (qiandaoList.get(position).getIsComplete() == 3) {
                    qiandaoList.get(position).setIsComplete(2);
                    toQianDao(qiandaoList.get(position).getId(), qiandaoList.get(position).getIntegral());
                } else {
                    return;
                }
            }
        });

        AppClient.getRetrofit().create(ApiStores.class).getRenWus(SpStorage.getToken(), SpStorage.getUid(),1)
                .enqueue(new ApiCallback2<RenWuSEntity>() {
                    @Override
                    public void onSuccess(RenWuSEntity model) {
                        if (vipCardRv==null){return;}
                        if (model.getCode() == 200) {
                            // The list is cleared and refilled in place instead of reassigned, so
                            // qiandaoList keeps pointing to the list the adapter was built with.
                            qiandaoList.clear();
                            qiandaoList.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                            // The fresh list is written back as JSON under the same keys read at
                            // the top of this method, so the next launch shows it before its own
                            // request returns.
                            SpStorage.setStringValue(MyApplication.getContext(),"QianDao","list",new Gson().toJson(qiandaoList));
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


    /**
     * Posts a sign-in for one task, passing the points value from its row. hideLoading runs on
     * failure, and on success while the views are still bound.
     */
    public void toQianDao(int taskId, int Integral) {
        showLoading();
        AppClient.getRetrofit().create(ApiStores.class).toQianDao(SpStorage.getToken(), SpStorage.getUid(), taskId,Integral)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                        if (vipCardRv==null){return;}
                        hideLoading();
                        if (model.getCode() == 200) {
                            // On success the cards are reloaded and the sign-in list is redrawn to
                            // show the row already marked 2 in the click listener.
                            getCards();
                            adapter.notifyDataSetChanged();
                            ToastUtil.showShort("签到成功!");
                        } else {
                            ToastUtil.showShort("" + model.getMessage());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
