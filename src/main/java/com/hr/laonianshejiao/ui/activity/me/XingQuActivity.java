/*
 * Shows a three-column grid of interest items loaded from the server, lets the user toggle each
 * one, and submits the ids of the selected items. The launching intent's "intentType" extra
 * chooses between a skip-bar header (0, the default) and a normal title bar, and it also decides
 * whether closing after a save uses a slide animation. The adapter, the load callback and the
 * click handlers all share the one list field. Taps change an item's type flag in that list, and
 * the confirm button gathers the ids whose flag is 1 and passes them to updateData. A 200 reply
 * posts a "userRefresh" event and then closes the screen.
 */
package com.hr.laonianshejiao.ui.activity.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.me.XingQusEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.adapter.me.XingQusAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class XingQuActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    RelativeLayout titleRel;
    @BindView(R.id.tiaoguo_rel)
    RelativeLayout tiaoguoRel;
    @BindView(R.id.xingqu_tiaoguo_bt)
    Button tiaoguoBt;
    @BindView(R.id.xingqu_rv)
    RecyclerView recyclerView;
    @BindView(R.id.xingqu_xuanhaole_bt)
    Button xuanhaoBt;
    XingQusAdapter adapter;
    /**
     * Defaults to 0 when the extra is absent. A value of 0 shows the skip bar and hides the title
     * bar, and any other value does the reverse.
     */
    int intentType = 0;
    /**
     * The adapter holds this exact instance, so the load callback refills it in place with clear
     * and addAll rather than reassigning it.
     */
    List<XingQusEntity.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingqu);
        // Read before initView because initView uses it to pick which header to show.
        intentType = getIntent().getIntExtra("intentType", 0);
        initView();
    }


    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("兴趣详情");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (intentType == 0) {
            tiaoguoRel.setVisibility(View.VISIBLE);
            titleRel.setVisibility(View.GONE);
        } else {
            tiaoguoRel.setVisibility(View.GONE);
            titleRel.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is built on the same list that loadData fills later, so the grid is empty
        // until the reply arrives.
        adapter = new XingQusAdapter(this, list);
        recyclerView.setAdapter(adapter);
        loadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the selection: type 1 becomes 0 and any other value becomes 1. For
                // example, an item that arrives with type 0 becomes 1 on the first tap and 0 on
                // the second. notifyItemChanged then redraws only that cell.
                list.get(position).setType(list.get(position).getType() == 1 ? 0 : 1);
                XingQuActivity.this.adapter.notifyItemChanged(position);
            }
        });
        tiaoguoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so that this slide pair is used as the closing
                // transition.
                overridePendingTransition(R.anim.slide_in_for_right, R.anim.slide_out_to_left);
            }
        });
        xuanhaoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the selected ids with a trailing comma, so selecting ids 3 and 7 gives
                // "3,7,". With nothing selected the buffer stays empty, and a toast is shown
                // instead of a request being sent.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        sb.append(list.get(i).getId() + ",");
                    }
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    updateData(sb.toString());
                } else {
                    ToastUtil.showShort("请选择兴趣");
                }
            }
        });
    }

    private void loadData() {
        ApiStores apiService = AppClient.getRetrofit().create(ApiStores.class);
        Call<XingQusEntity> call = apiService.getXingQuList(SpStorage.getToken(), SpStorage.getUid());
        call.enqueue(new ApiCallback2<XingQusEntity>() {
            @Override
            public void onSuccess(XingQusEntity res) {
                // A null recyclerView means the view bindings have been cleared by unbind, so the
                // reply is dropped without touching the UI.
                if (recyclerView == null) {
                    return;
                }
                if (res.getCode() == 200) {
                    // On 200 the server list replaces the current contents. Any other code only
                    // shows the server message.
                    list.clear();
                    list.addAll(res.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort("" + res.getMessage());
                }
            }

            // A network failure is ignored and the list keeps its current contents, which are
            // empty on the first load.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void updateData(String xingQuIds) {
        ApiStores apiService = AppClient.getRetrofit().create(ApiStores.class);
        Call<BaseEntity> call = apiService.updateXingQu(SpStorage.getToken(), SpStorage.getUid(), xingQuIds);
        call.enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity res) {
                if (recyclerView == null) {
                    return;
                }
                if (res.getCode() == 200) {
                    // The event is posted before either close path, so subscribers to
                    // "userRefresh" get the value 2 whichever way the screen closes.
                    RxFlowableBus.getInstance().post("userRefresh", 2);//刷新个人信息
                    // In skip-bar mode the screen closes with the same slide as the skip button.
                    // Otherwise it finishes with the default transition.
                    if (intentType == 0) {
                        finish();
                        overridePendingTransition(R.anim.slide_in_for_right, R.anim.slide_out_to_left);
                    } else {
                        finish();
                    }
                } else {
                    ToastUtil.showShort("" + res.getMessage());
                }
            }

            // A failed save leaves the screen open and shows no message.
            @Override
            public void onFailure(String msg) {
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
