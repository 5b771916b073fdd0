/*
 * Shows the review-in-progress screen. The top back icon closes only this screen. The bottom
 * button finishes every activity tracked in BaseActivity.mActivities except MainActivity and
 * ShenHeIngActivity instances, then closes this one, leaving MainActivity if it is tracked.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseActivity;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;

/**
 * 审核进行中
 */

public class ShenHeIngActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_bt)
    Button backBt2;

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenheing);
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("审核中");

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backBt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty branches skip MainActivity and ShenHeIngActivity instances; e.g. with
                // Main, RenZhengInfo and ShenHeIng tracked, only RenZhengInfo is finished by the
                // loop.
                for (int i = 0; i < BaseActivity.mActivities.size(); i++) {
                    if (BaseActivity.mActivities.get(i) instanceof MainActivity) {

                    } else if (BaseActivity.mActivities.get(i) instanceof ShenHeIngActivity) {

                    } else
                        BaseActivity.mActivities.get(i).finish();
                }
                // This screen is closed last, after the loop has finished the others.
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
