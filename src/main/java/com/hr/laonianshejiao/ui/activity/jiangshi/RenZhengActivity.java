/*
 * Entry screen for real-name verification. The main button fetches the user's current review
 * status from the server and opens a screen that depends on it, while the description row opens
 * the agreement screen with intentType 6. The request goes through ApiStores.getShenHe with the
 * stored token and uid, and the routing happens in onSuccess. Status 0 and 3 open the information
 * form with the response attached, 1 opens the in-review screen, 2 opens the lecturer centre and
 * closes this screen, and any other value opens the form with no data.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.jiangshi.RenZhengInfoEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;

/**
 * 类的介绍:实名认证
 */
public class RenZhengActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;

    //renzheng_bt
    @BindView(R.id.renzheng_bt)
    Button renzhengBt;
    @BindView(R.id.renzheng_shuoming_lin)
    LinearLayout shuomingLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renzheng);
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
                finish();
            }
        });

        // Each tap sends a fresh status request, so the route always reflects the server's latest
        // answer instead of a cached one.
        renzhengBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShenHe();
            }
        });
        //认证说明
        shuomingLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RenZhengActivity.this, XieYiActivity.class);//实名认证协议
                intent.putExtra("intentType", 6);//5直播 6是实名
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    //实名认证状态判断
    private void getShenHe() {
        // The token comes from the "user" preferences under key "token" and is sent together with
        // the stored uid.
        String token = SpStorage.getStringValue("user", "token");//发送至服务器
        AppClient.getRetrofit().create(ApiStores.class).getShenHe(token, SpStorage.getUid())
                .enqueue(new ApiCallback2<RenZhengInfoEntity>() {
            @Override
            public void onSuccess(RenZhengInfoEntity data) {
                // unbind nulls renzhengBt, so a null here means the bindings were cleared before
                // the reply arrived, and the reply is dropped.
                if (renzhengBt == null) {
                    return;
                }
                // Only code 200 is routed by status; any other code shows the server's message,
                // with + "" turning a null message into text.
                if (data.getCode() == 200) {
                    if (data.getData().getStatus() == 0) {//0没提交过 1 审核中 2成功  3驳回
                        Intent intent = new Intent(RenZhengActivity.this, RenZhengInfoActivity.class);
                        // Status 0 passes the whole response entity under dataBean, so the form
                        // receives what the server returned.
                        intent.putExtra("dataBean", data);
                        startActivity(intent);
                    } else {
                        if (data.getData().getStatus() == 1) {
                            ToastUtil.showShort("审核中");
                            Intent intent = new Intent(RenZhengActivity.this, ShenHeIngActivity.class);
                            startActivity(intent);
                        } else if (data.getData().getStatus() == 2) {
                            ToastUtil.showShort("您已认证通过");
                            Intent intent = new Intent(RenZhengActivity.this, JiangShiCenterActivity.class);
                            startActivity(intent);
                            // This is the only branch that closes the screen, so going back from
                            // the lecturer centre does not return here.
                            finish();
                        } else if (data.getData().getStatus() == 3) {
                            ToastUtil.showShort("认证被驳回，请查看原因~");
                            Intent intent = new Intent(RenZhengActivity.this, RenZhengInfoActivity.class);
                            // A rejected submission also passes the response, so the form can show
                            // what was sent along with the server data.
                            intent.putExtra("dataBean", data);
                            startActivity(intent);
                        } else {
                            // This fallback catches any status besides 0 to 3 and opens the form
                            // without a dataBean extra.
                            Intent intent = new Intent(RenZhengActivity.this, RenZhengInfoActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    ToastUtil.showShort(data.getMessage() + "");
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }


}
