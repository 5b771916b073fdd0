/*
 * Hosts one tab strip and pager of SheQuDongTaiFragment pages, one page per community category,
 * for the type given in its arguments. On resume, while categories have not loaded and a token
 * exists, it builds a pager with a single leading category at once. It then fetches the categories
 * and rebuilds the pager with that leading entry at index 0 and the server categories after it.
 * The MagicIndicator reads its labels from clubTitles and is bound to the pager. The "more" button
 * opens a filter dialog whose chosen index jumps the pager.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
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

import retrofit2.Call;

public class SheQuChildTWOFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {
    @BindView(R.id.home_morelin)
    LinearLayout moreLin;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.shequchild2_vp)
    ViewPager viewPager;
    /**
     * Replaced in onViewCreated by the "type" argument and passed on to each page as "intentType".
     */
    int type = 1;
    LinePagerIndicator indicator;
    MyClipPagerTitleView simplePagerTitleView;
    private CommPagerAdapter pagerAdapter;
    View rootView;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> clubTitles = new ArrayList<>();
    List<HomeFenLeisEntity.DataBean2> fenleiList = new ArrayList<>();
    /**
     * Set only after a category load returns code 200, so failed or skipped loads are retried on
     * the next resume.
     */
    boolean typeboo =false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shequechild_child, container, false);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!typeboo) {
            getData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs arguments containing "type"; SheQuChildFragment always supplies 1 or 2.
        type = getArguments().getInt("type");
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        moreLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when categories exist. The index it returns is used
                // directly as a pager item, since pages are built in fenleiList order.
                if (fenleiList.size() > 0) {
                    RYHDialogUtils.showShaiXuan(getActivity(), fenleiList, moreLin, new RYHDialogUtils.ShaiXuanCall() {
                        @Override
                        public void shaixuanIndex(int index) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                }
            }
        });

    }

    private void getData() {
        // With no token, nothing is built and typeboo stays false, so the next resume tries again.
        if (TextUtils.isEmpty(SpStorage.getToken())) {
            return;
        }
        fenleiList.clear();
        // Builds the pager before the request returns, using only the inserted leading category,
        // so the strip shows one tab in the meantime.
        setFragments();
        ApiStores axs = AppClient.getRetrofit().create(ApiStores.class);
        Call<HomeFenLeisEntity> call = axs.getSheQuTyps(SpStorage.getToken(),2);
        call.enqueue(new ApiCallback2<HomeFenLeisEntity>() {
            @Override
            public void onSuccess(HomeFenLeisEntity bean) {
                if(viewPager==null){
                    return;
                }
                // If the server returns no categories, typeboo is still set, fenleiList stays
                // empty and the single page built earlier remains. The size checks in the click
                // and page listeners cover that empty list.
                if (bean.getCode() == 200) {
                    typeboo=true;
                    fenleiList.clear();
                    fenleiList.addAll(bean.getData());
                    if (fenleiList.size() > 0) {
                        // For example, 3 server categories give a 4-entry list after setFragments
                        // inserts the leading one, so pages run from 0 to 3.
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


    private void setFragments() {
        fragments.clear();
        clubTitles.clear();
        // The leading category uses id 1 and starts with flag 1 as the selected entry. It is
        // inserted at index 0, which shifts every server category back by one.
        HomeFenLeisEntity.DataBean2 allData = new HomeFenLeisEntity.DataBean2();
        allData.setId(1);
        allData.setFlag(1);
        allData.setName("全部");
        fenleiList.add(0, allData);
        for (int i = 0; i < fenleiList.size(); i++) {
            clubTitles.add(fenleiList.get(i).getName() + "");
            SheQuDongTaiFragment shequChildChildFragment2 = new SheQuDongTaiFragment();
            Bundle bundle2 = new Bundle();
            // Each page gets its position, a fixed type of 0, this fragment's type as intentType,
            // and the category id as LeftId.
            bundle2.putInt("index", i);
            bundle2.putInt("type", 0);
            bundle2.putInt("intentType", type);
            bundle2.putInt("LeftId", fenleiList.get(i).getId());
            shequChildChildFragment2.setArguments(bundle2);
            fragments.add(shequChildChildFragment2);
        }
        // Each call creates a new adapter that replaces the previous pages.
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, new String[]{"热门", "关注"});
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the number of categories, so every page stays attached.
        viewPager.setOffscreenPageLimit(fenleiList.size());
        initMagicIndicator();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every flag and then sets the one at position, so only the shown category
                // is flagged. Position matches the fenleiList index because pages are built in
                // list order.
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
     * 设置滚动动画
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their own width and the strip can scroll instead of
        // dividing the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows clubTitles, which setFragments fills in step with fragments.
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is created for each index; the field holds only the most
                // recently created one.
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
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
                // MODE_EXACTLY draws the fixed 17dp line width set above instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        // The navigator must be set before ViewPagerHelper.bind so page scrolls and selections
        // drive the tab strip.
        magicIndicator.setNavigator(commonNavigator);
        //设置ViewPager与滑动切换
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public boolean onBackPressed() {
        // Returns false so the back press is not consumed here.
        return false;
    }
}
