/*
 * Login screen that hosts a code-login page and a password-login page in a ViewPager with a tab
 * indicator, plus QQ, WeChat and one-tap login entry points. Requests go out through
 * LoginPresenter, and results come back through the UserLoginView callbacks below. The shared
 * fields sanfangType, yueduType and the Wx* profile strings connect the click handlers, the auth
 * listener and those callbacks. Every successful login stores the token, queries user info, posts
 * "meRefresh" events and then finishes. On start it also checks for an app update, which may show
 * a dialog that can't be cancelled and that follows download progress from the "DownListener" bus.
 */
package com.hr.laonianshejiao.ui.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseFragment;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.LoginListEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.VersionUpdateEntity;
import com.hr.laonianshejiao.model.WxLoginEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.utils.easyLogin.AppUtils;
import com.hr.laonianshejiao.services.DownLoadService;
import com.hr.laonianshejiao.ui.activity.BindPhoneActivity;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.activity.ZhuCeActivity;
import com.hr.laonianshejiao.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.laonianshejiao.ui.fragment.login.CodeLoginFragment;
import com.hr.laonianshejiao.ui.fragment.login.PhonLoginFragment;
import com.hr.laonianshejiao.ui.presenter.LoginPresenter;
import com.hr.laonianshejiao.ui.view.UserLoginView;
import com.hr.laonianshejiao.utils.EasyLoginJGUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.widget.HorizontalProgressBarWithNumber;
import com.hr.laonianshejiao.widget.MyClipPagerTitleView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.functions.Action1;

/**
 * The presenter calls back into the UserLoginView methods here; the user-login and invite-code
 * callbacks are left empty, so those results have no effect on this screen.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {
    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.login_vp)
    public ViewPager viewPager;
    private UltiplexViewPagerAdapter mTabAdapter;
    MyClipPagerTitleView simplePagerTitleView;
    private List<String> titles = new ArrayList<String>();

    @BindView(R.id.login_zhuce_bt)
    TextView zhuceBt;
    @BindView(R.id.login_wangjimima_bt)
    TextView zhaohuiBt;
    @BindView(R.id.login_xieyi_lin)
    LinearLayout xieyiLin;
    @BindView(R.id.xuanzhong_img)
    ImageView xuanzhongImg;
    @BindView(R.id.yinsizhengce_bt)
    TextView yinsizhengceTv;
    @BindView(R.id.yonghuxieyi_bt)
    TextView yonghuxieyiTv;

    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.login_qq_bt)
    ImageView qqLoginBt;//qq登录
    @BindView(R.id.easy_login)
    TextView easyLogin;//一键登录
    @BindView(R.id.login_weixin_bt)
    ImageView wxLogin_bt;//微信登录按钮
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * Set to index + 1 when a tab title is clicked: 1 for the code tab and 2 for the password tab.
     */
    int loginType = 1;
    private List<BaseFragment> fragments;
    LinePagerIndicator indicator;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private UMAuthListener umAuthListener;
    private UMShareAPI umShareAPI;
    /**
     * The Wx* fields are filled by the auth listener's onComplete; they are sent to the server
     * and, on result code 201, passed on to BindPhoneActivity.
     */
    String Wxopenid = "";
    String Wxnickname = "";
    String Wxhead = "";
    String Wxsex = "";
    String Wxuniond = "";
    /**
     * Holds the message text from a one-tap login that returned 402; easyBindWx later sends it as
     * its first argument.
     */
    String jiamiphone = "";
    /**
     * Chooses what onComplete does with the fetched profile: 1 calls wxLogin, 3 calls easyBindWx,
     * and any other value (2 is set by the QQ button) only hides the loading view.
     */
    int sanfangType = 1;
    /**
     * State of the agreement checkbox, toggled by xieyiLin; while false, the login, QQ and WeChat
     * buttons show a toast and stop.
     */
    boolean yueduType = false;
    private long firstTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Mode 0 is Context.MODE_PRIVATE, so the "user" preferences file is private to the app.
        sharedPreferences = getSharedPreferences("user", 0);
        editor = sharedPreferences.edit();
        getApplicationContext();
        // initView must run before the presenter calls at the end of onCreate, so the fragments
        // and button listeners exist when results arrive.
        initView();
        initRxListener();
        umShareAPI = UMShareAPI.get(this);
        // One listener serves every third-party request; it reads the profile map and branches on
        // sanfangType as it stands when the callback fires.
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.i("openid: ", data.get("uid"));
                Log.i("昵称: ", data.get("name"));
                Log.i("头像: ", data.get("iconurl"));
                Log.i("性别: ", data.get("gender"));
                Wxopenid = data.get("openid");
                Wxnickname = data.get("name");
                Wxhead = data.get("iconurl");
                Wxsex = data.get("gender");
                Wxuniond = data.get("unionid");
                // The loading view is shown before the branch; the else branch hides it again
                // because no request follows.
                showLoading();
                if (sanfangType == 1) {
                    mvpPresenter.wxLogin(Wxuniond, Wxopenid);
                } else if (sanfangType == 3) {
                    mvpPresenter.easyBindWx(jiamiphone, Wxopenid, Wxuniond, Wxhead, Wxnickname, Wxsex);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        };
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LoginActivity.this, ZhuCeActivity.class);
                startActivity(i);
            }
        });
        zhaohuiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LoginActivity.this, ForgetPassActivity.class);
                // intentType 1 tells ForgetPassActivity which flow to run.
                i.putExtra("intentType", 1);
                startActivity(i);
            }
        });
        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yueduType) {
                    yueduType = false;
                    xuanzhongImg.setImageResource(R.mipmap.icon_weixuanzhong);
                } else {
                    yueduType = true;
                    xuanzhongImg.setImageResource(R.mipmap.icon_xuanzhong);
                }
            }
        });
        yinsizhengceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent xieyiIntent = new Intent(LoginActivity.this, XieYiActivity.class);
                // intentType picks the document XieYiActivity shows; this text uses 5 and the one
                // below uses 11.
                xieyiIntent.putExtra("intentType", 5);
                startActivity(xieyiIntent);
            }
        });
        yonghuxieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent xieyiIntent = new Intent(LoginActivity.this, XieYiActivity.class);
                xieyiIntent.putExtra("intentType", 11);
                startActivity(xieyiIntent);
            }
        });
        easyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful one-tap authorisation returns a token that goes to easyLogin;
                // concatenating with "" turns a null token into the text "null".
                EasyLoginJGUtils.startEasyLogin(LoginActivity.this, new EasyLoginJGUtils.EasyLoginListener() {
                    @Override
                    public void easyLoginSuccess(String token) {
                        showLoading();
                        mvpPresenter.easyLogin("" + token);
                    }
                });
            }
        });
        // The login list decides whether the WeChat button is shown; checkUpdate may first ask for
        // storage permission before the version request goes out.
        mvpPresenter.getLoginList();
        checkUpdate();
    }

    Flowable<Integer> flowable2;//使用进度
    TextView jinduTv;
    HorizontalProgressBarWithNumber mProgressBar;

    @SuppressLint("CheckResult")
    private void initRxListener() {
        // Download progress values (0–100) posted under "DownListener" arrive here; onDestroy
        // unregisters the same flowable.
        flowable2 = RxFlowableBus.getInstance().register("DownListener");
        flowable2.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // mProgressBar and jinduTv stay null until showUpdate builds the dialog, so
                // progress posted before then is ignored. Reaching 100 calls exitApp.
                if (mProgressBar != null) {
                    mProgressBar.setProgress(integer);
                    if (integer == 100) {
                        exitApp();
                    }
                }
                if (jinduTv != null) {
                    jinduTv.setText(integer + "%");
                }
            }
        });
    }

    private void initMagicIndicator() {
        // A fully transparent background lets the layout behind the indicator show through.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their natural width instead of splitting the bar
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index; the field ends up holding whichever
                // tab was built last.
                simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setMinScale(0.85f);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#5C5C5C"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a title click updates loginType and the forgot-password link. Index
                        // 0 gives loginType 1 and hides the link; index 1 gives loginType 2 and
                        // shows it. Swiping between pages changes neither.
                        loginType = index + 1;
                        if (index > 0) {
                            zhaohuiBt.setVisibility(View.VISIBLE);
                        } else {
                            zhaohuiBt.setVisibility(View.GONE);
                        }
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY makes the red line a fixed 54dp wide and 4dp high under the
                // selected title, whatever the title's width.
                indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#E51F1E"));
                indicator.setLineHeight(MyApplication.dp2px(4));
                indicator.setLineWidth(MyApplication.dp2px(54));
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step when the pager is swiped, not just when a title is
        // clicked.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private void initView() {
        // titles and fragments must stay in the same order: index 0 is code login and index 1 is
        // password login. The login button and the tab click handler both depend on this order.
        fragments = new ArrayList<BaseFragment>();
        titles.add("验证码登录");
        titles.add("账号密码登录");
        final CodeLoginFragment codeLoginFragment = new CodeLoginFragment();
        fragments.add(codeLoginFragment);
        final PhonLoginFragment phonLoginFragment = new PhonLoginFragment();
        fragments.add(phonLoginFragment);
        mTabAdapter = new UltiplexViewPagerAdapter<BaseFragment>(fragments, titles, getSupportFragmentManager());
        viewPager.setAdapter(mTabAdapter);
        // The offscreen limit equals the page count (2), so neither fragment is destroyed while
        // the other is shown, and loginGo can reach either one.
        viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();

        loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yueduType) {
                    ToastUtil.showShort("请勾选阅读用户协议和隐私政策~");
                    return;
                }
                // Page 0 maps to index 1 and runs code login; any other page runs password login.
                int index = viewPager.getCurrentItem() + 1;
                if (index == 1) {
                    codeLoginFragment.loginGo();
                } else {
                    phonLoginFragment.loginGo();
                }
            }
        });
        qqLoginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yueduType) {
                    ToastUtil.showShort("请勾选阅读用户协议和隐私政策~");
                    return;
                }
                // Asks the SDK to authorise before it fetches user info. sanfangType 2 means
                // onComplete starts no server request for QQ.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                umShareAPI.setShareConfig(config);
                sanfangType = 2;
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
            }
        });
        wxLogin_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yueduType) {
                    ToastUtil.showShort("请勾选阅读用户协议和隐私政策~");
                    return;
                }
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                umShareAPI.setShareConfig(config);
                // sanfangType 1 makes onComplete call wxLogin with the fetched unionid and openid.
                sanfangType = 1;
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        });
    }

    //设置登录按钮是否可点击
    public void setLoginBtClickable(boolean isClickable) {
        loginBt.setClickable(isClickable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initRxListener, so the bus drops this subscriber once
        // the screen is gone.
        RxFlowableBus.getInstance().unregister("DownListener", flowable2);
    }

    @Override
    public void getUserLoginSuccess(LoginEntity userLoginEntity) {

    }

    @Override
    public void getUserLoginFail(String msg) {

    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity loginEntity) {


    }

    @Override
    public void getInvlitdCodeFail(String msg) {

    }

    @Override
    public void getWxLoginSuccess(WxLoginEntity wxLoginEntity) {
        // Code 200: the data is the token. It is saved to "user"/"token" and to
        // MyApplication.token, then user info is queried, and the loading view stays until that
        // query returns. Code 201 opens BindPhoneActivity with the fetched profile. Any other code
        // shows the server message.
        if (wxLoginEntity.getCode() == 200) {
            SpStorage.setStringValue(LoginActivity.this, "user", "token", "" + wxLoginEntity.getData());
            MyApplication.token = "" + wxLoginEntity.getData();
            mvpPresenter.queryuserInfo();
        } else if (wxLoginEntity.getCode() == 201) {
            hideLoading();
            Intent bindIntent = new Intent(this, BindPhoneActivity.class);
            bindIntent.putExtra("Wxopenid", Wxopenid);
            bindIntent.putExtra("Wxnickname", Wxnickname);
            bindIntent.putExtra("Wxhead", Wxhead);
            bindIntent.putExtra("Wxsex", Wxsex);
            bindIntent.putExtra("Wxuniond", Wxuniond);
            startActivity(bindIntent);
        } else {
            hideLoading();
            ToastUtil.showShort("" + wxLoginEntity.getMessage());
        }
    }

    @Override
    public void getWxLoginFail(String msg) {
        hideLoading();
        ToastUtil.showShort("" + msg);

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        // The login button is turned back on and loading is hidden on both success and failure, so
        // a failed query never leaves the button locked.
        loginBt.setClickable(true);
        hideLoading();
        if (userEntity.getCode() == 200) {
            // After the user object is stored, two refresh events are posted on "meRefresh" (1 for
            // data, 2 for points) before this screen closes.
            MyApplication.user = userEntity;
            RxFlowableBus.getInstance().post("meRefresh", 1);//刷新数据
            RxFlowableBus.getInstance().post("meRefresh", 2);//刷新积分
            finish();
        }else{
            ToastUtil.showShort("获取用户信息失败");
        }
    }

    @Override
    public void queryUserInfoFail(String msg) {
        loginBt.setClickable(true);
        hideLoading();
    }

    @Override
    public void versionUpdateSuccess(VersionUpdateEntity versionUpdateEntity) {
        // Only a 200 response reaches showUpdate, which still compares version codes before
        // showing anything.
        if (versionUpdateEntity.getCode() == 200) {
            showUpdate(versionUpdateEntity);
        }
    }

    @Override
    public void versionUpdateFail(String msg) {

    }

    @Override
    public void getLoginListSuccess(LoginListEntity loginListEntity) {
        // The WeChat button is only ever made visible here, when any entry in the list has id 1;
        // nothing on this path hides it.
        if (loginListEntity.getCode() == 200) {
            if (loginListEntity.getData().getList() != null) {
                for (int i = 0; i < loginListEntity.getData().getList().size(); i++) {
                    if (loginListEntity.getData().getList().get(i).getId() == 1) {
                        wxLogin_bt.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void getLoginListFail(String msg) {

    }

    @Override
    public void easyLoginSuccess(LoginEntity loginEntity) {
        // Code 200 follows the same token-then-user-info path as WeChat login. Code 402 keeps the
        // loading view, stores the message as jiamiphone, sets sanfangType to 3 and fetches the
        // WeChat profile, so onComplete then calls easyBindWx. Other codes show the message.
        if (loginEntity.getCode() == 200) {
            SpStorage.setStringValue(LoginActivity.this, "user", "token", "" + loginEntity.getData());
            MyApplication.token = "" + loginEntity.getData();
            mvpPresenter.queryuserInfo();
        } else if (loginEntity.getCode() == 402) {
//            取微信信息
            sanfangType = 3;
            jiamiphone = "" + loginEntity.getMessage();
            umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else {
            hideLoading();
            ToastUtil.showShort("" + loginEntity.getMessage());
        }
    }

    @Override
    public void easyLoginFail(String msg) {
        hideLoading();
        ToastUtil.showShort("" + msg);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result of its auth activity passed on to it, or the auth
        // listener callbacks are not delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the request code used by checkUpdate. The version check runs whether or not
        // storage permission was granted.
        if (requestCode == 101) {
            mvpPresenter.versionUpdate();
        }
    }

    private void checkUpdate() {//        检查更新
        // Below API 23, permissions are granted at install, so the version request goes out at
        // once. Otherwise the first missing permission triggers a request and returns, and
        // onRequestPermissionsResult continues the flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String aMPermissionList : mPermissionList) {
                if (checkSelfPermission(aMPermissionList) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermissionList, 101);
                    return;
                }
            }
        }
        mvpPresenter.versionUpdate();
    }

    //    弹出版本更新
    private void showUpdate(final VersionUpdateEntity versionUpdateEntity) {
        // The dialog appears only when the server's edition code is higher than the installed
        // version code. It also clears "showtime" in the "gonggaoTable" preferences.
        if (AppUtils.getCurrentVersionCode(this) < versionUpdateEntity.getResponse_data().getEdition_code()) {
            SpStorage.setStringValue(LoginActivity.this, "gonggaoTable", "showtime", "");
            final Dialog dialog = new Dialog(LoginActivity.this, R.style.dialogNoBg);
            View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.dialog_updateapp, null);
            TextView banbenName = view.findViewById(R.id.banben_name);
            TextView banbenMiaoshu = view.findViewById(R.id.banben_miaoshu);
            mProgressBar = view.findViewById(R.id.id_progressbar01);
            jinduTv = view.findViewById(R.id.download_num_tv);
            RelativeLayout jinduRel = view.findViewById(R.id.download_jindu_rel);
            //图片自适应放大
            final RelativeLayout imgBgRel = view.findViewById(R.id.gonggao_bg_img_rel);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBgRel.getLayoutParams();
            // Width is the screen width minus 100dp, and height is width divided by the fixed
            // ratio. For example, a 1080px screen at density 3 gives 1080 − 300 = 780px wide and
            // about 780 / 0.6919 ≈ 1127px high.
            double imgwidth = (MyApplication.screenWidth - MyApplication.dp2px(100));
            double imgHeight = imgwidth / 0.6918918918918919;
            params.height = (int) imgHeight;
            params.width = (int) imgwidth;
            imgBgRel.setLayoutParams(params);
            //图片自适应放大结束
            banbenName.setText("此次更新版本为:" + versionUpdateEntity.getResponse_data().getEdition() + ",更新后体验更流畅。");
            // The server text holds literal backslash-n sequences; they are turned into real line
            // breaks for display.
            banbenMiaoshu.setText("" + (versionUpdateEntity.getResponse_data().getContent().replace("\\n", "\n")));
            final Button imgOk = view.findViewById(R.id.img_gengxin);
            // Neither outside touches nor back can close the dialog; key presses are handled by
            // the key listener set below.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();
            imgOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A URL that doesn't contain "http" shows an error toast and starts no
                    // download.
                    if (!versionUpdateEntity.getResponse_data().getUrl().contains("http")) {
                        Toast.makeText(LoginActivity.this, "错误路径", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On API 26 and later, if the app can't yet install packages, it asks for that
                    // permission through RxPermissions. On denial it shows a toast, opens the
                    // unknown-sources settings screen and sets MyApplication.showUpdateType.
                    if (Build.VERSION.SDK_INT >= 26) {
                        boolean canInstall = getPackageManager().canRequestPackageInstalls();
                        if (!canInstall) {
                            RxPermissions rxPermissions = new RxPermissions(LoginActivity.this);
                            rxPermissions.request(Manifest.permission.REQUEST_INSTALL_PACKAGES).subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (!aBoolean) {
                                        Toast.makeText(LoginActivity.this, "请允许安装应用", Toast.LENGTH_SHORT).show();
                                        Intent uriIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                        startActivity(uriIntent);
                                        MyApplication.showUpdateType = true;
                                        return;
                                    }
                                }
                            });
                        }
                    }
                    // The button is swapped for the progress area, and DownLoadService gets the
                    // URL, description, app name and file name. Its progress comes back on the
                    // "DownListener" bus handled in initRxListener.
                    jinduRel.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.GONE);
                    MyApplication.showUpdateType = false;
                    Intent intent = new Intent(LoginActivity.this, DownLoadService.class);
                    intent.putExtra("url", versionUpdateEntity.getResponse_data().getUrl());//path:一个链接。description:描述
                    intent.putExtra("description", versionUpdateEntity.getResponse_data().getContent());
                    intent.putExtra("AppName", "华光智家");
                    intent.putExtra("pathName", "laonianshejiao.apk");
                    startService(intent);
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The search key is swallowed. Any other key, back included, starts the home
                    // screen and consumes the event, so the user can leave but can't dismiss the
                    // dialog.
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    } else {
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addCategory(Intent.CATEGORY_HOME);
                        startActivity(i);
                        return true;
                    }
                }
            });
        }
    }

    /**
     * Returns false for null or for any length other than 11. Otherwise the text must be "1"
     * followed by ten digits: "12345678901" passes, "21234567890" fails.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (str == null) {
            return false;
        }
        if (str.length() != 11) {
            return false;
        }
        // 验证手机号
        String regExp = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Exposes the root layout so code outside this class can reach the whole login view.
     */
    public View getRootView() {
        return rootView;
    }
}
