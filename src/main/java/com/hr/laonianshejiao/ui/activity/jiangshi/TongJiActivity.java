/*
 * Shows a two-tab statistics screen with one TongJiFragment per tab. Both fragments are told which
 * item to report on by the id passed in the starting intent. onCreate reads that id before
 * initView runs, because setFragments copies it into each fragment's arguments. setFragments
 * builds the pages and the pager, then initMagicIndicator builds the tab strip over the same
 * pager. Title clicks switch pages, and page changes move the strip.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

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
import com.hr.laonianshejiao.ui.fragment.jiangshi.TongJiFragment;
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

public class TongJiActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.kecheng_vp)
    ViewPager viewPager;
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    List<String> clubTitles = new ArrayList<>();
    /**
     * Holds only the most recently created title view, since getTitleView overwrites it for each
     * tab; indicator likewise holds the last one created.
     */
    MyClipPagerTitleView simplePagerTitleView;
    LinePagerIndicator indicator;
    /**
     * Id from the starting intent's "id" extra, or 0 when that extra is absent.
     */
    private int keId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mykecheng);
        keId = getIntent().getIntExtra("id",0);
        initView();

    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("统计");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setFragments();
    }

    private void setFragments(){
        // Clearing first keeps both lists at exactly two entries if this runs again.
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("直播数据");
        clubTitles.add("回放数据");
        for (int i = 0; i < 2; i++) {
            TongJiFragment fragment = new TongJiFragment();
            Bundle bundle = new Bundle();
            // intentType is the loop index: 0 for the first tab (直播数据) and 1 for the second
            // (回放数据), matching the order of clubTitles.
            bundle.putInt("intentType", i);
            bundle.putInt("id",keId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The tab strip takes its labels from clubTitles through initMagicIndicator; the string
        // array here is given only to CommPagerAdapter.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"热门", "关注"});
        viewPager.setAdapter(pagerAdapter);
        // With the limit set to the tab count, both fragments stay alive once created instead of
        // being rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(clubTitles.size());
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the titles are not stretched to share the strip's width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This count sets how many title views the navigator asks for, which is two after
                // setFragments.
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
                    public void onClick(View v) {
                        // index is captured for each title, so each click selects its own page.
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
                // MODE_EXACTLY draws the line at the fixed 17 dp width set above instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling to the strip, so the indicator follows swipes as well as title
        // clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
