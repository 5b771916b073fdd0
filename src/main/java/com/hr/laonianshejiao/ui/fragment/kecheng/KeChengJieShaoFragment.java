/*
 * Shows a course introduction from the fragment arguments. onCreateView inflates the layout once
 * and caches it. onViewCreated reads the jianjieStr argument and passes it, with the bound
 * WebView, to WidgetLimitUtils.showInfo.
 */
package com.hr.laonianshejiao.ui.fragment.kecheng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.tencent.qcloud.tim.tuikit.live.utils.WidgetLimitUtils;

/***描述：课程介绍***/
public class KeChengJieShaoFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Cached root view: onCreateView inflates only while this is null and otherwise returns the
     * same view.
     */
    View rootView;
    /**
     * Overwritten in onViewCreated by the argument, which getString returns as null when the key
     * is absent; the concatenation with an empty string at the call always hands showInfo a
     * non-null String.
     */
    String jianjieStr = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_kechengjianjie, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        jianjieStr = getArguments().getString("jianjieStr");
        WidgetLimitUtils.showInfo(mActivity, mWebView, "" + jianjieStr);
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
