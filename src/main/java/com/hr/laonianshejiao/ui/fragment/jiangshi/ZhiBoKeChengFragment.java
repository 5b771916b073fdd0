/*
 * Shows a paged list of the current user's courses for a given type and lets the owner manage each
 * course's sub-items: add one, delete one, set its scheduled time, move it up or down, open its
 * replay or statistics, or pick one. Pull-to-refresh and load-more call loadData, which fills the
 * shared list that KeChengManagerAdapter renders. The adapter's ManagerCall callbacks pass index
 * triples (course, section, sub-item) into that list. The handlers then call the server through
 * addAndUpdate, managerMove or managerDelete and patch the list in place. A sub-item's show status
 * chooses whether deleting it also dismisses its IM group.
 */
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
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jiangshi.ManagerAddBean;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.jiangshi.TongJiActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.adapter.jiangshi.KeChengManagerAdapter;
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
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

import java.util.ArrayList;
import java.util.List;

public class ZhiBoKeChengFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {


    /**
     * Kept across view re-creation so onCreateView can hand back the same inflated hierarchy
     * instead of inflating again.
     */
    View rootView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * Three-level data that every callback indexes into: a course, then getOneSections() for its
     * sections, then getTwoSections() for each section's sub-items. mindex, jieindex and ziindex
     * always mean positions at these three levels.
     */
    List<ZhiBoKechengEntity.DataBean2> list = new ArrayList<>();
    KeChengManagerAdapter adapter;
    /**
     * page is the next page to request, starting at 1; num is the page size sent to the server.
     */
    int page = 1, num = 20;
    int type = 0;
    /**
     * Becomes true after the first list response, success or failure, so onResume reloads only
     * once an initial load has finished.
     */
    boolean booshow = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhibokecheng, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the fragment to have been created with an arguments Bundle; without one,
        // getArguments() is null and this line throws.
        type = getArguments().getInt("type");
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new KeChengManagerAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                // Opens course details for the tapped row; the position maps straight into list
                // because the adapter was built over that same list.
                intent.putExtra("kechengId", list.get(position).getId());
                intent.putExtra("coverImg", "" + list.get(position).getCover());
                startActivity(intent);

            }
        });

        // All management actions arrive here as index triples into list; the handlers read the
        // target sub-item at the moment they run.
        adapter.setManagerListener(new KeChengManagerAdapter.ManagerCall() {
            @Override
            public void itemAdd(int mindex, int jieindex) {
                RYHDialogUtils.showTextChange(getActivity(), "输入子目录名称", new RYHDialogUtils.ChangeTextListener() {
                    @Override
                    public void selectTrue(String text) {
                        LiveApplication.ckeckText(text, new LiveApplication.CheckTextCall() {
                            @Override
                            public void CheckSuccess() {
                                // The matching hideLoading is called from every addAndUpdate
                                // callback.
                                showLoading();
                                int id = list.get(mindex).getId();
                                String cover = list.get(mindex).getCover();
                                // Mode 1 adds a sub-item: the parent section id goes in as
                                // firstId, the text as title, and twoId and date are null.
                                addAndUpdate(1, id, list.get(mindex).getOneSections().get(jieindex).getId() + "", null, text, null, mindex, jieindex, cover);
                            }

                            @Override
                            public void CheckFail() {

                            }
                        });
                    }

                    @Override
                    public void selectFalse() {

                    }
                });
            }

            @Override
            public void itemDelete(int mindex, int jieindex, int ziindex) {
                RYHDialogUtils.showZhiDaoDialog(getActivity(), "提示", "您确定删除该子目录么？", new RYHDialogUtils.RYHDialogListener() {
                    @Override
                    public void selectTrue() {
                        // The sub-item's show status is passed as managerDelete's type, which
                        // decides whether its IM group is dismissed too.
                        managerDelete(list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getShowStatus(), list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getId(), mindex, jieindex, ziindex);
                    }

                    @Override
                    public void selectFalse() {

                    }
                });
            }

            @Override
            public void addTime(int mindex, int jieindex, int ziindex) {

                RYHDialogUtils.showDateAndTime(getActivity(), new RYHDialogUtils.TimeCall() {
                    @Override
                    public void timeSuccess(String time, long longtime) {
                        // The new time is written into the local item and shown before the server
                        // call, so the row shows it whatever the server answers.
                        list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).setForecastTime(time);
                        adapter.notifyItemChanged(mindex);
                        int id = list.get(mindex).getId();
                        String cover = list.get(mindex).getCover();
                        // Mode 2 updates a sub-item: its id goes in as twoId and the chosen time
                        // in milliseconds as date; firstId and title are null.
                        addAndUpdate(2, id, null, list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getId() + "", null, longtime + "", mindex, jieindex, cover);
                    }
                });
            }

            @Override
            public void moveUp(int mindex, int jieindex, int ziindex) {
                int id = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getId();
                // Needs ziindex > 0, since the item above is read at ziindex - 1. Only the server
                // is told to swap the two sort values; list is not reordered here.
                int neighbourId = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex - 1).getId();
                int sort = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getSort();
                int neighbourSort = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex - 1).getSort();
                managerMove(id, neighbourId, sort, neighbourSort);

            }

            @Override
            public void moveDown(int mindex, int jieindex, int ziindex) {
                int id = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getId();
                // Needs ziindex + 1 to be inside the section's sub-item list. Like moveUp, only
                // the server call is made.
                int neighbourId = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex + 1).getId();
                int sort = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getSort();
                int neighbourSort = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex + 1).getSort();
                managerMove(id, neighbourId, sort, neighbourSort);

            }

            @Override
            public void huiFang(int mindex, int jieindex, int ziindex) {
                int id = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getId();
                String cover = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getCover();
                String userId = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getUserId() + "";
                String videoUrl = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getVideoUrl();
                // A screen status of 2 is passed on as the isHive flag; any other value gives
                // false.
                boolean isHive = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getScreenStatus() == 2 ? true : false;
                int curriculumId = list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getCurriculumId();
                MyApplication.enterZhiBo(getActivity(), id, userId, cover, "", curriculumId, isHive, videoUrl);

            }

            @Override
            public void tongJi(int mindex, int jieindex, int ziindex) {
                Intent intent = new Intent(getActivity(), TongJiActivity.class);
                intent.putExtra("id", list.get(mindex).getOneSections().get(jieindex).getTwoSections().get(ziindex).getId());
                startActivity(intent);
            }

            @Override
            public void select(int mindex, int jieindex, int ziindex) {
                // Walks every course, section and sub-item and sets each flag to 0, then redraws
                // the whole list.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getOneSections().size(); j++) {
                        for (int k = 0; k < list.get(i).getOneSections().get(j).getTwoSections().size(); k++) {
                            list.get(i).getOneSections().get(j).getTwoSections().get(k).setFlag(0);
                        }
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });

        initRefresh();
        // Starts the refresh animation, which fires the onRefresh listener set in initRefresh and
        // so runs the first load at page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 when returning to the fragment, but only after a load has completed.
        // This keeps the first resume from overlapping the autoRefresh in initView.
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
                // Load-more keeps the current page, which was already advanced by the last
                // non-empty response.
                loadData();
            }
        });
    }

    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class).
                getManagerKeChengList(SpStorage.getToken(), SpStorage.getUid(), type, page, num).
                enqueue(new ApiCallback2<ZhiBoKechengEntity>() {
                    @Override
                    public void onSuccess(ZhiBoKechengEntity zhiBoKechengEntity) {
                        booshow = true;
                        // footer is set to null when bindings are cleared (see unbind), so a
                        // response that arrives after that stops here before touching any views.
                        if (footer == null)
                            return;

                        if (zhiBoKechengEntity.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // A page-1 response replaces the list; later pages append to it.
                            if (page == 1) {
                                list.clear();
                            }
                            if (zhiBoKechengEntity.getData().getList().size() > 0) {
                                list.addAll(zhiBoKechengEntity.getData().getList());
                                // page only advances when items came back. For example, page 1
                                // returns 20 items and page becomes 2; if page 2 then returns
                                // none, page stays 2 and the footer shows no more data.
                                page++;
                            } else {
                                // An empty first page just leaves the list empty without marking
                                // the footer as finished.
                                if (page != 1) {
                                    footer.setNoMoreData(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code ends both animations as failed and shows the server
                            // message; list and page stay unchanged.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtil.showShort("" + zhiBoKechengEntity.getMessage());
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

    /**
     * Scans every sub-item and returns the last one whose flag is 1, or null if none is flagged.
     */
    public ZhiBoKechengEntity.ZiBean getkechengBean() {
        ZhiBoKechengEntity.ZiBean ziBean = null;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getOneSections().size(); j++) {
                for (int k = 0; k < list.get(i).getOneSections().get(j).getTwoSections().size(); k++) {
                    if (list.get(i).getOneSections().get(j).getTwoSections().get(k).
                            getFlag() == 1) {
                        ziBean = list.get(i).getOneSections().get(j).getTwoSections().get(k);
                        // Copies the parent course's cover onto the returned sub-item itself, so
                        // the change stays in list.
                        ziBean.setCover("" + list.get(i).getCover());
                    }
                }
            }
        }
        return ziBean;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The type parameter hides the field of the same name and is not sent to the server. It only
     * decides the local follow-up: 1 inserts a new sub-item, 2 does nothing more. mindex and
     * jieindex locate the section to patch.
     */
    private void addAndUpdate(int type, int id, String firstId, String twoId,
                              String title, String date,
                              int mindex, int jieindex, String cover) {
        AppClient.getRetrofit().create(ApiStores.class).
                managerAddAndUpdate(SpStorage.getToken(), SpStorage.getUid(), id, firstId, twoId, title, date, cover).
                enqueue(new ApiCallback2<ManagerAddBean>() {
                    @Override
                    public void onSuccess(ManagerAddBean baseEntity) {
                        hideLoading();
                        if (baseEntity.getCode() == 200) {
                            // The server returns the new sub-item's id as data; the local copy is
                            // built with show status 1 and the entered title.
                            if (type == 1) {
                                ZhiBoKechengEntity.ZiBean ziBean = new ZhiBoKechengEntity.ZiBean();
                                ziBean.setId(baseEntity.getData());
                                ziBean.setShowStatus(1);
                                ziBean.setTitleLevel("" + title);
                                // A section with no sub-items yet may hold a null list, so one is
                                // created before inserting.
                                if (list.get(mindex).getOneSections().get(jieindex).getTwoSections() == null) {
                                    List<ZhiBoKechengEntity.ZiBean> ziBeans = new ArrayList<>();
                                    list.get(mindex).getOneSections().get(jieindex).setTwoSections(ziBeans);
                                }
                                // The new sub-item goes to the top of the section (index 0), and
                                // only the course row is redrawn.
                                list.get(mindex).getOneSections().get(jieindex).getTwoSections().add(0, ziBean);
                                adapter.notifyItemChanged(mindex);
                            }
                        } else {
                            ToastUtil.showShort("" + baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();

                    }
                });

    }

    /**
     * Sends the ids and current sort values of two adjacent sub-items; every callback is empty, so
     * nothing local changes and errors are silent.
     */
    private void managerMove(int id, int neighbourId, int sort, int neighbourSort) {
        AppClient.getRetrofit().create(ApiStores.class).
                managerMove(SpStorage.getToken(), SpStorage.getUid(), id, neighbourId, sort, neighbourSort).
                enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * type is the sub-item's show status. id is the sub-item id, which also serves as its IM group
     * id. The three indexes locate the entry to remove from list.
     */
    private void managerDelete(int type, int id, int mindex, int jieindex, int ziindex) {
        AppClient.getRetrofit().create(ApiStores.class).
                managerDelete(SpStorage.getToken(), SpStorage.getUid(), id).
                enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 200) {
                            // Removes by the index captured when the dialog opened, so it relies
                            // on the section not having changed in between.
                            list.get(mindex).getOneSections().get(jieindex).getTwoSections().remove(ziindex);
                            adapter.notifyItemChanged(mindex);
                            // The IM group step runs only once the server has confirmed the delete.
                            switch (type) {
                                case 3:
                                    // Status 3: also dismiss the IM group named after this section id
                                    V2TIMGroupInfo groupInfo = new V2TIMGroupInfo();
                                    groupInfo.setIntroduction("");
                                    groupInfo.setGroupID(id + "");
                                    // Updates the group's info first and dismisses the group only
                                    // if that succeeds; if the update fails, the empty onError
                                    // means no dismissal and no message.
                                    V2TIMManager.getGroupManager().setGroupInfo(groupInfo, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {
                                            V2TIMManager.getInstance().dismissGroup(id + "", new V2TIMCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    ToastUtil.showShort("销毁群聊成功：");
                                                }

                                                @Override
                                                public void onError(int code, String desc) {
                                                    ToastUtil.showShort("销毁群聊失败2：" + desc);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(int code, String desc) {

                                        }
                                    });
                                    break;
                                // Show statuses 1 and 2, and any other value, need nothing beyond
                                // the server delete.
                                case 1:
                                case 2:
                                    break;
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
