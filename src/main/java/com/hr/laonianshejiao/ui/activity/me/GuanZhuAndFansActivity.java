/*
 * Shows two swipeable pages titled 我的关注 and 我的粉丝, each a GuanZhuAndFansFragment that differs only
 * by its intentType argument, 0 or 1. setFragments fills the parallel fragment and title lists and
 * attaches the ViewPager adapter. initMagicIndicator then builds a tab strip from the titles and
 * binds it to the pager. The incoming intentType chooses which page opens first.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.me.GuanZhuAndFansFragment;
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

public class GuanZhuAndFansActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.guanzhu_vp)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private CommPagerAdapter pagerAdapter;
    /**
     * fragments and clubTitles are parallel: the title at index i labels page i. The tab strip
     * reads clubTitles and the pager reads fragments, so the two lists must stay the same size.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> clubTitles = new ArrayList<>();

    /**
     * Both fields hold only the most recently built object; getTitleView overwrites
     * simplePagerTitleView for every tab, so after setup it refers to the last one.
     */
    LinePagerIndicator indicator;
    MyClipPagerTitleView simplePagerTitleView;
    private int intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhuandfans);
        // Defaults to 0, the first page. The value goes to setCurrentItem, where ViewPager clamps
        // out-of-range numbers to the first or last page.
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
        setFragments();
    }

    private void setFragments() {
        // Clearing first means a repeated call rebuilds exactly two pages instead of appending
        // more.
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("我的关注");
        clubTitles.add("我的粉丝");
        for (int i = 0; i < 2; i++) {
            GuanZhuAndFansFragment fragment = new GuanZhuAndFansFragment();
            Bundle bundle = new Bundle();
            // The fragment is told which list to show by this argument, 0 for the first title and
            // 1 for the second, matching the page order.
            bundle.putInt("intentType", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager()
                , fragments, new String[]{"热门", "关注"});
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2, both pages stay alive while the user switches tabs, so neither
        // fragment is rebuilt on swipe.
        viewPager.setOffscreenPageLimit(clubTitles.size());

        initMagicIndicator();
    }

    /**
     * 初始化
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the strip's width evenly between the titles instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
                // The line is 3 dp high and, in MODE_EXACTLY, a fixed 20 dp wide regardless of
                // each title's text width.
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setLineWidth(MyApplication.dp2px(20));
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // bind lets the indicator follow pager scrolls and selections. The initial page is set
        // afterwards without animation, so the screen opens directly on the requested tab with the
        // indicator already under it.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(intentType, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
