/*
 * Shows a lecturer's statistics. The cached avatar and name from SpStorage appear at once, and
 * loadData fetches the figures with the stored token and uid. It fills eight counters through
 * MyApplication.getNumQW when the reply code is 200. The gift, fans and ShuangYue rows open their
 * own screens, the fans one with intentType 1. The request goes straight through Retrofit rather
 * than through the presenter.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.jiangshi.KanBanEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.me.GuanZhuAndFansActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;

import retrofit2.Call;

/**
 * 数据看板
 */

public class ShuJuKanBanActivity extends BaseMvpActivity<NullPresenter> implements NullView{

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    /**
     * Avatar view; the callback also reads it to tell whether the views are still bound.
     */
    @BindView(R.id.kanban_head)
    ImageView kanbanHead;
    @BindView(R.id.kanban_name)
    TextView kanbanName;
    @BindView(R.id.kanban_tian)
    TextView kanbanTian;
    @BindView(R.id.kanban_fensi)
    TextView kanbanFenSi;
    @BindView(R.id.kanban_zan)
    TextView kanbanZan;
    @BindView(R.id.kanban_guankan)
    TextView kanbanGuanKan;
    @BindView(R.id.kanban_liwu)
    TextView kanbanLiWu;
    @BindView(R.id.kanban_jiazhi)
    TextView kanbanJiaZhi;
    @BindView(R.id.kanban_liwu_lin)
    LinearLayout liwuLin;
    @BindView(R.id.kanban_fensi_lin)
    LinearLayout fensiLin;
    @BindView(R.id.kanban_fenxiang)
    TextView kanbanFenXiang;
    @BindView(R.id.kanban_shuangyue)
    TextView kanbanShuangYue;
    @BindView(R.id.kanban_shuangyue_lin)
    LinearLayout shuangyueLin;

    /**
     * NullPresenter only satisfies the base class; the data comes from loadData.
     */
    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shujukanban);
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("数据看板");
        // Concatenating with "" always passes a String, so a null stored value would appear as the
        // text "null".
        MyApplication.imageUtils.loadCircle("" + SpStorage.getHead(), kanbanHead);
        kanbanName.setText(""+SpStorage.getName());
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // enqueue returns at once, so the click listeners below are attached before any reply is
        // shown.
        loadData();
        liwuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShuJuKanBanActivity.this, LeiJiGiftActivity.class);
                startActivity(intent);
            }
        });
        fensiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShuJuKanBanActivity.this, GuanZhuAndFansActivity.class);
                intent.putExtra("intentType",1);
                startActivity(intent);
            }
        });
        shuangyueLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShuJuKanBanActivity.this, ShuangYueActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {
        // The request carries the saved token and uid, with no local check before sending.
        Call<KanBanEntity> memberInfoEntityCall = AppClient.getRetrofit().create(ApiStores.class).
                getKanBan(SpStorage.getToken(), SpStorage.getUid());
        memberInfoEntityCall.enqueue(new ApiCallback2<KanBanEntity>() {
            @Override
            public void onSuccess(KanBanEntity data) {
                // views are gone once the activity has been destroyed
                if (kanbanHead==null)
                    return;
                // Any code other than 200 shows the server message and leaves the counters as the
                // layout set them.
                if (data.getCode() == 200) {
                    // The eight reply fields map one-to-one onto the eight counters, and each is
                    // formatted by getNumQW before display.
                    kanbanTian.setText(MyApplication.getNumQW(data.getData().getCumulativeDays()));
                    kanbanFenSi.setText(MyApplication.getNumQW(data.getData().getFansNum()));
                    kanbanZan.setText(MyApplication.getNumQW(data.getData().getLiveZan()));
                    kanbanGuanKan.setText(MyApplication.getNumQW(data.getData().getNumbers()));
                    kanbanLiWu.setText(MyApplication.getNumQW(data.getData().getGiftNum()));
                    kanbanJiaZhi.setText(MyApplication.getNumQW(data.getData().getTotalGift()));
                    kanbanFenXiang.setText(MyApplication.getNumQW(data.getData().getSharingNum()));
                    kanbanShuangYue.setText(MyApplication.getNumQW(data.getData().getBreakNum()));
                } else {
                    ToastUtil.showShort("" + data.getMessage());
                }
            }

            // Nothing is done when the call finishes.
            @Override
            public void onFinish() {
            }

            // A failed request is ignored: no toast appears, and the counters keep their layout
            // values.
            @Override
            public void onFailure(String message) {
            }
        });
    }

}
