/*
 * Shows a payment result page from values passed in the starting Intent: amount, outcome and
 * payment method. initView reads the extras once and sets the texts. The order button opens the
 * order list in AllWebActivity using the stored user token. The home button and the back arrow
 * both just close the page. The ZhiFuPresenter callbacks leave the page unchanged.
 */
package com.hr.laonianshejiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.ZhiFuEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.ui.presenter.ZhiFuPresenter;
import com.hr.laonianshejiao.ui.view.ZhiFuView;
import com.hr.laonianshejiao.ui.webview.AllWebActivity;
import com.hr.laonianshejiao.utils.AndroidBug5497Workaround;
import com.hr.laonianshejiao.utils.SpStorage;

public class ZhiFuAfterActivity extends BaseMvpActivity<ZhiFuPresenter> implements ZhiFuView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.zhifuafter_title_tv)
    TextView titleTv;
    @BindView(R.id.zhifuafter_fangshi_tv)
    TextView fangshiTv;
    @BindView(R.id.zhifuafter_jine_tv)
    TextView jineTv;
    @BindView(R.id.zhifuafter_dingdan_bt)
    Button dingdanBt;
    @BindView(R.id.zhifuafter_shouye_bt)
    Button shouyeBt;

    String orderNumber;
    int intentType = 1;
    int zhifuType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_after);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));

        initView();
    }

    @Override
    protected ZhiFuPresenter createPresenter() {
        return new ZhiFuPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        title.setText("支付结果");
        // Missing zhifuType or intentType extras default to 1, which selects the first payment
        // label and the success title.
        zhifuType = getIntent().getIntExtra("zhifuType", 1);
        orderNumber = getIntent().getStringExtra("orderNumber");
        String jine = getIntent().getStringExtra("jine");
        intentType = getIntent().getIntExtra("intentType", 1);
        // The amount string is shown as passed. A missing extra shows the text null because of the
        // string concatenation.
        jineTv.setText("" + jine);
        // Any intentType other than 1 shows the failure title, and below, any zhifuType other than
        // 1 shows the second payment label.
        if (intentType == 1) {
            titleTv.setText("恭喜您支付成功");
        } else {
            titleTv.setText("支付失败");
        }
        if (zhifuType == 1) {
            fangshiTv.setText("微信支付");
        } else {
            fangshiTv.setText("支付宝支付");
        }
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dingdanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read from the user store at click time and appended to the order
                // page URL. finish closes this page, so going back from the order list skips it.
                String token = SpStorage.getStringValue(ZhiFuAfterActivity.this, "user", "token");
                Intent intent = new Intent(ZhiFuAfterActivity.this, AllWebActivity.class);
                intent.putExtra("url", Api.H5_ADDRESS + "order?token=" + token);
                intent.putExtra("title", "我的订单");
                startActivity(intent);
                finish();
            }
        });

        shouyeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void toZhifuSuccess(ZhiFuEntity entity) {

    }

    @Override
    public void toZhifuFail(String msg) {

    }
}
