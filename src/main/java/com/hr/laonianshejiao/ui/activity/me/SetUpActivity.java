/*
 * Builds the settings screen: it shows the app version and the current cache size, and it wires
 * each row to an action. The rows open the agreement, password and account screens, clear the
 * cache, and start account cancellation or logout. When no one is logged in (an empty token or
 * null user data), the cancellation and logout rows post 1 on "meRefresh", open LoginActivity and
 * close this screen. A confirmed logout calls toLoginOut, which sends the token to the server.
 * Whatever the reply, it then clears the stored token, posts 4 on "meRefresh" and finishes the
 * activity.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.utils.easyLogin.AppUtils;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.activity.login.ForgetPassActivity;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.ui.activity.login.ZhuXiaoActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.AndroidBug5497Workaround;
import com.hr.laonianshejiao.utils.CacheDataManager;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import retrofit2.Call;

/**
 * 设置
 */
public class SetUpActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    /**
     * These fields are filled by SetUpActivity_ViewBinding, which looks up each id and casts it to
     * the field's type, and they are set back to null by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.setupe_mima_rel)
    RelativeLayout mimaRel;
    @BindView(R.id.setupe_yonghuxieyi_rel)
    RelativeLayout yonghuxieyiRel;
    @BindView(R.id.setupe_yinsi_rel)
    RelativeLayout yinsiRel;
    @BindView(R.id.setupe_qingchuhuancun_rel)
    RelativeLayout qingchuRel;
    @BindView(R.id.loginout_bt)
    Button loginOutBt;
    @BindView(R.id.setup_huancun_tv)
    TextView huancunTv;
    @BindView(R.id.setup_banben_tv)
    TextView banbenTv;
    @BindView(R.id.setupe_zhuxiao_rel)
    RelativeLayout zhuxiaoRel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the workaround looks up android.R.id.content and before
        // initView reads the bound view fields.
        setContentView(R.layout.activity_setup);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        initView();
    }

    /**
     * NullPresenter is handed this activity, which also serves as its NullView.
     */
    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    /**
     * Fills the labels and attaches every click listener once, so it runs a single time from
     * onCreate.
     */
    private void initView() {
        titleTv.setText("设置");
        // 获取 当前版本号
        String currentVersionName = AppUtils.getCurrentVersionName(this);
        banbenTv.setText(currentVersionName);

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetUpActivity.this.finish();
            }
        });

        try {
            // If reading the cache size throws, the error is only logged and huancunTv keeps
            // whatever text the layout gave it.
            String totalCacheSize = CacheDataManager.getTotalCacheSize(SetUpActivity.this);
            huancunTv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        qingchuRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                try {
                    CacheDataManager.clearAllCache(SetUpActivity.this);
                    // The size is measured again after clearing, so the label shows what is
                    // actually left rather than assuming zero.
                    String totalCacheSize = CacheDataManager.getTotalCacheSize(SetUpActivity.this);
                    huancunTv.setText(totalCacheSize);
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        zhuxiaoRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login state is read when the click happens: an empty token from
                // SpStorage.getToken() or null user data both count as logged out.
                if (TextUtils.isEmpty(SpStorage.getToken()) || MyApplication.user.getData() == null) {
                    // Value 1 on the "meRefresh" channel marks the not-logged-in redirect, unlike
                    // the 4 posted after a real logout.
                    RxFlowableBus.getInstance().post("meRefresh", 1);
                    Intent logoutClick = new Intent(SetUpActivity.this, LoginActivity.class);
                    startActivity(logoutClick);
                    SetUpActivity.this.finish();
                } else {
                    // Only selectTrue opens ZhuXiaoActivity, and this screen stays open underneath
                    // it.
                    RYHDialogUtils.showZhiDaoDialog(SetUpActivity.this,
                            "提示",
                            "您是否要注销该账号？",
                            new RYHDialogUtils.RYHDialogListener() {
                                @Override
                                public void selectTrue() {
                                    startActivity(new Intent(SetUpActivity.this, ZhuXiaoActivity.class));
                                }

                                // Choosing the negative option does nothing beyond what the dialog
                                // itself does.
                                @Override
                                public void selectFalse() {
                                }
                            });
                }
            }
        });


        yonghuxieyiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent yh = new Intent(SetUpActivity.this, XieYiActivity.class);
                // yonghuxieyiRel and yinsiRel open the same XieYiActivity and differ only in this
                // extra, 11 here and 5 below.
                yh.putExtra("intentType", 11);
                startActivity(yh);
            }
        });


        yinsiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent yh = new Intent(SetUpActivity.this, XieYiActivity.class);
                yh.putExtra("intentType", 5);
                startActivity(yh);
            }
        });

        mimaRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mima = new Intent(SetUpActivity.this, ForgetPassActivity.class);
                // ForgetPassActivity is opened with intentType 2.
                mima.putExtra("intentType",2);
                startActivity(mima);
            }
        });

        // The token is read once while initView runs and is captured by the listener below.
        // loginOutBt therefore judges the login state by the value stored when the screen was
        // built.
        String token = SpStorage.getStringValue("user", "token");

        loginOutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(token) || MyApplication.user.getData() == null) {
                    RxFlowableBus.getInstance().post("meRefresh", 1);
                    Intent logoutClick = new Intent(SetUpActivity.this, LoginActivity.class);
                    startActivity(logoutClick);
                    SetUpActivity.this.finish();
                } else {
                    RYHDialogUtils.showZhiDaoDialog(SetUpActivity.this,
                            "提示",
                            "您是否要退出登录？下次进入需重新登录。",
                            new RYHDialogUtils.RYHDialogListener() {
                                @Override
                                public void selectTrue() {
                                    // The loading indicator shown here is hidden in toLoginOut's
                                    // onSuccess, whatever code the server returns.
                                    showLoading();
                                    toLoginOut();
                                }

                                @Override
                                public void selectFalse() {
                                }
                            });
                }
            }
        });


    }


    /**
     * Sends the stored token to the server's logout call asynchronously. Each outcome of that call
     * ends in the same local cleanup: an empty token, 4 posted on "meRefresh", a toast and a
     * finished activity.
     */
    private void toLoginOut() {
        // The token is re-read here instead of reusing the value captured in initView.
        String token = SpStorage.getStringValue("user", "token");
        ApiStores apiService = AppClient.getRetrofit().create(ApiStores.class);
        Call<BaseEntity> call = apiService.loginOut(token);
        call.enqueue(new ApiCallback2<BaseEntity>() {
            // Left empty, so all handling happens in onSuccess and onFailure.
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(BaseEntity model) {
                hideLoading();
                // Only code 200 also signs out of the IM SDK before the local cleanup.
                if (model.getCode() == 200) {
                    // 腾讯云退出登陆
                    V2TIMManager.getInstance().logout(new V2TIMCallback() {
                        // onSuccess and onError run identical cleanup, so the local logout
                        // completes even when the IM logout fails.
                        @Override
                        public void onSuccess() {
                            // Writing "" for both keys makes TextUtils.isEmpty treat the user as
                            // logged out the next time this screen is opened.
                            SpStorage.setStringValue(MyApplication.getContext(), "user", "uid", "");
                            SpStorage.setStringValue(MyApplication.getContext(), "user", "token", "");
                            RxFlowableBus.getInstance().post("meRefresh", 4);
                            ToastUtil.showShort("已退出登录~");
                            SetUpActivity.this.finish();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            SpStorage.setStringValue(MyApplication.getContext(), "user", "uid", "");
                            SpStorage.setStringValue(MyApplication.getContext(), "user", "token", "");
                            RxFlowableBus.getInstance().post("meRefresh", 4);
                            ToastUtil.showShort("已退出登录~");
                            SetUpActivity.this.finish();
                        }
                    });
                } else {
                    // For any other code the server message is shown first; when it is null, the
                    // concatenation shows the text "null". The token is then cleared while uid is
                    // left as stored.
                    ToastUtil.showShort(model.getMessage() + "");
                    SpStorage.setStringValue(MyApplication.getContext(), "user", "token", "");
                    RxFlowableBus.getInstance().post("meRefresh", 4);
                    ToastUtil.showShort("已退出登录~");
                    SetUpActivity.this.finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                SpStorage.setStringValue(MyApplication.getContext(), "user", "token", "");
                RxFlowableBus.getInstance().post("meRefresh", 4);
                ToastUtil.showShort("已退出登录~");
                SetUpActivity.this.finish();
            }
        });
    }


}
