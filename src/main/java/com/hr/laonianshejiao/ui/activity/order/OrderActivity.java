/*
 * Shows a tabbed order list with four OrderFragment pages in a ViewPager and a MagicIndicator
 * title strip that stays in step with the pager. onCreate reads the starting tab from the "index"
 * extra. initView wires the back button and posts setFragments 10 ms later. setFragments builds
 * one fragment per title, giving each its tab position as the "intentType" argument. It then
 * attaches the adapter and calls initMagicIndicator, and only after that selects the starting tab,
 * so the indicator is already bound when the pager first jumps.
 */
package com.hr.laonianshejiao.ui.activity.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.hr.laonianshejiao.ui.fragment.order.OrderFragment;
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

public class OrderActivity extends BaseMvpActivity<NullPresenter>implements NullView {
    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    MyClipPagerTitleView simplePagerTitleView;
    List<String> clubTitles = new ArrayList<>();
    LinePagerIndicator indicator;
    /**
     * Starting tab taken from the "index" extra, 0 when absent. It is read once at the end of
     * setFragments, and inside getTitleView it is shadowed by the parameter of the same name.
     */
    int index = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        index = getIntent().getIntExtra("index", 0);
        initView();
    }

    private void initView() {
        title.setText("我的订单");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pager, adapter and indicator are set up on a later main-thread message rather than
        // directly inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setFragments();
            }
        }, 10);
    }

    private void setFragments() {
        // Clearing both lists keeps the tabs from doubling if setFragments runs a second time.
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("全部");
        clubTitles.add("待支付");
        clubTitles.add("已付款");
        clubTitles.add("已过期");

        // Tab position i becomes the fragment's "intentType", so tab 0 ("全部") passes 0 and tab 3
        // ("已过期") passes 3; the fragment order must match clubTitles.
        for(int i = 0; i < clubTitles.size(); i++) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("intentType", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // These adapter titles repeat clubTitles in the same order, while the indicator reads
        // clubTitles. Both must be edited together when a tab is added, removed or renamed.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{
                "全部", "待支付", "已付款", "已过期"
        });
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (4) keeps every fragment alive, so switching tabs never
        // rebuilds a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();
        // Runs after ViewPagerHelper.bind so the indicator follows the jump; false skips the
        // scroll animation, and ViewPager clamps an out-of-range index into 0..3.
        viewPager.setCurrentItem(index, false);
    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The field is overwritten for each tab, so afterwards it refers only to the last
                // title view created.
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager with the default smooth scroll; the
                        // binding below then moves the underline.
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
                indicator.setLineWidth(MyApplication.dp2px(26));
                indicator.setRoundRadius(10);
                // MODE_EXACTLY draws the line at the fixed 26 dp width set above rather than at
                // the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // tracks swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
