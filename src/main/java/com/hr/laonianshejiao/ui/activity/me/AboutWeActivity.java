/*
 * Shows the "about us" screen (关于我们). On creation it asks XieYiPresenter for web content of type 3
 * and renders the first returned item's value into the WebView. Two text links open XieYiActivity,
 * passing intentType 11 or 5.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.presenter.XieYiPresenter;
import com.hr.laonianshejiao.ui.view.XieYiView;
import com.tencent.qcloud.tim.tuikit.live.utils.WidgetLimitUtils;

public class AboutWeActivity extends BaseMvpActivity<XieYiPresenter> implements XieYiView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.aboutwe_xieyi)
    TextView xieyiTv;
    @BindView(R.id.aboutwe_zhengce)
    TextView zhengceTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutwe);
        initView();
    }

    @Override
    protected XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("关于我们");
        //3：关于我们
        mvpPresenter.showFuWeb(3);
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XieYiActivity receives the number under the key "intentType"; this link passes
                // 11, and the one below passes 5.
                Intent intent = new Intent(AboutWeActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 11);
                startActivity(intent);
            }
        });
        zhengceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutWeActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 5);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void getFuWebSuccess(WebFuEntity entity) {
        // Content is shown only for code 200. An empty data list returns without touching the
        // WebView.
        if (entity.getCode() == 200) {
            if (entity.getData().size() <= 0) {
                return;
            }
            // Only the first element's value is rendered and any further items are ignored.
            // Appending "" turns a null value into the text "null".
            WidgetLimitUtils.showInfo(mActivity, mWebView, entity.getData().get(0).getValue() + "");
        } else {
            // For any code other than 200, the server's message is shown as a toast.
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getFuWebFail(String msg) {

    }
}
