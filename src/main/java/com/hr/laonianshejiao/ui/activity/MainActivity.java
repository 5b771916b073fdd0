/*
 * Shows the main screen: four tab pages in a NoScrollViewPager behind an ad fragment and a loading
 * layer that are visible at first. onCreate only adds GuangGaoFragment. startInit reads the saved
 * token; if a token exists but MyApplication.user has no data, it fetches the profile, and every
 * outcome of that fetch reaches initView, which builds the tabs. guanggaoRemove hides the ad layer
 * and then runs the privacy-dialog check. Tabs 1–3 and the publish button need a saved token and
 * loaded user data, and otherwise open LoginActivity. A "MainRefresh" event bus subscription
 * switches tabs until onDestroy unregisters it.
 */
package com.hr.laonianshejiao.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.customview.NoScrollViewPager;
import com.hr.laonianshejiao.listener.PermissionListener;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.ui.activity.shequ.FaBuInfoActivity;
import com.hr.laonianshejiao.ui.adapter.BigViewpagerAdapter;
import com.hr.laonianshejiao.ui.fragment.HomeFragment;
import com.hr.laonianshejiao.ui.fragment.MeFragment;
import com.hr.laonianshejiao.ui.fragment.MessageFragment;
import com.hr.laonianshejiao.ui.fragment.SheQuFragment;
import com.hr.laonianshejiao.ui.fragment.home.GuangGaoFragment;
import com.hr.laonianshejiao.ui.presenter.MainPresenter;
import com.hr.laonianshejiao.ui.view.MainView;
import com.hr.laonianshejiao.utils.BackHandlerHelper;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    @BindView(R.id.tab_home_lin)
    LinearLayout homeLin;
    @BindView(R.id.tab_kuangchi_lin)
    LinearLayout kuangLin;
    @BindView(R.id.tab_shouyi_lin)
    LinearLayout shouyiLin;
    @BindView(R.id.tab_me_lin)
    LinearLayout meLin;
    @BindView(R.id.main_tab_home)
    ImageView homeTab;
    @BindView(R.id.main_tab_fenlei)
    ImageView fenleiTab;
    @BindView(R.id.main_tab_message)
    ImageView messageTab;
    @BindView(R.id.main_tab_me)
    ImageView meTab;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.kecheng_tv)
    TextView kechengTv;
    @BindView(R.id.xuexixiu_tv)
    TextView xuexixiuTv;
    @BindView(R.id.wode_tv)
    TextView wodeTv;
    @BindView(R.id.home_fabu_bt)
    ImageView fabuBt;
    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.main_loading_rel)
    public RelativeLayout loadRel;
    @BindView(R.id.main_guanggao_fr)
    public FrameLayout guanggaofr;

    List<String> titles = new ArrayList<>();


    /**
     * The order of the fragments gives the page positions 0–3 that selectTab and tabListener use.
     */
    private List<Fragment> mFragments;

    private BigViewpagerAdapter mTabAdapter;

    HomeFragment homeFragment;
    SheQuFragment sheQuFragment;
    MessageFragment messageFragment;
    MeFragment meFragment;
    GuangGaoFragment guangGaoFragment;

    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the layout is inflated with
        // AppTheme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);
        Log.i("gggggggggggggmain", System.currentTimeMillis() + "");
        loadRel.setVisibility(View.VISIBLE);
        guanggaofr.setVisibility(View.VISIBLE);
        mainFm = getSupportFragmentManager();
        guangGaoFragment = new GuangGaoFragment();
        // commitAllowingStateLoss lets the ad fragment be added without an exception if state has
        // already been saved.
        mainFm.beginTransaction().add(R.id.main_guanggao_fr, guangGaoFragment).commitAllowingStateLoss();
    }

    public void startInit() {
        token = SpStorage.getStringValue(this, "user", "token");
        // If a token is saved but the user data is null, the profile is fetched first, and
        // queryUserInfoSuccess or queryUserInfoFail calls initView. Otherwise the tabs are built
        // right away.
        if (!TextUtils.isEmpty(token) && MyApplication.user.getData() == null) {
            mvpPresenter.queryuserInfo();
        } else {
            initView();
        }
    }

    @Override
    protected void onRestart() {
        Log.i("ggggggggggggg", "onRestart2");
        super.onRestart();
    }

    /**
     * Set in onCreate. initView's adapter and guanggaoRemove both use it, so both depend on
     * onCreate having run first.
     */
    FragmentManager mainFm;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    private void initView() {
        RxListener();
        mFragments = new ArrayList<>(2);
        homeFragment = new HomeFragment();
        mFragments.add(homeFragment);
        sheQuFragment = new SheQuFragment();
        mFragments.add(sheQuFragment);
        messageFragment = new MessageFragment();
        mFragments.add(messageFragment);
        meFragment = new MeFragment();
        mFragments.add(meFragment);
        mTabAdapter = new BigViewpagerAdapter(mFragments, mainFm);
        viewPager.setAdapter(mTabAdapter);
        // With the limit set to the page count (4), every tab fragment stays alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        homeLin.setOnClickListener(tabListener);
        kuangLin.setOnClickListener(tabListener);
        shouyiLin.setOnClickListener(tabListener);
        meLin.setOnClickListener(tabListener);
        fabuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both a non-empty stored token and loaded user data are needed; either one
                // missing sends the user to LoginActivity.
                if (!TextUtils.isEmpty(SpStorage.getStringValue("user", "token")) && MyApplication.user.getData() != null) {
                    Intent fabuIntent = new Intent(MainActivity.this, FaBuInfoActivity.class);
                    startActivity(fabuIntent);
                } else {
                    ToastUtil.showShort("请先登录!");
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Position 0 is open to everyone. Higher positions without a login show a toast, open
     * LoginActivity and return, so the page and tab colors stay as they were. On a switch, the
     * chosen tab's label turns #F42A3A and the others turn #414141.
     */
    public void selectTab(int position) {
        if (position >= 1) {
            if (TextUtils.isEmpty(SpStorage.getStringValue("user", "token")) || MyApplication.user.getData() == null) {
                ToastUtil.showShort("请先登录!");
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                return;
            }
        }
        viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                homeTv.setTextColor(Color.parseColor("#F42A3A"));
                kechengTv.setTextColor(Color.parseColor("#414141"));
                xuexixiuTv.setTextColor(Color.parseColor("#414141"));
                wodeTv.setTextColor(Color.parseColor("#414141"));
                break;
            case 1:
                homeTv.setTextColor(Color.parseColor("#414141"));
                kechengTv.setTextColor(Color.parseColor("#F42A3A"));
                xuexixiuTv.setTextColor(Color.parseColor("#414141"));
                wodeTv.setTextColor(Color.parseColor("#414141"));
                break;
            case 2:
                homeTv.setTextColor(Color.parseColor("#414141"));
                kechengTv.setTextColor(Color.parseColor("#414141"));
                xuexixiuTv.setTextColor(Color.parseColor("#F42A3A"));
                wodeTv.setTextColor(Color.parseColor("#414141"));
                break;
            case 3:
                homeTv.setTextColor(Color.parseColor("#414141"));
                kechengTv.setTextColor(Color.parseColor("#414141"));
                xuexixiuTv.setTextColor(Color.parseColor("#414141"));
                wodeTv.setTextColor(Color.parseColor("#F42A3A"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps the four tab containers to pages 0–3 in the same order as mFragments.
     */
    private View.OnClickListener tabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tab_home_lin:
                    selectTab(0);
                    break;
                case R.id.tab_kuangchi_lin:
                    selectTab(1);
                    break;
                case R.id.tab_shouyi_lin:
                    selectTab(2);
                    break;
                case R.id.tab_me_lin:
                    selectTab(3);
                    break;
            }
        }
    };

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // Runs only when the helper does not handle the press. A second press within 2000 ms
        // exits. For example, presses at t and t+1500 exit, while a press at t+2500 shows the
        // toast again and becomes the new first press.
        if ((!BackHandlerHelper.handleBackPress(this) && !BackHandlerHelper.handleBackPress(this))) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                exitApp();
            }
        }
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        // Only a code of 200 replaces MyApplication.user, but both branches still build the tabs.
        if (userEntity.getCode() == 200) {
            Log.e("zzzzzzzzzzz", "55555555555555");
            Log.i("iiiiiiiiiiiiiii", "获取用户信息");
            MyApplication.user = userEntity;
            initView();
        } else {
            Log.e("zzzzzzzzzzz", "44444444444");
            initView();
        }
    }

    @Override
    public void queryUserInfoFail(String errorMsg) {
        Log.e("zzzzzzzzzzz", "F42A3A33333");
        initView();
    }

    boolean boo = false;

    /**
     * Shows the privacy dialog only while the stored "yinsi"/"yuedu" value is empty. Accepting
     * asks for the storage permissions on API 23 and above, and the callbacks ignore the result.
     * Declining finishes this activity.
     */
    public void afterLoad() {
        if (TextUtils.isEmpty(SpStorage.getStringValue(MainActivity.this, "yinsi", "yuedu"))) {
            RYHDialogUtils.showYinSiDialog(MainActivity.this, "", new RYHDialogUtils.RYHDialogListener() {
                @Override
                public void selectTrue() {
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        requestRuntimePermission(permissions, new PermissionListener() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {
                            }
                        });
                    }
                }

                @Override
                public void selectFalse() {
                    finish();
                }
            });
        }
    }

    /**
     * Hides the loading layer, removes the ad fragment, hides its container and then runs the
     * privacy check, in that order.
     */
    public void guanggaoRemove() {
        loadRel.setVisibility(View.GONE);
        mainFm.beginTransaction().remove(guangGaoFragment).commitAllowingStateLoss();
        guanggaofr.setVisibility(View.GONE);
        afterLoad();
    }

    Flowable<Integer> flowable;

    @SuppressLint("CheckResult")
    private void RxListener() {
        // The returned Flowable is kept in a field so that onDestroy can unregister the same
        // instance.
        flowable = RxFlowableBus.getInstance().register("MainRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer type) throws Exception {
                // A value of 1 selects page 1, which still needs a login, and 2 selects the home
                // page; any other value is ignored.
                switch (type) {
                    case 1:
                        selectTab(1);
                        break;
                    case 2:
                        selectTab(0);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the "MainRefresh" registration made in RxListener, using the stored flowable.
        RxFlowableBus.getInstance().unregister("MainRefresh", flowable);
    }
}
