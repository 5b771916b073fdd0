/*
 * Shows one order, first from the serialized OrderJiLuEntity.DataBean2 passed as "dataBean", then
 * refreshed by getOrderInfo from the server. Status 10000, 20000 and 30000 select the pending,
 * paid and expired layouts. For a pending order, the reply supplies the course id and remaining
 * seconds, and startJishi then ticks once a second on handler. Each tick rewrites the
 * remaining-time text, fades the title colors in the last seconds, and switches to the expired
 * layout at zero. The pay button and the cover image act only after the reply has set kechengId.
 */
package com.hr.laonianshejiao.ui.activity.order;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.me.OrderJiLuEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.OrderPayActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderInfoActivity extends BaseMvpActivity<NullPresenter>implements NullView {
    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.order_info_title)
    TextView orderTitle;
    @BindView(R.id.order_info_title2)
    TextView orderTitle2;
    @BindView(R.id.order_info_good_title)
    TextView goodTitle;
    @BindView(R.id.order_info_price)
    TextView goodPrice;
    @BindView(R.id.order_info_price2)
    TextView goodPrice2;
    @BindView(R.id.order_info_number)
    TextView numberTv;
    @BindView(R.id.order_info_xiadantime)
    TextView xiadanTimeTv;
    @BindView(R.id.order_info_zhifutype)
    TextView zhifuTypeTv;
    @BindView(R.id.order_info_zhifutime)
    TextView zhifuTimeTv;
    @BindView(R.id.order_info_img)
    ImageView orderImg;
    @BindView(R.id.order_info_bt)
    Button zhifuBt;
    @BindView(R.id.order_info_shijizhifu_lin)
    RelativeLayout shijiZhiFuLin;
    @BindView(R.id.order_info_shijizhifu)
    TextView shijiZhiFuTv;

    /**
     * Callers must pass a "dataBean" extra; initView and getOrderInfo read it with no null check.
     */
    private OrderJiLuEntity.DataBean2 dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        dataBean = (OrderJiLuEntity.DataBean2) getIntent().getSerializableExtra("dataBean");
        // The local copy fills the screen first; getOrderInfo's reply later overwrites the status,
        // times and payment fields.
        initView();
        getOrderInfo();
    }

    int intentType = 1;

    /**
     * 0 means the course is not yet known. Only a status-10000 reply sets it, and both click
     * handlers return early while it is 0.
     */
    int kechengId = 0;

    private void initView() {
        MyApplication.imageUtils.load("" + dataBean.getCover(), orderImg);
        goodTitle.setText("" + dataBean.getOrderName());
        // The price is held in hundredths, so 1990 becomes 19.9 before twoD formats it.
        goodPrice.setText("¥" + MyApplication.twoD.format(dataBean.getProductPrice() / 100.0));
        goodPrice2.setText("¥" + MyApplication.twoD.format(dataBean.getProductPrice() / 100.0));
        numberTv.setText("" + dataBean.getOrderNumber());
        // Only these three codes change the layout; any other status keeps the layout's defaults.
        if (dataBean.getStatus() == 10000) {
            titleTv.setText("待支付");
            orderTitle.setText("待支付");
            orderTitle2.setVisibility(View.VISIBLE);
            shijiZhiFuLin.setVisibility(View.GONE);
            zhifuBt.setVisibility(View.VISIBLE);
            zhifuTypeTv.setText("未支付");
            zhifuTimeTv.setText("未支付");

        } else if (dataBean.getStatus() == 20000) {
            titleTv.setText("已付款");
            orderTitle2.setVisibility(View.GONE);
            shijiZhiFuLin.setVisibility(View.VISIBLE);
            zhifuBt.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 30000) {
            titleTv.setText("已过期");
            orderTitle2.setVisibility(View.GONE);
            orderTitle.setText("已过期");
            orderTitle2.setText("30分钟内未支付，超时订单自动取消");
            shijiZhiFuLin.setVisibility(View.GONE);
            zhifuBt.setVisibility(View.GONE);
            zhifuTypeTv.setText("未支付");
            zhifuTimeTv.setText("未支付");
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zhifuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kechengId == 0) {
                    return;
                }
                Intent intent = new Intent(OrderInfoActivity.this, OrderPayActivity.class);
                // The pay screen receives intentType 1, the formatted price as a string, the
                // course id, and the order number as a string.
                intent.putExtra("intentType", 1);
                intent.putExtra("payPrice", MyApplication.twoD.format(dataBean.getProductPrice() / 100.0));
                intent.putExtra("kechengId", kechengId);
                intent.putExtra("orderNumber", "" + dataBean.getOrderNumber());

                startActivity(intent);
            }
        });

        orderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kechengId == 0) {
                    return;
                }
                Intent intent = new Intent(OrderInfoActivity.this, KeChengInfoActivity.class);
                intent.putExtra("kechengId", kechengId);
                intent.putExtra("coverImg", "" + dataBean.getCover());
                startActivity(intent);
            }
        });


    }

    /**
     * Turns seconds into text by splitting off days, then hours via showshi, then minutes and
     * seconds. For example, 90061 is over a day, so it gives 1 + "天" + showshi(3661), which yields
     * "1天1小时01分01秒". Exactly 3600 is not "> 3600", so it becomes "60分00秒".
     */
    public String getTime(long miao) {

        if (miao > 60 * 60) {
            if (miao > 24 * 60 * 60) {
                return miao / (24 * 60 * 60) + "天" + showshi(miao % (24 * 60 * 60));
            } else {
                return showshi(miao);
            }
        } else {
            return showFenMiao(miao);
        }
    }

    /**
     * Below one hour it only formats minutes and seconds; otherwise it prefixes whole hours, so
     * 86400 gives "24小时00秒".
     */
    public String showshi(long m) {
        if (m < 60 * 60) {
            return showFenMiao(m);
        } else {
            return m / (60 * 60) + "小时" + showFenMiao(m % (60 * 60));
        }
    }

    /**
     * Pads minutes and seconds to two digits and drops minutes when they are zero: 5 gives "05秒",
     * 605 gives "10分05秒". Minutes are not capped, so callers pass values under an hour.
     */
    public String showFenMiao(long m) {
        long s = m % 60;
        long f = m / 60;
        String fen = "";
        String miao = "";
        if (f < 10) {
            fen = "0" + f;
        } else {
            fen = f + "";
        }
        if (s < 10) {
            miao = "0" + s;
        } else {
            miao = s + "";
        }
        String fenmiao = fen + "分" + miao + "秒";
        if (f == 0) fenmiao = miao + "秒";
        return fenmiao;
    }


    /**
     * Remaining seconds before the pending order times out. getOrderInfo sets it, and each tick
     * lowers it by one.
     */
    long yuTime = 0;

    /**
     * Each run schedules the next by calling startJishi again, giving one tick per second. The
     * newest Runnable is stored in runnable so removeCallbacks can cancel the pending tick.
     */
    private void startJishi() {
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (yuTime > 0) {
                    yuTime = yuTime - 1;
                    orderTitle2.setText("剩" + getTime(yuTime) + "分超时将自动取消");
                    startJishi();
                    // jianbianBoo makes the fade start only once, when fewer than 4 seconds
                    // remain. Its duration equals the seconds left, so with 3 left it lasts 3000
                    // ms and ends as the countdown reaches zero.
                    if (yuTime < 4 && !jianbianBoo) {
                        jianbianBoo = true;
                        ObjectAnimator colorAnim = ObjectAnimator.ofObject(1, "TAG", new ArgbEvaluator(), Color.parseColor("#FFD653"),
                                Color.parseColor("#C8C8C8"));
                        colorAnim.setDuration(yuTime * 1000);
                        //设置刷新的监听方法
                        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            }
                        });
                        colorAnim.setObjectValues(Color.parseColor("#FFD653"), Color.parseColor("#C8C8C8"));
                        colorAnim.start();

                        ObjectAnimator colorAnim2 = ObjectAnimator.ofObject(1, "TAG", new ArgbEvaluator(), Color.parseColor("#76523D"),
                                Color.parseColor("#FFFFFF"));
                        colorAnim2.setDuration(yuTime * 1000);
                        //设置刷新的监听方法
                        colorAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                int color = (int) valueAnimator.getAnimatedValue();
                                orderTitle.setTextColor(color);
                                orderTitle2.setTextColor(color);
                                orderTitle2.invalidate();
                                orderTitle.invalidate();
                            }
                        });
                        colorAnim2.setObjectValues(Color.parseColor("#76523D"), Color.parseColor("#FFFFFF"));
                        colorAnim2.start();

                    }


                } else {
                    // At zero the screen switches to the expired layout and stops rescheduling, so
                    // the chain ends here.
                    orderTitle.setText("已过期");
                    titleTv.setText("已过期");
                    orderTitle2.setVisibility(View.GONE);
                    orderTitle2.setText("30分钟内未支付，超时订单自动取消");
                    zhifuBt.setVisibility(View.GONE);
                    handler.removeCallbacks(runnable);
                }
            }
        }, 1000);

    }
    Runnable runnable;
    /**
     * Created during field initialisation on the main thread, so ticks run on the main thread and
     * may touch views.
     */
    Handler handler = new Handler();

    boolean jianbianBoo = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending tick; otherwise the chain would keep rescheduling itself and
        // updating views after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    private void getOrderInfo() {
        // The request carries the stored token, the user id and the order's id.
        String token = SpStorage.getStringValue("user", "token");
        AppClient.getRetrofit().create(ApiStores.class).getOrderInfo(token, SpStorage.getUid(), dataBean.getId()).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit gives a null body for non-2xx replies, so those are dropped
                        // silently and the local data stays on screen.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        // A null bound view means the views are no longer available, so a late
                        // reply is ignored.
                        if (orderImg == null) {
                            return;
                        }
                        hideLoading();
                        try {
                            // string() consumes the body once and can throw IOException, which is
                            // caught below.
                            JSONObject object = new JSONObject(response.body().string());
                            if (object.getInt("code") == 200) {
                                // "data" is read as a string and parsed again as an object.
                                JSONObject object1 = new JSONObject(object.getString("data"));
                                xiadanTimeTv.setText("" + object1.getString("createTime"));
                                if (object1.getInt("status") == 20000) {
                                    titleTv.setText("已付款");
                                    orderTitle.setText("已付款");
                                    zhifuTimeTv.setText(object1.getString("paymentTime"));
                                    // A pay_type of 1 shows the Alipay label; any other value
                                    // shows WeChat.
                                    if (object1.getInt("pay_type") == 1) {
                                        zhifuTypeTv.setText("支付宝");
                                    } else {
                                        zhifuTypeTv.setText("微信");
                                    }
                                    shijiZhiFuTv.setVisibility(View.VISIBLE);
                                    // Unlike initView, this server productPrice is formatted
                                    // without dividing by 100.
                                    shijiZhiFuTv.setText(MyApplication.twoD.format(object1.getDouble("productPrice")));
                                } else {
                                    shijiZhiFuTv.setVisibility(View.GONE);
                                    zhifuTypeTv.setText("未支付");
                                    zhifuTimeTv.setText("未支付");
                                }
                                // This is a separate check rather than an else-if, so a pending
                                // reply also runs the unpaid branch above before setting up the
                                // countdown.
                                if (object1.getInt("status") == 10000) {
                                    kechengId = object1.getInt("curriculumId");
                                    zhifuBt.setVisibility(View.VISIBLE);
                                    // Both times arrive in milliseconds and are cut to whole
                                    // seconds. For example, 1000000 and 100000 give 1000 − 100 =
                                    // 900 s, shown as "剩15分00秒分超时将自动取消".
                                    long yongTime = object1.getLong("surplusTime") / 1000;
                                    long jintianTime = object1.getLong("currentTime") / 1000;
                                    yuTime = yongTime - jintianTime;
                                    Log.e("mmmmmmm", yuTime + "");

                                    // The first text appears at once, and the first tick follows
                                    // one second later.
                                    if (yuTime > 0) {
                                        Log.e("cccccccccc", "111111111111");
                                        orderTitle2.setText("剩" + getTime(yuTime) + "分超时将自动取消");
                                        startJishi();
                                    } else {
                                        Log.e("cccccccccc", "222222222");
                                        orderTitle.setText("已过期");
                                        titleTv.setText("已过期");
                                        orderTitle2.setText("30分钟内未支付，超时订单自动取消");
                                        orderTitle2.setVisibility(View.GONE);
                                        zhifuBt.setVisibility(View.GONE);
                                        handler.removeCallbacks(runnable);
                                        orderTitle.setTextColor(Color.parseColor("#FFFFFF"));
                                        orderTitle2.setTextColor(Color.parseColor("#FFFFFF"));
                                    }
                                }
                            } else {
                                // A non-200 code shows the server's msg, and the screen keeps the
                                // values set by initView.
                                ToastUtil.showShort("" + object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure, only a toast is shown and the layout stays as
                        // initView left it.
                        ToastUtil.showShort("请检查网络连接");
                    }
                });
    }

}
