/*
 * Shows another user's profile, picked by the integer uid from the launching intent, and lets the
 * viewer follow, chat with, block or report that user. initView wires the listeners and the
 * interest tag adapter, then loadData fetches the profile and shuaxin fills the header and calls
 * setFragments, which rebuilds the pager pages and the tab indicator. Following goes through the
 * RxFlowableBus key "tuwenback": the button posts an event, and the subscriber registered in
 * RxListener restyles the button and calls setFollow, so the subscription must exist before any
 * click and is removed in onDestroy. isfllow, isBlack and uname carry server state into the click
 * handlers.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.me.TaUserEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.search.SearchKeChengFragment;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuDongTaiFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.AndroidBug5497Workaround;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;
import com.daltefen.tczhibo.xiaozhibo.chat.ChatActivity;
import com.tencent.qcloud.tim.tuikit.live.utils.RYHDialogUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class UserInfoActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.userinfo_guanzhu_bt)
    TextView guanzhuBt;
    @BindView(R.id.userinfo_xingqu_fl)
    TagFlowLayout xingquFL;
    @BindView(R.id.userinfo_head)
    ImageView headImg;
    @BindView(R.id.userinfo_name)
    TextView nameTv;
    @BindView(R.id.userinfo_guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.userinfo_fensi_tv)
    TextView fensiTv;
    @BindView(R.id.userinfo_huozan_tv)
    TextView huozanTv;
    @BindView(R.id.userinfo_jianjie_tv)
    TextView jianjieTv;
    @BindView(R.id.userinfo_tochat_lin)
    LinearLayout toChatLin;

    @BindView(R.id.liaotianbottom)
    RelativeLayout liangtianRel;

    @BindView(R.id.userifo_more)
    ImageView moreImg;

    @BindView(R.id.userinfo_jiangshi_lin)
    LinearLayout jiangshiLin;

    /**
     * Id of the profile being shown; 0 when the intent has no "uid" extra, and replaced by
     * onNewIntent before a reload.
     */
    int uid = 0;

    private CommPagerAdapter pagerAdapter;
    /**
     * Backed by xingqustrings itself, so shuaxin refills that list in place and then notifies this
     * adapter.
     */
    TagAdapter xingquadapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels read by the indicator adapter, kept in the same order as fragments, one label per
     * page.
     */
    List<String> clubTitles = new ArrayList<>();
    List<String> xingqustrings = new ArrayList<>();
    /**
     * These hold only the most recently created title view and indicator, because the navigator
     * adapter overwrites them on every call.
     */
    MyClipPagerTitleView simplePagerTitleView;
    LinePagerIndicator indicator;
    /**
     * 1 when the viewer follows this user, and any other value is treated as not followed; set
     * from the profile response and from bus events.
     */
    int isfllow = 0;
    /**
     * Block state handed to the more dialog and to setBlack, where 0 means not blocked.
     */
    private int isBlack = 0;
    /**
     * Nickname from the last successful load, sent with the report intent.
     */
    String uname = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        uid = getIntent().getIntExtra("uid", 0);
        initView();
    }


    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        // Subscribing before the click listeners exist means posts from the follow button reach
        // this screen's own subscriber.
        RxListener();
        title.setText("用户主页");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tag adapter must exist before any profile response arrives, since shuaxin calls
        // notifyDataChanged on it.
        initXingQu();
        loadData();
        guanzhuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button never calls the server itself: it posts type 8 when already following
                // and type 7 otherwise, and the RxListener subscriber applies the change. Example:
                // isfllow 1 posts 8, which sets isfllow to 0 and sends 0. Every other subscriber
                // of "tuwenback" receives the same event.
                if (isfllow == 1) {
                    DongTaiEvent dongTaiEvent = new DongTaiEvent();
                    dongTaiEvent.type = 8;
                    dongTaiEvent.id = uid;
                    RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                } else {
                    DongTaiEvent dongTaiEvent = new DongTaiEvent();
                    dongTaiEvent.type = 7;
                    dongTaiEvent.id = uid;
                    RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                }

            }
        });
        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the current isBlack; laheiCall stores the picked position,
                // then position 1 asks for confirmation before calling setBlack while any other
                // position calls it at once.
                RYHDialogUtils.showMoreDialog(UserInfoActivity.this, isBlack, new RYHDialogUtils.MoewCall() {
                    @Override
                    public void laheiCall(int position) {
                        isBlack = position;
                        if (isBlack == 1) {
                            RYHDialogUtils.showTiShi(UserInfoActivity.this, "提示", "您确定要拉黑该好友？", new RYHDialogUtils.RYHDialogListener() {
                                @Override
                                public void selectTrue() {
                                    setBlack(isBlack);
                                }

                                @Override
                                public void selectFalse() {

                                }
                            });
                        } else {
                            setBlack(isBlack);
                        }
                    }

                    @Override
                    public void jubaoCall() {
                        // The report screen is reached through an implicit action with the default
                        // category, not by class; the user id goes as a string.
                        Intent intent = new Intent();
                        intent.setAction("laonian.activity.jubao");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra("userId", uid+"");
                        intent.putExtra("userName", uname);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * The stream registered on "tuwenback"; the same reference is needed to unregister it in
     * onDestroy.
     */
    Flowable<DongTaiEvent> flowable;

    /**
     * The Disposable returned by subscribe is dropped; onDestroy unregisters flowable from the bus
     * instead.
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("tuwenback");
        flowable.subscribe(new Consumer<DongTaiEvent>() {
            @Override
            public void accept(DongTaiEvent dongTaiEvent) throws Exception {
                // 7 marks followed and 8 marks unfollowed. Each case updates the button first and
                // then sends setFollow with the new isfllow, where 1 means follow and 0 means
                // unfollow. Events about other users are left to the screens that show them.
                if (dongTaiEvent.id != uid) {
                    return;
                }
                switch (dongTaiEvent.type) {
                    case 7://关注
                        guanzhuBt.setText("取消关注");
                        // Grey text on the followed background; shuaxin applies the same two
                        // styles, so both paths look alike.
                        guanzhuBt.setTextColor(Color.parseColor("#B5B5B5"));
                        guanzhuBt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
                        isfllow = 1;
                        setFollow(uid, isfllow);
                        break;

                    case 8:
                        guanzhuBt.setText("关注");
                        guanzhuBt.setTextColor(Color.parseColor("#FFFFFF"));
                        guanzhuBt.setBackgroundResource(R.drawable.shape_bt_red);
                        isfllow = 0;
                        setFollow(uid, isfllow);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing the kept flowable removes this screen's own stream from "tuwenback".
        RxFlowableBus.getInstance().unregister("tuwenback", flowable);
    }

    private void loadData() {
        // Token and current user id identify the viewer, while uid, as a string, selects the
        // profile.
        AppClient.getRetrofit().create(ApiStores.class).getUserInfo(
                SpStorage.getToken(), SpStorage.getUid(), uid + ""
        ).enqueue(new ApiCallback2<TaUserEntity>() {
            @Override
            public void onSuccess(TaUserEntity dataBean) {
                // unbind sets viewPager to null, so a null here means the views are gone and the
                // late response is dropped instead of touching them.
                if (viewPager == null) {
                    return;
                }
                if (dataBean.getCode() == 200) {
                    // isBlack and uname are saved before shuaxin, so the more menu and the report
                    // intent use the fresh values.
                    isBlack = dataBean.getData().getIsBlock();
                    uname = dataBean.getData().getNickname() + "";
                    shuaxin(dataBean);
                } else {
                    // Non-200 codes show the server message; failures reaching onFailure show
                    // nothing.
                    ToastUtil.showShort(dataBean.getMessage() + "");
                }
            }

            @Override
            public void onFailure(String errCode) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void shuaxin(TaUserEntity dataBean) {
        // Follow and chat controls are made visible only when the profile is not the logged-in
        // user's own; this method never hides them.
        if (!SpStorage.getUid().equals(uid + "")) {
            guanzhuBt.setVisibility(View.VISIBLE);
            liangtianRel.setVisibility(View.VISIBLE);
        }
        isfllow = dataBean.getData().getAttention();
        // A null list leaves the previous tags in place; a non-null one replaces them all, and a
        // null name shows as "null" through string concatenation.
        if (dataBean.getData().getInterestDtoList() != null) {
            xingqustrings.clear();
            for (int i = 0; i < dataBean.getData().getInterestDtoList().size(); i++) {
                xingqustrings.add(dataBean.getData().getInterestDtoList().get(i).getName() + "");
            }
            xingquadapter.notifyDataChanged();
        }
        if (isfllow == 1) {
            guanzhuBt.setText("取消关注");
            guanzhuBt.setTextColor(Color.parseColor("#B5B5B5"));
            guanzhuBt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
        } else {
            guanzhuBt.setText("关注");
            guanzhuBt.setTextColor(Color.parseColor("#FFFFFF"));
            guanzhuBt.setBackgroundResource(R.drawable.shape_bt_red);
        }
        MyApplication.imageUtils.loadCircle(dataBean.getData().getHeadimg() + "", headImg);
        nameTv.setText(dataBean.getData().getNickname() + "");
        guanzhuTv.setText(dataBean.getData().getFollowCount() + "");
        fensiTv.setText(dataBean.getData().getFansCount() + "");
        huozanTv.setText(dataBean.getData().getZanCount() + "");
        // An empty or null bio keeps whatever text the view already had.
        if (!TextUtils.isEmpty(dataBean.getData().getContent())) {
            jianjieTv.setText(dataBean.getData().getContent() + "");
        }
        // The listener is replaced on each load, so it previews the latest head image; the list
        // holds one URL and index 0 opens it.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> urls = new ArrayList<>();
                urls.add(dataBean.getData().getHeadimg() + "");
                MyApplication.showimages(UserInfoActivity.this, urls, 0);
            }
        });
        //设置fragment
        setFragments(dataBean);

        // Starts the chat screen with a ChatInfo of type 1 whose id is uid as a string and whose
        // name is the loaded nickname.
        toChatLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(uid + "");
                chatInfo.setChatName(dataBean.getData().getNickname() + "");
                Intent intent = new Intent(UserInfoActivity.this, com.daltefen.tczhibo.xiaozhibo.chat.ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    private void initXingQu() {
        //兴趣
        xingquadapter = new TagAdapter<String>(xingqustrings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with xingquFL as parent but not attached, so the tag layout's params
                // apply while TagFlowLayout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.tv_shejitag_shaixuan_tv, xingquFL, false);
                tv.setText(s);
                tv.setBackgroundResource(R.drawable.shape_xingqu_tag);
                tv.setTextColor(Color.parseColor("#333333"));
                return tv;
            }
        };
        xingquFL.setAdapter(xingquadapter);
    }


    private void setFragments(TaUserEntity dataBean) {


        // Both lists are cleared because every load, including the one from onNewIntent, calls
        // this again; otherwise pages and tabs would pile up.
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("TA的动态");

        Bundle shouye = new Bundle();
        shouye.putInt("userId", uid);
        shouye.putInt("type", 5);
        SheQuDongTaiFragment shouyefragment = new SheQuDongTaiFragment();
        shouyefragment.setArguments(shouye);
        fragments.add(shouyefragment);

        // The course tab and the teacher section appear only when isTeacher is 2: isTeacher 2
        // gives two pages, any other value gives one.
        if (dataBean.getData().getIsTeacher() == 2) {
            jiangshiLin.setVisibility(View.VISIBLE);
            clubTitles.add("TA的课程");
            Bundle kecheng = new Bundle();
            kecheng.putInt("intentType", 1);
            kecheng.putInt("userId", uid);
            SearchKeChengFragment kechengFragment = new SearchKeChengFragment();
            kechengFragment.setArguments(kecheng);
            fragments.add(kechengFragment);
        }

        //初始化fragment
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"热门", "关注"});
        // A new adapter is set on every load, replacing the previous pages.
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive: a limit of 1 for the dynamics page alone, 2 when the course page
        // is present.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Built after the adapter, so ViewPagerHelper binds to the pager holding the current
        // pages; tab labels come from clubTitles, not from the title array given to the adapter.
        initMagicIndicator();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new uid before reloading; a missing extra gives 0.
        uid = intent.getIntExtra("uid", 0);
        loadData();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own widths instead of sharing the bar evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count; one label gives one tab.
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#454444"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is this tab's captured position, so tapping a tab selects the
                        // matching page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#DB0916"));
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(10);
                indicator.setLineWidth(MyApplication.dp2px(55));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Couples scrolling and selection both ways between the indicator and the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 更改关注
     */
    private void setFollow(int id, int isFollow) {
        // isFollow is the value chosen by the bus subscriber, 1 to follow and 0 to unfollow; the
        // response is not checked.
        AppClient.getRetrofit().create(ApiStores.class).setFollow(
                SpStorage.getToken(), SpStorage.getUid(), id + "", isFollow
        ).enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity dataBean) {

            }

            @Override
            public void onFailure(String errCode) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 1拉黑 2不拉黑
     */
    private void setBlack(int state) {
        // Maps state to the server type: 0 becomes 2 and any other value stays 1, so confirming a
        // block with isBlack 1 sends 1.
        int type = 1;
        if (state == 0) {
            type = 2;
        }
        // Uses the live module's own Retrofit client, ApiStores and callback types rather than the
        // app's, with the same token and viewer id.
        com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient.getRetrofit().create(
                com.tencent.qcloud.tim.tuikit.live.ryhhttp.
                        ApiStores.class).setBlack(SpStorage.getToken(), SpStorage.getUid(), uid + "",
                type
        ).enqueue(new com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2<com.tencent.qcloud.tim.tuikit.live.model.BaseEntity>() {
            @Override
            public void onSuccess(com.tencent.qcloud.tim.tuikit.live.model.BaseEntity dataBean) {
                // Same guard as loadData: once bindings are cleared no toast is shown.
                if (viewPager == null) {
                    return;
                }
                if (dataBean.getCode() == 200) {
                    com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("操作成功");
                } else {
                    com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage(dataBean.getMessage() + "");
                }
            }

            @Override
            public void onFailure(String errCode) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
