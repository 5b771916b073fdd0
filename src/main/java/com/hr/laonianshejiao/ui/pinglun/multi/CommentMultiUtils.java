/*
 * Shows a bottom-sheet dialog with the comments on one community post, loads them page by page
 * from the server, and lets the user like, reply to, expand and add comments. Three lists work
 * together: datacun holds each first-level comment with all of its replies, datas holds display
 * copies that carry only some replies, and dataSort flattens datas into data, the row list the
 * adapter draws. Click handlers and addComment change datas and datacun at the same index, then
 * call dataSort(0) and notifyDataSetChanged to redraw. The constructor starts the first page
 * request and builds the dialog. Dismissing the dialog drops the adapter, so network callbacks
 * that arrive later return without touching the view.
 */
package com.hr.laonianshejiao.ui.pinglun.multi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.PingLunMListBean;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.pinglun.bean.CommentMoreBean;
import com.hr.laonianshejiao.ui.pinglun.bean.FirstLevelBean;
import com.hr.laonianshejiao.ui.pinglun.bean.SecondLevelBean;
import com.hr.laonianshejiao.ui.pinglun.dialog.InputTextMsgDialog;
import com.hr.laonianshejiao.ui.pinglun.listener.SoftKeyBoardListener;
import com.hr.laonianshejiao.ui.pinglun.util.RecyclerViewUtil;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's load-more listener, so scrolling to the end of the list calls
 * onLoadMoreRequested, which fetches the page held in yipage.
 */
public class CommentMultiUtils implements BaseQuickAdapter.RequestLoadMoreListener {
    private CommentDialogMutiAdapter bottomSheetAdapter;
    private BottomSheetDialog bottomSheetDialog;
    private float slideOffset;
    private RecyclerViewUtil mRecyclerViewUtil;
    private InputTextMsgDialog inputTextMsgDialog;
    private Context mContext;
    private int offsetY;
    /**
     * Flattened adapter rows: first-level comments, their shown replies, "more" rows and the empty
     * placeholder. The adapter is built on this same list, so rebuilding it and then notifying the
     * adapter redraws the sheet.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Display copies of the first-level comments, each holding only the replies shown now. Index j
     * here must match index j in datacun, because dataSort and the "more" handler read both lists
     * at the same index.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();
    /**
     * First-level comments with their full reply lists. Replies are copied from here into datas
     * when the user expands a comment.
     */
    private List<FirstLevelBean> datacun = new ArrayList<>();

    private SoftKeyBoardListener mKeyBoardListener;
    private RecyclerView rv_dialog_lists;

    /**
     * The post whose comments are shown; its id selects the comments and its userId is sent with
     * each page request.
     */
    SheQuDongTaiListEntity.DataBean2 videoBean;
    /**
     * Set by addComment to the tapped row's positionCount plus one and stored on the new reply.
     */
    private int positionCount = 0;
    /**
     * Next page to request; it starts at 1, goes up by one after each successful page and is set
     * to 0 when the dialog is dismissed.
     */
    int yipage = 1;
    int yinum = 20;
    /**
     * initData only enqueues the request, and its success callback returns early while
     * bottomSheetAdapter is null, so showSheetDialog builds the adapter and dialog right after the
     * request starts.
     */
    public CommentMultiUtils(Context context, SheQuDongTaiListEntity.DataBean2 id) {
        this.slideOffset = 0;
        mContext = context;
        mRecyclerViewUtil = new RecyclerViewUtil();
        videoBean = id;

        initData(videoBean.getId() );

        showSheetDialog();
    }

    /**
     * yipage is not reset here, so the request asks for whichever page is next. dataSort(0) runs
     * at once on the cleared datas, which takes its empty branch and appends a placeholder row.
     */
    private void initRefresh() {
        datas.clear();
        initData(videoBean.getId());
        dataSort(0);
        bottomSheetAdapter.setNewData(data);
    }

    /**
     * Only a response code of 200 changes the lists; any other code shows the server message as a
     * toast, and failure and finish do nothing.
     */
    private void initData(int id) {
        AppClient.getRetrofit().create(ApiStores.class).getPingLunList(SpStorage.getToken(), SpStorage.getUid(), "" + id, "" + videoBean.getUserId(), yipage,yinum).enqueue(new ApiCallback2<PingLunMListBean>() {
            @Override
            public void onSuccess(PingLunMListBean resBody) {
                // The dialog's dismiss listener sets the adapter to null, so a response that
                // arrives after dismissal is dropped here.
                if (bottomSheetAdapter==null){
                    return;
                }
                if (resBody.getCode() == 200) {

                    // The first page replaces earlier content: both comment lists are emptied
                    // before the new items are added.
                    if (yipage == 1) {
                        datacun.clear();
                        datas.clear();
                        bottomSheetAdapter.notifyDataSetChanged();
                    }
                    // The server objects go into datacun unchanged with all their replies, while
                    // each copy made for datas gets a new list holding at most the first reply.
                    // The reply object in that list is the same instance as in datacun.
                    List<FirstLevelBean> firstLevelBeans = resBody.getData().getList();
                    datacun.addAll(firstLevelBeans);
                    for (int i = 0; i < firstLevelBeans.size(); i++) {
                        FirstLevelBean firstLevelBean = new FirstLevelBean();
                        firstLevelBean.setId(firstLevelBeans.get(i).getId());
                        firstLevelBean.setText(firstLevelBeans.get(i).getText());
                        firstLevelBean.setCtime(firstLevelBeans.get(i).getCtime());
                        firstLevelBean.setUserPortrait(firstLevelBeans.get(i).getUserPortrait());
                        firstLevelBean.setIsAuth(firstLevelBeans.get(i).getIsAuth());
                        firstLevelBean.setUserName(firstLevelBeans.get(i).getUserName());
                        firstLevelBean.setPraiseCount(firstLevelBeans.get(i).getPraiseCount());
                        firstLevelBean.setIsPraise(firstLevelBeans.get(i).getIsPraise());
                        firstLevelBean.setUserId(firstLevelBeans.get(i).getUserId());
                        List<SecondLevelBean> secondLevelBeans = new ArrayList<>();
                        if (firstLevelBeans.get(i).getReplay().size() >= 1) {
                            secondLevelBeans.add(firstLevelBeans.get(i).getReplay().get(0));
                            firstLevelBean.setReplay(secondLevelBeans);
                        } else {
                            firstLevelBean.setReplay(new ArrayList<>());
                        }
                        datas.add(firstLevelBean);
                    }
                    // yipage has been increased just above, so this check holds for every page
                    // that reached this point.
                    yipage = yipage + 1;

                    // An empty page ends paging with loadMoreEnd(false) and returns before the
                    // rows are rebuilt. Otherwise the rows are appended from the last index and
                    // load-more is marked complete.
                    if (yipage != 1) {
                        if (firstLevelBeans.size() == 0) {
                            bottomSheetAdapter.loadMoreEnd(false);
                            return;
                        }

                        dataSort(datas.size() - 1);
                        bottomSheetAdapter.loadMoreComplete();
                    }
                    // dataSort(0) clears data and rebuilds every row from datas, so the rows end
                    // up in the same order as datas.
                    bottomSheetAdapter.notifyDataSetChanged();
                    dataSort(0);
                } else {
                    ToastUtil.showShort("" + resBody.getMessage());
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

    /**
     * Rebuilds data from datas starting at first-level index i; with i at 0 or below the row list
     * is cleared first. positionCount adds 2 for each first-level comment plus the number of its
     * shown replies. Example with i = 0: comment A shows 1 of 3 stored replies, giving
     * positionCount 0+2+1 = 3 and rows A, reply, more; comment B has no replies, giving 3+2 = 5
     * and the single row B.
     */
    private void dataSort(int i) {
        // With no comments, one placeholder row of type 4 is appended and the method returns; data
        // is not cleared in this branch. A click on that row reloads through initRefresh.
        if (datas.isEmpty()) {
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }
        if (i <= 0) {
            data.clear();
        }
        // When i is above 0 the count continues from the rows already in data, so appended
        // comments carry running totals.
        int positionCount = data.size();
        int s = datas.size();
        for (int j = 0; j < s; j++) {
            if (j >= i) {
                FirstLevelBean firstLevelBean = datas.get(j);
                if (firstLevelBean != null) {
                    // Each first-level comment and each of its replies is stamped with index j.
                    // The click handlers use that index to find the same comment again in datas
                    // and datacun.
                    firstLevelBean.setPosition(j);
                    positionCount += 2;
                    List<SecondLevelBean> secondLevelBeans = firstLevelBean.getReplay();
                    if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                        int secondCount = secondLevelBeans.size();
                        positionCount += secondCount;
                        firstLevelBean.setPositionCount(positionCount);
                        data.add(firstLevelBean);
                        for (int k = 0; k < secondCount; k++) {
                            SecondLevelBean child = secondLevelBeans.get(k);
                            child.setChildPosition(k);
                            child.setPosition(j);
                            child.setPositionCount(positionCount);
                            data.add(child);
                        }

                        // A "more" row is added only when the stored comment has more than one
                        // reply. Its flag is true once all stored replies are shown, so a tap
                        // collapses the list; otherwise it takes the comment's ismore value.
                        if (datacun.get(j).getReplay().size() > 1&&secondCount<=1000) {
                            CommentMoreBean commentMoreBean = new CommentMoreBean();
                            commentMoreBean.setPosition(j);
                            commentMoreBean.setPositionCount(positionCount);
                            if (datacun.get(j).getReplay().size() == datas.get(j).getReplay().size()) {
                                Log.e("zzzzzzzzzzzzzzzmm","Asdsadsadas" );
                                commentMoreBean.setFlag(true);
                            } else {
                                commentMoreBean.setFlag(datas.get(j).isIsmore());
                            }
                            data.add(commentMoreBean);
                        }
                    } else {
                        firstLevelBean.setPositionCount(positionCount);
                        data.add(firstLevelBean);
                    }
                }
            }
        }
    }

    /**
     * Rows are refreshed and slideOffset is reset to 0 before the sheet is shown.
     */
    public void show() {
        bottomSheetAdapter.notifyDataSetChanged();
        this.slideOffset = 0;
        this.bottomSheetDialog.show();
    }

    /**
     * Builds the dialog only once; later calls return at once because the dialog field is already
     * set.
     */
    public void showSheetDialog() {
        if (this.bottomSheetDialog != null) {
            return;
        }
        View inflate = View.inflate(this.mContext, R.layout.dialog_bottomsheet, null);
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.dialog_bottomsheet_iv_close);
        this.rv_dialog_lists = (RecyclerView) inflate.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_bottom_comment = (RelativeLayout) inflate.findViewById(R.id.rl_comment);

        // The close icon only dismisses the sheet; the dismiss listener below does the cleanup.
        iv_close.setOnClickListener(v -> this.bottomSheetDialog.dismiss());

        // The bottom bar opens the input for a new first-level comment: no anchor view, not a
        // reply, no target item and position -1. addComment treats position -1 as a new
        // first-level comment.
        rl_bottom_comment.setOnClickListener(view -> initInputTextMsgDialog(null, false, null, -1));

        // The adapter is given the data list itself, so later changes made by dataSort show after
        // notifyDataSetChanged.
        this.bottomSheetAdapter = new CommentDialogMutiAdapter(data);
        this.rv_dialog_lists.setHasFixedSize(true);
        this.rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this.mContext));

        // Zero-length animations avoid row flicker when the whole list is redrawn after each like
        // or expand.
        closeDefaultAnimator(rv_dialog_lists);

        bottomSheetAdapter.setOnLoadMoreListener(this, this.rv_dialog_lists);
        this.rv_dialog_lists.setAdapter(this.bottomSheetAdapter);

        this.bottomSheetDialog = new BottomSheetDialog(this.mContext, R.style.dialog);
        this.bottomSheetDialog.setContentView(inflate);
        this.bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The behavior is taken from the content view's parent, so setContentView must run before
        // this line.
        final BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from((View) inflate.getParent());
        // The peek height is the full screen height, so the collapsed sheet opens at its tallest.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // A hidden sheet is put back to collapsed. A settling sheet is dismissed only when
                // slideOffset is at or below -0.28.
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (i == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28d) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        // Releases the scroll helper and keyboard listener. Setting the adapter to null makes
        // pending load and post callbacks return early.
        this.bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mRecyclerViewUtil != null) {
                    mRecyclerViewUtil.destroy();
                    mRecyclerViewUtil = null;
                }
                if (mKeyBoardListener != null) {
                    mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
                    mKeyBoardListener = null;
                }
                bottomSheetAdapter = null;
                // yipage goes to 0 here rather than 1.
                yipage=0;
            }
        });
        initListener();
    }

    /**
     * Returns false for null or blank text and otherwise requires every character to be a digit.
     * For example "123" gives true, "12a" gives false, and " 12" gives false because trim is used
     * only for the blank check.
     */
    public static final boolean isNumeric(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }

        return str.matches("^[0-9]*$");
    }

    /**
     * The handlers below work on the rows in the adapter, which are the same objects held in
     * datas, so a change to a row is also a change to the list behind it.
     */
    private void initListener() {
        this.bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();

                // An avatar tap opens the user page for the author of a first-level comment or a
                // reply. Any other row type sends uid 0.
                if (viewId == R.id.iv_header) {
                    int id = 0;

                    if (bottomSheetAdapter.getData().get(position) instanceof FirstLevelBean) {
                        FirstLevelBean entity = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                        id =entity.getUserId();
                    } else if (bottomSheetAdapter.getData().get(position) instanceof SecondLevelBean) {
                        SecondLevelBean entity = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                        id = entity.getUserId();
                    }
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("uid", id);
                    mContext.startActivity(intent);

                    return;
                }

                // Every other clickable child must carry an Integer tag giving its row type: 1
                // first-level, 2 reply, 3 more, 4 placeholder. A missing tag fails when it is
                // unboxed.
                int type = (int) view.getTag();

                switch (type) {
                    case 1://一级评论
                        if (view.getId() == R.id.rl_group) {//回复
                            initInputTextMsgDialog((View) view.getParent(), true, (MultiItemEntity) bottomSheetAdapter.getData().get(position), position);
                        } else {//点赞
                            if (view.getId() == R.id.ll_like) {
                                FirstLevelBean entity = (FirstLevelBean) bottomSheetAdapter.getData().get(position);

                                // Toggles the like: isPraise 0 becomes 1 with the count plus one,
                                // and any other value becomes 0 with the count minus one. The
                                // server call is sent after the local change with the new state.
                                entity.setPraiseCount(entity.getPraiseCount() + (entity.getIsPraise()==0  ? 1 : -1));
                                entity.setIsPraise(entity.getIsPraise()==0 ? 1 : 0);
                                datas.set(entity.getPosition(), entity);
                                dataSort(0);
                                bottomSheetAdapter.notifyDataSetChanged();
                                dianzan(""+entity.getId(), entity.getIsPraise());
                            }
                        }
                        break;
                    case 2:
                        if (view.getId() == R.id.rl_group) {
                            SecondLevelBean entity = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            // Replying is blocked when the stored uid equals the reply author's
                            // id.
                            if (SpStorage.getUid().equals(""+entity.getUserId())){
                                ToastUtil.showShort("不能回复自己");
                                return;
                            }
                            initInputTextMsgDialog(view, true, (MultiItemEntity) bottomSheetAdapter.getData().get(position), position);
                        } else {
                            if (view.getId() == R.id.ll_like) {
                                SecondLevelBean entity = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                                entity.setPraiseCount(entity.getPraiseCount() + (entity.getIsPraise()==0 ? 1 : -1));
                                entity.setIsPraise(entity.getIsPraise()==0 ? 1 : 0);
                                // The changed reply is written back into datas at its parent index
                                // and its slot in that parent's reply list.
                                datas.get(entity.getPosition()).getReplay().set(entity.getChildPosition(), entity);
                                bottomSheetAdapter.notifyDataSetChanged();
                                dianzan(""+entity.getId(), entity.getIsPraise());
                            }
                        }
                        break;
                    // Expands a comment by up to five stored replies per tap, or collapses it when
                    // the row's flag is set. Example with 12 stored and 1 shown: the first tap
                    // adds indices 1 to 5, the second adds 6 to 10, and the third adds index 11
                    // and sets ismore to true.
                    case 3://获取更多
                        CommentMoreBean entity = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                        if (!entity.isFlag()) {
                        int s=    datas.get(entity.getPosition()).getReplay().size();
                            // Returns with a toast when datacun has no comment at this index.
                            if (datacun.size()<=entity.getPosition()){
                                ToastUtil.showShort("没有更多评论");
                                return;
                            }
                            int storedCount=    datacun.get(entity.getPosition()).getReplay().size();
                            if (storedCount-s>5){
                                for (int i = s; i <s+5; i++) {
                                    datas.get(entity.getPosition()).getReplay().add(datacun.get(entity.getPosition()).getReplay().get(i));
                                }  datas.get(entity.getPosition()).setIsmore(false);
                            }else {
                                for (int i = s; i <storedCount; i++) {
                                    datas.get(entity.getPosition()).getReplay().add(datacun.get(entity.getPosition()).getReplay().get(i));
                                }  datas.get(entity.getPosition()).setIsmore(true);
                            }
                            dataSort(0);
                        }else {
                            // Collapsing removes replies from the end down to index 1, so only the
                            // first reply stays. It then clears ismore and rebuilds the rows.
                            int s=datas.get(entity.getPosition()).getReplay().size()-1;
                            for (int i = s; i >0; i--) {
                                Log.e("ddddddddddddd",""+i);
                                datas.get(entity.getPosition()).getReplay().remove(i);
                            }
                            datas.get(entity.getPosition()).setIsmore(false);
                            dataSort(0);
                        }
                        bottomSheetAdapter.notifyDataSetChanged();
                        break;
                    case 4://暂无评论
                        // The placeholder row reloads the comments.
                        initRefresh();
                        break;
                }
            }
        });
        // After a dismissal the helper is null, so the scroll listener is attached only while it
        // exists.
        if (this.mRecyclerViewUtil != null) {
            this.mRecyclerViewUtil.initScrollListener(this.rv_dialog_lists);
        }

        // mContext must be an Activity for this cast to work. When the soft keyboard hides, the
        // input dialog is closed and discarded.
        this.mKeyBoardListener = new SoftKeyBoardListener((Activity) this.mContext,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardHide(int i) {
                        dismissInputDialog();
                    }

                    @Override
                    public void keyBoardShow(int i) {
                    }
                });


    }

    /**
     * dismissInputDialog sets the dialog field to null, so the null check below always holds and a
     * new dialog is built on each call. Its hint and send listener hold this call's item and
     * position.
     */
    private void initInputTextMsgDialog(View view, boolean isReply, MultiItemEntity item, int position) {
        dismissInputDialog();

        // scrollLocation has an empty body, so this only records the row's top in offsetY.
        if (view != null) {
            offsetY = view.getTop();

            scrollLocation(offsetY);
        }

        if (this.inputTextMsgDialog == null) {
            this.inputTextMsgDialog = new InputTextMsgDialog(this.mContext, R.style.dialog);
            // Only replies get a hint made of the reply prefix and the target's name; a new
            // first-level comment keeps the dialog's default hint.
            if (item instanceof FirstLevelBean) {
                String hint = "" + ((FirstLevelBean) item).getUserName();
                this.inputTextMsgDialog.setHint("回复" + hint);
            } else if (item instanceof SecondLevelBean) {
                String hint = "" + ((SecondLevelBean) item).getUserName();
                this.inputTextMsgDialog.setHint("回复" + hint);
            }
            this.inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(isReply, item, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }

        showInputTextMsgDialog();
    }

    /**
     * Sends a new comment or reply after LiveApplication.ckeckText accepts the text. On success it
     * inserts local copies into both lists so the new comment shows without a reload. Nothing
     * happens when the check fails.
     */
    private void addComment(boolean finalIs_replay, MultiItemEntity item, int position, String msg) {
        int id = 0;
        int fid = 0;
        int huifuid = 0;
        // For a first-level target, id and fid are both that comment's id. For a reply target, fid
        // is the reply's firstId. With no target, all three ids stay 0.
        if (item instanceof FirstLevelBean) {
            FirstLevelBean entity = (FirstLevelBean) item;
            id = entity.getId();
            fid = entity.getId();
            huifuid = entity.getUserId();
            entity.getUserName();
        } else if (item instanceof SecondLevelBean) {
            SecondLevelBean entity = (SecondLevelBean) item;
            id = entity.getId();
            fid = entity.getFirstId();
            huifuid =entity.getUserId();
            entity.getUserName();
        }
        int finalId = id;
        int finalFid = fid;
        int finalHuifuId = huifuid;
        LiveApplication.ckeckText(msg, new LiveApplication.CheckTextCall() {
            @Override
            public void CheckSuccess() {
                String token = SpStorage.getToken();
                String uid = SpStorage.getUid();
                Call<ResponseBody> call = AppClient.getRetrofit().create(ApiStores.class).addPingLun(token, uid, videoBean.getId(), finalId + "", finalFid + "", msg, finalIs_replay ? 1 : 0, finalHuifuId + "");
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The sheet may have been dismissed while the request was in flight; in
                        // that case the response is ignored.
                        if (bottomSheetAdapter==null){
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        try {
                            String uid=""+SpStorage.getUid();
                            // The body can be read only once, so it is parsed a single time here.
                            JSONObject obj = new JSONObject(response.body().string());
                            // "data" is read before the code is checked, so a response without it
                            // ends in the JSONException handler and nothing is inserted.
                            JSONObject dataobj = new JSONObject(obj.getString("data"));
                            if (obj.getInt("code") == 200) {



                                // Posts a type 3 event for this post on the "tuwenback" channel of
                                // the app's event bus.
                                DongTaiEvent taiEvent=new DongTaiEvent();
                                taiEvent.type=3;
                                taiEvent.id=videoBean.getId();
                                RxFlowableBus.getInstance().post("tuwenback",taiEvent);
                                String nickname = "" + SpStorage.getStringValue("user", "nickname");
                                // A position of 0 or more means a reply to a tapped row.
                                // parentPosition is the first-level index stamped by dataSort,
                                // which is also right for a reply target because its position is
                                // its parent's index.
                                if (position >= 0) {

                                    int parentPosition = 0;
                                    String replayName = "未知";
                                    if (item instanceof FirstLevelBean) {
                                        FirstLevelBean entity = (FirstLevelBean) item;
                                        positionCount = entity.getPositionCount() + 1;
                                        parentPosition = entity.getPosition();
                                        replayName = entity.getUserName();
                                    } else if (item instanceof SecondLevelBean) {
                                        SecondLevelBean entity = (SecondLevelBean) item;
                                        positionCount = entity.getPositionCount() + 1;
                                        parentPosition = entity.getPosition();
                                        replayName = entity.getUserName();
                                    }
                                    SecondLevelBean secondLevelBean = new SecondLevelBean();
                                    secondLevelBean.setReplayName(replayName);
                                    secondLevelBean.setText(msg);
                                    secondLevelBean.setIsReplay(finalIs_replay ? 1 : 0);
                                    secondLevelBean.setUserPortrait("" + SpStorage.getStringValue("user", "head"));
                                    secondLevelBean.setCtime(""+dataobj.getString("ctime"));
                                    secondLevelBean.setUserName(nickname);
                                    secondLevelBean.setFirstId(dataobj.getInt("firstId"));
                                    secondLevelBean.setId(dataobj.getInt("id"));
                                    secondLevelBean.setUserId(dataobj.getInt("userId"));

                                    secondLevelBean.setPosition(positionCount);

                                    secondLevelBean.setIsAuth(uid.equals(String.valueOf(videoBean.getUserId()))?1:0);

                                    // The new reply goes to the top of the shown replies. A
                                    // separate copy is added to datacun below so that expanding or
                                    // collapsing datas never changes the stored list.
                                    datas.get(parentPosition).getReplay().add(0, secondLevelBean);



                                    SecondLevelBean secondLevelBeanlist = new SecondLevelBean();
                                    secondLevelBeanlist.setReplayName(replayName);
                                    secondLevelBeanlist.setText(msg);
                                    secondLevelBeanlist.setIsReplay(finalIs_replay ? 1 : 0);
                                    secondLevelBeanlist.setUserPortrait("" + SpStorage.getStringValue("user", "head"));
                                    secondLevelBeanlist.setCtime(""+dataobj.getString("ctime"));
                                    secondLevelBeanlist.setUserName(nickname);
                                    secondLevelBeanlist.setFirstId(dataobj.getInt("firstId"));
                                    secondLevelBeanlist.setId(dataobj.getInt("id"));
                                    secondLevelBeanlist.setUserId(dataobj.getInt("userId"));
                                    secondLevelBeanlist.setIsAuth(uid.equals(String.valueOf(videoBean.getUserId()))?1:0);
                                    secondLevelBeanlist.setPosition(positionCount);
                                    // Inserting at index 0 in both lists keeps the reply counts
                                    // matched for the "more" flag checks in dataSort.
                                    datacun.get(parentPosition).getReplay().add(0, secondLevelBeanlist);

                                    dataSort(0);
                                    bottomSheetAdapter.notifyDataSetChanged();



                                } else {
                                    // A new first-level comment goes to index 0 of both datas and
                                    // datacun. Each list gets its own object with its own empty
                                    // reply list, and index j keeps matching in both.
                                    FirstLevelBean firstLevelBean = new FirstLevelBean();

                                    firstLevelBean.setUserName(nickname);
                                    firstLevelBean.setId(dataobj.getInt("id"));
                                    firstLevelBean.setUserPortrait("" + SpStorage.getStringValue("user", "head"));
                                    firstLevelBean.setCtime(""+dataobj.getString("ctime"));
                                    firstLevelBean.setText(msg);
                                    firstLevelBean.setUserId(dataobj.getInt("userId"));
                                    firstLevelBean.setIsAuth(uid.equals(String.valueOf(videoBean.getUserId()))?1:0);
                                    List<SecondLevelBean> secondLevelBeans = new ArrayList<>();
                                    firstLevelBean.setReplay(secondLevelBeans);
                                    datas.add(0, firstLevelBean);

                                    FirstLevelBean firstLevelBeanlist = new FirstLevelBean();

                                    firstLevelBeanlist.setUserName(nickname);
                                    firstLevelBeanlist.setId(dataobj.getInt("id"));
                                    firstLevelBeanlist.setUserId(dataobj.getInt("userId"));
                                    firstLevelBeanlist.setUserPortrait("" + SpStorage.getStringValue("user", "head"));
                                    firstLevelBeanlist.setCtime(""+dataobj.getString("ctime"));
                                    firstLevelBeanlist.setIsAuth(uid.equals(String.valueOf(videoBean.getUserId()))?1:0);
                                    firstLevelBeanlist.setText(msg);
                                    List<SecondLevelBean> secondLevelBeanslist = new ArrayList<>();
                                    firstLevelBeanlist.setReplay(secondLevelBeanslist);
                                    datacun.add(0, firstLevelBeanlist);

                                    dataSort(0);
                                    bottomSheetAdapter.notifyDataSetChanged();
                                    // The list scrolls to the top so the new comment is visible.
                                    rv_dialog_lists.scrollToPosition(0);
                                }

                                //通知主页改变列表值
                                DongTaiEvent dongTaiEvent = new DongTaiEvent();
                                dongTaiEvent.type=1;
                                dongTaiEvent.id=videoBean.getId();
                                // Tells other screens that a comment was added to this post, using
                                // a type 1 event on "addVideoPingLun".
                                RxFlowableBus.getInstance().post("addVideoPingLun",dongTaiEvent);

                            }
                            // Runs for any parsed response, whatever its code, and rebuilds the
                            // rows from datas again.
                            dataSort(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.showShort("请检查网络连接");
                    }
                });
            }

            @Override
            public void CheckFail() {

            }
        });
    }

    /**
     * Closes the input dialog if it is showing and drops the reference, so the next input always
     * starts with a new dialog.
     */
    private void dismissInputDialog() {
        if (this.inputTextMsgDialog != null) {
            if (this.inputTextMsgDialog.isShowing()) {
                this.inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        this.inputTextMsgDialog.show();
    }

    /**
     * The full display height in pixels, used as the sheet's peek height.
     */
    private int getWindowHeight() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Fetches the page in yipage; initData advances it on success and ends paging on an empty
     * page.
     */
    @Override
    public void onLoadMoreRequested() {
        initData(videoBean.getId() );
    }

    /**
     * Does nothing for a null view. The cast below needs the RecyclerView's animator to be a
     * SimpleItemAnimator.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Zero durations plus disabled change animations stop redraws from fading or moving rows.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The body is empty, so calls made with a row offset have no effect on scrolling.
     */
    public void scrollLocation(int offsetY) {

    }
    /**
     * isPraise is the like state after the toggle. A value of 1 sends a like, and any other value sends
     * an unlike. The token is read from the "user" store, not from SpStorage.getToken.
     */
    public static void dianzan(String id,int isPraise) {
        String token = SpStorage.getStringValue("user", "token");
        Call<ResponseBody> request;
     if (isPraise==1){
         request = AppClient.getRetrofit().
                 create(ApiStores.class).
                 dianzanPingLun(token, id);
     }else {
         request = AppClient.getRetrofit().
                 create(ApiStores.class).
                 quxiaodianzanPingLun(token, id);
     }
        // The response body is ignored. The caller has already changed the like state, and a
        // failed request only shows a network toast without undoing that change.
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShort("请检查网络连接");
            }
        });
    }

}
