/*
 * Shows either a remote page or a rich-text snippet in one WebView, and initView picks which from
 * the intent extras. initView runs after setContentView because it uses the views of that layout.
 * Back presses walk the WebView's history first, and the activity closes only when that history is
 * empty. onDestroy releases the WebView before the superclass tears the activity down.
 */
package com.hr.laonianshejiao.ui.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.tencent.qcloud.tim.tuikit.live.utils.WidgetLimitUtils;

/**
 * A plain web page: extras "title" for the bar, and "url" to load, or "content" rich text to show
 * when no url is given.
 */
public class AllWebActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_web);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        String titleStr = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String content = getIntent().getStringExtra("content");
        // A missing title extra leaves the bar empty rather than passing null to setText.
        title.setText(titleStr == null ? "" : titleStr);
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // An empty or missing url falls back to the content extra. With neither extra, an empty
        // string is shown.
        if (!TextUtils.isEmpty(url)) {
            WebSettings settings = mWebView.getSettings();
            // JavaScript and DOM storage are on so that pages relying on scripts and local storage
            // work. The wide viewport with overview mode fits wide pages to the screen width.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Links open inside this page instead of an outside browser.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.loadUrl(url);
        } else {
            WidgetLimitUtils.showInfo(mActivity, mWebView, content == null ? "" : content);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press arriving after the view field has been cleared.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroying the WebView here frees its resources before the activity itself goes
            // away.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
