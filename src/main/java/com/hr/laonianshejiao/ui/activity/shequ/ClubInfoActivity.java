/*
 * Shows one community post passed in through the intent extra "clubInfoBean". The post appears as
 * a grid of up to nine images or as a video player, with its author, share, like and comment
 * counts, and an optional footer linking to a community and a course. A two-level comment list
 * sits below it. Share, like, follow, delete and comment actions change the in-memory bean and the
 * views at once, send Retrofit requests, and post DongTaiEvent messages on the "tuwenback" bus key
 * so subscribers can mirror the change. Comments are paged into datas, the shown copy, and
 * datacun, the full server copy. dataSort flattens datas into data, the row list the adapter
 * draws.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.PhotoAlbum;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.PingLunListEntity;
import com.hr.laonianshejiao.model.shequ.PingLunMListBean;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.adapter.NineImgItemAdapter;
import com.hr.laonianshejiao.ui.pinglun.bean.CommentMoreBean;
import com.hr.laonianshejiao.ui.pinglun.bean.FirstLevelBean;
import com.hr.laonianshejiao.ui.pinglun.bean.SecondLevelBean;
import com.hr.laonianshejiao.ui.pinglun.listener.SoftKeyBoardListener;
import com.hr.laonianshejiao.ui.pinglun.multi.CommentMultiUtils;
import com.hr.laonianshejiao.ui.pinglun.util.RecyclerViewUtil;
import com.hr.laonianshejiao.ui.presenter.WenZhangInfoPresenter;
import com.hr.laonianshejiao.ui.video.SampleCoverVideo;
import com.hr.laonianshejiao.ui.view.WenZhangInfoView;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.widget.PhotoBrowerLayout;
import com.hr.laonianshejiao.widget.RoundLayout;
import com.hr.laonianshejiao.widget.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ClubInfoActivity extends BaseMvpActivity<WenZhangInfoPresenter> implements WenZhangInfoView{
    /**
     * Passed to the video option builder as the play tag, so it acts as a key for the player and
     * is not shown on screen.
     */
    public static final String TAG = "ListNormalAdapter22";
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.club_info_img_layout)
    RecyclerView nineRv;
    @BindView(R.id.item_club_head)
    ImageView headImg;
    @BindView(R.id.item_club_guanzhubt)
    TextView guanzhuBt;
    @BindView(R.id.item_vip_tv)
    TextView dengjiTv;
    @BindView(R.id.video_beijing)
    ImageView beiJingImg;
    @BindView(R.id.item_club_content)
    TextView contentTv;
    @BindView(R.id.video_item_player)
    SampleCoverVideo gsyVideoPlayer;
    @BindView(R.id.item_club_name)
    TextView nameTv;
    @BindView(R.id.item_club_time)
    TextView timeTv;
    @BindView(R.id.item_club_fenxiang_lin)
    LinearLayout fenxiangLin;
    @BindView(R.id.item_club_dianzan_lin)
    LinearLayout dianzanLin;
    @BindView(R.id.item_club_dianzan_num)
    TextView dianzanNum;
    @BindView(R.id.item_club_dianzan_img)
    ImageView dianzanImg;
    @BindView(R.id.club_info_pinglun_lin)
    LinearLayout pinglunLin;
    @BindView(R.id.item_club_pinglun_num)
    TextView pinglunNum;
    @BindView(R.id.item_club_fenxiang_num)
    TextView fenxiangNum;
    @BindView(R.id.club_info_void_layout)
    RoundLayout videoLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pinglun_lin)
    LinearLayout pinglunkuangLin;
    @BindView(R.id.dialog_bottomsheet_rv_lists)
    RecyclerView rv_dialog_lists;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.save)
    TextView deleteBt;
    @BindView(R.id.bottom_kecheng_lin)
    LinearLayout kechengLin;
    @BindView(R.id.bottom_kecheng_title)
    TextView kechengTitle;
    @BindView(R.id.bottom_shequ_lin)
    LinearLayout shequLin;
    @BindView(R.id.bottom_shequ_cover)
    ImageView shequImg;
    @BindView(R.id.bottom_shequ_name)
    TextView shequName;
    @BindView(R.id.bottom_shequ_num)
    TextView shequNum;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.zhezhao_view)
    View zhezhaoView;
    @BindView(R.id.club_info_pinglun_et)
    EditText pinglunEt;
    @BindView(R.id.club_info_pinglun_rel)
    RelativeLayout pinglunRel;
    @BindView(R.id.club_info_pinglun_num)
    TextView pinglunNum2;
    /**
     * Nothing in this class changes this from 1, so each intentType==1 guard below passes and its
     * bus event is posted.
     */
    int intentType=1;
/**
 * The post being shown, read from the intent in onCreate and onNewIntent. Every header view and
 * request reads from it, and the click handlers write likes, counts and attention back into it.
 * initView dereferences it right away, so a missing extra makes the first line of initView throw.
 */
SheQuDongTaiListEntity.DataBean2 dataBean;

    @Override
    protected WenZhangInfoPresenter createPresenter() {
        // The presenter gets this activity as its view. loadData sends its request through it.
        return new WenZhangInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_info);
      // If the extra is missing or holds another type, the cast either leaves dataBean null or
      // throws ClassCastException; both stop initView.
      dataBean= (SheQuDongTaiListEntity.DataBean2) getIntent().getSerializableExtra("clubInfoBean");

        initView();
    }

    /**
     * Page index and size for the presenter request in loadData. They are separate from
     * yipage/yinum, which drive the list that initData fills.
     */
    int page = 1;
    int num = 20;
    /**
     * Builds the whole screen from dataBean. onNewIntent calls it again, so every listener is
     * registered anew and every request is repeated for the new bean.
     */
    private void initView() {
        // Because likes is fixed at 1, this takes the dianzanOrLiuLan endpoint with type 2. It
        // fires once each time the screen is built, and its response is ignored.
        dianzanOrLiuLan(2,1,dataBean.getId(),dataBean.getUserId());
        // The keyboard listener goes in first so the comment field's lift and the tap mask work
        // before any comment input can open.
        setTopJianPan();
       initRefresh();

        titleTv.setText("评论详情");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
        // The level badge is the literal "LV" followed by the bean's sort value.
        dengjiTv.setText("LV"+dataBean.getSort());
        // A type of 1 selects the image grid. Any other value selects the video player, and the
        // other container is hidden.
        if (dataBean.getType()==1) {
            videoLayout.setVisibility(View.GONE);
            nineRv.setVisibility(View.VISIBLE);


            // Nested scrolling is turned off so the grid scrolls with the page rather than on its
            // own.
            nineRv.setNestedScrollingEnabled(false);
            // Column count depends on how many URLs the post has. One image gets one column, two
            // or four get two, so four appear as 2x2. Every other count gets three, so five images
            // give rows of 3 and 2. A null url array throws here.
            if (dataBean.getUrl().length == 1) {
                nineRv.setLayoutManager(new GridLayoutManager(ClubInfoActivity.this,1));
            } else if (dataBean.getUrl().length == 2||dataBean.getUrl().length == 4) {
                nineRv.setLayoutManager(new GridLayoutManager(ClubInfoActivity.this, 2));
            } else {
                nineRv.setLayoutManager(new GridLayoutManager(ClubInfoActivity.this, 3));
            }
            List<String> list = new ArrayList<>();
            // At most nine URLs are shown. With 12 URLs the list holds indexes 0 to 8, while the
            // adapter still receives 12 as its third argument.
            for (int i = 0; i < (dataBean.getUrl().length>9?9:dataBean.getUrl().length); i++) {
                list.add(dataBean.getUrl()[i]);
            }
            NineImgItemAdapter adapter = new NineImgItemAdapter(ClubInfoActivity.this, list,dataBean.getUrl().length);
            nineRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The viewer gets every URL, not only the nine shown. A grid position from 0
                    // to 8 therefore points at the same URL in this full list, and the viewer can
                    // page past the ninth image.
                    ArrayList<PhotoAlbum> photoAlbums = new ArrayList<>();
                    for (int i = 0; i < dataBean.getUrl().length; i++) {
                        PhotoAlbum photoAlbum = new PhotoAlbum();
                        photoAlbum.setPhotoUrl(dataBean.getUrl()[i]);
                        photoAlbum.setType(2);
                        photoAlbums.add(photoAlbum);
                    }
                    //这是展示图片的View 这里直接用下弹框的概念定位展示...
                    PhotoBrowerLayout photoBrowerLayout = new PhotoBrowerLayout(ClubInfoActivity.this);
                    //给此view设置显示的图片数据  后面的下标数表示从哪个位置开始预览图片即图片的下标
                    photoBrowerLayout.setPhotos(photoAlbums,position);
                    //初始化弹框 宽高为填充全屏
                    PopupWindow popupWindow = new PopupWindow(photoBrowerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
                    //设置弹框可触摸
                    popupWindow.setTouchable(true);
                    //点击外部弹框是否会消失 这里看自己的情况
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);//获取焦点
                    // A transparent background drawable (color 0), so only the photo layout is
                    // visible behind the images.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    // With clipping off, the popup may extend past the screen bounds, for example
                    // under the status bar.
                    popupWindow.setClippingEnabled(false);
                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    //设置弹框显示位置
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                    //设置点击图片的点击事件  即隐藏弹框
                    photoBrowerLayout.setImageClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                }
            });
        } else {
            // Sets up and starts the player before its container is made visible. The grid stays
            // hidden for non-image posts.
            initVideo();
            videoLayout.setVisibility(View.VISIBLE);
            nineRv.setVisibility(View.GONE);
        }

        // The text is still set below when the content is empty. Only the visibility depends on
        // TextUtil.isEmpty.
        if(TextUtil.isEmpty(dataBean.getContent())){
            contentTv.setVisibility(View.GONE);
        }else{
            contentTv.setVisibility(View.VISIBLE);
        }
        // Appending "" turns each field into a String, so a null value shows as the characters
        // "null" instead of passing null to setText.
        contentTv.setText(dataBean.getContent()+"");
        nameTv.setText(dataBean.getNickname()+"");
        timeTv.setText(dataBean.getCreateTime()+"");
        MyApplication.imageUtils.loadCircle(dataBean.getHeadimg()+"",headImg);
        // Tapping the avatar opens UserInfoActivity for the post author under the "uid" extra.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ClubInfoActivity.this, UserInfoActivity.class);
                intent.putExtra("uid",dataBean.getUserId());
                startActivity(intent);

            }
        });
// Asks the presenter for comment page `page` of size `num` for this post id.
loadData();
        fenxiangNum.setText(dataBean.getShareCount() + "");
        pinglunNum.setText(dataBean.getCommentCount() + "");
        dianzanNum.setText(dataBean.getZanCount() + "");
        // The comment header shows the same count as pinglunNum, wrapped as "全部评论（n）". Both views
        // are updated together everywhere the count changes.
        pinglunNum2.setText("全部评论（" + dataBean.getCommentCount() + "）");
        // A likes value of 1 means the current user has liked the post. Any other value shows the
        // unliked icon.
        if (dataBean.getLikes() == 1) {
            dianzanImg.setImageResource(R.mipmap.icon_dianzan_true);
        } else {
            dianzanImg.setImageResource(R.mipmap.icon_dianzan_false);
        }
        fenxiangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // fxImg stays empty when the post has no URLs. Otherwise both branches take the
              // first URL whatever the post type, so a video post shares its first URL.
              String fxImg="";
                if (dataBean.getUrl().length > 0) {
                    if (dataBean.getType() == 1) {
                        fxImg = dataBean.getUrl()[0]+"";
                    } else {
                        fxImg = dataBean.getUrl()[0]+"";
                    }
                }
                SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
                // The shared link is the H5 address with the current user id as the parentId query
                // value.
                String shareUrl = Api.H5_ADDRESS + "?parentId=" + SpStorage.getUid() ;
                // The dialog title is the author nickname followed by "的文章". The description is
                // the post text.
                RYHDialogUtils.showFenxiang(ClubInfoActivity.this,fxImg, dataBean.getNickname()+"的文章", dataBean.getContent()+"", shareUrl+"", new RYHDialogUtils.FenXiangCall() {
                    @Override
                    public void FenxiangSuccess() {
                        // On a successful share the count is reported through
                        // LiveApplication.setShareNum with the post id. The local count then goes
                        // up by one and a type 5 event is posted.
                        LiveApplication.setShareNum(1, null, dataBean.getId()+"");
                        dataBean.setShareCount(dataBean.getShareCount()+1);
                        fenxiangNum.setText(dataBean.getShareCount() + "");
                        if(intentType==1){
                            DongTaiEvent dongTaiEvent = new DongTaiEvent();
                            dongTaiEvent.type=5;
                            dongTaiEvent.id=dataBean.getId();
                            RxFlowableBus.getInstance().post("tuwenback",dongTaiEvent);
                        }
                    }

                    @Override
                    public void FenxiangDiss() {

                    }
                });
            }
        });
        // Like toggle, applied before the request. Unliking posts event type 2 and liking posts
        // type 1. dianzanOrLiuLan then gets the new likes value. For example, liked with 10 likes
        // becomes likes 0 and count 9, and quxiaoZan is sent. The response is ignored, so the
        // local state stays changed even if the call fails.
        dianzanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getLikes() == 1) {
                    dataBean.setLikes(0);
                    dataBean.setZanCount(dataBean.getZanCount() - 1);
                    dianzanNum.setText(dataBean.getZanCount() + "");
                    dianzanImg.setImageResource(R.mipmap.icon_dianzan_false);
                    if(intentType==1){
                        DongTaiEvent dongTaiEvent = new DongTaiEvent();
                        dongTaiEvent.type=2;
                        dongTaiEvent.id=dataBean.getId();
                        RxFlowableBus.getInstance().post("tuwenback",dongTaiEvent);
                    }
                } else {
                    dataBean.setLikes(1);
                    dataBean.setZanCount(dataBean.getZanCount() + 1);
                    dianzanNum.setText(dataBean.getZanCount() + "");
                    dianzanImg.setImageResource(R.mipmap.icon_dianzan_true);

                    if(intentType==1){
                        DongTaiEvent dongTaiEvent = new DongTaiEvent();
                        dongTaiEvent.type=1;
                        dongTaiEvent.id=dataBean.getId();
                        RxFlowableBus.getInstance().post("tuwenback",dongTaiEvent);
                    }
                }
                dianzanOrLiuLan(1,dataBean.getLikes(),dataBean.getId(),dataBean.getUserId());
            }
        });

        // The follow button is hidden on the user's own post. The stored uid string is compared
        // with userId+"", so both sides are decimal strings.
        if (!SpStorage.getUid().equals(dataBean.getUserId() + "")) {
            guanzhuBt.setVisibility(View.VISIBLE);
        } else {
            guanzhuBt.setVisibility(View.GONE);
        }
        //刷新关注状态
        shuaguanzhu();

        // Follow toggle. The attention value flips, then an event is posted: type 8 when
        // unfollowing and type 7 when following. Its id is the author's user id, not the post id.
        // setFollow then sends the new value, and shuaguanzhu repaints the button from it.
        guanzhuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getAttention() == 1) {
                    dataBean.setAttention(0);
                    DongTaiEvent dongTaiEvent = new DongTaiEvent();
                    dongTaiEvent.type = 8;
                    dongTaiEvent.id=dataBean.getUserId();
                    RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                } else {
                    dataBean.setAttention(1);
                    DongTaiEvent dongTaiEvent = new DongTaiEvent();
                    dongTaiEvent.type = 7;
                    dongTaiEvent.id=dataBean.getUserId();
                    RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
                }
                setFollow(dataBean.getUserId(), dataBean.getAttention());
                //刷新关注状态
                shuaguanzhu();
            }
        });
        // Delete asks for confirmation first. On confirm, showLoading runs before deleteZuoPin.
        // Both outcomes go to deleteTieZiSuccess or deleteTieZiFail, which call hideLoading, so
        // the empty onFinish is not needed to end the loading state.
        deleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RYHDialogUtils.showZhiDaoDialog(ClubInfoActivity.this, "提示", "确定要删除该条帖子么？", new RYHDialogUtils.RYHDialogListener() {
                    @Override
                    public void selectFalse() {

                    }

                    @Override
                    public void selectTrue() {
                        showLoading();
                        AppClient.getRetrofit().create(ApiStores.class).deleteZuoPin(SpStorage.getToken(), SpStorage.getUid(), dataBean.getId() + "").enqueue(new ApiCallback2<BaseEntity>() {
                            @Override
                            public void onSuccess(BaseEntity entity) {
                                deleteTieZiSuccess(entity);
                            }

                            @Override
                            public void onFailure(String msg) {
                                deleteTieZiFail(msg);
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
                    }
                });
            }
        });
           // status picks the footer: 0 or unknown hides it, 1 shows the community, 2 the course,
           // 3 both.
           if (dataBean.getStatus() == 0) {
            bottomLin.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 1) {
            bottomLin.setVisibility(View.VISIBLE);
            shequLin.setVisibility(View.VISIBLE);
            kechengLin.setVisibility(View.GONE);
            MyApplication.imageUtils.loadCircle(dataBean.getHeadPortrait() + "", shequImg);
            shequName.setText(dataBean.getGroupName() + "");
            shequNum.setText(dataBean.getNumber() + "人");
        } else if (dataBean.getStatus() == 2) {
            bottomLin.setVisibility(View.VISIBLE);
            shequLin.setVisibility(View.GONE);
            kechengLin.setVisibility(View.VISIBLE);
            // For status 2 the community row is hidden, but its avatar, name and member count are
            // still filled in.
            MyApplication.imageUtils.loadCircle(dataBean.getHeadPortrait() + "", shequImg);
            shequName.setText(dataBean.getGroupName() + "");
            shequNum.setText(dataBean.getNumber() + "人");
            kechengTitle.setText(dataBean.getCourseName() + "");
        } else if (dataBean.getStatus() == 3) {
            bottomLin.setVisibility(View.VISIBLE);
            shequLin.setVisibility(View.VISIBLE);
            kechengLin.setVisibility(View.VISIBLE);
            MyApplication.imageUtils.loadCircle(dataBean.getHeadPortrait() + "", shequImg);
            shequName.setText(dataBean.getGroupName() + "");
            shequNum.setText(dataBean.getNumber() + "人");
            kechengTitle.setText(dataBean.getCourseName() + "");
        }else{
            bottomLin.setVisibility(View.GONE);
        }

        // The community row opens SheQuInfoActivity with the post's communityId as "shequId".
        shequLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClubInfoActivity.this, SheQuInfoActivity.class);
                intent.putExtra("shequId", dataBean.getCommunityId());
                startActivity(intent);
            }
        });
        // The course row opens KeChengInfoActivity with curriculumId as "kechengId" and the post
        // cover as "coverImg".
        kechengLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClubInfoActivity.this, KeChengInfoActivity.class);
                intent.putExtra("kechengId", dataBean.getCurriculumId());
                intent.putExtra("coverImg", dataBean.getCover() + "");
                startActivity(intent);
            }
        });

        // Comment list setup runs last because initPingLun starts initData, which reads dataBean
        // and finishes the refreshLayout loaders.
        initPingLun();
        // The mask shows only while the keyboard is up. Tapping it hides the keyboard, and the
        // keyBoardHide callback then restores the layout and hides the mask.
        zhezhaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pinglunEt.getWindowToken(), 0);//隐藏软键盘
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new bean replaces the old one, and initView rebuilds everything. initRefreshF inside
        // it resets yipage and datas for the new post.
        dataBean= (SheQuDongTaiListEntity.DataBean2) intent.getSerializableExtra("clubInfoBean");

        initView();
    }
    private void loadData() {
        // Uses the page and num fields, so page must be set before this call, as
        // fabuPingLunSuccess does by resetting it to 1.
        mvpPresenter.getpinglunList(dataBean.getId(),page,num);

    }

    /**
     * Repaints the follow button from attention. A value of 1 gets grey text on the followed
     * shape; any other value gets red text on the follow shape.
     */
    private void shuaguanzhu() {
        if (dataBean.getAttention() == 1) {
            guanzhuBt.setText("取消关注");
            guanzhuBt.setTextColor(Color.parseColor("#B5B5B5"));
            guanzhuBt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
        } else {
            guanzhuBt.setText("关注");
            guanzhuBt.setTextColor(Color.parseColor("#DB0916"));
            guanzhuBt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
        }
    }
    /**
     * Pull-to-refresh sets yipage back to 1 so initData replaces the lists. Load-more keeps
     * yipage, which the last successful response already advanced, so the next page is appended.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               yipage=1;
                initData(dataBean.getId());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
               initData(dataBean.getId());
            }
        });
    }
    /**
     * 初始化视频播放器
     */
    private void initVideo() {
        // Thumbnail for the player. MyApplication.ossCover is appended to the first URL to form
        // the image address, or to "" when the post has no URLs.
        ImageView imageView = new ImageView(ClubInfoActivity.this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        MyApplication.imageUtils.load((dataBean.getUrl().length > 0 ? dataBean.getUrl()[0] : "")+MyApplication.ossCover,imageView);
        Map<String,String> header = new HashMap<>();
        header.put("ee","33");
        // GSYVideoType.setShowType is static, so this value applies to every player in the
        // process, not only this one.
        GSYVideoType.setShowType(0);
        gsyVideoPlayer.requestLayout();
        // Touch gestures and caching are off, full screen locks to landscape, and
        // setAutoFullWithSize lets the video size pick the full-screen orientation. The play
        // position 0 and the tag identify this player to GSYVideoManager.
        gsyVideoOption
                .setIsTouchWiget(false)
                .setCacheWithPlay(false)
                .setThumbImageView(imageView)
                .setUrl(dataBean.getUrl().length > 0 ? dataBean.getUrl()[0] : "")
                .setVideoTitle("")
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setAutoFullWithSize(true)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);

                        Log.i("PPPPPPPPPPPPPP", "onPlayError");
                    }

                    // When playback ends in full screen, the player returns to the inline view.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        Log.i("PPPPPPPPPPPPPP", "onAutoComplete");
                        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            gsyVideoPlayer.onBackFullscreen();
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Log.i("PPPPPPPPPPPPPP", "tuichu");
                        pinglunLin.setVisibility(View.VISIBLE);
                        pinglunRel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // The full-screen player's title is taken from the callback's first extra
                        // argument cast to String.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                        Log.i("PPPPPPPPPPPPPP", "jinru");
                        //全屏时隐藏评论栏
                        pinglunLin.setVisibility(View.GONE);
                        pinglunRel.setVisibility(View.GONE);
                    }
                }).build(gsyVideoPlayer);
        //隐藏标题和返回键
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbJust();
                resolveFullBtn(gsyVideoPlayer);
            }
        });

       gsyVideoPlayer.startAfterPrepared();
    }

    /**
     * 启播全屏
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // The two true flags ask GSY to hide the action bar and the status bar while in full
        // screen.
        standardGSYVideoPlayer.startWindowFullscreen(ClubInfoActivity.this, true, true);
    }
    /**
     * Registers the keyboard callbacks. Any exception during registration is only printed, and the
     * screen works without the lift behavior.
     */
    private void setTopJianPan() {
        try{
        com.hr.laonianshejiao.utils.SoftKeyBoardListener.setListener(this, new com.hr.laonianshejiao.utils.SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // While the keyboard is up, the bottom entry bar is hidden and the input row is
                // lifted by a bottom margin equal to the keyboard height. With a height of 800 px
                // the row sits 800 px above the bottom, and the mask shows behind it.
                pinglunkuangLin.setVisibility(View.GONE);
                RelativeLayout.LayoutParams s= (RelativeLayout.LayoutParams) pinglunRel.getLayoutParams();
                s.setMargins(0,0,0,height);
                pinglunRel.setLayoutParams(s);
                zhezhaoView.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                pinglunkuangLin.setVisibility(View.VISIBLE);
                Log.e("rrrrrrrrrrrrrrrrr1", height + "");
                // Making the field unfocusable means a plain tap cannot reopen the keyboard. Only
                // initInputTextMsgDialog makes it focusable again. Any unsent text and any reply
                // hint are also dropped here.
                pinglunEt.clearFocus();
                pinglunEt.setFocusable(false);
                pinglunEt.setFocusableInTouchMode(false);
                RelativeLayout.LayoutParams s= (RelativeLayout.LayoutParams) pinglunRel.getLayoutParams();
                s.setMargins(0,0,0,0);
                pinglunRel.setLayoutParams(s);
                pinglunEt.setText("");
                pinglunEt.setHint("请留下善意的评论吧");
                zhezhaoView.setVisibility(View.GONE);

            }
        });} catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onBackPressed() {
        // Back first leaves video full screen. Only a second press, from the inline view, reaches
        // the normal activity back handling.
        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
            gsyVideoPlayer.onBackFullscreen();
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // All GSY players are released before the activity is torn down, so no video keeps playing
        // after the screen closes.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the player so playback follows the activity lifecycle.
        gsyVideoPlayer.onVideoResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        gsyVideoPlayer.onVideoPause();
    }
    @Override
    public void getClubPingLunSuccess(PingLunListEntity pingLunListEntity) {
    }

    @Override
    public void getClubPingLunFail(String s) {
   }

    /**
     * On code 200 the input is cleared, page 1 is reloaded through the presenter, the comment
     * count goes up by one in both views, and a type 3 event is posted. Other codes only show the
     * server message.
     */
    @Override
    public void fabuPingLunSuccess(BaseEntity baseEntity) {
        hideLoading();
        if (baseEntity.getCode() == 200) {
            pinglunEt.setText("");
            page = 1;
            loadData();
            dataBean.setCommentCount(dataBean.getCommentCount() + 1);
            pinglunNum.setText(dataBean.getCommentCount() + "");
            pinglunNum2.setText("全部评论（" + dataBean.getCommentCount() + "）");
            if(intentType==1){
                DongTaiEvent dongTaiEvent = new DongTaiEvent();
                dongTaiEvent.type=3;
                dongTaiEvent.id=dataBean.getId();
                RxFlowableBus.getInstance().post("tuwenback",dongTaiEvent);
            }
        } else {
            Toast.makeText(ClubInfoActivity.this, baseEntity.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fabuPingLunFail(String s) {
        hideLoading();
    }

    /**
     * hideLoading matches the showLoading in the delete confirm handler. On code 200 a type 6
     * event carrying the post id is posted before the activity finishes. On any other code the
     * screen stays open and shows the server message.
     */
    @Override
    public void deleteTieZiSuccess(BaseEntity baseEntity) {
        hideLoading();
        if(baseEntity.getCode()==200){
            Toast.makeText(ClubInfoActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
            if(intentType==1){
                DongTaiEvent dongTaiEvent = new DongTaiEvent();
                dongTaiEvent.type=6;
                dongTaiEvent.id=dataBean.getId();
                RxFlowableBus.getInstance().post("tuwenback",dongTaiEvent);
            }
            finish();
        }else{
            Toast.makeText(ClubInfoActivity.this,baseEntity.getMessage()+"",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void deleteTieZiFail(String s) {
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share API, which needs them to finish its share
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Sends the follow state with no handling of the result. fallow is the new attention value the
     * click handler has just set: 1 to follow, 0 to unfollow.
     */
    private void setFollow(int uid, int fallow) {
        String token = SpStorage.getToken();
        String id = SpStorage.getUid();
        Retrofit retrofit = AppClient.getRetrofit();
        ApiStores apiStores = retrofit.create(ApiStores.class);
        apiStores.setFollow(token, id, uid + "", fallow).enqueue(new ApiCallback2<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity responseItem) {


            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String msg) {
            }

        });
    }

    /**
     * likes decides the endpoint. When it is 1, dianzanOrLiuLan is sent with type and both ids as
     * strings. Otherwise quxiaoZan is sent with only the article id, and type and userId are not
     * used. Results are ignored.
     */
    private void dianzanOrLiuLan(int type,int likes,int articleId,int userId) {
        Retrofit retrofit = AppClient.getRetrofit();
        ApiStores apiStores = retrofit.create(ApiStores.class);
        Call<BaseEntity> call;
        if (likes == 1) {
            String token = SpStorage.getToken();
            String uid = SpStorage.getUid();
            call = apiStores.dianzanOrLiuLan(token, uid,type,articleId+"",userId+"");
        } else {
            String token = SpStorage.getToken();
            String uid = SpStorage.getUid();
            call = apiStores.quxiaoZan(token, uid, articleId);
        }
        call.enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity responseItem) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String msg) {

            }

        });

    }



    /**
     * 弹窗评论
     */
    private CommentDialogMutiAdapter2 bottomSheetAdapter;
    /**
     * Flat rows in display order: a top-level comment, its shown replies, then an optional "more"
     * row. The adapter holds this same list, so dataSort must change it in place and be followed
     * by a notify.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Top-level comments as shown. Each reply list holds only the replies currently expanded,
     * starting with one per comment from the server.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();
    /**
     * Top-level comments with their full reply lists, index-aligned with datas. The "more" row
     * compares the two to decide whether more replies can be loaded.
     */
    private List<FirstLevelBean> datacun = new ArrayList<>();
    private SoftKeyBoardListener mKeyBoardListener;
    private float slideOffset = 0.0F;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Top edge of the last tapped anchor view, recorded in initInputTextMsgDialog and handed to
     * scrollLocation.
     */
    private int offsetY;
    /**
     * Set in addComment from the target row's positionCount plus one, and stored as the new
     * reply's position.
     */
    private int positionCount = 0;

    /**
     * The adapter must exist before initRefreshF, which calls setNewData, and before initListener,
     * which registers on it. initData's callback returns early while it is null.
     */
    private void initPingLun() {
        bottomSheetAdapter = new CommentDialogMutiAdapter2(data);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        initRefreshF();
        initListener();
    }
    /**
     * The request in initData is asynchronous, so dataSort runs while datas is still empty and
     * appends the empty-view row. The list shows that row until the first page arrives.
     */
    private void initRefreshF() {
        datas.clear();
        yipage = 1;
        initData(dataBean.getId());
        dataSort(0);
        bottomSheetAdapter.setNewData(data);
    }
    /**
     * Next page that initData asks for. It goes up by one after each code 200 response and is
     * reset to 1 by refresh and initRefreshF.
     */
    int yipage=1;
    int yinum=20;
    /**
     * 获取评论列表
     *
     * @param id 图文ID
     */
    private void initData(int id) {

        Retrofit retrofit = AppClient.getRetrofit();
        ApiStores apiStores = retrofit.create(ApiStores.class);
        Call<PingLunMListBean> call = apiStores.getPingLunList(SpStorage.getToken(), SpStorage.getUid(), id + "", dataBean.getUserId() + "", yipage, yinum);
        call.enqueue(new ApiCallback2<PingLunMListBean>() {
            @Override
            public void onSuccess(PingLunMListBean responseItem) {
                if(bottomSheetAdapter==null || refreshLayout==null){
                    return;
                }
                if (responseItem.getCode() == 200) {
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                    if (yipage==1) {
                        datacun.clear();
                        datas.clear();
                        bottomSheetAdapter.notifyDataSetChanged();
                    }
                    List<FirstLevelBean> list2 = responseItem.getData().getList();
                    datacun.addAll(list2);
                    for (int i = 0; i < list2.size(); i++) {
                        FirstLevelBean firstLevelBean = new FirstLevelBean();
                        firstLevelBean.setId(list2.get(i).getId());
                        firstLevelBean.setText(list2.get(i).getText());
                        firstLevelBean.setCtime(list2.get(i).getCtime());
                        firstLevelBean.setUserPortrait(list2.get(i).getUserPortrait());
                        firstLevelBean.setIsAuth(list2.get(i).getIsAuth());
                        firstLevelBean.setUserName(list2.get(i).getUserName());
                        firstLevelBean.setPraiseCount(list2.get(i).getPraiseCount());
                        firstLevelBean.setIsPraise(list2.get(i).getIsPraise());
                        firstLevelBean.setUserId(list2.get(i).getUserId());
                        List<SecondLevelBean> list3 = new ArrayList<>();
                        // Only the first reply is copied. The remaining ones wait in datacun until
                        // the "more" row pulls them in.
                        if ( list2.get(i).getReplay().size()>=1) {
                            list3.add( list2.get(i).getReplay().get(0));
                            firstLevelBean.setReplay(list3);
                        } else {
                            firstLevelBean.setReplay(new ArrayList<>());
                        }
                        datas.add(firstLevelBean);
                    }
                    // After the increment yipage is at least 2, so the block below runs on every
                    // successful response. An empty page ends loading with no-more-data and
                    // returns before the adapter is notified.
                    yipage++;
                    if (yipage != 1) {//加载更多
                        if (list2.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Appends rows for the last comment only, then dataSort(0) below rebuilds
                        // every row. With three comments, dataSort(2) adds comment 2's rows to the
                        // current data, and the rebuild then replaces all rows with those of
                        // comments 0, 1 and 2.
                        dataSort(datas.size() - 1);
                        bottomSheetAdapter.loadMoreComplete();
                    }
                    bottomSheetAdapter.notifyDataSetChanged();
                    dataSort(0);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.showShort(responseItem.getMessage() + "");
                }


            }

            @Override
            public void onFinish() {

                // Each failed or finished request stops the load-more animation, unless the layout
                // reference is null.
                if(refreshLayout==null){
                    return;
                }
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(String msg) {
                if(refreshLayout==null){
                    return;
                }
                refreshLayout.finishLoadMore(false);
            }

        });

    }

    /**
     * Builds rows from index i of datas. An i of 0 or less clears data first; a larger i appends.
     * With empty datas it only appends one type 4 empty-view row and leaves the existing rows in
     * place.
     */
    private void dataSort(int i) {
        if (datas.isEmpty()) {
            //空视图，一级评论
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
        // j starts at the current row count and grows by 2 per comment plus its shown replies, and
        // each row of a comment carries the final j. With two comments, the first showing one
        // reply and the second none, the values are 3 and then 5.
        int j = data.size();
        for (int k = 0, n = datas.size(); k < n; k++) {
            if (k >= i) {
                FirstLevelBean firstLevelBean = datas.get(k);
                if (firstLevelBean != null) {
                    firstLevelBean.setPosition(k);
                    j += 2;
                    List<SecondLevelBean> secondLevelBeans = firstLevelBean.getReplay();
                    if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                        int m = secondLevelBeans.size();
                        j += m;
                        firstLevelBean.setPositionCount(j);
                        data.add(firstLevelBean);
                        for (int p = 0; p < m; p++) {
                            SecondLevelBean secondLevelBean = secondLevelBeans.get(p);
                            secondLevelBean.setChildPosition(p);
                            secondLevelBean.setPosition(k);
                            secondLevelBean.setPositionCount(j);
                            data.add(secondLevelBean);
                        }
                        // A "more" row is added when the full copy has more than one reply. Its
                        // flag is true once every reply is shown, which makes the next tap
                        // collapse. Otherwise the flag comes from the comment's ismore value. With
                        // 3 replies in full and 1 shown, the flag is ismore; with all 3 shown it
                        // is true.
                        if (datacun.get(k).getReplay().size() > 1 && m <=1000) {
                            CommentMoreBean commentMoreBean = new CommentMoreBean();
                            commentMoreBean.setPosition(k);
                            commentMoreBean.setPositionCount(j);
                            if (datacun.get(k).getReplay().size() == datas.get(k).getReplay().size()) {
                                Log.e("zzzzzzzzzzzzzzzmm", "Asdsadsadas");
                                commentMoreBean.setFlag(true);
                            } else {
                                commentMoreBean.setFlag(datas.get(k).isIsmore());
                            }
                            data.add(commentMoreBean);
                        }
                    } else {
                        firstLevelBean.setPositionCount(j);
                        data.add(firstLevelBean);
                    }
                }
            }
        }
    }


    private void initListener() {
        // The bottom entry bar opens input for a new top-level comment: no anchor, no target
        // object, and t of -1.
        pinglunkuangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initInputTextMsgDialog(null, false, null, -1);
            }
        });

        //评论项点击事件
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // An avatar tap opens the profile of the row's author. uid stays 0 for rows that
                // are neither comment type.
                if (view.getId() == R.id.iv_header) {
                    int uid = 0;
                    if (bottomSheetAdapter.getData().get(position) instanceof FirstLevelBean) {
                        FirstLevelBean firstLevelBean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                        uid = firstLevelBean.getUserId();
                    } else if (bottomSheetAdapter.getData().get(position) instanceof SecondLevelBean) {
                        SecondLevelBean secondLevelBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                        uid = secondLevelBean.getUserId();
                    }
                    Intent intent = new Intent(ClubInfoActivity.this, UserInfoActivity.class);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                } else {
                    int type = (Integer) view.getTag();//1：一级评论，2二级评论，3更多，4空视图
                    switch (type) {
                        case 1:
                            if (view.getId() == R.id.rl_group) {
                                // The anchor passed on is the parent of the tapped group view, and
                                // its top edge becomes offsetY.
                                initInputTextMsgDialog((View) view.getParent(), true, bottomSheetAdapter.getData().get(position), position);
                            } else if (view.getId() == R.id.ll_like) {
                                FirstLevelBean firstLevelBean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                                // Flips the like locally, changes the count by one and sends the
                                // matching request.
                                firstLevelBean.setPraiseCount(firstLevelBean.getPraiseCount() + (firstLevelBean.getIsPraise() == 0 ? 1 : -1));
                                firstLevelBean.setIsPraise(firstLevelBean.getIsPraise() == 0 ? 1 : 0);
                                // The row object is the same instance dataSort took from datas, so
                                // writing it back at its own index keeps the two lists in step
                                // before the rebuild.
                                datas.set(firstLevelBean.getPosition(), firstLevelBean);
                                dataSort(0);
                                bottomSheetAdapter.notifyDataSetChanged();
                                CommentMultiUtils.dianzan(""+firstLevelBean.getId(), firstLevelBean.getIsPraise());
                            }
                            break;
                        case 2:
                            if (view.getId() == R.id.rl_group) {
                                SecondLevelBean secondLevelBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                                // A reply written by the current user cannot be answered.
                                // Top-level comments have no such check.
                                if (SpStorage.getUid().equals(secondLevelBean.getUserId() + "")) {
                                    ToastUtil.showShort("不能回复自己");
                                } else {
                                    initInputTextMsgDialog(view, true, bottomSheetAdapter.getData().get(position), position);
                                }
                            } else if (view.getId() == R.id.ll_like) {
                                SecondLevelBean secondLevelBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                                secondLevelBean.setPraiseCount(secondLevelBean.getPraiseCount() + (secondLevelBean.getIsPraise() == 0 ? 1 : -1));
                                secondLevelBean.setIsPraise(secondLevelBean.getIsPraise() == 0 ? 1 : 0);
                                // A reply like only changes fields, not the row count, so
                                // notifying without dataSort is enough.
                                datas.get(secondLevelBean.getPosition()).getReplay().set(secondLevelBean.getChildPosition(), secondLevelBean);
                                bottomSheetAdapter.notifyDataSetChanged();
                                CommentMultiUtils.dianzan(""+secondLevelBean.getId(), secondLevelBean.getIsPraise());
                            }

                            break;
                        case 3://更多
                            CommentMoreBean commentMoreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                            // Expanding adds up to five more replies from the full copy. With 12
                            // replies and 1 shown, taps show 6, then 11, then all 12. The last tap
                            // sets ismore to true, and dataSort then flags the row so the
                            // following tap collapses.
                            if (!commentMoreBean.isFlag()) {//点击加载
                                int m0 = datas.get(commentMoreBean.getPosition()).getReplay().size();
                                // When datacun has no entry at that index, the user gets a message
                                // and the method returns without notifying the adapter.
                                if(datacun.size()<=commentMoreBean.getPosition()){
                                    ToastUtil.showShort("没有更多评论");
                                    return;
                                }
                                int m = datacun.get(commentMoreBean.getPosition()).getReplay().size();
                                if (m - m0 > 5) {
                                    for (int k = m0; k < m0 + 5; k++) {
                                        datas.get(commentMoreBean.getPosition()).getReplay().add(datacun.get(commentMoreBean.getPosition()).getReplay().get(k));
                                    }
                                    datas.get(commentMoreBean.getPosition()).setIsmore(false);
                                    dataSort(0);
                                } else {
                                    for (int k = m0; k < m; k++) {
                                        datas.get(commentMoreBean.getPosition()).getReplay().add(datacun.get(commentMoreBean.getPosition()).getReplay().get(k));
                                    }
                                    datas.get(commentMoreBean.getPosition()).setIsmore(true);
                                    dataSort(0);
                                }
                            } else {//点击收回
                                // Collapsing removes every reply after index 0, so the comment
                                // goes back to showing one reply.
                                for (int k = datas.get(commentMoreBean.getPosition()).getReplay().size() - 1; k > 0; k--) {
                                    Log.e("ddddddddddddd", k + "");
                                    datas.get(commentMoreBean.getPosition()).getReplay().remove(k);
                                }
                                datas.get(commentMoreBean.getPosition()).setIsmore(false);
                                dataSort(0);
                            }
                            bottomSheetAdapter.notifyDataSetChanged();
                            break;
                        case 4://空布局点击
                            // Tapping the empty-view row reloads the first page from scratch.
                            initRefreshF();
                            break;
                        default:
                           
                            break;
                    }
                }
            }
        });

        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }

    }

    /**
     * 点击回复
     *
     * @param anchorView 点击view
     * @param isReply    回复
     * @param obj        数据
     */
    private void initInputTextMsgDialog(View anchorView, final boolean isReply, MultiItemEntity obj, final int t) {
        pinglunEt.clearFocus();//去除焦点
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(pinglunEt.getWindowToken(), 0); //强制隐藏键盘

        //记录点击view的顶部坐标并滚动定位
        if(anchorView!=null) {
            offsetY = anchorView.getTop();
            scrollLocation(offsetY);
        }
        if (obj instanceof FirstLevelBean) {
            String hineString = ((FirstLevelBean) obj).getUserName() + "";
            pinglunEt.setHint("回复"+hineString);
        } else if (obj instanceof SecondLevelBean) {
            String hineString = ((SecondLevelBean) obj).getUserName() + "";
            pinglunEt.setHint("回复"+hineString);
        }
       pinglunEt.setFocusable(true);
       pinglunEt.setFocusableInTouchMode(true);
      pinglunEt.requestFocus();
        m.showSoftInput(pinglunEt, 0);
        pinglunEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns true for every editor action, so the IME never handles one
                // itself. An empty text only shows a prompt. Otherwise addComment runs and the
                // keyboard is hidden, which lets keyBoardHide clear the field.
                if (actionId == EditorInfo.IME_ACTION_SEND) { // 发送
                    // 执行发送消息等操作
                    String content = pinglunEt.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(ClubInfoActivity.this, "请填写评论内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    addComment(isReply,obj, t, content);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pinglunEt.getWindowToken(), 0); //强制隐藏键盘
                    return true;
                }
                return true;
            }
        });
    }
    /**
     * 评论或回复
     *
     * @param obj 需要回复的item数据
     * @param t   position
     */
    private void addComment(final boolean isReaplay, final MultiItemEntity obj, final int t, final String contents) {
        // For a top-level target the comment id and first id are both its own id. For a reply they
        // are the reply's id and its firstId. With no target, all three ids are 0, which marks a
        // new top-level comment.
        final int finalCommentId;
        final int finalFirstId;
        final int finalUserId;
        if (obj instanceof FirstLevelBean) {//一级评论，无二级该id和一级id相同
            FirstLevelBean firstLevelBeans = (FirstLevelBean) obj;
            finalCommentId = firstLevelBeans.getId();
            finalFirstId = firstLevelBeans.getId();
            finalUserId = firstLevelBeans.getUserId();
            Log.e("mmmmmmmmmm1m",firstLevelBeans.getUserId()+"");
            firstLevelBeans.getUserName();
        } else if (obj instanceof SecondLevelBean) {//二级评论
            SecondLevelBean secondLevelBeans = (SecondLevelBean) obj;
            finalCommentId = secondLevelBeans.getId();
            finalFirstId = secondLevelBeans.getFirstId();
            finalUserId = secondLevelBeans.getUserId();
            Log.e("mmmmmmmmmm2m",secondLevelBeans.getUserId()+"");
            secondLevelBeans.getUserName();
        } else {
            finalCommentId = 0;
            finalFirstId = 0;
            finalUserId = 0;
        }
        // The text goes to LiveApplication.ckeckText first. Only CheckSuccess sends addPingLun,
        // and CheckFail sends nothing and gives no message.
        LiveApplication.ckeckText(contents, new LiveApplication.CheckTextCall() {
            @Override
            public void CheckSuccess() {

                String token = SpStorage.getToken();
                String uid = SpStorage.getUid();
                Retrofit retrofit = AppClient.getRetrofit();
                ApiStores apiStores = retrofit.create(ApiStores.class);
                Call<ResponseBody> call = apiStores.addPingLun(token, uid, dataBean.getId(), finalCommentId + "", finalFirstId + "", contents, isReaplay?1:0, finalUserId + "");
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseBody) {
                        if(bottomSheetAdapter==null){
                            return;
                        }
                        try {
                            String uid = SpStorage.getUid() + "";//提供uid比较类型
                            if (responseBody.body() == null) {
                                return;
                            }
                            // The "data" field is parsed before the code is checked, so a body
                            // without it ends in the JSONException catch and nothing on screen
                            // changes.
                            JSONObject jsonObject = new JSONObject(responseBody.body().string());
                            JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                            if (jsonObject.getInt("code")==200) {
                                pinglunEt.setText("");

                                // Unlike the other count updates, this event is posted without the
                                // intentType guard.
                                dataBean.setCommentCount(dataBean.getCommentCount() + 1);
                                pinglunNum.setText(dataBean.getCommentCount() + "");
                                pinglunNum2.setText("全部评论（" + dataBean.getCommentCount() + "）");
                                DongTaiEvent dongTaiEvent = new DongTaiEvent();
                                dongTaiEvent.type = 3;
                                dongTaiEvent.id=dataBean.getId();
                                RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);

                                String userName = "" + SpStorage.getStringValue("user", "nickname");
                                // When t is 0 or more, the comment is a reply. Separate copies are
                                // put at index 0 of the target's reply list in datas and in
                                // datacun, so the two lists never share the new object. When obj
                                // is neither comment type, index 0 is used.
                                if (t >= 0) {
                                    String infoName="未知";
                                    int index=0;
                                    if (obj instanceof FirstLevelBean) {
                                        FirstLevelBean firstLevelBean = (FirstLevelBean) obj;
                                        //重置positionCount
                                        positionCount = firstLevelBean.getPositionCount() + 1;
                                        index = firstLevelBean.getPosition();
                                         infoName = firstLevelBean.getUserName();
                                    } else if (obj instanceof SecondLevelBean) {
                                        SecondLevelBean secondLevelBean = (SecondLevelBean) obj;
                                        positionCount = secondLevelBean.getPositionCount() + 1;
                                        index = secondLevelBean.getPosition();
                                        infoName = secondLevelBean.getUserName();
                                    } else {
                                        index = 0;
                                        infoName="未知";//回复者名字
                                    }
                                    SecondLevelBean secondLevelBean1 = new SecondLevelBean();
                                    secondLevelBean1.setReplayName(infoName);
                                    secondLevelBean1.setText(contents);
                                    secondLevelBean1.setIsReplay(isReaplay?1:0);
                                    secondLevelBean1.setUserPortrait("" + SpStorage.getStringValue("user", "head"));
                                    secondLevelBean1.setCtime("" + jsonObject1.getString("ctime"));
                                    secondLevelBean1.setUserName(userName);
                                    secondLevelBean1.setUserId(jsonObject1.getInt("userId"));
                                    secondLevelBean1.setFirstId(jsonObject1.getInt("firstId"));
                                    secondLevelBean1.setId(jsonObject1.getInt("id"));
                                    // The stored position is positionCount, but dataSort(0) below
                                    // sets the datas copy's position back to its parent's index.
                                    secondLevelBean1.setPosition(positionCount);
                                    //当前用户是否为文章作者
                                    secondLevelBean1.setIsAuth(uid.equals(String.valueOf(dataBean.getUserId())) ? 1 : 0);


                                    //添加二级数据
                                    datas.get(index).getReplay().add(0, secondLevelBean1);
                                    SecondLevelBean secondLevelBean2 = new SecondLevelBean();
                                    secondLevelBean2.setReplayName(infoName);
                                    secondLevelBean2.setText(contents);
                                    secondLevelBean2.setIsReplay(isReaplay?1:0);
                                    secondLevelBean2.setUserPortrait("" + SpStorage.getStringValue("user", "head"));
                                    secondLevelBean2.setCtime("" + jsonObject1.getString("ctime"));
                                    secondLevelBean2.setUserName(userName);
                                    secondLevelBean2.setUserId(jsonObject1.getInt("userId"));
                                    secondLevelBean2.setFirstId(jsonObject1.getInt("firstId"));
                                    secondLevelBean2.setId(jsonObject1.getInt("id"));
                                    secondLevelBean2.setIsAuth(uid.equals(String.valueOf(dataBean.getUserId())) ? 1 : 0);
                                    secondLevelBean2.setPosition(positionCount);
                                    datacun.get(index).getReplay().add(0, secondLevelBean2);

                                    //重新排列数据
                                    dataSort(0);
                                    bottomSheetAdapter.notifyDataSetChanged();
                                } else {
                                    // A new top-level comment goes to index 0 of both datas and
                                    // datacun with an empty reply list, keeping the two lists
                                    // aligned, and the list scrolls to the top.
                                    FirstLevelBean firstLevelBean = new FirstLevelBean();
                                    firstLevelBean.setUserName(userName);
                                    firstLevelBean.setId(jsonObject1.getInt("id"));
                                    firstLevelBean.setUserPortrait("" + SpStorage.getStringValue("user", "head"));
                                    firstLevelBean.setCtime("" + jsonObject1.getString("ctime"));
                                    firstLevelBean.setText(contents);
                                    firstLevelBean.setUserId(jsonObject1.getInt("userId"));
                                    firstLevelBean.setIsAuth(uid.equals(String.valueOf(dataBean.getUserId())) ? 1 : 0);
                                    firstLevelBean.setReplay(new ArrayList<>());
                                    //重新排列数据
                                    datas.add(0, firstLevelBean);
                                    FirstLevelBean firstLevelBean2 = new FirstLevelBean();
                                    firstLevelBean2.setUserName(userName);
                                    firstLevelBean2.setId(jsonObject1.getInt("id"));
                                    firstLevelBean2.setUserId(jsonObject1.getInt("userId"));
                                    firstLevelBean2.setUserPortrait("" + SpStorage.getStringValue("user", "head"));
                                    firstLevelBean2.setCtime("" + jsonObject1.getString("ctime"));
                                    firstLevelBean2.setIsAuth(uid.equals(String.valueOf(dataBean.getUserId())) ? 1 : 0);
                                    firstLevelBean2.setText(contents);
                                    firstLevelBean2.setReplay(new ArrayList<>());
                                    datacun.add(0, firstLevelBean2);
                                    dataSort(0);
                                    bottomSheetAdapter.notifyDataSetChanged();
                                    rv_dialog_lists.scrollToPosition(0);
                                }
                                DongTaiEvent dongTaiEvent2 = new DongTaiEvent();
                                dongTaiEvent2.type=1;
                                dongTaiEvent2.id=dataBean.getId();
                                // A second event, type 1 with the post id, goes on the
                                // "addVideoPingLun" bus key for every successful comment or reply.
                                RxFlowableBus.getInstance().post("addVideoPingLun", dongTaiEvent2);
                            }
                            // Runs for any parsed response, so the rows are also rebuilt when the
                            // code is not 200.
                            dataSort(0);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only connection failures reach here. A non-200 code arrives in
                        // onResponse instead.
                        ToastUtil.showShort("请检查网络连接");
                    }

                });

            }

            @Override
            public void CheckFail() {

            }
        });
    }

    public void scrollLocation(int dy) {

    }


}
