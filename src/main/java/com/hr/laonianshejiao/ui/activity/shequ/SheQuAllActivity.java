/*
 * Shows a two-pane screen of community categories: a vertical tab list on the left and a pager
 * with one fragment per category fetched from the server on the right. initView binds the list to
 * the shared titles list and starts loadData. When the server answers with code 200, the titles
 * are replaced, the first one is flagged as selected, and addViewPager builds the pages. Tapping a
 * tab moves the selection flag, animates the list so that the tapped row slides to a fixed offset,
 * and switches the pager page without animation. The order of titles sets the page indexes, so the
 * tab list and the pager have to stay in step.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseFragment;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.customview.NoScrollViewPager;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.laonianshejiao.ui.adapter.shequ.SQFenLeiTabAdapter;
import com.hr.laonianshejiao.ui.fragment.shequ.SQFenLeiItemFragment;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SheQuAllActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shangpin_fenlei_rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    private UltiplexViewPagerAdapter rightAdapter;

    SQFenLeiTabAdapter tabAdapter;
    LinearLayoutManager tabManager;
    private List<BaseFragment> fragments;
    /**
     * Given to tabAdapter when it is built and later refilled in place with clear and addAll
     * rather than reassigned. Each position is also the index of the matching pager page.
     */
    List<HomeFenLeisEntity.DataBean2> titles = new ArrayList<>();
    /**
     * Subtracted in scrollZong when it works out the target offset of the row.
     */
    int statusBarHeight;
    /**
     * Index of the page on show. It starts at 0 to match the first tab, which is flagged once data
     * loads, and the click handler compares against it so it does not switch to the page already
     * shown.
     */
    int tabIndex = 0;
    /**
     * Read from the launching Intent, with 0 as the default, and passed into the arguments of
     * every category fragment.
     */
    int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequall);

        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        intentType = getIntent().getIntExtra("intentType", 0);
        statusBarHeight = MyApplication.getStatusBarHeight(this);
        // A height under 10 px is treated as unusable and replaced by 26 dp converted to pixels.
        if (statusBarHeight < 10) {
            statusBarHeight = MyApplication.dp2px(26);
        }
        title.setText("全部社区");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabManager = new LinearLayoutManager(this);
        rvLeft.setLayoutManager(tabManager);
        tabAdapter = new SQFenLeiTabAdapter(this, titles);
        rvLeft.setAdapter(tabAdapter);
        // The request is asynchronous, so the list starts empty and the click listener below is
        // registered before any rows arrive.
        loadData();

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After this loop only the tapped row has flag 1; all other rows are reset to 0.
                for (int i = 0; i < titles.size(); i++) {
                    if (i == position) {
                        titles.get(i).setFlag(1);
                    } else {
                        titles.get(i).setFlag(0);
                    }
                }

                // view.getY() is the tapped row's current top within the list, and the scroll
                // animation starts from there.
                scrollZong(position, (int) view.getY());
                tabAdapter.notifyDataSetChanged();
                // The tab position can be used as the pager index because addViewPager creates
                // fragments in the order of titles.
                if (position != tabIndex) {
                    tabIndex = position;
                    Log.i("wwwwwwwwwwwwww", "" + tabIndex);
                    viewPager.setCurrentItem(position, false);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        ApiStores apiService = AppClient.getRetrofit().create(ApiStores.class);
        Call<HomeFenLeisEntity> call = apiService.getSheQuTyps(SpStorage.getToken(), 2);
        call.enqueue(new ApiCallback2<HomeFenLeisEntity>() {
            @Override
            public void onSuccess(HomeFenLeisEntity datas) {
                // Returns early when viewPager is null, as it is once the generated unbind has
                // cleared the view fields.
                if (viewPager == null) return;
                if (datas.getCode() == 200) { // 加载成功
                    titles.clear();
                    titles.addAll(datas.getData());
                    // An empty result leaves the pager without an adapter and the tab list empty.
                    if (titles.size() > 0) {
                        titles.get(0).setFlag(1);
                        tabAdapter.notifyDataSetChanged();
                        addViewPager();
                    }
                }
            }

            @Override
            public void onFailure(String id) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void addViewPager() {
        // Fragment i gets its position, the id of its category and intentType in its arguments.
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            SQFenLeiItemFragment fragment = new SQFenLeiItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("LeftId", titles.get(i).getId());
            bundle.putInt("intentType", intentType);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        rightAdapter = new UltiplexViewPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(rightAdapter);
        // With the limit equal to the page count, every category page is kept alive once created,
        // so switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void scrollZong(final int position, int y) {
        if (tabManager != null && tabManager instanceof LinearLayoutManager) {
            // The row's offset is animated from its current top y to half the screen height minus
            // 50 dp and the status bar height. For example, with a screen height of 1920, 50 dp at
            // 150 px and a 75 px status bar, the target is 960 - 150 - 75 = 735 px. Each update
            // calls scrollToPositionWithOffset, which places the row that far below the top of the
            // list.
            ValueAnimator animator = ValueAnimator.ofInt(y, MyApplication.screenHeight / 2 - MyApplication.dp2px(50) - statusBarHeight);
            animator.setDuration(200);
            animator.start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    tabManager.scrollToPositionWithOffset(position, value);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
