/*
 * Hosts a SheQuDongTaiFragment and sets the page header from the Intent's "intentType": 2 gives
 * 浏览记录, 3 gives 我点赞的 and 4 gives 我的作品. The same number is handed to the fragment as its "type"
 * argument. This activity itself only sets the header text and wires the back button.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuDongTaiFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;

public class LiuLanJiLuActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    /**
     * Defaults to 2 when the Intent has no "intentType". Any value other than 2, 3 or 4 leaves the
     * title text as the layout set it, because the switch has no default branch.
     */
    int intentType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liulanjilu);

        // Read before initView(), which both chooses the title and passes the value on to the
        // fragment.
        intentType = getIntent().getIntExtra("intentType", 2);

        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    @SuppressLint("JavascriptInterface")
    private void initView() {
        switch (intentType){
            case 2:
                title.setText("浏览记录");
                break;
            case 3:
                title.setText("我点赞的");
                break;
            case 4:
                title.setText("我的作品");
                break;
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Bundle bundle4 = new Bundle();
        // Passed to the fragment unchanged; intentType 3, for instance, arrives as type 3.
        bundle4.putInt("type",intentType);
        SheQuDongTaiFragment sheQuDongTaiFragment = new SheQuDongTaiFragment();
        sheQuDongTaiFragment.setArguments(bundle4);
        // The fragment is added only when the container is empty, so a restored copy is reused
        // after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.framelayout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayout,sheQuDongTaiFragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
