/*
 * Shows the signed-in user's communities in one horizontal list and recommended users in another,
 * above a two-page pager of SheQuChildTWOFragment instances with types 1 and 2 that opens on the
 * second page. Each onResume reloads the communities. Recommended users are reloaded on each
 * resume until one load succeeds and sets tuijianboo. A follow tap posts a "tuwenback" bus event
 * and sends the follow request, but the attention flags in tuijianList change only when a
 * "tuijianBack" event arrives; that subscription starts in initView and is unregistered in
 * onDestroy. Network callbacks check that the bound RecyclerView is still set, because unbind()
 * nulls it.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.customview.NoScrollViewPager;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.SheQuListEntity;
import com.hr.laonianshejiao.model.shequ.TuiJianUsersEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuAllActivity;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.TongXunFriendsActivity;
import com.hr.laonianshejiao.ui.adapter.BigViewpagerAdapter;
import com.hr.laonianshejiao.ui.adapter.shequ.SheQuHengAdapter;
import com.hr.laonianshejiao.ui.adapter.shequ.SheQuTuiJianUsersAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SheQuChildFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {
    @BindView(R.id.shequchild_vp)
    NoScrollViewPager shequVp;
    @BindView(R.id.shequ_child_tuijian_rv)
    RecyclerView tuijianRv;
    @BindView(R.id.shequ_child_shequlist_rv)
    RecyclerView shequRv;
    @BindView(R.id.shequ_child_all_lin)
    LinearLayout allshequLin;
    @BindView(R.id.tongxunlu_more_lin)
    LinearLayout moreLin;
    /**
     * Inflated only once and then reused, so a view that is recreated returns the same layout and
     * its bound children.
     */
    View rootView;
    private List<Fragment> fragments;

    private BigViewpagerAdapter shequAdapter;
    /**
     * Both lists are handed to their adapters in initView, so loads refill them in place instead
     * of replacing them.
     */
    List<SheQuListEntity.DataBean2> shequList = new ArrayList<>();
    SheQuHengAdapter sheQuHengAdapter;
    List<TuiJianUsersEntity.DataBean2> tuijianList = new ArrayList<>();
    SheQuTuiJianUsersAdapter sheQuTuiJianUsersAdapter;
    /**
     * Becomes true only after a recommended-user load returns code 200, which stops later resumes
     * from reloading the list.
     */
    boolean tuijianboo =false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shequchild, container, false);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Communities are refreshed on every resume; recommended users are fetched only while
        // tuijianboo is still false.
        geMySheQus();
        if (!tuijianboo) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        // Subscribes to "tuijianBack" every time the view is created. The flowable field keeps
        // only the latest subscription, which onDestroy unregisters.
        RxListener();
        fragments = new ArrayList<>();

        SheQuChildTWOFragment shequChildFragment = new SheQuChildTWOFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        shequChildFragment.setArguments(bundle);
        fragments.add(shequChildFragment);

        SheQuChildTWOFragment shequChildFragment2 = new SheQuChildTWOFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        shequChildFragment2.setArguments(bundle2);
        fragments.add(shequChildFragment2);

        shequAdapter = new BigViewpagerAdapter(fragments, getChildFragmentManager());
        shequVp.setAdapter(shequAdapter);
        // With a limit of 2, both pages stay attached while the other one is shown.
        shequVp.setOffscreenPageLimit(fragments.size());
        // Opens on index 1, the type-2 page, with no scroll animation.
        shequVp.setCurrentItem(1, false);
        shequRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        tuijianRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));

        sheQuHengAdapter = new SheQuHengAdapter(getActivity(), shequList);
        sheQuTuiJianUsersAdapter = new SheQuTuiJianUsersAdapter(getActivity(), tuijianList);
        shequRv.setAdapter(sheQuHengAdapter);
        tuijianRv.setAdapter(sheQuTuiJianUsersAdapter);

        sheQuHengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), SheQuInfoActivity.class);
                // The position indexes shequList directly because the adapter was built on this
                // same list.
                intent.putExtra("shequId",shequList.get(position).getId());
                startActivity(intent);
            }
        });


        tuijianRv.setItemAnimator(new DefaultItemAnimator());

        sheQuTuiJianUsersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_tuijianuser_cha:
                        // The close button drops the card through the adapter, which handles the
                        // removal notification; no request is sent.
                        sheQuTuiJianUsersAdapter.remove(i);
                        break;
                    case R.id.item_tuijianuser_head:
                        Intent intent=new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("uid",tuijianList.get(i).getUserId());
                        startActivity(intent);
                        break;
                    case R.id.item_tuijianuser_guanzhubt:
                        // An attention value of 1 means the user is already followed, so a tap
                        // unfollows: it posts event type 8 and calls setFollow with method 0. Any
                        // other value posts type 7 and sends method 1. These types match the 7 and
                        // 8 cases in RxListener.
                        if (tuijianList.get(i).getAttention() == 1) {
                            DongTaiEvent event = new DongTaiEvent();
                            event.type = 8;
                            event.id = tuijianList.get(i).getUserId();
                            RxFlowableBus.getInstance().post("tuwenback", event);
                            setFollow(tuijianList.get(i).getUserId(), 0);
                        } else {
                            DongTaiEvent event = new DongTaiEvent();
                            event.type = 7;
                            event.id = tuijianList.get(i).getUserId();
                            RxFlowableBus.getInstance().post("tuwenback", event);
                            setFollow(tuijianList.get(i).getUserId(), 1);
                        }
                        break;
                }
            }
        });

        allshequLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SheQuAllActivity.class);
                startActivity(intent);
            }
        });
        moreLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TongXunFriendsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * RxBus接收事件
     */
    Flowable<DongTaiEvent> flowable;

    @SuppressLint("CheckResult")
    private void RxListener() {
        // Listens on "tuijianBack". The follow button above posts to "tuwenback" instead, so this
        // list changes only when a "tuijianBack" event is received.
        flowable = RxFlowableBus.getInstance().register("tuijianBack");
        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent event) throws Exception {
                // Type 7 sets attention to 1 and type 8 sets it to 0 for every entry whose userId
                // matches event.id, then redraws the whole list. Other types are ignored.
                switch (event.type) {
                    case 7:
                        for (int i = 0; i < tuijianList.size(); i++) {
                            if (event.id == tuijianList.get(i).getUserId()) {
                                tuijianList.get(i).setAttention(1);
                            }
                        }
                        sheQuTuiJianUsersAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        for (int i = 0; i < tuijianList.size(); i++) {
                            if (event.id == tuijianList.get(i).getUserId()) {
                                tuijianList.get(i).setAttention(0);
                            }
                        }
                        sheQuTuiJianUsersAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than when the view is destroyed, so the subscription
        // outlives the view.
        RxFlowableBus.getInstance().unregister("tuijianBack", flowable);
    }
    //查询推荐用户
    private void loadData() {
        ApiStores axs = AppClient.getRetrofit().create(ApiStores.class);
        Call<TuiJianUsersEntity> call = axs.getSheQuUsersTuiJian(SpStorage.getToken(),SpStorage.getUid());
        call.enqueue(new ApiCallback2<TuiJianUsersEntity>() {
            @Override
            public void onSuccess(TuiJianUsersEntity bean) {
                if(tuijianRv==null){
                    return;
                }
                // Only code 200 replaces the list and sets tuijianboo. Any other code or a failure
                // leaves the flag false, so the next onResume retries.
                if (bean.getCode() == 200) {
                    tuijianboo=true;
                    tuijianList.clear();
                    // Clearing and refilling the same list keeps the adapter's reference valid.
                    tuijianList.addAll(bean.getData().getList());
                    sheQuTuiJianUsersAdapter.notifyDataSetChanged();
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

    /**
     * Switches the outer pager to page index; with two pages, 0 and 1 are the valid values.
     */
    public void setcheckGZ(int index) {
        shequVp.setCurrentItem(index);
    }

    private void geMySheQus() {
        // Returns without a request when no user data is loaded. The uid is read from the "user"
        // preference key, not from SpStorage.getUid().
        if (MyApplication.user.getData() == null) {
            return ;
        }
        String uid= SpStorage.getStringValue("user","uid");
        ApiStores axs = AppClient.getRetrofit().create(ApiStores.class);
        // Asks for page 1 with a page size of 10000, so the whole list normally comes back in one
        // response.
        Call<SheQuListEntity> call = axs.getMySheQus(SpStorage.getToken(), uid, 1,10000);
        call.enqueue(new ApiCallback2<SheQuListEntity>() {
            @Override
            public void onSuccess(SheQuListEntity bean) {
                if(shequRv==null){
                    return;
                }
                if (bean.getCode() == 200) {
                    shequList.clear();
                    shequList.addAll(bean.getData().getList());
                    sheQuHengAdapter.notifyDataSetChanged();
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

    //取关或关注
    private void setFollow(int id, int method) {
        // Method 1 follows and 0 unfollows, as chosen by the caller; the target id is sent as a
        // string. The response is ignored, so no local state changes here.
        ApiStores axs = AppClient.getRetrofit().create(ApiStores.class);
        Call<BaseEntity> call = axs.setFollow(SpStorage.getToken(), SpStorage.getUid(), id + "", method);
        call.enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity bean) {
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
