/*
 * Shows course categories as swipeable tabs, each page a SearchKeChengFragment filtered by
 * category id. initView sets the title from intentType and wires the back and filter buttons.
 * getData then builds a single "全部" page at once and asks the server for categories. On a 200
 * reply with categories, setFragments rebuilds the pages from fenleiList, which also feeds the
 * filter popup and whose flag values track the selected page. initMagicIndicator draws the tab
 * strip from clubTitles and binds it to the ViewPager.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.search.SearchKeChengFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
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

public class KeChengTwoActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.kecheng_vp)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.home_morelin)
    LinearLayout moreLin;
    /**
     * Created on the first setFragments call and only notified of changes afterwards.
     */
    private CommPagerAdapter pagerAdapter;

    /**
     * fragments, clubTitles and fenleiList run in parallel: position i in each belongs to the same
     * tab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> clubTitles = new ArrayList<>();
    List<HomeFenLeisEntity.DataBean2> fenleiList = new ArrayList<>();
    /**
     * 0 picks the free-course title and gives each fragment intentType 2; any other value picks
     * the premium title and gives 3.
     */
    private int intentType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kechengtwo);
        // Read before initView, which needs it for the title; a missing extra counts as 0.
        intentType=getIntent().getIntExtra("intentType",0);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    @SuppressLint("JavascriptInterface")
    private void initView() {
        if(intentType==0){
            title.setText("免费课程");
        }else{
            title.setText("精品课程");
        }
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only once fenleiList holds entries. The index it returns is used
                // directly as a page position, which works because the pages are built from the
                // same list in the same order.
                if(fenleiList.size()>0){
                    RYHDialogUtils.showShaiXuan(KeChengTwoActivity.this, fenleiList, moreLin, new RYHDialogUtils.ShaiXuanCall() {
                        @Override
                        public void shaixuanIndex(int index) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                }
            }
        });
        getData();

    }

    private void getData() {
        // Builds the pages before the request, so the screen has a "全部" tab even if the request
        // fails or returns nothing.
        setFragments();
        AppClient.getRetrofit().create(ApiStores.class)
                .getSheQuTyps(SpStorage.getToken(), 1)
                .enqueue(new ApiCallback2<HomeFenLeisEntity>() {
                    @Override
                    public void onSuccess(HomeFenLeisEntity bean) {
                        // The reply can arrive after the activity's views are unbound; a null
                        // viewPager means there is nothing left to update.
                        if (viewPager == null) return;
                        if (bean.getCode() == 200) {
                            // The server list replaces the old one, which also drops the "全部"
                            // entry that setFragments will prepend again. If the reply has no
                            // categories, the list is left empty and the pages built earlier stay.
                            fenleiList.clear();
                            fenleiList.addAll(bean.getData());
                            if (fenleiList.size() > 0) {
                                setFragments();
                            }

                        }

                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    private void setFragments() {
        fragments.clear();
        clubTitles.clear();
        // Prepend the "all" category as the first tab
        HomeFenLeisEntity.DataBean2 dataBean2=new HomeFenLeisEntity.DataBean2();
        // Id 1 is what the "全部" page passes as typeId, and flag 1 marks it as the selected entry,
        // since it sits at page 0.
        dataBean2.setId(1);
        dataBean2.setFlag(1);
        dataBean2.setName("全部");
        // Inserting changes fenleiList itself: for example, a reply of three categories A, B, C
        // becomes [全部, A, B, C], giving four tabs with index 0 to 3.
        fenleiList.add(0,dataBean2);
        for (int i = 0; i < fenleiList.size(); i++) {
            clubTitles.add(fenleiList.get(i).getName()+"");
            SearchKeChengFragment oneFragment = new SearchKeChengFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index",i);
            bundle.putInt("typeId",fenleiList.get(i).getId());
            bundle.putInt("intentType",intentType==0?2:3);
            oneFragment.setArguments(bundle);
            fragments.add(oneFragment);
        }
        // A later call keeps the pages already shown ("全部" is not detached and loaded again) and
        // adds the others.
        if (pagerAdapter == null) {
            pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"热门","关注"});
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // A limit equal to the page count keeps every page's fragment alive instead of recreating
        // it on swipes; with four tabs the limit is 4.
        viewPager.setOffscreenPageLimit(fenleiList.size());
        // The indicator is rebuilt on each call, so its tab count matches the new clubTitles.
        initMagicIndicator();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the page just selected with flag 1 and resets the rest to 0, keeping
                // fenleiList's flags in step with the visible page.
                if(fenleiList.size()>0){
                    for(int i=0;i<fenleiList.size();i++){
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
    LinePagerIndicator indicator;
    MyClipPagerTitleView simplePagerTitleView;
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the titles keep their own widths and the strip scrolls, rather
        // than sharing the screen width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The field is overwritten for each tab, so afterwards it refers only to the last
                // title built.
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab's position, which equals the page position because both
                        // come from the same loop.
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
                // MODE_EXACTLY draws the line at the 17dp width set above rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;

            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds the ViewPager's scroll and selection events to the indicator, so the strip follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
