/*
 * Screen where a lecturer picks what to broadcast and starts a live session. A three-page
 * ViewPager with a tab strip holds two course-list fragments and a free-broadcast fragment. Page
 * changes update nowPageIndex, which relabels the start button and decides which fragment the
 * start handler asks for a selected course. Starting is blocked until the agreement toggle stored
 * in xieyiBoo is on. The handler then collects the user id, nickname, avatar and any chosen course
 * fields, passes them to LiveRoomAnchorActivity.start, and hides the loading indicator in its
 * success callback.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.jiangshi.ZhiBoKeChengFragment;
import com.hr.laonianshejiao.ui.fragment.jiangshi.ZhiBoRenYiFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.daltefen.tczhibo.xiaozhibo.scenes.LiveRoomAnchorActivity;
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
 * 类的介绍:讲师 课程管理
 */
public class KeChengManagerActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.manager_vp)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.zhibo_start_bt)//zhibo_start_bt
            Button zhiboStartBt;
    @BindView(R.id.zhiboxieyi_lin)//zhiboxieyi_lin
            LinearLayout zhiboXieYiLin;
    @BindView(R.id.zhiboxieyi_ch)//zhiboxieyi_ch
            ImageView zhiboXieYiCh;
    @BindView(R.id.zhiboxieyi_tv)//zhiboxieyi_tv
            TextView zhiboXieYiTv;

    /**
     * Pages in display order: 0 and 1 are course lists and 2 is the free-broadcast page; these
     * positions must match clubTitles and the indices tested in the page listener and the start
     * handler.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    /**
     * These two are kept as fields so the start handler can read each list's selected course; they
     * are built with type 1 and type 2 arguments respectively.
     */
    ZhiBoKeChengFragment zhiBoKeChengFragment;
    ZhiBoKeChengFragment zhiBoKeChengFragment1;
    /**
     * The navigator adapter overwrites this for every tab it builds, so it only ever holds the
     * last title view created.
     */
    MyClipPagerTitleView simplePagerTitleView;
    LinePagerIndicator indicator;
    /**
     * Tab captions; their count drives the navigator's getCount and the pager's offscreen limit.
     */
    List<String> clubTitles = new ArrayList<>();

    /**
     * Agreement state, 0 not accepted and 1 accepted; it starts at 0 for each new instance, is
     * flipped by tapping zhiboXieYiLin, and must be 1 before a broadcast can start.
     */
    int xieyiBoo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView touches the bound view fields, so it runs only after the layout is in place.
        setContentView(R.layout.activity_kechengguanli);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("开始直播");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setFragments();
    }


    private void setFragments() {
        // Both lists are cleared first, so a repeat call rebuilds three pages instead of appending
        // three more.
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("直播课程");
        clubTitles.add("精品课程");
        clubTitles.add("任意直播");
        zhiBoKeChengFragment = new ZhiBoKeChengFragment();
        Bundle bundle = new Bundle();
        // The type argument is what distinguishes the two otherwise identical list fragments: 1
        // for the first tab, 2 for the second.
        bundle.putInt("type", 1);
        zhiBoKeChengFragment.setArguments(bundle);
        fragments.add(zhiBoKeChengFragment);

        zhiBoKeChengFragment1 = new ZhiBoKeChengFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);
        zhiBoKeChengFragment1.setArguments(bundle1);
        fragments.add(zhiBoKeChengFragment1);

        ZhiBoRenYiFragment zhiBoRenYiFragment = new ZhiBoRenYiFragment();
        fragments.add(zhiBoRenYiFragment);

        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"热门", "关注"});
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count (3) keeps every page alive while swiping. A
        // course selected in one list therefore survives a switch to another tab.
        viewPager.setOffscreenPageLimit(clubTitles.size());

        // The indicator is built after the adapter is set, so it binds to a pager that already has
        // its pages.
        initMagicIndicator();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2, the free-broadcast page, gets its own button label; pages 0 and 1 share
                // the other one.
                nowPageIndex = position;
                if (nowPageIndex == 2) {
                    zhiboStartBt.setText("开始创建直播");
                } else {
                    zhiboStartBt.setText("立即开播");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        zhiboXieYiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View y) {
                // Each tap flips the state between 0 and 1 and swaps the tick image to match, so
                // the image always reflects xieyiBoo.
                if (xieyiBoo == 1) {
                    xieyiBoo = 0;
                    zhiboXieYiCh.setImageResource(R.mipmap.icon_xieyi_ch_false);
                } else {
                    xieyiBoo = 1;
                    zhiboXieYiCh.setImageResource(R.mipmap.icon_xieyi_ch_true);
                }
            }
        });
        zhiboXieYiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View y) {
                Intent intent = new Intent(KeChengManagerActivity.this, XieYiActivity.class);//直播协议
                // intentType 5 asks the agreement screen for the live-broadcast text;
                // RenZhengActivity passes 6 for the real-name one.
                intent.putExtra("intentType", 5);//5直播 6是实名
                startActivity(intent);
            }
        });
        zhiboStartBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check runs before any course lookup, so an unaccepted agreement is reported
                // even when no course is chosen.
                if (xieyiBoo == 0) {
                    ToastUtil.showShort("请仔细阅读并同意直播相关协议~");
                    return;
                }
                // This stays null on page 2, so a free broadcast starts with levelId -1 and an
                // empty cover and title level.
                ZhiBoKechengEntity.ZiBean kechengBean = null;
                if (nowPageIndex == 0) {
                    // Each course page requires a selection. The fragment is null-checked before
                    // getkechengBean is called on it.
                    if (zhiBoKeChengFragment == null || zhiBoKeChengFragment.getkechengBean() == null) {
                        ToastUtil.showShort("请选择课程~");
                        return;
                    }
                    kechengBean = zhiBoKeChengFragment.getkechengBean();
                } else if (nowPageIndex == 1) {
                    if (zhiBoKeChengFragment1 == null || zhiBoKeChengFragment1.getkechengBean() == null) {
                        ToastUtil.showShort("请选择精品课程~");
                        return;
                    }
                    kechengBean = zhiBoKeChengFragment1.getkechengBean();
                }
                // The loading indicator stays up until the anchor start calls success().
                showLoading();
                String liveUserCurrentID;
                // Falls back to "1" when no uid is stored. The value is later parsed with
                // Integer.parseInt, so it must be numeric text: for example, "1024" becomes 1024.
                if (!TextUtils.isEmpty(SpStorage.getUid())) {
                    liveUserCurrentID = SpStorage.getUid();
                } else {
                    liveUserCurrentID = "1";
                }
                // Concatenating with "" turns a null nickname or avatar into the text "null"
                // instead of passing null on.
                String liveUserCurrentNick = MyApplication.user.getData().getNickname() + "";//用户名
                String headimg = MyApplication.user.getData().getHeadimg() + ""; //头像地址
                // These are the defaults sent when no course is chosen; they are overwritten only
                // when a course bean was picked above.
                int levelId = -1;
                String titleLevel = "";
                String cover = "";
                if (kechengBean != null) {
                    levelId = kechengBean.getId();
                    titleLevel = kechengBean.getTitleLevel();
                    cover = kechengBean.getCover();
                }
                // The course id, cover and title level travel with the numeric user id, avatar and
                // nickname. success() is the only callback supplied, and it only hides the loading
                // indicator.
                LiveRoomAnchorActivity.start(KeChengManagerActivity.this, "",
                        levelId, cover, titleLevel,
                        Integer.parseInt(liveUserCurrentID), headimg, liveUserCurrentNick,
                        false, new LiveRoomAnchorActivity.IntoListener() {
                            @Override
                            public void success() {
                                hideLoading();
                            }
                        });
            }
        });
    }

    private void initMagicIndicator() {
        // A fully transparent background lets the layout behind the tab strip show through.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs evenly across the available width instead of sizing
        // them to their text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With a null list, the navigator shows no tabs instead of failing.
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A new title view is built for each tab. The captured index makes a tap on tab n
                // move the pager to page n, which then fires onPageSelected.
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.90f);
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
                // MODE_EXACTLY makes the bar exactly lineWidth wide (17dp), 3dp tall and red with
                // rounded ends, instead of matching the title text width.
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
        // This forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Only onPageSelected updates this field, and that callback does not fire for the first page
     * shown, so the starting 0 must equal the pager's initial item.
     */
    int nowPageIndex = 0;

    private void startZhiBo(int type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
