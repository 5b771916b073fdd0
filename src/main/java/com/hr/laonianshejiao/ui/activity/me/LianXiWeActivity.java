/*
 * Shows a screen with a title, a back button, a hotline button and a list of service entries, all
 * filled from one getSetting request. initView wires the views and builds the adapter over the
 * shared list. It then calls loadData, which fetches the entries. On a successful response the
 * first entry's value becomes the hotline text and number, and the remaining entries replace the
 * list contents. The hotline button hands the stored number to MyApplication.CallPhone.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.kecheng.KeFuListAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;

import java.util.ArrayList;
import java.util.List;

public class LianXiWeActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.lianxiwomen_rv)
    RecyclerView recyclerView;

    @BindView(R.id.lianxiwomen_bt)
    Button phoneBt;

    /**
     * Backing list shared with the adapter; loadData changes it in place, and notifyDataSetChanged
     * then redraws the rows.
     */
    List<WebFuEntity.DataBean> list = new ArrayList<>();
    KeFuListAdapter adapter;
    /**
     * Hotline number taken from the first returned entry; it stays unset until a load succeeds
     * with at least one entry.
     */
    String phoneStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lianxiwomen);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("联系我们");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //客服列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list instance, so rows added later by loadData appear after
        // notifyDataSetChanged without building a new adapter.
        adapter = new KeFuListAdapter(LianXiWeActivity.this, list);
        recyclerView.setAdapter(adapter);

        //数据
        loadData();

        phoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.CallPhone(LianXiWeActivity.this, "" + phoneStr);
            }
        });
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class).getSetting(SpStorage.getToken(), "0", 4).enqueue(new ApiCallback2<WebFuEntity>() {
            @Override
            public void onSuccess(WebFuEntity entity) {
                // A response whose code is not 200, or whose data is empty, leaves the button
                // text, the number and the list unchanged.
                if (entity.getCode() == 200) {
                    if (entity.getData().size() > 0) {
                        // Entry 0 is kept for the hotline: with three entries, entry 0 sets the
                        // button text and entries 1 and 2 become list rows.
                        phoneStr = "" + entity.getData().get(0).getValue();
                        phoneBt.setText("热线电话：" + phoneStr);


                        // With exactly one entry the list is not cleared, so any earlier rows
                        // stay; the list is replaced only when there is at least one row to put in
                        // it.
                        if (entity.getData().size() > 1) {
                            list.clear();
                            for (int i = 1; i < entity.getData().size(); i++) {
                                list.add(entity.getData().get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
