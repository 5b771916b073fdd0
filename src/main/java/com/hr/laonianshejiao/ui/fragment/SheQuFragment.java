/*
 * Builds a screen with a three-title tab indicator over two stacked pagers, and sets them up one
 * second after the view is created. The indicator is bound to a pager of three NullFragment pages,
 * one per title, so its highlight follows that pager. The content pager holds only two pages.
 * Tapping title 0 or 1 shows content page 0 and passes 0 or 1 to sheQuChildFragment.setcheckGZ,
 * while title 2 shows content page 1. The delayed setup is cancelled when the view is destroyed,
 * and the search icon opens SerchActivity only after the login check passes.
 */
package com.hr.laonianshejiao.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.customview.NoScrollViewPager;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.ui.activity.search.SerchActivity;
import com.hr.laonianshejiao.ui.adapter.BigViewpagerAdapter;
import com.hr.laonianshejiao.ui.fragment.shequ.NullFragment;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuChildFragment;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuHuoDongFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SheQuFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    @BindView(R.id.shequ_vp)
    NoScrollViewPager shequVp;
    @BindView(R.id.shequ_vp_null)
    NoScrollViewPager shequVpnull;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Filled only by initView, so the indicator shows no titles until the delayed setup runs. Each
     * initView call refills it with the three titles.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the fragment; myRun keeps the posted task
     * so onDestroyView can remove that same instance.
     */
    private final Handler handler = new Handler();
    private Runnable myRun;
    @BindView(R.id.shequ_sousuo_img)
    ImageView sousuoBt;

    /**
     * fragments backs shequVp with two content pages, and fragments2 backs shequVpnull with three
     * NullFragment pages; initView rebuilds both lists each time it runs.
     */
    private List<Fragment> fragments;
    private List<Fragment> fragments2;
    private BigViewpagerAdapter shequAdapter;
    private BigViewpagerAdapter shequAdapter2;
    /**
     * Kept so title clicks can call setcheckGZ on the content page; it stays null until initView
     * runs, which is why the click handler checks it.
     */
    SheQuChildFragment sheQuChildFragment;
    boolean chushihua = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is cached on the fragment, so a later onCreateView returns the same
        // view object instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shequ, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myRun = new Runnable() {
            @Override
            public void run() {
                initView();
            }
        };

        // Setup waits 1000 ms; until then the pagers have no adapters and the indicator has no
        // titles.
        handler.postDelayed(myRun, 1000);
    }

    @Override
    public void onDestroyView() {
        // Cancels the setup if it has not run yet, so initView never works on the views of a
        // destroyed view hierarchy.
        handler.removeCallbacks(myRun);
        super.onDestroyView();
    }


    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    /**
     * Must run after view binding because it uses all four bound views; both adapters use
     * getChildFragmentManager, so their pages are child fragments of this one.
     */
    private void initView() {
        titles.clear();
        titles.add("关注");
        titles.add("推荐");
        titles.add("活动");
        fragments = new ArrayList<>();
        fragments2 = new ArrayList<>();
        sheQuChildFragment = new SheQuChildFragment();
        fragments.add(sheQuChildFragment);
        SheQuHuoDongFragment sheQuHuoDongFragment = new SheQuHuoDongFragment();
        fragments.add(sheQuHuoDongFragment);

        shequAdapter = new BigViewpagerAdapter(fragments, getChildFragmentManager());
        shequVp.setAdapter(shequAdapter);//给ViewPager设置适配器
        // A limit equal to the page count (2) keeps both content pages alive while switching
        // between them.
        shequVp.setOffscreenPageLimit(fragments.size());

        // One NullFragment per title (3 in all) gives shequVpnull as many pages as the indicator
        // has titles, since the indicator is bound to that pager.
        for (int i = 0; i < 3; i++) {
            NullFragment nullFragment1 = new NullFragment();
            fragments2.add(nullFragment1);
        }
        shequAdapter2 = new BigViewpagerAdapter(fragments2, getChildFragmentManager());
        shequVpnull.setAdapter(shequAdapter2);//给ViewPager设置适配器
        shequVpnull.setOffscreenPageLimit(fragments2.size());

        initMagicIndicator1();
        //搜索
        sousuoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the login check fails, nothing is opened.
                if (!MyApplication.checkLogin(getActivity())) {
                    return;
                }
                Intent bangdingIntent = new Intent(getActivity(), SerchActivity.class);
                startActivity(bangdingIntent);
            }
        });
    }

    /**
     * Needs titles to be filled and shequVpnull to already have its adapter, which is why initView
     * calls it last.
     */
    public void initMagicIndicator1() {

        // This ARGB value is fully transparent, so whatever lies behind the indicator shows
        // through.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyClipPagerTitleView simplePagerTitleView = new MyClipPagerTitleView(context);
                // index selects the title text, and the click listener below captures the same
                // index.
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#434343"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator's pager so the highlight follows the tap, then
                        // switches the content pager separately. Example: tapping index 1 selects
                        // shequVpnull page 1, calls setcheckGZ(1) and shows shequVp page 0;
                        // tapping index 2 shows shequVp page 1 without calling setcheckGZ.
                        shequVpnull.setCurrentItem(index);

                        if (index == 0) {
                            if (sheQuChildFragment != null ) {
                                sheQuChildFragment.setcheckGZ(0);
                            }
                            shequVp.setCurrentItem(0);
                        } else if (index == 1) {
                            if (sheQuChildFragment != null) {
                                sheQuChildFragment.setcheckGZ(1);
                            }
                            shequVp.setCurrentItem(0);
                        } else if (index == 2) {
                            shequVp.setCurrentItem(1);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#DB0916"));
                // The line is 5 dp tall, and with MODE_EXACTLY it has a fixed width of 20 dp
                // instead of matching the title width.
                indicator.setLineHeight(MyApplication.dp2px(5));
                indicator.setRoundRadius(10);
                indicator.setLineWidth(MyApplication.dp2px(20));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // From here the indicator tracks shequVpnull, not shequVp. The page 1 selection that
        // follows goes through the pager and not through the title click listener, so setcheckGZ
        // is not called and shequVp stays on its current page.
        ViewPagerHelper.bind(magicIndicator, shequVpnull);
        //默认选中推荐
        shequVpnull.setCurrentItem(1,false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
