/*
 * Shows one course's detail screen: a collapsing header with a cover image or video, a three-tab
 * pager (introduction, lesson list, comments) and a bottom action bar for buying, enrolling or
 * commenting. The course id, cover and room id come in through the launching Intent. Every
 * onResume reloads the course from the server; the first successful load builds the tabs, and
 * later loads only refresh the lesson list. Each load stores the purchase flag, points and price.
 * shuaxin() then redraws the bottom bar from those fields and the selected tab. The price button
 * either starts an order through toXiaDan or opens the comment editor.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.kecheng.KeChengInfoEntity;
import com.hr.laonianshejiao.model.kecheng.XiaDanEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.shequ.FaBuInfoActivity;
import com.hr.laonianshejiao.ui.base.CommPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.kecheng.KeChengInfoListFragment;
import com.hr.laonianshejiao.ui.fragment.kecheng.KeChengJieShaoFragment;
import com.hr.laonianshejiao.ui.fragment.kecheng.KeChengPingLunSFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.video.SampleCoverVideo2;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.AndroidBug5497Workaround;
import com.hr.laonianshejiao.utils.KeFuUtils;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Uses the empty NullPresenter/NullView pair, so all network work is done directly in this
 * activity through Retrofit callbacks rather than through a presenter.
 */
public class KeChengInfoActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    /**
     * Also passed to the video builder as the play tag, which ties playback in this screen to that
     * tag in GSYVideoManager.
     */
    public static final String TAG = "ListNormalAdapter22";
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.iv_back_rel)
    RelativeLayout backRel;
    @BindView(R.id.kefu_bt)
    ImageView kefuBt;
    /**
     * Course id from the Intent; defaults to 0 when the extra is absent, and is sent as-is in the
     * detail and order requests.
     */
    int kechengId = 0;
    /**
     * Share image taken from the Intent; getStringExtra may leave it null, which the share handler
     * treats like an empty string.
     */
    String coverImg="";
    @BindView(R.id.video_item_player)
    SampleCoverVideo2 gsyVideoPlayer;
    @BindView(R.id.video_beijing)
    ImageView beiJingImg;
    private CommPagerAdapter pagerAdapter;

    @BindView(R.id.kecheng_bottom_rel)
    RelativeLayout bottomRel;
    @BindView(R.id.kechenginfo_jifen_bt)
    Button jifenBt;
    @BindView(R.id.kechenginfo_jiage2)
    TextView jiage2Bt;
    @BindView(R.id.kechenginfo_jiage_bt)
    Button jiageBt;

    /**
     * The three pager pages, in the same order as clubTitles; index 2 is the comments page, which
     * the button logic tests for.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> clubTitles = new ArrayList<>();
    LinePagerIndicator indicator;
    MyClipPagerTitleView simplePagerTitleView;
    @BindView(R.id.kechenginfo_yuyuelin)
    LinearLayout yuyueLin;
    KeChengInfoListFragment keChengInfoListFragment;
/**
 * Last successful detail response; stays null until the first load returns, so the share dialog
 * falls back to an empty course name.
 */
KeChengInfoEntity dataBean;
    /**
     * Purchase flag from the server; 0 means not bought, and any other value is treated as bought
     * by shuaxin() and the price button.
     */
    public int isBuy=0;
    int jifen;
    /**
     * Price in the server's smallest unit; shuaxin() divides it by 100 for display.
     */
    double price;
    /**
     * Currently selected tab, updated by the page listener and reapplied when the indicator is
     * rebuilt.
     */
    int indexPage=0;
    @BindView(R.id.kechenginfo_liulan)
    TextView liulanTv;
    /**
     * False until the fragments have been created once; it keeps later reloads from rebuilding the
     * pager.
     */
    boolean shuaxin=false;
    @BindView(R.id.kechenginfo_name)
    TextView kechengName;
/**
 * Live-room id from the Intent; 0 means none, which changes the room argument and the mode flag
 * sent when ordering.
 */
int roomId=0;
    @BindView(R.id.meinfo_yinyong_view)
    View yinyingV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kechenginfo);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Extras are read before initView(), and the first loadData() runs from onResume, so
        // kechengId is set before any request uses it.
        kechengId = getIntent().getIntExtra("kechengId", 0);
        coverImg = getIntent().getStringExtra("coverImg");
         roomId = getIntent().getIntExtra("roomId", 0);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (gsyVideoPlayer != null)
            gsyVideoPlayer.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gsyVideoPlayer != null)
            gsyVideoPlayer.getCurrentPlayer().onVideoResume();
        loadData();
    }

    /**
     * Wires click handlers and the header scroll listener. It runs once from onCreate, before any
     * data has loaded.
     */
    private void initView() {
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        // The two back controls are swapped by the header scroll listener, so both must close the
        // screen.
        backRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Removes the toolbar's default start inset so the custom title layout spans the full
        // width.
        toolbar.setContentInsetsAbsolute(0, 0);
        setAppbarLayoutPercent();
        kefuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeFuUtils.goToKeFu(KeChengInfoActivity.this);
            }
        });
        // Checks login first. On the comments tab the button opens the comment editor for this
        // course. Otherwise it places an order only while isBuy is 0. For a bought course on
        // another tab, a tap does nothing.
        jiageBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.checkLogin(KeChengInfoActivity.this))
                    return;
                // The tab is checked before the purchase flag, so on the comments tab an unbought
                // course never reaches toXiaDan from here.
                if (indexPage==2){
                    Intent intent = new Intent(KeChengInfoActivity.this, FaBuInfoActivity.class);
                    intent.putExtra("kechengId", kechengId);//课程Id
                    intent.putExtra("intentType", 2);//从课程评论跳转  预留
                    startActivity(intent);
                }else if (isBuy==0){
                    toXiaDan();
                }
            }
        });
        // After the login check, shows a toast and opens the payment screen with intentType 2 and
        // no course id or order number.
        jifenBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MyApplication.checkLogin(KeChengInfoActivity.this))
                    return;
                ToastUtil.showShort("积分购买");
                Intent intent = new Intent(KeChengInfoActivity.this, OrderPayActivity.class);
                intent.putExtra("intentType", 2);
                startActivity(intent);
            }
        });
        // Opens the share dialog. It uses the cover from the Intent, the course name once loaded,
        // and an H5 link whose parentId is the stored user id.
        yuyueLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String coverImgStr = "";
                // Keeps the image argument non-null: a null or empty coverImg leaves it as "".
                if (!TextUtils.isEmpty(coverImg)) {
                    coverImgStr = coverImgStr + coverImg ;
                }
                Log.e("ssssssssssss",""+coverImgStr);
                SpStorage.getStringValue(MyApplication.getContext(),"user","token");
                String url=Api.H5_ADDRESS+"?parentId="+ SpStorage.getUid();

                RYHDialogUtils.showFenxiang(KeChengInfoActivity.this,""+coverImgStr, "好友向你推荐课程！", ""+(dataBean==null?"":dataBean.getData().getCourseName()), ""+url, new RYHDialogUtils.FenXiangCall() {
                    @Override
                    public void FenxiangDiss() {

                    }

                    @Override
                    public void FenxiangSuccess() {

                    }
                });
            }
        });

    }

    @Override
    public void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Fetches course details with the stored token and user id, or "0" when no user id is stored.
     * On code 200 it applies the data; on any other code it shows the server message. Network
     * failures are silently ignored.
     */
    private void loadData() {
        String uId="0";
        if (!TextUtils.isEmpty( SpStorage.getUid()))
            uId=""+ SpStorage.getUid();
        AppClient.getRetrofit().create(ApiStores.class).getKeChengInfo(SpStorage.getToken(),uId, kechengId).enqueue(new ApiCallback2<KeChengInfoEntity>() {
            @Override
            public void onSuccess(KeChengInfoEntity dataBean) {
                if (dataBean.getCode()==200){
                    // A 200 reply without data means the course is gone: it shows a toast and
                    // closes the screen before any field is touched.
                    if (dataBean.getData()==null){
                        ToastUtil.showShort("课程不存在!");
                        finish();
                        return;
                    }
                    // Only cover type 2 gets a player. Its URL is detailsCover plus
                    // MyApplication.ossCover, while the plain detailsCover is used as the
                    // thumbnail. This runs on each successful load, so the player is rebuilt on
                    // every resume.
                    if(dataBean.getData().getCoverType()==2){
                        String url= ""+dataBean.getData().getDetailsCover();
                        url=url+MyApplication.ossCover;
                        initVideo(url,""+dataBean.getData().getDetailsCover());
                    }

                    KeChengInfoActivity.this.dataBean=dataBean;
                    isBuy=dataBean.getData().getIsBuy();
                    jifen=dataBean.getData().getIntegral();
                    price=dataBean.getData().getCoursePrice();
                    kechengName.setText(""+dataBean.getData().getCourseName());
                    liulanTv.setText("浏览量:"+dataBean.getData().getFictitiousNumberViews());
                    MyApplication.imageUtils.load(""+dataBean.getData().getDetailsCover(),beiJingImg);
                    // On the first load the pager is built; on later loads only the lesson list is
                    // asked to refresh, which keeps the tabs and the selected page.
                    if (!shuaxin){
                        shuaxin=true;
                        setFragments(dataBean);
                    }else {
                        if (keChengInfoListFragment!=null)
                        keChengInfoListFragment.shuaxin();

                    }
                    // Redraws the bottom bar after every load, because isBuy, price or points may
                    // have changed, for example after a purchase.
                    shuaxin();

                }else {
                    ToastUtil.showShort(""+dataBean.getMessage());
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
     * Builds the three pages and their titles, attaches the adapter and indicator, and listens for
     * page changes. The introduction page gets the course content. The list and comment pages
     * share one Bundle holding kechengId.
     */
    private void setFragments(KeChengInfoEntity dataBean) {
        fragments.clear();
        clubTitles.clear();
        clubTitles.add("介绍");
        clubTitles.add("课程");
        clubTitles.add("评论");

        Bundle mBundle = new Bundle();
        mBundle.putString("jianjieStr",""+dataBean.getData().getContent());
        KeChengJieShaoFragment keChengJieShaoFragment = new KeChengJieShaoFragment();
        keChengJieShaoFragment.setArguments(mBundle);
        fragments.add(keChengJieShaoFragment);

        Bundle mBundle1 = new Bundle();
        mBundle1.putInt("kechengId",kechengId);
        mBundle.putInt("type",6);
        keChengInfoListFragment = new KeChengInfoListFragment();
        keChengInfoListFragment.setArguments(mBundle1);
        fragments.add(keChengInfoListFragment);

        KeChengPingLunSFragment keChengPingLunSFragment = new KeChengPingLunSFragment();
         keChengPingLunSFragment.setArguments(mBundle1);
        fragments.add(keChengPingLunSFragment);
        // The string array given to the adapter does not match clubTitles; the visible tab labels
        // come from the MagicIndicator adapter, which reads clubTitles.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"热门", "关注"});
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // recreate fragments or lose their loaded data.
        viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Records the tab and redraws the bottom bar, because the comments tab uses different
            // buttons.
            @Override
            public void onPageSelected(int position) {
                indexPage=position;
                shuaxin();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Sets bottom-bar contents from isBuy, indexPage, price and jifen. The bar is made visible
     * first, so only the unbought comments-tab case hides it. For example, price 1990 shows "¥"
     * plus twoD.format(19.9). When both price and points are 0, the earlier else branch hides the
     * price button and the final check shows it again as free enrolment.
     */
    private void shuaxin(){
        bottomRel.setVisibility(View.VISIBLE);
        if (isBuy==0){
            if (indexPage==2){
                bottomRel.setVisibility(View.GONE);
            }else {
                kefuBt.setVisibility(View.VISIBLE);
                // Free courses (price 0 or below) hide the price button and show the free label in
                // the side text.
                if (price>0){
                    jiageBt.setVisibility(View.VISIBLE);
                    jiageBt.setText("¥"+ MyApplication.twoD.format(price/100)+"购买");
                    jiage2Bt.setText("¥"+ MyApplication.twoD.format(price/100));
                }else{
                    jiageBt.setVisibility(View.GONE);
                    jiage2Bt.setText("免费");
                }
                // The points button ends up hidden in both branches; only its text changes when
                // points are set.
                if (jifen>0){
                    jifenBt.setVisibility(View.GONE);
                    jifenBt.setText(jifen+"积分购买");
                }else{
                    jifenBt.setVisibility(View.GONE);
                }
                if (jifen==0&&price==0){
                    jiageBt.setVisibility(View.VISIBLE);
                    jiageBt.setText("免费报名");
                }

            }
        }else {
            // Bought course: on the comments tab the main button becomes a red comment button; on
            // other tabs it shows the enrolled state in a grey style.
            if (indexPage==2){
                kefuBt.setVisibility(View.GONE);
                jifenBt.setVisibility(View.GONE);
                jiageBt.setVisibility(View.VISIBLE);
                jiageBt.setText("发表评论");
                jiageBt.setBackgroundResource(R.drawable.shape_bt_red);
                jiageBt.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                kefuBt.setVisibility(View.VISIBLE);
                jiageBt.setVisibility(View.VISIBLE);
                jifenBt.setVisibility(View.GONE);
                jiageBt.setText("已报名");
                jiageBt.setBackgroundResource(R.drawable.shape_pinglun_et);
                jiageBt.setTextColor(Color.parseColor("#848484"));
            }
        }
    }

    /**
     * Connects the title strip to the ViewPager. Titles come from clubTitles, adjust mode spreads
     * them across the width, and tapping a title moves the pager to that index.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Creates a new title view for each index; the field keeps only the most recently
                // created one.
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(clubTitles.get(index));
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#454444"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#DB0916"));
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
                indicator.setColors(Color.parseColor("#DB0916"));
                // Converts the line's height and width to pixels through MyApplication.dp2px so
                // they look the same across screen densities.
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(10f);
                indicator.setLineWidth(MyApplication.dp2px(55));
                indicator.setMode(1);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to pager scroll events, then reselects the stored tab without
        // animation so the indicator and the pager start in sync.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(indexPage, false);
    }

    /**
     * Switches the header between expanded and collapsed styles by how far the app bar has
     * scrolled.
     */
    private void setAppbarLayoutPercent() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The offset i is 0 or negative. With a total scroll range of 400 and i = -250,
                // the ratio is 0.625 and exceeds 0.5, so the header turns white, the title and
                // shadow view appear, the other back button shows, and the video pauses.
                if (Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange() > 0.5) {
                    titleRel.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    titleTv.setVisibility(View.VISIBLE);
                    backRel.setVisibility(View.GONE);
                    backBt.setVisibility(View.VISIBLE);
                    yinyingV.setVisibility(View.VISIBLE);
                    if (gsyVideoPlayer != null)
                    gsyVideoPlayer.onVideoPause();
                } else {
                    yinyingV.setVisibility(View.GONE);
                    backRel.setVisibility(View.VISIBLE);
                    backBt.setVisibility(View.GONE);
                    titleTv.setVisibility(View.GONE);
                    titleRel.setBackgroundColor(Color.parseColor("#00000000"));
                }


            }
        });

    }

    /**
     * Replaces the static background with a GSY player for the given URL. Touch gestures and
     * cache-while-playing are turned off, and the thumbnail is loaded into a new ImageView.
     */
    private void initVideo(String url, String coverImg) {
        beiJingImg.setVisibility(View.GONE);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        MyApplication.imageUtils.load(""+coverImg,imageView);
        Map<String, String> map = new HashMap<>();
        map.put("ee", "33");
        // Sets the global GSY display mode to the default scale before building, since the show
        // type is shared by all players.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        gsyVideoPlayer.requestLayout();
        gsyVideoOption
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(url)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setNeedLockFull(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setMapHeadData(map)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        Log.i("PPPPPPPPPPPPPP", "onPlayError");
                    }

                    // When playback finishes in fullscreen, it returns to the inline player so the
                    // user is not left on a finished fullscreen view.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        Log.i("PPPPPPPPPPPPPP", "onAutoComplete");
                        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            gsyVideoPlayer.onBackFullscreen();
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Log.i("PPPPPPPPPPPPPP", "tuichu");
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Sets the fullscreen title from the first callback argument, which the
                        // cast assumes is a String.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        Log.i("PPPPPPPPPPPPPP", "jinru");
                    }
                }).build(gsyVideoPlayer);
        // The inline player hides its own title and back button; the activity header supplies them
        // instead.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        // Replaces the library's fullscreen handler. It first runs hintKbJust, then enters
        // fullscreen through resolveFullBtn.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                hintKbJust();
                resolveFullBtn(gsyVideoPlayer);
            }
        });
    }
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {

        // Opens this player in window fullscreen, with both bar flags passed as true.
        standardGSYVideoPlayer.startWindowFullscreen(KeChengInfoActivity.this, true, true);
    }


    /**
     * Creates an order for this course. With roomId 0 it sends a null room and a 2; otherwise it
     * sends the room id as text and a 1. The response type decides the result: 0 shows failure, 1
     * means enrolled and reloads details, 2 and 4 open payment with the returned order number, and
     * 3 reports the course as already enrolled. Other types do nothing.
     */
    private void toXiaDan() {
        AppClient.getRetrofit().create(ApiStores.class).toKeChengXiaDan(SpStorage.getToken(), SpStorage.getUid(),kechengId+"",roomId==0?null:String.valueOf(roomId),roomId==0?2:1,1).enqueue(new ApiCallback2<XiaDanEntity>() {
            @Override
            public void onSuccess(XiaDanEntity entity) {
                // A null bound title view stops the callback early, so no toast or navigation
                // happens in that state.
                if (titleRel==null)
                    return;
                if (entity.getCode()==200){
                    switch (entity.getData().getType()){
                        case 0:
                            ToastUtil.showShort("下单失败");
                            break;
                        case 1:
                            ToastUtil.showShort("报名成功");
                            loadData();
                            break;
                        case 2:
                    case 4:
                        Intent intent = new Intent(KeChengInfoActivity.this, OrderPayActivity.class);
                        intent.putExtra("intentType", 1);
                        intent.putExtra("kechengId", kechengId);
                        intent.putExtra("orderNumber", ""+entity.getData().getOrderNumber());
                        startActivity(intent);
                            break;
                        case 3:
                            ToastUtil.showShort("您报名过该课程");
                            break;
                    }
                }else {
                    ToastUtil.showShort(""+entity.getMessage());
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
 * Public entry for other code to check purchase state. It starts an order when the course is not
 * bought. The returned value is isBuy from before the asynchronous order finishes, so it stays 0
 * until a later reload updates it.
 */
public int checkBuy(){
    if (isBuy==0){
        toXiaDan();
    }
    return isBuy;
}
}
