/*
 * Shows the user's courses as two swipeable pages, paid and free, under a tab bar. The
 * "intentType" value from the launching intent is read before any page exists and is passed to
 * both pages. setFragments builds the pages and titles in matching order, then initMagicIndicator
 * links the tab bar to the pager.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.kecheng.MyKeChengFragment;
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

/**
 * 功能： 我的课程页面
 */
public class MyKeChengActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.kecheng_vp)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Defaults to 0 when the launching intent has no "intentType" extra.
     */
    private int intentType = 0;         // 页面进入类型，传给各个子页面

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private CommPagerAdapter pagerAdapter;
    MyClipPagerTitleView simplePagerTitleView;
    LinePagerIndicator indicator;

    List<String> clubTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mykecheng);
        // Must be read before initView, because setFragments copies it into each page's arguments.
        intentType = getIntent().getIntExtra("intentType", 0);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("我的课程");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyKeChengActivity.this.finish();
            }
        });

        // The pages are built synchronously here, with no network request before them.
        setFragments();
    }

    /**
     * Titles are fixed, so the pager always has two pages.
     */
    private void setFragments() {
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("付费课程");
        clubTitles.add("免费课程");
        // Counts down, so page 0 gets type 1 under "付费课程" and page 1 gets type 0 under "免费课程".
        for (int i = 1; i >= 0; i--) {
            MyKeChengFragment fragment = new MyKeChengFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putInt("intentType", intentType);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"热门", "关注"});
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive.
        viewPager.setOffscreenPageLimit(clubTitles.size());
        initMagicIndicator();
    }

    /**
     * Each tab's click moves the pager to the same index, and ViewPagerHelper keeps the tabs in
     * step with swipes.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);//不使用自适应模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.9f);
                // Unselected titles use a darker grey than the timetable screen's tabs.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                indicator.setLineWidth(MyApplication.dp2px(17));
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
