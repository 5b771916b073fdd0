/*
 * Shows one community, identified by the "shequId" extra, with a collapsing header and two tabs
 * whose fragments get the same id. loadData fetches the community, and showInfo stores it in
 * dataBean and fills the header. Join/leave and share both wait on that stored data. Joining or
 * leaving calls the server, posts a DongTaiEvent on the "TypeSheQuRx" bus and reloads, so the
 * button text and member count come from the server's fresh answer. Network callbacks check
 * titleRel for null to skip work after the views have been cleared.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.SheQuInfoEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuChengYuanFragment;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuDongTaiFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.widget.MoveRelivateLayoutToBian;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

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

/**
 * Community home page: header with join / leave and share, and two tabs, the community's posts and
 * its members.
 */
public class SheQuInfoActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_img)
    ImageView back_img;
    @BindView(R.id.tv_title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.meinfo_yinyong_view)
    View yinyingV;
    @BindView(R.id.shequinfo_qun_add)
    Button qunAddBt;
    @BindView(R.id.chat_input_layout)
    InputLayout mInputLayout;
    @BindView(R.id.shequinfo_con)
    ConstraintLayout shequCon;
    @BindView(R.id.shequinfo_fenxianglin)
    LinearLayout fenxiangLin;
    @BindView(R.id.shequinfo_head)
    ImageView headImg;
    @BindView(R.id.shequinfo_fabu_bt)
    MoveRelivateLayoutToBian fabuBt;
    @BindView(R.id.shequinfo_top_img)
    ImageView topImg;
    @BindView(R.id.shequinfo_name)
    TextView shequName;
    @BindView(R.id.shequinfo_jianjie)
    TextView shequJianJie;
    @BindView(R.id.shequinfo_qunid)
    TextView qunID;

    /**
     * Is 0 when the intent has no "shequId" extra. It is passed to both tab fragments, to the
     * publish page and to every request.
     */
    int shequId = 0;
    /**
     * Null until the first successful load, and replaced on every reload. The join and share
     * buttons do nothing while it is null.
     */
    SheQuInfoEntity.DataBean dataBean;
    private CommPagerAdapter pagerAdapter;
    /**
     * Filled once in setFragments. Its size also sets the pager's offscreen page limit.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read by the indicator adapter. It repeats the array given to CommPagerAdapter, and both must
     * stay in the same order as fragments.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_info);
        shequId = getIntent().getIntExtra("shequId", 0);
        initView();
        loadData();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        // Removes the toolbar's start and end content insets so the custom title row can use the
        // full width.
        toolbar.setContentInsetsAbsolute(0, 0);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar's offset: 0 when fully expanded, down to minus the total scroll
                // range when collapsed. Example: with range 600, offset -400 gives 0.67, which is
                // over 0.5, so the bar turns white and shows the title and shadow. At -200 the
                // ratio is 0.33 and the bar stays transparent. With a range of 0, offset 0 gives
                // NaN, which compares false.
                if (Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange() > 0.5) {
                    titleRel.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tvTitle.setVisibility(View.VISIBLE);
                    yinyingV.setVisibility(View.VISIBLE);
                } else {
                    titleRel.setBackgroundColor(Color.parseColor("#00000000"));
                    tvTitle.setVisibility(View.GONE);
                    yinyingV.setVisibility(View.GONE);
                }
            }
        });

        qunAddBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a logged-in user, checked through MyApplication.checkLogin, and
                // community data that has already loaded.
                if (!MyApplication.checkLogin(SheQuInfoActivity.this) || dataBean == null) {
                    return;
                }
                // isJoin 1 means the user is already a member. Leaving asks for confirmation
                // first; joining sends the request at once.
                if (dataBean.getIsJoin() == 1) {
                    RYHDialogUtils.showZhiDaoDialog(SheQuInfoActivity.this, "提示", "确定要退出该社区吗？", new RYHDialogUtils.RYHDialogListener() {
                        @Override
                        public void selectTrue() {
                            joinOrLeave(false);
                        }

                        @Override
                        public void selectFalse() {

                        }
                    });
                } else {
                    joinOrLeave(true);
                }
            }
        });

        fenxiangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                // The shared link carries the current user's uid as parentId. The community itself
                // appears only through the avatar and name passed to the share dialog.
                String url = Api.H5_ADDRESS + "?parentId=" + SpStorage.getUid();
                RYHDialogUtils.showFenxiang(SheQuInfoActivity.this, "" + dataBean.getHeadPortrait(), "好友向你推荐社区！", "" + dataBean.getGroupName(), "" + url, new RYHDialogUtils.FenXiangCall() {
                    @Override
                    public void FenxiangDiss() {

                    }

                    @Override
                    public void FenxiangSuccess() {

                    }
                });
            }
        });

        fabuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs login but not the loaded community data; only shequId is handed to
                // the publish page.
                if (!MyApplication.checkLogin(SheQuInfoActivity.this)) {
                    return;
                }
                Intent intent = new Intent(SheQuInfoActivity.this, FaBuInfoActivity.class);
                intent.putExtra("shequId", shequId);
                startActivity(intent);
            }
        });

        setFragments();
    }

    private void setFragments() {
        titles.add("动态");
        titles.add("成员");

        Bundle dongtai = new Bundle();
        // The posts fragment gets type 1 and index 0 along with the community id. The members
        // fragment gets only the id.
        dongtai.putInt("type", 1);
        dongtai.putInt("index", 0);
        dongtai.putInt("shequId", shequId);
        SheQuDongTaiFragment dongTaiFragment = new SheQuDongTaiFragment();
        dongTaiFragment.setArguments(dongtai);
        fragments.add(dongTaiFragment);

        Bundle chengyuan = new Bundle();
        chengyuan.putInt("shequId", shequId);
        SheQuChengYuanFragment chengYuanFragment = new SheQuChengYuanFragment();
        chengYuanFragment.setArguments(chengyuan);
        fragments.add(chengYuanFragment);

        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"动态", "成员"});
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, so both fragments are kept alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyClipPagerTitleView simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#454444"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#DB0916"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title only moves the pager. The indicator follows through the
                        // ViewPagerHelper binding below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#DB0916"));
                // The line is 3dp high and 20dp wide, converted to pixels by MyApplication.dp2px.
                // In MODE_EXACTLY it keeps that fixed width under each title.
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(10f);
                indicator.setLineWidth(MyApplication.dp2px(20));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swipes on the pager move the indicator line and
        // the title colours.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void loadData() {
        // The community id is sent as a string, for example 12 becomes "12".
        AppClient.getRetrofit().create(ApiStores.class).getSheQuInfo(SpStorage.getToken(), SpStorage.getUid(), shequId + "")
                .enqueue(new ApiCallback2<SheQuInfoEntity>() {
                    @Override
                    public void onSuccess(SheQuInfoEntity model) {
                        // titleRel is nulled when the views are unbound, so a reply arriving after
                        // that is dropped.
                        if (titleRel == null) {
                            return;
                        }
                        if (model.getCode() == 200) {
                            // A 200 reply without data means no such community. The page closes
                            // after a toast.
                            if (model.getData() == null) {
                                ToastUtil.showShort("社区不存在!");
                                finish();
                                return;
                            }
                            showInfo(model.getData());
                        } else {
                            ToastUtil.showShort("" + model.getMessage());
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

    private void showInfo(SheQuInfoEntity.DataBean data) {
        // Storing the new data here is what lets the join button read the current isJoin value
        // after a join or leave reloads the page.
        dataBean = data;
        tvTitle.setText("" + data.getGroupName());
        shequName.setText("" + data.getGroupName());
        // A null or empty intro shows a placeholder text instead.
        shequJianJie.setText(TextUtils.isEmpty(data.getContent()) ? "暂无简介" : data.getContent());
        // Example: id 35 with number 120 shows the ID label and 35, four spaces, then 120 followed
        // by the joined suffix.
        qunID.setText("社区ID：" + data.getId() + "    " + data.getNumber() + "人已加入");
        MyApplication.imageUtils.loadCircle("" + data.getHeadPortrait(), headImg);
        // The same avatar URL is drawn round as the head image and blurred as the header
        // background.
        MyApplication.imageUtils.loadBlur("" + data.getHeadPortrait(), topImg);
        if (data.getIsJoin() == 1) {
            qunAddBt.setText("退出社区");
        } else {
            qunAddBt.setText("加入社区");
        }
    }

    /**
     * Joins (true) or leaves the community, tells the community lists through "TypeSheQuRx" (type
     * 1 joined, 2 left) and reloads the page.
     */
    private void joinOrLeave(final boolean join) {
        showLoading();
        ApiStores api = AppClient.getRetrofit().create(ApiStores.class);
        // join selects joinSheQu, otherwise outSheQu. Both take the same token, uid and string id.
        Call<BaseEntity> call = join ? api.joinSheQu(SpStorage.getToken(), SpStorage.getUid(), shequId + "")
                : api.outSheQu(SpStorage.getToken(), SpStorage.getUid(), shequId + "");
        call.enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                // Hidden before the null check so the loading indicator is dismissed on every
                // reply.
                hideLoading();
                if (titleRel == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    ToastUtil.showShort(join ? "加入成功!" : "已退出社区");
                    DongTaiEvent event = new DongTaiEvent();
                    event.type = join ? 1 : 2;
                    event.id = shequId;
                    // Posted before the reload starts, so TypeSheQuRx listeners hear of the change
                    // even if the reload fails.
                    RxFlowableBus.getInstance().post("TypeSheQuRx", event);
                    // Reloading, rather than flipping the button locally, takes the new membership
                    // state and member count from the server.
                    loadData();
                } else {
                    ToastUtil.showShort("" + model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
