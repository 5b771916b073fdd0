/*
 * Shows the lecturer's accumulated gifts by hosting one LiWuPaiHangFragment in the framelayout
 * container, with type 0 and intentType 1 as its arguments. It also sets a fixed title and makes
 * the back arrow finish the screen.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseActivity;
import com.hr.laonianshejiao.ui.fragment.zhibo.LiWuPaiHangFragment;

public class LeiJiGiftActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leijigift);
        // The fragment and its bundle are built on every create, but they are used only on the
        // first one.
        LiWuPaiHangFragment liWuPaiHangFragment = new LiWuPaiHangFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putInt("intentType", 1);
        liWuPaiHangFragment.setArguments(bundle);
        // The fragment is added on first create only; after recreation the restored one is used.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, liWuPaiHangFragment).commit();
        }
        // The title is set after setContentView, since titleTv is bound from that layout.
        titleTv.setText("累计收到的礼物");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
