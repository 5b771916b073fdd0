/*
 * Builds the home screen: a collapsing header with a banner carousel and shortcut tiles, and below
 * it a category tab bar over a pager with one page per category. After the view is created it
 * wires the header fade and starts location updates for a signed-in user. About 200 ms later it
 * asks the presenter for banners and the server for categories, and the two replies rebuild the
 * carousel and the pages. Two event-bus subscriptions, one saving the located address and one
 * reloading banners, are registered in initView and removed in onDestroy together with location
 * updates. fenleiList, clubTitles and fragments are kept in the same order, so a tab index, a page
 * index and a category index all agree.
 */
package com.hr.laonianshejiao.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.listener.PermissionListener;
import com.hr.laonianshejiao.model.BannerEntity;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.activity.home.ShiZisActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengTwoActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.MyKeBiaoActivity;
import com.hr.laonianshejiao.ui.activity.search.SerchActivity;
import com.hr.laonianshejiao.ui.activity.vip.VipInfoActivity;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.home.HomeFenLeiFragment;
import com.hr.laonianshejiao.ui.presenter.HomePresenter;
import com.hr.laonianshejiao.ui.view.HomeView;
import com.hr.laonianshejiao.utils.BackHandlerHelper;
import com.hr.laonianshejiao.utils.GlideCacheGet;
import com.hr.laonianshejiao.utils.LocationUtils;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.nanchen.compresshelper.StringUtil;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;
import com.tencent.map.geolocation.TencentLocation;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView, FragmentBackHandler {
    View rootView;
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.bgabanner_main)
    BGABanner bgabanner_main;
    @BindView(R.id.home_sousuo_lin)
    LinearLayout sousuoLin;
    @BindView(R.id.home_qiandao)
    ImageView qiandaoImg;
    @BindView(R.id.home_wenzi)
    ImageView wenziImg;
    @BindView(R.id.home_mianfei_lin)
    LinearLayout mianfeiLin;
    @BindView(R.id.home_kebiao_lin)
    LinearLayout kebiaoLin;
    @BindView(R.id.home_jingpin_lin)
    LinearLayout jingpinLin;
    @BindView(R.id.home_shizi_lin)
    LinearLayout shiziLin;
    @BindView(R.id.tv_title)
    RelativeLayout tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.home_vp)
    ViewPager viewPager;
    @BindView(R.id.home_morelin)
    LinearLayout moreLin;
    /*** 轮播图信息 */
    List<BannerEntity.DataBean2> bannerList = new ArrayList<>();
    String[] imageshu = new String[0];

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is kept in rootView, so a later onCreateView on the same instance
        // returns the same views instead of inflating the layout again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shouye, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Zero start and end insets let the header content reach the toolbar edges instead of
        // being shifted by the toolbar's default inset.
        toolbar.setContentInsetsAbsolute(0, 0);
        setAppbarLayoutPercent();
        initView();
    }

    /**
     * Both streams are kept as fields so onDestroy can unregister the exact instances that were
     * registered under each key.
     */
    Flowable<TencentLocation> flowable;
    Flowable<Integer> flowable2;
    LocationUtils locationUtils;

    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable =
                RxFlowableBus.getInstance().register("updateCityCode");
        flowable.subscribe(new Consumer<TencentLocation>() {
            @Override
            public void accept(TencentLocation data) throws Exception {
                // Each location event overwrites the saved address in the "Location" preferences
                // under "LocationName".
                SpStorage.setStringValue(HomeFragment.this.getActivity(), "Location", "LocationName", data.getAddress());
            }
        });
        //首页刷新时重新拉取轮播图
        flowable2 = RxFlowableBus.getInstance().register("homeshuaxin");
        flowable2.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer data) throws Exception {
                ((HomePresenter) mvpPresenter).getBannerList();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering uses the same keys as RxListener; after this, neither a location event nor
        // a refresh event reaches this fragment.
        RxFlowableBus.getInstance().unregister("homeshuaxin", flowable2);
        RxFlowableBus.getInstance().unregister("updateCityCode", flowable);
        // locationUtils stays null when no token is stored or the permission request never reaches
        // onGranted, so updates are removed only when they were started.
        if (locationUtils != null) {
            locationUtils.removeUpdates();
        }
    }

    private void initView() {
        RxListener();
        // Location tracking is started only when a non-empty token is stored; otherwise no
        // permission is requested at all.
        if (!StringUtil.isEmpty(SpStorage.getStringValue(getActivity(), "user", "token"))) {
            // From API 23 location permissions must be granted at runtime; on older versions the
            // install-time grant is enough, so tracking starts directly.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] permissions = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                };
                // A denial is ignored: no location updates start and no saved address changes.
                requestRuntimePermission(permissions, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        locationUtils = new LocationUtils(getActivity());
                        locationUtils.initLocation();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
            } else {
                locationUtils = new LocationUtils(getActivity());
                locationUtils.initLocation();
            }
        }

        bgabanner_main.setFocusableInTouchMode(true);
        bgabanner_main.requestFocus();
        // The first call runs with an empty bannerList, so the carousel already has its adapter
        // and click delegate before any banner data arrives.
        iniLunBoPic(bgabanner_main, bannerList);
        loadData();
        qiandaoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign-in and course-schedule tiles, the search bar and the teachers tile open
                // only after checkLogin passes; the free and premium course tiles open without a
                // check.
                if (!MyApplication.checkLogin(getActivity())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), VipInfoActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
        moreLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown only once fenleiList holds entries, that is after
                // setFragments has inserted "全部" or the category reply has filled it.
                if (fenleiList.size() > 0) {
                    RYHDialogUtils.showShaiXuan(getActivity(), fenleiList, moreLin, new RYHDialogUtils.ShaiXuanCall() {
                        @Override
                        public void shaixuanIndex(int index) {
                            // The chosen index selects the pager page directly, which works
                            // because page i is built from fenleiList entry i.
                            viewPager.setCurrentItem(index);
                        }
                    });
                }
            }
        });
        sousuoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.checkLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), SerchActivity.class);
                    startActivity(intent);
                }
            }
        });
        mianfeiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), KeChengTwoActivity.class);
                // The free and premium tiles open the same course list screen, told apart by
                // intentType 0 here and 1 below.
                intent.putExtra("intentType", 0);
                startActivity(intent);
            }
        });
        kebiaoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MyApplication.checkLogin(getActivity())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MyKeBiaoActivity.class);
                startActivity(intent);
            }
        });
        jingpinLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), KeChengTwoActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
        shiziLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.checkLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), ShiZisActivity.class);
                    startActivity(intent);
                }
            }
        });
        wenziImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void loadData() {
        // The Handler is created on the main thread here, so the delayed loading runs there 200 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been destroyed and its views unbound in the meantime.
                if (viewPager == null) return;
                mvpPresenter.getBannerList();
                getData();
            }
        }, 200);

    }


    @SuppressLint("NewApi")
    private void iniLunBoPic(BGABanner bgabanner, List<BannerEntity.DataBean2> circlepic) {
        // circlepic is the bannerList field itself, so the click delegate below always indexes the
        // current contents, which getBannerListSuccess replaces before each rebuild.
        Log.i("ccccccccccccccccccd", circlepic.size() + "");
        List<String> imageUrls = new ArrayList<>();
        List<View> views = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        imageUrls.clear();
        views.clear();
        titles.clear();
        StringBuffer stringBuffer = new StringBuffer();
        // Each banner adds one URL, one center-cropped ImageView and one empty title at the same
        // position, so the three lists stay aligned with circlepic.
        for (int i = 0; i < circlepic.size(); i++) {
            imageUrls.add(circlepic.get(i).getPictureUrl());
            ImageView imageView = new ImageView(this.getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
            titles.add("");
            stringBuffer.append(circlepic.get(i).getPictureUrl() + ",");
        }
        bgabanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
        bgabanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, @Nullable Object model, int position) {
                ImageView imageView = (ImageView) view;
                // With more than two banners the image is taken from Glide's cache when present,
                // falling back to a normal load; with two or fewer it is always loaded normally.
                if (imageUrls.size() > 2) {
                    String path = (String) model;
                    Bitmap cachedBitmap = GlideCacheGet.getBitmap(getActivity(), path);
                    if (cachedBitmap != null) {
                        // 使用缓存中的Bitmap显示图片
                        Log.e("zzzzzzzzzzzzzz", "111111111111111");
                        imageView.setImageBitmap(cachedBitmap);
                    } else {
                        Log.e("zzzzzzzzzzzzzz", "222222222222222");
                        MyApplication.imageUtils.loadMain(path, imageView);
                    }
                } else {
                    Log.e("zzzzzzzzzzzzzz", "333333333333333");
                    MyApplication.imageUtils.loadMain((String) model, imageView);
                }


            }
        });
        bgabanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Type 1 opens a course page keyed by linkId with the banner picture as cover; any
                // other type opens a generic page titled "详情" that shows the banner's details
                // text.
                if (circlepic.get(position).getType() == 1) {
                    Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                    intent.putExtra("kechengId", circlepic.get(position).getLinkId());
                    intent.putExtra("coverImg", circlepic.get(position).getPictureUrl() + "");
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), XieYiActivity.class);
                    intent.putExtra("intentType", 100);
                    intent.putExtra("titleStr", "详情");
                    intent.putExtra("intentMsg", circlepic.get(position).getDetails() + "");

                    startActivity(intent);
                }
            }
        });
        bgabanner.setClipToOutline(true);
        // This first setData always runs, so an empty list still reaches the banner; the block
        // below may pass the data a second time.
        bgabanner.setData(views, imageUrls, titles);
        // Example: 1 banner gives no auto-play and the two-argument setData; 2 banners give
        // auto-play and the same call; 3 or more give auto-play and the views built above.
        if (imageUrls.size() > 0) {
            if (imageUrls.size() > 1) {
                bgabanner.setAutoPlayAble(true);
            } else {
                bgabanner.setAutoPlayAble(false);
            }
            if (imageUrls.size() > 2) {
                bgabanner.setData(views, imageUrls, titles);
            } else {
                bgabanner.setData(imageUrls, titles);
            }
        }
    }


    @Override
    public void getBannerListSuccess(BannerEntity bannerEntity) {
        // Only a reply with code 200 and at least one banner replaces bannerList and rebuilds the
        // carousel.
        if (bannerEntity.getCode() == 200) {
            // If the new list is empty, the banner is not rebuilt and keeps showing its previous
            // slides, and the list that their taps read stays with them.
            if (bannerEntity.getData().size() > 0) {
                bannerList.clear();
                bannerList.addAll(bannerEntity.getData());
                iniLunBoPic(bgabanner_main, bannerList);
            }
        }
    }

    @Override
    public void getBannerListFail(String error) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String error) {

    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when a child fragment consumed the back press, otherwise false so the
        // host handles it.
        if (!BackHandlerHelper.handleBackChildPress(this)) {
            return false;
        }
        return true;
    }

    private void setAppbarLayoutPercent() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            // alpha is how far the header has collapsed: 0 when fully open, 1 when fully
            // collapsed. Example: offset -300 with a scroll range of 400 gives 0.75.
            float alpha = (Math.abs(verticalOffset * 1.0f) / appBarLayout1.getTotalScrollRange());
            //alpha = 0~1
            if (alpha > 0.5) {
                tvTitle.setVisibility(View.VISIBLE);
                // Remaps the top part of the range: 0.8 becomes 0, 0.9 becomes 0.5 and 1.0 becomes
                // 1; between 0.5 and 0.8 the result is zero or below, so the title is visible but
                // not yet faded in.
                alpha = 1 - (1 - alpha) * 5;
                tvTitle.setAlpha(alpha);
                // After the remap this holds only when the header is more than 90% collapsed; the
                // icons and the search background then switch to their light-toolbar variants.
                if (alpha > 0.5) {
                    wenziImg.setImageResource(R.mipmap.icon_zanben_white);
                    qiandaoImg.setImageResource(R.mipmap.icon_qiandao_black);
                    sousuoLin.setBackgroundResource(R.drawable.shape_title_topbg_white);
                } else {
                    wenziImg.setImageResource(R.mipmap.icon_zanben_red);
                    qiandaoImg.setImageResource(R.mipmap.icon_qiandao_white);
                    sousuoLin.setBackgroundResource(R.drawable.shape_title_topbg_f2);
                }
            } else {
                // At half collapse or less the title is hidden and the expanded-header icons are
                // restored.
                wenziImg.setImageResource(R.mipmap.icon_zanben_red);
                qiandaoImg.setImageResource(R.mipmap.icon_qiandao_white);
                sousuoLin.setBackgroundResource(R.drawable.shape_title_topbg_f2);
                tvTitle.setVisibility(View.GONE);
            }
        });
    }
    /**
     * fenleiList is shared by the pages, the "more" dialog and the page listener; entry i always
     * describes page i.
     */
    List<HomeFenLeisEntity.DataBean2> fenleiList = new ArrayList<>();


    private void getData() {
        // Building pages before the request gives the pager a single "全部" page right away, while
        // fenleiList is still empty.
        setFragments();

        ApiStores apiService = AppClient.getRetrofit().create(ApiStores.class);
        apiService.getSheQuTyps(SpStorage.getToken(), 1).enqueue(new ApiCallback2<HomeFenLeisEntity>() {
            @Override
            public void onSuccess(HomeFenLeisEntity model) {
                // A reply arriving after the views were unbound is dropped.
                if (viewPager == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    // Clearing also removes the "全部" entry inserted by the first setFragments; if
                    // the reply has no categories, the list stays empty while the "全部" page
                    // remains shown.
                    fenleiList.clear();
                    fenleiList.addAll(model.getData());
                    if (fenleiList.size() > 0) {
                        // setFragments inserts "全部" again, so N categories from the server give N
                        // + 1 pages.
                        setFragments();
                    }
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
     * fragments is handed to the pager adapter once and refilled in place on later calls.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    List<String> clubTitles = new ArrayList<>();


    private void setFragments() {
        // Titles and fragments are rebuilt from scratch each time, so their order always follows
        // fenleiList.
        fragments.clear();
        clubTitles.clear();
        HomeFenLeisEntity.DataBean2 quanbuBean = new HomeFenLeisEntity.DataBean2();
        quanbuBean.setId(1);
        quanbuBean.setFlag( 1);
        quanbuBean.setName( "全部");
        // "全部" uses id 1 and starts with flag 1, which marks page 0 as selected from the start.
        // Example: server categories A and B give [全部, A, B], index arguments 0, 1, 2, and LeftId
        // 1 followed by the ids of A and B.
        fenleiList.add(0, quanbuBean);
        for (int i = 0; i < fenleiList.size(); i++) {
            clubTitles.add(fenleiList.get(i).getName() + "");
            HomeFenLeiFragment testFragment = new HomeFenLeiFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("LeftId", fenleiList.get(i).getId());
            testFragment.setArguments(bundle);
            fragments.add(testFragment);
        }
        // The index and LeftId arguments follow fenleiList order, with "全部" at index 0. A later call
        // keeps the pages already shown ("全部" is not detached and loaded again) and adds the others.
        if (pagerAdapter == null) {
            // The adapter is created once; later calls only notify it, since fragments is the same
            // list object.
            pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, new String[]{"热门", "关注"});
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // The offscreen limit equals the page count, so every category page stays alive while the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(fenleiList.size());
        initMagicIndicator();
        //设置viewPager滑动监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page sets flag 1 on its category and 0 on all others, so exactly one
                // entry in fenleiList is flagged.
                if (fenleiList.size() > 0) {
                    for (int i = 0; i < fenleiList.size(); i++) {
                        fenleiList.get(i).setFlag(0);
                    }
                    fenleiList.get(position).setFlag(1);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * pagerAdapter stays null until the first setFragments, which is how that method tells first
     * build from refresh.
     */
    private CommPagerAdapter pagerAdapter;

    /**
     * Both fields keep only the most recently created title view and indicator; the navigator
     * creates one title per index.
     */
    MyClipPagerTitleView simplePagerTitleView;
    LinePagerIndicator indicator;

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, each title keeps its own width and the bar scrolls, instead of the
        // titles being spread evenly across it.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count reads clubTitles live, so a navigator created after setFragments shows
                // one title per page.
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.9f);

                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to the page at the same index.
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#E51F1E"));
                indicator.setLineHeight(MyApplication.dp2px(3));
                //设置指示器的宽度
                indicator.setLineWidth(MyApplication.dp2px(17));
                indicator.setRoundRadius(10);
                // MODE_EXACTLY gives a fixed 17 dp by 3 dp red line under the selected title,
                // whatever the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the tab
        // bar follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
