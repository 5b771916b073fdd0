/*
 * Shows the user's timetable for one week: a horizontal strip of dates on top and a swipeable set
 * of category pages below, with a tab bar for the pages. On creation, loadData fetches the week's
 * dates and selects one. Only after that succeeds does getData run, so every page receives the
 * chosen date in its arguments. getData builds a first set of pages at once, then rebuilds them
 * when the category request returns. Tapping another date updates the shared selection and posts
 * it on the "kebiaoDate" bus channel rather than rebuilding the pages.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;
import com.hr.laonianshejiao.model.kecheng.KeBiaoDatesEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.adapter.kecheng.KeBiaoDatesAdapter;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.kecheng.KeBiaoFenLeiFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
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
 * 功能： 我的课表页面
 */
public class MyKeBiaoActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.my_kebiao_vp)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.my_kebiao_rv)
    RecyclerView recyclerView;

    @BindView(R.id.my_kebiao_date)
    TextView dateTv;

    /**
     * Pages for the ViewPager, rebuilt from scratch on each setFragments call; index i lines up
     * with clubTitles and fenleiList.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private CommPagerAdapter pagerAdapter;
    MyClipPagerTitleView simplePagerTitleView;
    LinePagerIndicator indicator;

    /**
     * Tab captions read by the indicator adapter; same order and length as fragments.
     */
    List<String> clubTitles = new ArrayList<>();

    KeBiaoDatesAdapter datesAdapter;
    /**
     * Backing list handed to datesAdapter by reference, so it is refilled in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<KeBiaoDatesEntity.DataBean2> dates = new ArrayList<>();

    /**
     * Category list from the server; setFragments inserts a locally built "全部" entry at its head
     * before building pages.
     */
    List<HomeFenLeisEntity.DataBean2> fenleiList = new ArrayList<>();

    /**
     * Stays empty until a date is chosen; pages get whatever value it holds at the moment
     * setFragments builds them.
     */
    String nowDate = "";    // 当前选中的日期


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mykebiao);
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
                MyKeBiaoActivity.this.finish();
            }
        });

        // Horizontal, not reversed, so the week reads left to right in server order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        datesAdapter = new KeBiaoDatesAdapter(this, dates);
        recyclerView.setAdapter(datesAdapter);

        // 加载本周的日期
        loadData();

        // 点击日期切换选中的日期
        datesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Keeps exactly one date marked: every flag is reset to 0, then the tapped one is set
            // to 1.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 多个选中只能选一个
                for (int i = 0; i < dates.size(); i++) {
                    dates.get(i).setFlag(0);
                }
                dates.get(position).setFlag(1);

                // The day value is turned into a string, so a numeric day such as 12 becomes "12"
                // in both the header and the bus event.
                nowDate = dates.get(position).getDay() + "";
                dateTv.setText(nowDate + "");
                // Existing pages were created with the old date in their arguments; they learn of
                // the new one only through this bus post.
                RxFlowableBus.getInstance().post("kebiaoDate", nowDate);

                datesAdapter.notifyDataSetChanged();
            }
        });

    }

    // 加载本周的日期数据
    private void loadData() {
        // Needs the stored token and uid; on success the dates are refilled and the page build is
        // chained from here.
        AppClient.getRetrofit().create(ApiStores.class).getKeBiaoDatas(SpStorage.getToken(), SpStorage.getUid()).enqueue(new ApiCallback2<KeBiaoDatesEntity>() {
            @Override
            public void onSuccess(KeBiaoDatesEntity model) {
                // When the view bindings have been cleared the fields are null, so a late response
                // is dropped instead of touching views.
                if (viewPager == null)
                    return;
                if (model.getCode() == 200) {
                    dates.clear();
                    dates.addAll(model.getData().getWeekList());
                    // With two or more days the entry at index 1 becomes the default selection;
                    // with 7 entries that is the second one. With 0 or 1 entries no date is chosen
                    // and nowDate stays empty.
                    if (dates.size() > 1) {
                        nowDate = dates.get(1).getDay() + "";
                        dateTv.setText(nowDate + "");
                        dates.get(1).setFlag(1);
                    }
                    datesAdapter.notifyDataSetChanged();
                    // Runs only after the dates arrive, so the pages are built with the chosen
                    // date rather than an empty one.
                    getData();
                } else {
                    // Any code other than 200 only shows the server message, and no pages are
                    // built.
                    ToastUtil.showShort(model.getMessage() + "");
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
     * Requests the category list with type 1; pages appear in two stages.
     */
    private void getData() {
        // Gives the pager a lone "全部" tab straight away, so the screen is not blank while the
        // category request is pending.
        setFragments();
        AppClient.getRetrofit().create(ApiStores.class).getSheQuTyps(SpStorage.getToken(), 1).enqueue(new ApiCallback2<HomeFenLeisEntity>() {
            @Override
            public void onSuccess(HomeFenLeisEntity model) {
                if (viewPager == null)
                    return;
                if (model.getCode() == 200) {
                    fenleiList.clear();
                    fenleiList.addAll(model.getData());
                    // An empty category list leaves the first-stage pages in place.
                    if (fenleiList.size() > 0) {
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
     * Rebuilds pages and titles from fenleiList. With 3 server categories this produces 4 tabs,
     * "全部" at index 0 followed by the 3 categories in server order.
     */
    private void setFragments() {
        fragments.clear();
        clubTitles.clear();
        // 在最前面添加“全部”分类
        HomeFenLeisEntity.DataBean2 bean2 = new HomeFenLeisEntity.DataBean2();
        bean2.setId(1);
        bean2.setFlag(1);
        bean2.setName("全部");
        // Inserted on every call. The category request clears fenleiList before the second call,
        // so the entry from the first call does not carry over.
        fenleiList.add(0, bean2);
        for (int i = 0; i < fenleiList.size(); i++) {
            clubTitles.add(fenleiList.get(i).getName() + "");
            KeBiaoFenLeiFragment fragment = new KeBiaoFenLeiFragment();
            Bundle bundle = new Bundle();
            // Each page receives its position, its category id as "LeftId" and the date selected
            // at this moment.
            bundle.putInt("index", i);
            bundle.putInt("LeftId", fenleiList.get(i).getId());
            bundle.putString("date", nowDate);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"热门", "关注"});
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive rather than recreating them while swiping.
        viewPager.setOffscreenPageLimit(fenleiList.size());
        initMagicIndicator();
    }

    /**
     * Builds the tab bar over clubTitles and links it to the pager, so taps and swipes stay in
     * step. It is rebuilt each time the pages are rebuilt.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);//不使用自适应模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read when the navigator is set, so the tab count matches the clubTitles contents
                // at that time.
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One title view is created per tab. The field keeps only the most recently
                // created one.
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index captured here maps the tab straight to the same pager
                        // position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width underline of 17 dp by 3 dp under the selected tab.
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
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
