package com.hr.laonianshejiao.ui.fragment.jiangshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoRenYiEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.jiangshi.TongJiActivity;
import com.hr.laonianshejiao.ui.adapter.jiangshi.ZhiBoRenYiAdapter;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲师 任意直播: the teacher's lives that belong to no course, with their replay, statistics and
 * delete actions. Starting a new one is the activity's button.
 */
public class ZhiBoRenYiFragment extends BaseMvpFragment<NullPresenter> implements NullView {

    View rootView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    List<ZhiBoKechengEntity.ZiBean> list = new ArrayList<>();
    ZhiBoRenYiAdapter adapter;
    int page = 1, num = 20;
    /**
     * false until the first load has answered, whether it succeeded or failed; onResume reloads
     * only after that.
     */
    boolean booshow = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhibo_renyi, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ZhiBoRenYiAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken at click time; the dialog below acts on this object even if
                // the list reloads while it is open.
                ZhiBoKechengEntity.ZiBean bean = list.get(position);
                switch (view.getId()) {
                    case R.id.item_kechengmanager_cover:
                    // Both cover views enter the live. The empty-string prefix turns a null avatar
                    // or nickname into "null", and the boolean passed is whether screenStatus is
                    // 2.
                    case R.id.item_manager_jiechild_cover:
                        MyApplication.enterZhiBo(getActivity(), bean.getId(), bean.getUserId() + "",
                                "" + bean.getHeadimg(), "" + bean.getNickname(), bean.getCurriculumId(),
                                bean.getScreenStatus() == 2, bean.getVideoUrl());
                        break;
                    case R.id.item_manager_jiechild_tongji:
                        Intent intent = new Intent(getActivity(), TongJiActivity.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                        break;
                    case R.id.item_kechengmanager_cha:
                        RYHDialogUtils.showZhiDaoDialog(getActivity(), "提示", "您确定删除该直播么？", new RYHDialogUtils.RYHDialogListener() {
                            @Override
                            public void selectTrue() {
                                // Deletes by the captured bean rather than by position, so a
                                // reload during the dialog cannot shift it to another row.
                                delete(bean);
                            }

                            @Override
                            public void selectFalse() {

                            }
                        });
                        break;
                }
            }
        });

        initRefresh();
        // The refresh listener must be set first; autoRefresh starts the first load through
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a live or replay reloads from page 1 once the first load has answered.
        if (booshow) {
            page = 1;
            loadData();
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class).
                getRenYiList(SpStorage.getToken(), SpStorage.getUid(), page, num).
                enqueue(new ApiCallback2<ZhiBoRenYiEntity>() {
                    @Override
                    public void onSuccess(ZhiBoRenYiEntity entity) {
                        // Set before the footer check, so a reply that arrives after the view was
                        // destroyed still enables reloading on resume.
                        booshow = true;
                        if (footer == null)
                            return;

                        if (entity.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page == 1) {
                                list.clear();
                                // Load-more is enabled again whenever page 1 comes back.
                                footer.setNoMoreData(false);
                            }
                            // A null data object or list counts as an empty page.
                            if (entity.getData() != null && entity.getData().getList() != null
                                    && entity.getData().getList().size() > 0) {
                                list.addAll(entity.getData().getList());
                                page++;
                            } else if (page != 1) {
                                footer.setNoMoreData(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            // The empty-string prefix shows "null" when the message is missing.
                            ToastUtil.showShort("" + entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        booshow = true;
                        if (footer == null)
                            return;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void delete(ZhiBoKechengEntity.ZiBean bean) {
        AppClient.getRetrofit().create(ApiStores.class).
                managerDelete(SpStorage.getToken(), SpStorage.getUid(), bean.getId()).
                enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // Removed by identity, so a reload in between cannot remove another row.
                            list.remove(bean);
                            // adapter is null until initView has run.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showShort("" + baseEntity.getMessage());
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
