/*
 * Shows one activity item's details from a HuoDongListEntity.DataBean2 passed in the Intent under
 * "dataBean". The screen displays a header title, the item's title and creation time, and its
 * details rendered into a WebView through WidgetLimitUtils.showInfo. The back button closes the
 * screen. The share row opens RYHDialogUtils' share dialog with the item's cover, its title and a
 * link built from Api.H5_ADDRESS and the current user id. The presenter is a NullPresenter, so the
 * only data used here comes from the Intent extra.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.shequ.HuoDongListEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.WidgetLimitUtils;

public class HuoDongInfoActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.huodong_title)
    TextView titleTv;
    @BindView(R.id.huodong_fenxiang_time)
    TextView timeTv;
    /**
     * Set from the Intent in onCreate before initView() reads it. initView dereferences it
     * directly, so the extra must be present.
     */
    HuoDongListEntity.DataBean2 dataBean;
    @BindView(R.id.huodong_fenxiang_lin)
    LinearLayout fenxiangLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodonginfo);

        // Read before initView() because every text, the WebView content and the share payload
        // come from this bean.
        dataBean = (HuoDongListEntity.DataBean2) getIntent().getSerializableExtra("dataBean");

        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("详情");
        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        titleTv.setText(dataBean.getTitle()+"");
        timeTv.setText("发布时间："+dataBean.getCreateTime());

        // The "" prefix likewise makes the details a String, "null" when absent, before
        // WidgetLimitUtils shows it in the WebView.
        WidgetLimitUtils.showInfo(mActivity, mWebView,"" + dataBean.getDetails());

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fenxiangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The cover URL becomes the share icon; the concatenation yields "null" when the
            	// bean has no cover.
            	String icon = dataBean.getCover()+"";
                SpStorage.getStringValue(MyApplication.getContext(), "user","token");
                // For example, with a user id of 42 the shared link is H5_ADDRESS followed by
                // "?parentId=42".
                String url = Api.H5_ADDRESS+"?parentId="+ SpStorage.getUid();
            	
                // Both callbacks are empty, so the screen stays unchanged whether the share dialog
                // is dismissed or succeeds.
                RYHDialogUtils.showFenxiang(HuoDongInfoActivity.this, icon, "好友向你推荐活动！", dataBean.getTitle(), ""+url, new RYHDialogUtils.FenXiangCall() {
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
    protected void onDestroy() {
        super.onDestroy();
    }
}
