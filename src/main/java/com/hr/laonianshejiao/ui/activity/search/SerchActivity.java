/*
 * Search screen with a top panel of two tag clouds and a bottom panel of three result pages. Hot
 * terms come from getHotSearchs into strings1. History is kept in the "search" SharedPreferences
 * under "sousuoStr" as a comma-joined string, newest first, and is read into strings2 by setdata.
 * Submitting a term from the button or either tag cloud calls setSearch to update the history and
 * goSearch to switch panels. goSearch then passes the term to each result fragment through
 * shuaxin. Emptying the text box brings the tag panel back.
 */
package com.hr.laonianshejiao.ui.activity.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.search.HotSearchsEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.search.SearchKeChengFragment;
import com.hr.laonianshejiao.ui.fragment.search.SearchSheQuFragment;
import com.hr.laonianshejiao.ui.fragment.search.SearchUserFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.nanchen.compresshelper.StringUtil;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SerchActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.sousuo_et)
    EditText sousuoEt;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.sousuo_bt)
    TextView sousuoBt;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    @BindView(R.id.id_flowlayout2)
    TagFlowLayout mFlowLayout2;

    @BindView(R.id.sousuo_laji)
    ImageView lajiBt;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.sousuo_vp)
    ViewPager viewPager;
    @BindView(R.id.sousuo_cha)
    ImageView sousuoCha;

    private CommPagerAdapter pagerAdapter;

    @BindView(R.id.sousuo_top_lin)
    LinearLayout topLin;
    @BindView(R.id.sousuo_bottom_lin)
    LinearLayout bottomLin;


    private LayoutInflater mInflater;
    private TextView tv;
    /**
     * strings1 backs the hot-term cloud mFlowLayout and is refilled in place; strings2 backs the
     * history cloud mFlowLayout2.
     */
    List<String> strings1 = new ArrayList<>();
    List<String> strings2 = new ArrayList<>();

    /**
     * Opened once in onCreate and reused by setSearch, setdata and the clear-history button.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String sousuoStr;

    LinePagerIndicator indicator;
    List<String> clubTitles = new ArrayList<>();
    MyClipPagerTitleView simplePagerTitleView;


    private ArrayList<Fragment> fragments = new ArrayList<>();
    SearchUserFragment searchUserFragment;
    SearchSheQuFragment searchSheQuFragment;
    SearchKeChengFragment searchKeChengFragment;


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history every time the screen resumes, which also covers the first display after
        // onCreate.
        setdata();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch);

        // Preferences and editor must exist before initView sets up listeners that use them and
        // before onResume calls setdata.
        sharedPreferences = getSharedPreferences("search",MODE_PRIVATE);
        editor = sharedPreferences.edit();

        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fragments are created here, before any listener that can call goSearch, which uses the
        // three fragment fields.
        setFragments();

        sousuoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, and blank input is ignored, so nothing is saved to history or
                // searched.
                String s = sousuoEt.getText().toString().trim();
                if (!StringUtil.isEmpty(s)){
                    setSearch(s);
                    goSearch(s);
                }
            }
        });



        //设置热门标签和适配器
        mFlowLayout.setAdapter(new TagAdapter<String>(strings1)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                // The shared tv field is overwritten for each tag view; only the returned view
                // matters.
                tv = (TextView) mInflater.inflate(R.layout.sousuo_tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A hot tag click fills the box with the term, runs the search and moves the term
                // to the front of history.
                sousuoEt.setText(strings1.get(position));
                goSearch(strings1.get(position));
                setSearch(strings1.get(position));

                return true;
            }
        });

        mFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                sousuoEt.setText(strings2.get(position));
                goSearch(strings2.get(position));
                setSearch(strings2.get(position));
                return true;
            }
        });

        lajiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored string is what setdata treats as no history, so the history
                // cloud empties.
                editor.putString("sousuoStr","");
                editor.commit();
                setdata();
            }
        });
        sousuoCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sousuoEt.setText("");
            }
        });

        sousuoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The panels switch back only when the text becomes empty, such as after the clear
                // button. Typing alone never shows results; only a submit does.
                if (s.length() < 1){
                    topLin.setVisibility(View.VISIBLE);
                    bottomLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hot terms are fetched once per creation, not on each resume.
        getHotSearchs();
    }

    /**
     * setSearch removes any earlier copy of the term, puts it first and saves the list joined by
     * commas. Example: stored "b,a" and term "a" give [b,a], then [b], then [a,b], saved as "a,b".
     * With nothing stored, split gives [""], so the result is ["s",""], saved as "s,"; setdata
     * skips the empty piece.
     */
    private void setSearch(String s) {
        sousuoStr = sharedPreferences.getString("sousuoStr","");
        String [] sousuoStrs =  sousuoStr.split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < sousuoStrs.length; i++) {
            list.add(""+sousuoStrs[i]);
        }
        if (list.contains(s)){
            list.remove(s);
        }
        list.add(0,s);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() -1){
                buffer.append(""+list.get(i));
            }else {
                buffer.append(list.get(i)+",");
            }
        }

        editor.putString("sousuoStr",buffer.toString());
        editor.commit();
        setdata();
    }

    /**
     * setdata rebuilds strings2 from the stored string, skips empty pieces, and sets a new adapter
     * each time rather than notifying the old one.
     */
    private void setdata() {
        strings2.clear();
        sousuoStr = sharedPreferences.getString("sousuoStr","");
        if (!StringUtil.isEmpty(sousuoStr)) {
            String [] sousuoStrs =  sousuoStr.split(",");
            Log.i("sssssssssssssss", "ssssssssssssssssssssssss"+sousuoStrs.length);
            for (int i = 0; i < sousuoStrs.length; i++) {
                if (!StringUtil.isEmpty(sousuoStrs[i])){
                    strings2.add(sousuoStrs[i]);
                }
            }

        }

        mFlowLayout2.setAdapter(new TagAdapter<String>(strings2)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                tv = (TextView) mInflater.inflate(R.layout.sousuo_tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    private void setFragments() {

        // Both lists are cleared first, so a second call does not add duplicate pages or titles.
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("用户");
        clubTitles.add("社区");
        clubTitles.add("课程");


        // The fragment order here has to match clubTitles, because a title click calls
        // setCurrentItem with the title's index.
        searchUserFragment = new SearchUserFragment();
        fragments.add(searchUserFragment);
        searchSheQuFragment = new SearchSheQuFragment();
        fragments.add(searchSheQuFragment);
        searchKeChengFragment = new SearchKeChengFragment();
        fragments.add(searchKeChengFragment);
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(),fragments,new String[]{"热门","关注"});
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, every page is kept once created instead of being
        // dropped when off screen.
        viewPager.setOffscreenPageLimit(fragments.size());


        initMagicIndicator();

    }

    private void initMagicIndicator() {
        // Fully transparent background.
        magicIndicator.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width instead of sharing the bar's width
        // equally.
        commonNavigator.setAdjustMode(false);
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
                // In MODE_EXACTLY the line uses the fixed 17dp width instead of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the indicator, in both directions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



    /**
     * goSearch shows the results panel and hides the tags. It then posts the three refresh calls
     * to the main thread's queue, so they run after the current event handling is finished.
     */
    private void goSearch(String str){
        topLin.setVisibility(View.GONE);
        bottomLin.setVisibility(View.VISIBLE);
        bottomLin.post(new Runnable() {
            @Override
            public void run() {
                searchUserFragment.shuaxin(str);
                searchSheQuFragment.shuaxin(str);
                searchKeChengFragment.shuaxin(str);
            }
        });
    }






    private void getHotSearchs() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getHotSearchs()
                .enqueue(new ApiCallback2<HotSearchsEntity>() {
                    @Override
                    public void onSuccess(HotSearchsEntity res) {
                        // viewPager is null after unbind, so a late response for a closed screen
                        // is ignored.
                        if (viewPager == null) return;
                        if (res.getCode() == 200) {
                            strings1.clear();
                            // Names are copied into the same strings1 list the tag adapter already
                            // holds, so notifyDataChanged is enough to redraw the cloud.
                            for (int i = 0; i < res.getData().size(); i++) {
                                strings1.add(""+res.getData().get(i).getName());
                            }

                            mFlowLayout.getAdapter().notifyDataChanged();
                        } else {
                            // A non-200 code shows the server message; a network failure is
                            // ignored.
                            ToastUtil.showShort(""+res.getMessage());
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

}
