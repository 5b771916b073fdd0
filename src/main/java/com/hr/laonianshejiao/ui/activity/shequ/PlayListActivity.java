/*
 * Shows a video list by hosting a RecommendInFoFragment and copying the Intent's extras into the
 * fragment's arguments. It forwards the WorkSign bean, the DataBean2 list and the start index, and
 * adds the id of the first list entry as "shipinId". It also passes "type" and "typeId", each
 * defaulting to 1. The status bar is configured through Eyes with a transparent color before the
 * fragment is added.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseActivity;
import com.hr.laonianshejiao.model.WorkSignBean;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.ui.fragment.shequ.RecommendInFoFragment;

import flyn.Eyes;

import java.util.ArrayList;

/**
 * 视屏列表
 */
public class PlayListActivity extends BaseActivity {
    /**
     * Static, so a single value is shared by every instance and outlives the activity.
     */
    public static int initPos = 0;
    WorkSignBean workSignBean;
    ArrayList<SheQuDongTaiListEntity.DataBean2> datas = new ArrayList<>();
    int index = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        Eyes.setStatusBarLightMode(this, Color.TRANSPARENT,false);

        workSignBean = (WorkSignBean) getIntent().getSerializableExtra("WorkSign");
        datas = (ArrayList<SheQuDongTaiListEntity.DataBean2>) getIntent().getSerializableExtra("listBean");
        index = getIntent().getIntExtra("index",0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WorkSign",workSignBean);
        bundle.putSerializable("listBean",datas);
        // Stored through putSerializable, so the int goes into the Bundle as a boxed Integer.
        bundle.putSerializable("index",index);
        // Taken from the first list entry regardless of index. The list extra must be non-null and
        // non-empty, or this line throws.
        bundle.putInt("shipinId",datas.get(0).getId());
        bundle.putInt("type",getIntent().getIntExtra("type",1));
        bundle.putInt("typeId",getIntent().getIntExtra("typeId",1));
        RecommendInFoFragment recommendFragment = new RecommendInFoFragment();
        recommendFragment.setArguments(bundle);
        // Added on first create only; after recreation the restored fragment is used.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayout,recommendFragment)
                    .commit();
        }
    }
}
