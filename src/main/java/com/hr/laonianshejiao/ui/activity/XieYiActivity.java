/*
 * Shows an agreement or notice page: a title in the bar and content rendered into a WebView by
 * WidgetLimitUtils.showInfo. When intentType is 100, the title and content come straight from the
 * intent extras. Any other type is passed to the presenter, and getFuWebSuccess later shows the
 * title and value of the first returned entry.
 */
package com.hr.laonianshejiao.ui.activity;

import android.annotation.SuppressLint;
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
import com.hr.laonianshejiao.ui.presenter.XieYiPresenter;
import com.hr.laonianshejiao.ui.view.XieYiView;
import com.tencent.qcloud.tim.tuikit.live.utils.WidgetLimitUtils;

/**
 * 协议
 */
public class XieYiActivity extends BaseMvpActivity<XieYiPresenter> implements XieYiView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.title)
    TextView title;
    /**
     * Falls back to 1 when the extra is missing; only 100 takes the local-content path.
     */
    int intentType =1;
    String titleStr="";
    String content="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        // The extras are read before initView, which branches on intentType.
        intentType=getIntent().getIntExtra("intentType",1);
        titleStr=getIntent().getStringExtra("titleStr");
        content= getIntent().getStringExtra("intentMsg");
        initView();
    }

    @Override
    protected XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        if(intentType==100){
            // If the "titleStr" extra is missing, the concatenation shows the text "null".
            title.setText(""+titleStr);
            WidgetLimitUtils.showInfo(mActivity,mWebView,""+content);
        }else {
            // The request runs asynchronously; its result arrives in getFuWebSuccess or
            // getFuWebFail.
            mvpPresenter.showFuWeb(intentType);
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getFuWebSuccess(WebFuEntity entity) {
        if(entity.getCode()==200){
            // An empty list leaves the title and WebView unchanged.
            if(entity.getData().size()<=0){
                return;
            }
            // Only the first entry is shown, even when the list has several.
            title.setText(""+entity.getData().get(0).getTitle());
            WidgetLimitUtils.showInfo(mActivity,mWebView,""+entity.getData().get(0).getValue());
        }else {
            // Any code other than 200 shows the server's message as a toast.
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request leaves the page blank with no message.
     */
    @Override
    public void getFuWebFail(String msg) {

    }

}
