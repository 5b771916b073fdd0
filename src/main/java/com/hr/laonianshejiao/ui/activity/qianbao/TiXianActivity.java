/*
 * Lets the user withdraw part of the wallet balance. The balance is fetched on each onResume and
 * written into yueTv in yuan. The confirm button reads that text back, checks the entered amount
 * against it and against a 50 yuan minimum, and calls toTiXian only after a confirm dialog.
 * toTiXian converts the amount to fen, sends it, and on success reloads the balance so the screen
 * shows what is left. A separate button opens the withdrawal records screen.
 */
package com.hr.laonianshejiao.ui.activity.qianbao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.tencent.qcloud.tim.tuikit.live.component.gift.ZhangHuEntity;
import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;

public class TiXianActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tixian_dangqian_yue)
    TextView yueTv;
    @BindView(R.id.tixian_price_et)
    EditText priceEt;
    @BindView(R.id.tixian_ok_bt)
    Button tixianBt;
    @BindView(R.id.tixian_jilu_bt)
    Button jiluBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("提现至微信");
        // The default amount equals the minimum that the click handler accepts.
        priceEt.setText("50");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tixianBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double yuE;
                // Before the balance has loaded, yueTv is empty and the balance counts as 0, so
                // any positive amount is refused as exceeding it.
                if (TextUtils.isEmpty(yueTv.getText().toString())) {
                    yuE = 0;
                } else {
                    yuE = Double.parseDouble(yueTv.getText().toString());
                }
                double tixianPrice;
                if (TextUtils.isEmpty(priceEt.getText().toString())) {
                    tixianPrice = 0;
                } else {
                    // Text that is not a number counts as 0 and is then refused by one of the
                    // checks below.
                    try {
                        tixianPrice = Double.parseDouble(priceEt.getText().toString());
                    } catch (NumberFormatException e) {
                        tixianPrice = 0;
                    }
                }

                // The balance check runs first. With balance 30.00 and amount 50 the user sees the
                // balance message; with 120.00 and 40 the minimum message; with 120.00 and 60 the
                // confirm dialog.
                if (tixianPrice > yuE) {
                    ToastUtil.showShort("当前余额不足");
                } else if (tixianPrice<50){
                    ToastUtil.showShort("最低提现50元");
                }else {
                    RYHDialogUtils.showTiShi(TiXianActivity.this, "提示", "是否立即提现？", new RYHDialogUtils.RYHDialogListener() {
                        @Override
                        public void selectTrue() {
                            // Loading is shown before the request, and both onSuccess and
                            // onFailure in toTiXian hide it.
                            showLoading();
                            toTiXian();
                        }

                        @Override
                        public void selectFalse() {

                        }
                    });
                }
            }
        });
        jiluBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TiXianActivity.this, TiXianJiluActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getZhangHu();
    }

    private void getZhangHu() {
        AppClient.getRetrofit().create(ApiStores.class).getZhangHu(SpStorage.getToken(), SpStorage.getUid())
                .enqueue(new ApiCallback2<ZhangHuEntity>() {
                    @Override
                    public void onSuccess(ZhangHuEntity model) {
                        if (model.getCode() == 200) {
                            // unbind nulls title, so this stops a late reply from writing to
                            // released views.
                            if (title == null) {
                                return;
                            }
                            yueTv.setText("" + MyApplication.twoD.format(model.getData().getBalance() / 100.0));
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

    private void toTiXian() {
        // Example: 50.5 gives 5050, and 99.99 gives 9999 even though the double product lands just
        // below that, because Math.round is used rather than a cast.
        long priceFen;
        if (TextUtils.isEmpty(priceEt.getText().toString())) {
            priceFen = 0;
        } else {
            // Parsed as the check on click does, then sent in fen.
            priceFen = Math.round(Double.parseDouble(priceEt.getText().toString()) * 100);
        }

        // The amount is sent as text built from the long, for example "5050".
        AppClient.getRetrofit().create(ApiStores.class).toTiXian(SpStorage.getToken(), SpStorage.getUid(),
                1, "" + priceFen)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                        hideLoading();
                        if (model.getCode() == 200) {
                            ToastUtil.showShort("提现成功!");
                            // Reloading the account refreshes yueTv, so the next check uses the
                            // reduced balance.
                            getZhangHu();
                        } else {
                            ToastUtil.showShort("" + model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only the loading indicator is cleared; no message is shown on failure.
                        hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
