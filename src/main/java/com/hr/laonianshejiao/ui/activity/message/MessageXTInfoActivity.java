/*
 * Shows the detail screen for one system message chosen in the message list. onCreate inflates the
 * layout and reads the tapped entry from the "dataBean" intent extra. initView then fills the
 * header from that entry, wires the back and share clicks, and calls loadData, which fetches the
 * message body by the entry's id and renders it into the WebView. The dataBean field is read by
 * every later step, so it must be set before initView runs.
 */
package com.hr.laonianshejiao.ui.activity.message;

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
import com.hr.laonianshejiao.model.message.MessageXiTongInfoEntity;
import com.hr.laonianshejiao.model.message.MessageXiTongListEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.tencent.qcloud.tim.tuikit.live.utils.WidgetLimitUtils;

public class MessageXTInfoActivity extends BaseMvpActivity<NullPresenter> implements NullView {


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
    @BindView(R.id.huodong_fenxiang_lin)
    LinearLayout fenxiangLin;
    /**
     * Entry passed in by the list screen under the "dataBean" key; set once in onCreate and read
     * for the title, time, cover and id.
     */
    MessageXiTongListEntity.DataBean2 dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodonginfo);
        // Has to run before initView, which dereferences dataBean right away, so the starting
        // intent must carry this extra.
        dataBean = (MessageXiTongListEntity.DataBean2) getIntent().getSerializableExtra("dataBean");
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("详情");
        // Concatenating with "" makes a null title show as the text "null" instead of throwing.
        titleTv.setText(""+dataBean.getTitle());
        timeTv.setText("发布时间："+dataBean.getCreateTime());
        loadData();

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fenxiangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog gets the entry's cover, its title and a link made from the H5
                // address with the current uid as parentId; its dismiss and success callbacks do
                // nothing.
                String huodongImage = ""+dataBean.getCover();
                SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
                String url = Api.H5_ADDRESS+"?parentId="+SpStorage.getUid();
                RYHDialogUtils.showFenxiang(MessageXTInfoActivity.this, huodongImage, "好友向你推荐活动！", dataBean.getTitle(), ""+url, new RYHDialogUtils.FenXiangCall() {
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

    /**
     * Asynchronous request keyed by token, uid and the entry id; the reply can arrive after the
     * screen has closed.
     */
    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getxitongMSGInfo(SpStorage.getToken(),SpStorage.getUid(),dataBean.getId())
                .enqueue(new ApiCallback2<MessageXiTongInfoEntity>() {
                    @Override
                    public void onSuccess(MessageXiTongInfoEntity model) {
                        // A null WebView means the view bindings were already cleared, so the late
                        // reply is dropped rather than touching a dead view.
                        if (mWebView == null){
                            return;
                        }
                        // The body is rendered only for code 200 with non-null data; any other
                        // code shows the server message as a toast, and network failures do
                        // nothing.
                        if (model.getCode() == 200) {
                            if (model.getData()!=null){
                                WidgetLimitUtils.showInfo(mActivity,mWebView, ""+model.getData().getDetails());
                            }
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
}
