/*
 * Shows the payment screen for a course order and starts the payment the user picks. initView
 * reads the order number, price, course id and intent type from the launching Intent, subscribes
 * to the "zhifuResult" bus and calls loadData to fill in the course cover, teacher and name. If
 * intentType is 1, WeChat and Alipay are offered; any other value shows only the points option and
 * sets payType to 3. The pay button sends orderNumber and payType to ZhiFuPresenter, whose answer
 * arrives through the ZhiFuView callbacks toZhifuSuccess and toZhifuFail. The final result comes
 * back on the bus, which onDestroy unregisters.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.ZhiFuEntity;
import com.hr.laonianshejiao.model.kecheng.KeChengInfoEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.presenter.ZhiFuPresenter;
import com.hr.laonianshejiao.ui.view.ZhiFuView;
import com.hr.laonianshejiao.utils.AndroidBug5497Workaround;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.WXPayHelper;
import com.hr.laonianshejiao.zfbapi.ZFBUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;

//订单支付页面
public class OrderPayActivity extends BaseMvpActivity<ZhiFuPresenter> implements ZhiFuView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;

    //微信
    @BindView(R.id.zhifu_weixin_rel)
    RelativeLayout weixinRel;
    //积分
    @BindView(R.id.zhifu_jifen_rel)
    RelativeLayout jifenRel;
    //支付宝
    @BindView(R.id.zhifu_zhifubao_rel)
    RelativeLayout zhifubaoRel;
    //微信
    @BindView(R.id.zhifu_weixin_bt)
    ImageView weixinBt;
    //积分
    @BindView(R.id.zhifu_jifen_bt)
    ImageView jifenBt;
    @BindView(R.id.order_pay_jifen_title)
    TextView jifenTitle;
    @BindView(R.id.order_pay_jifen)
    TextView jifenTag;
    //支付宝
    @BindView(R.id.zhifu_zhifubao_bt)
    ImageView zhifubaoBt;

    //去支付
    @BindView(R.id.zhifu_bt)
    Button zhifuBt;

    @BindView(R.id.item_mykecheng_tag)
    TextView kechengTag;
    //课程标题
    @BindView(R.id.item_mykecheng_title)
    TextView kechengTitle;
    //课程图片
    @BindView(R.id.item_mykecheng_img)
    ImageView kechengImg;
    @BindView(R.id.item_mykecheng_time)
    TextView kechengTime;
    //讲师头像
    @BindView(R.id.item_teacher_img)
    ImageView teacherImg;
    //讲师名字
    @BindView(R.id.item_teacher_name)
    TextView teacherName;
    //课程价格
    @BindView(R.id.item_kecheng_price)
    TextView kechengPrice1;
    //课程价格
    @BindView(R.id.order_pay_price)
    TextView kechengPrice2;

    /**
     * Price text from the Intent. It is null when the extra is absent, and loadData uses that null
     * as its cue to show the server price instead.
     */
    private String payPrice;

    //1 微信  2 支付宝 3 积分
    int payType = 1;
    /**
     * Replaced in initView by the Intent extra, which may be null, and sent unchanged to the
     * presenter.
     */
    String orderNumber = "";
    int intentType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderpay);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        initView();
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    Flowable<Integer> flowable;

    /**
     * Runs once from initView and turns bus integers into user feedback.
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("zhifuResult");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer aBoolean) throws Exception {
                // 1 shows a success toast and closes the screen, 2 shows a failure toast and
                // leaves the screen open, and any other value is ignored.
                switch (aBoolean) {
                    case 1:
                        Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case 2:
                        Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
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
        RxListener();
        title.setText("订单支付");

        // Missing extras make these two fields null.
        orderNumber = getIntent().getStringExtra("orderNumber");
        payPrice = getIntent().getStringExtra("payPrice");

        // With no payPrice extra, the concatenation shows the text "null" until loadData replaces
        // it.
        kechengPrice1.setText("" + payPrice);
        kechengPrice2.setText("" + payPrice);

        // This must be set before loadData runs, because the request reads kechengId. The default
        // 0 is sent as-is.
        kechengId = getIntent().getIntExtra("kechengId", 0);
        loadData();
        intentType = getIntent().getIntExtra("intentType", 1);
        // Any intentType other than 1 counts as points mode. For example, 2 hides both cash
        // options and forces payType to 3.
        if (intentType == 1) {
            weixinRel.setVisibility(View.VISIBLE);
            zhifubaoRel.setVisibility(View.VISIBLE);
            jifenRel.setVisibility(View.GONE);
            jifenTag.setVisibility(View.GONE);
        } else {
            weixinRel.setVisibility(View.GONE);
            zhifubaoRel.setVisibility(View.GONE);
            jifenRel.setVisibility(View.VISIBLE);
            jifenTag.setVisibility(View.VISIBLE);
            payType = 3;
        }
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        weixinRel.setOnClickListener(listener);
        zhifubaoRel.setOnClickListener(listener);
        jifenRel.setOnClickListener(listener);
        zhifuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is cleared only by the two ZhiFuView callbacks.
                showLoading();
                mvpPresenter.toZhifu(orderNumber, payType);
            }
        });
    }

    /**
     * Shared by the three option rows. It records the chosen payType and swaps the selected and
     * unselected drawables on the three indicators.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.zhifu_weixin_rel:
                    payType = 1;
                    weixinBt.setBackgroundResource(R.drawable.shape_xuanzhong_true);
                    zhifubaoBt.setImageResource(R.drawable.shape_xuanzhong_false);
                    jifenBt.setImageResource(R.drawable.shape_xuanzhong_false);
                    break;
                case R.id.zhifu_jifen_rel:
                    payType = 3;
                    weixinBt.setBackgroundResource(R.drawable.shape_xuanzhong_false);
                    zhifubaoBt.setBackgroundResource(R.drawable.shape_xuanzhong_false);
                    jifenBt.setImageResource(R.drawable.shape_xuanzhong_true);
                    break;
                case R.id.zhifu_zhifubao_rel:
                    payType = 2;
                    weixinBt.setBackgroundResource(R.drawable.shape_xuanzhong_false);
                    zhifubaoBt.setImageResource(R.drawable.shape_xuanzhong_true);
                    jifenBt.setImageResource(R.drawable.shape_xuanzhong_false);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key must match the one used in RxListener so the registration is removed.
        RxFlowableBus.getInstance().unregister("zhifuResult", flowable);
    }

    @Override
    public void toZhifuSuccess(ZhiFuEntity entity) {
        hideLoading();
        // A non-200 code shows the server message. On 200, only types 1 and 2 hand
        // entity.getData() to a payment SDK; the outcome is reported later on the bus.
        if (entity.getCode() == 200) {
            switch (payType) {
                case 1:
                    try {
                        WXPayHelper payHelper = new WXPayHelper();
                        payHelper.regWX(OrderPayActivity.this);
                        // The data is passed through string concatenation, so a null payload
                        // becomes the text "null".
                        payHelper.pay(entity.getData() + "", "YOUR_WX_APP_ID");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ZFBUtils zfbUtils = new ZFBUtils(this);
                    zfbUtils.startZfb(entity.getData() + "");
                    break;
            }
        } else {
            Toast.makeText(OrderPayActivity.this, "" + entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toZhifuFail(String string) {
        // The failure message is dropped; only the loading indicator is cleared.
        hideLoading();
    }

    int kechengId;

    private void loadData() {
        // The uid stays null when the stored uid is empty, and null is sent to getKeChengInfo.
        String uid = null;
        if (!TextUtils.isEmpty(SpStorage.getUid())) {
            uid = SpStorage.getUid() + "";
        }
        // This is an asynchronous call, so the views filled below update some time after initView
        // has returned.
        AppClient.getRetrofit().create(ApiStores.class).
                getKeChengInfo(SpStorage.getToken(), uid, kechengId).
                enqueue(new ApiCallback2<KeChengInfoEntity>() {
                    @Override
                    public void onSuccess(KeChengInfoEntity entity) {
                        if (entity.getCode() == 200) {
                            // The server price is used only when the Intent gave none. coursePrice
                            // is divided by 100.0 (for example 1990 becomes 19.9) and then
                            // formatted with MyApplication.twoD.
                            if (payPrice == null) {
                                String price = MyApplication.twoD.format(entity.getData().getCoursePrice() / 100.0);
                                kechengPrice1.setText("" + price);
                                kechengPrice2.setText("" + price);
                            }
                            MyApplication.imageUtils.loadRoundNine("" + entity.getData().getCover(), kechengImg);
                            MyApplication.imageUtils.loadCircle("" + entity.getData().getHeadimg(), teacherImg);
                            teacherName.setText("" + entity.getData().getNickname());
                            kechengTag.setText("" + entity.getData().getName());
                        } else {
                            // On a non-200 code, nothing on the screen is updated; the message is
                            // shown as a toast.
                            ToastUtil.showShort("" + entity.getMessage());
                        }
                    }

                    // Network failures are ignored, so the views keep their layout defaults.
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
