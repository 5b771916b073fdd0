/*
 * Shows a gift ranking screen for one live room as four swipeable tabs. Each tab is a
 * LiWuPaiHangFragment that receives the tab index as its ranking type, along with the room id.
 * setFragments builds the fragments and the pager, then initMagicIndicator builds a tab strip
 * bound to that pager. After that, swiping and tapping a title stay in step.
 */
package com.hr.laonianshejiao.ui.activity.zhibo;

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
import com.hr.laonianshejiao.ui.fragment.zhibo.LiWuPaiHangFragment;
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

public class PaiHangBangLWActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.kecheng_vp)
    ViewPager viewPager;
    /**
     * Owns the fragment list and serves it to viewPager.
     */
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    LinePagerIndicator indicator;
    /**
     * Overwritten for each title created, so it only holds the last title view built.
     */
    MyClipPagerTitleView simplePagerTitleView;
    /**
     * Tab labels; their order matches the fragment type index 0 to 3, and their count drives both
     * the navigator and the offscreen limit.
     */
    List<String> clubTitles = new ArrayList<>();
    int roomId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liwupaihangbang);
        initView();


    }


    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("礼物排行榜");
        // Read before setFragments so each fragment's arguments carry the room id; the default is
        // 0 when the extra is absent.
        roomId = getIntent().getIntExtra("roomId", 0);
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setFragments();
    }

    private void setFragments() {
        // Both lists are cleared first, so calling this again rebuilds the tabs rather than
        // doubling them.
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("当前");
        clubTitles.add("周榜");
        clubTitles.add("月榜");
        clubTitles.add("总榜");

        // Four pages, one per title; the loop index becomes the fragment's "type", so page 0 gets
        // type 0 and page 3 gets type 3.
        for (int i = 0; i < 4; i++) {
            LiWuPaiHangFragment liveHotFragment = new LiWuPaiHangFragment();
            Bundle b = new Bundle();
            b.putInt("type", i);
            // Every page here receives intentType 0.
            b.putInt("intentType", 0);
            b.putInt("roomId", roomId);
            liveHotFragment.setArguments(b);
            fragments.add(liveHotFragment);
        }
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"热门", "关注"});
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every page alive once created, so switching tabs does
        // not rebuild fragments.
        viewPager.setOffscreenPageLimit(clubTitles.size());
        initMagicIndicator();

    }


    private void initMagicIndicator() {
        // A fully transparent background lets the layout behind the strip show through.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(PaiHangBangLWActivity.this);
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from clubTitles, so it must match the number of pages the
                // adapter holds.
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
                // index is the tab's position, so tapping a title jumps straight to the matching
                // page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // MODE_EXACTLY draws the underline at the fixed 17 dp width set above, rather than
                // stretching it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the strip to the pager, so page scrolls move the underline and page changes update
        // which title is shown as selected.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
