/*
 * Shows one points-mall item, fetched by the "sid" extra, and lets the user exchange points for
 * it. onCreate first subscribes to the "AddressRx" bus. An address picked on the address list page
 * then fills the address fields and the address field. The exchange button needs both the loaded
 * item (dataBean) and an address, asks for confirmation, and then posts the exchange. Both network
 * callbacks treat a null view field as a sign that the views were unbound, and do nothing. The bus
 * subscription is removed in onDestroy.
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jifen.AddressGuanLiEntity;
import com.hr.laonianshejiao.model.jifen.JiFenGoosInfo;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.tencent.qcloud.tim.tuikit.live.utils.WidgetLimitUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * A points-mall item: its details, the delivery address picked from the address list, and the
 * exchange for points.
 */
public class JiFenSPInfoActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jifensp_cover)
    ImageView coverImg;
    @BindView(R.id.jifensp_name)
    TextView nameTv;
    @BindView(R.id.jifensp_jifen)
    TextView jifenTv;
    @BindView(R.id.jifensp_address_rel)
    RelativeLayout addressRel;
    @BindView(R.id.jifensp_address_name)
    TextView addressNameTv;
    @BindView(R.id.jifensp_address_tv)
    TextView addressTv;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.jifensp_duihuan_bt)
    Button duihuanBt;

    /**
     * Item id taken from the intent's "sid" extra. It is 0 when the extra is absent, and it is
     * sent unchanged to both requests.
     */
    int sid = 0;
    /**
     * Null until loadData succeeds. Taps on the exchange button are ignored while it is null.
     */
    JiFenGoosInfo.DataBean dataBean;
    /**
     * Set only by the AddressRx subscriber. Null means no address has been picked yet, and the
     * exchange is refused with a toast.
     */
    AddressGuanLiEntity.DataBean2 address;
    /**
     * Kept so that onDestroy can unregister this same flowable under the same key.
     */
    Flowable<AddressGuanLiEntity.DataBean2> flowable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_spinfo);
        sid = getIntent().getIntExtra("sid", 0);
        RxListener();
        initView();
        loadData();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("AddressRx", flowable);
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("AddressRx");
        flowable.subscribe(new Consumer<AddressGuanLiEntity.DataBean2>() {
            @Override
            public void accept(AddressGuanLiEntity.DataBean2 bean) throws Exception {
                // addressTv is null once the bindings are cleared, so an address posted after that
                // is ignored.
                if (addressTv == null) {
                    return;
                }
                // The whole bean is kept because toDuiHuan later sends its id. The two texts show
                // name and phone, then area and street.
                address = bean;
                addressNameTv.setVisibility(View.VISIBLE);
                addressNameTv.setText(bean.getUsername() + "  " + bean.getMobile());
                addressTv.setText(bean.getAreas() + " " + bean.getAddress());
            }
        });
    }

    private void initView() {
        title.setText("商品详情");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addressRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiFenSPInfoActivity.this, AddressGuanLiActivity.class);
                // The pick comes back through the AddressRx bus, not as an activity result, so
                // startActivity is enough here.
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
        duihuanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the item has loaded do nothing and show no message.
                if (dataBean == null) {
                    return;
                }
                if (address == null) {
                    ToastUtil.showShort("请选择收货地址");
                    return;
                }
                // Example: an item with integral 500 puts 500 into the confirmation question. The
                // exchange is sent only if the user confirms.
                RYHDialogUtils.showZhiDaoDialog(JiFenSPInfoActivity.this, "提示", "确定使用" + dataBean.getIntegral() + "积分兑换该商品吗？", new RYHDialogUtils.RYHDialogListener() {
                    @Override
                    public void selectTrue() {
                        toDuiHuan();
                    }

                    @Override
                    public void selectFalse() {

                    }
                });
            }
        });
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class).getJiFenGoodInfo(SpStorage.getToken(), SpStorage.getUid(), sid)
                .enqueue(new ApiCallback2<JiFenGoosInfo>() {
                    @Override
                    public void onSuccess(JiFenGoosInfo model) {
                        // The reply can arrive after the page is gone. mWebView is nulled by
                        // unbind, so that case returns before touching any view.
                        if (mWebView == null) {
                            return;
                        }
                        if (model.getCode() == 200) {
                            // A 200 reply with no data closes the page after a toast, since there
                            // is nothing to show or exchange.
                            if (model.getData() == null) {
                                ToastUtil.showShort("商品不存在!");
                                finish();
                                return;
                            }
                            dataBean = model.getData();
                            // The "" + prefix turns a null cover, name or detail value into the
                            // text "null" instead of throwing.
                            MyApplication.imageUtils.load("" + dataBean.getCover(), coverImg);
                            nameTv.setText("" + dataBean.getCommodityName());
                            jifenTv.setText(dataBean.getIntegral() + "积分");
                            WidgetLimitUtils.showInfo(mActivity, mWebView, "" + dataBean.getDetails());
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

    private void toDuiHuan() {
        showLoading();
        // address is non-null here, because the button handler returns before the dialog whenever
        // it is null. The request carries the address id, the item id and the fixed string
        // "11000".
        AppClient.getRetrofit().create(ApiStores.class).toDuiHuan(SpStorage.getToken(), SpStorage.getUid(), address.getId(), sid, "11000")
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                        // The loading indicator is hidden before the null check, so it is
                        // dismissed on every reply.
                        hideLoading();
                        if (mWebView == null) {
                            return;
                        }
                        if (model.getCode() == 200) {
                            ToastUtil.showShort("兑换成功!");
                            // On success the page closes. On any other code the server's message
                            // is shown and the page stays open.
                            finish();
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
