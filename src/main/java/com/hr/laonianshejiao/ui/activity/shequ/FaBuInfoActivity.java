/*
 * Lets the user write a post with text and either up to nine images or one video, optionally
 * linked to a community and a course, and publishes it through the presenter. Chosen local paths
 * collect in listPath, which normally ends with an "ADD" marker that the grid shows as the add
 * tile. For images, uploads run one at a time: each uploadSuccess calls setTu, which either
 * uploads the next path or, once every path has a URL, publishes the comma-joined URLs with the
 * text. A video is uploaded once and published directly, and a post with no media goes straight to
 * toFaBu. Community and course choices come from the "fabuBack" bus channel or the tag flow
 * layout, and a successful publish posts a DongTaiEvent on "tuwenback" and closes.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.model.kecheng.KeChengListEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiEvent;
import com.hr.laonianshejiao.model.shequ.SheQuListEntity;
import com.hr.laonianshejiao.model.shequ.TuiJianSheQuEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.MyKeChengActivity;
import com.hr.laonianshejiao.ui.adapter.SelectIamgesShowAdapter;
import com.hr.laonianshejiao.ui.presenter.FabuPresenter;
import com.hr.laonianshejiao.ui.view.FabuView;
import com.hr.laonianshejiao.utils.GifSizeFilter;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.ZhihuGlideEngine;
import com.hr.laonianshejiao.widget.TextUtil;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.daltefen.ryhvideoedit.RYHVideoEditUtils;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the FabuView for FabuPresenter, so every upload and publish result comes back through
 * the callbacks below on this instance.
 */
public class FaBuInfoActivity extends BaseMvpActivity<FabuPresenter> implements FabuView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fabu_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fabu_bt)
    Button fabuBt;
    @BindView(R.id.shaixuan_shequ_fl)
    TagFlowLayout shequFL;
    @BindView(R.id.fabu_shequ_rel)
    RelativeLayout shequRel;
    @BindView(R.id.fabu_kecheng_rel)
    RelativeLayout kechengRel;
    @BindView(R.id.fabu_neirong_et)
    EditText neirongEt;
    @BindView(R.id.fabu_shequ_tv)
    TextView shequTv;
    @BindView(R.id.fabu_kecheng_tv)
    TextView kechengTv;
    @BindView(R.id.login_xieyi_lin)
    LinearLayout xieyiLin;
    @BindView(R.id.xuanzhong_img)
    ImageView xuanzhongImg;
    @BindView(R.id.zilv_bt)
    TextView zilvBt;

    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Local paths in pick order plus the "ADD" marker; index 0 decides whether the post is treated
     * as images or a video, because isImg is only ever checked on the first entry.
     */
    List<String> listPath = new ArrayList<>();
    /**
     * Same paths without the marker, rebuilt on each tap so the image viewer never receives "ADD".
     */
    List<String> showList = new ArrayList<>();

    SelectIamgesShowAdapter imagesadapter;
    /**
     * Request code passed to Matisse and checked in onActivityResult for both album picks and
     * camera captures.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;
    /**
     * State of the agreement checkbox; it starts true and publishing is refused while it is false.
     */
    boolean yueduType=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_fabu);
        // A preset community or course id arrives as an extra; 0 means none was given.
        shequId=getIntent().getIntExtra("shequId",0);
        kechengId=getIntent().getIntExtra("kechengId",0);
        // Defaults to 1; value 1 shows the community and course pickers, and any other value hides
        // all of them and changes the published type for videos and the event type.
        intentType = getIntent().getIntExtra("intentType", 1);
        // Subscribes before the views are set up, so a bean posted on "fabuBack" can update
        // shequId, kechengId and the labels at any later point.
        RxListener();
        initView();
    }

    Flowable<Object> flowable;

    @SuppressLint("CheckResult")
    private void RxListener() {
        // Kept in a field so onDestroy can unregister this exact Flowable from the bus.
        flowable = RxFlowableBus.getInstance().register("fabuBack");
        flowable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A chosen community is stored in nowSheQuBean, which also stops later tag taps
                // from overwriting shequId.
                if (o instanceof SheQuListEntity.DataBean2) {
                    nowSheQuBean = (SheQuListEntity.DataBean2) o;
                    shequId = nowSheQuBean.getId();
                    shequTv.setText("" + nowSheQuBean.getGroupName());
                } else if (o instanceof KeChengListEntity.DataBean2) {
                    nowKeChengBean = (KeChengListEntity.DataBean2) o;
                    kechengId = nowKeChengBean.getId();
                    kechengTv.setText("" + nowKeChengBean.getCourseName());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching the views of a finished activity.
        RxFlowableBus.getInstance().unregister("fabuBack", flowable);
    }

    @Override
    protected FabuPresenter createPresenter() {
        return new FabuPresenter(this);
    }

    private SheQuListEntity.DataBean2 nowSheQuBean;
    private KeChengListEntity.DataBean2 nowKeChengBean;


    /**
     * Sets up the title, pickers, media grid and buttons; which pickers stay visible depends on
     * intentType and a preset shequId.
     */
    private void initView() {
        title.setText("编辑内容");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (intentType == 1) {
            // With a preset community the picker and tag list stay hidden, but loadData still
            // runs; its callback then leaves the tags hidden because shequId is not 0.
            if (shequId != 0) {
                shequRel.setVisibility(View.GONE);
                shequFL.setVisibility(View.GONE);
            }
            loadData();
        } else {
            shequRel.setVisibility(View.GONE);
            shequFL.setVisibility(View.GONE);
            kechengRel.setVisibility(View.GONE);
        }

        // The tag adapter is attached while its lists are empty; loadData fills them later and
        // calls notifyDataChanged.
        initSheQuFl();

        // The marker is added before the adapter is built so the grid shows the add tile at once.
        listPath.add("ADD");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imagesadapter = new SelectIamgesShowAdapter(this, listPath);
        recyclerView.setAdapter(imagesadapter);
        imagesadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listPath.get(position).equals("ADD")) {//点击进入选择照片功能
                    // Size below 10 means at most 8 real items plus the marker; with 9 images and
                    // "ADD" the size is 10 and the limit toast appears.
                    if (listPath.size() < 10) {
                        // More than the marker means media is already chosen; if the first entry
                        // is not an image it is a video, and nothing else may be added.
                        if (listPath.size() > 1) {
                            if (isImg(listPath.get(0))) {
                                initChoosePicZhihu();
                            } else {
                                Toast.makeText(FaBuInfoActivity.this, "最多上传一个视频", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            initChoosePicZhihu();
                        }
                    } else {
                        Toast.makeText(FaBuInfoActivity.this, "最多上传9张图", Toast.LENGTH_SHORT).show();
                    }
                } else {//点击查看照片
                    // The viewer opens only for image posts; the tapped position is passed
                    // unchanged, which matches showList because the marker sits after all real
                    // paths.
                    if (isImg(listPath.get(0))) {
                        showList.clear();
                        for (int j = 0; j < listPath.size(); j++) {
                            if (!listPath.get(j).equals("ADD")) {
                                showList.add(listPath.get(j));
                            }
                        }
                        MyApplication.showimages(FaBuInfoActivity.this, showList, position);
                    }
                }
            }
        });
        imagesadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.select_delete_img) {
                    // Removes by adapter position, so tapping delete on the first entry can switch
                    // the post between image and video mode.
                    listPath.remove(position);
                    imagesadapter.notifyDataSetChanged();
                }
            }
        });

        fabuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement check comes first, so a double tap still shows this message each
                // time.
                if (!yueduType){
                    ToastUtil.showShort("请阅读并同意社区自律公约~");
                    return;
                }
                if (MyApplication.isFastDoubleClick()) return;

                final String nstr = neirongEt.getText().toString().trim();
                // The trimmed text goes to LiveApplication.ckeckText, and publishing continues
                // only inside CheckSuccess; CheckFail does nothing here.
                LiveApplication.ckeckText(nstr, new LiveApplication.CheckTextCall() {
                    @Override
                    public void CheckSuccess() {
                        // Media is present, so empty text is allowed in this branch and the
                        // loading dialog stays until a success or failure callback hides it.
                        if (listPath.size() > 1) {
                            showLoading();
                            if (isImg("" + listPath.get(0))) {
                                // Only the first image is uploaded here; uploadSuccess and setTu
                                // continue the chain through the remaining paths.
                                mvpPresenter.upload(listPath.get(0), intentType);
                            } else {
//                            视频上传
                                mvpPresenter.uploadVideo("" + listPath.get(0), intentType);
                            }
                        } else {
                            if (TextUtils.isEmpty(nstr)) {
                                ToastUtil.showShort("请填写您要发布的内容");
                                return;
                            }
                            showLoading();
                            // A text-only post is published as type 1 with an empty URL list.
                            mvpPresenter.toFaBu(intentType, shequId, kechengId, 1, "", nstr);
                        }
                    }

                    @Override
                    public void CheckFail() {

                    }
                });

            }

        });

        shequRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the community list without waiting for a result; shequId changes only when
                // RxListener receives a community bean.
                Intent intent = new Intent(FaBuInfoActivity.this, SheQuAllActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
        kechengRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FaBuInfoActivity.this, MyKeChengActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
        xieyiLin.setVisibility(View.VISIBLE);
        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the agreement flag and swaps the checkbox icon to match.
                if (yueduType){
                    yueduType=false;
                    xuanzhongImg.setImageResource(R.mipmap.icon_weixuanzhong);
                }else{
                    yueduType=true;
                    xuanzhongImg.setImageResource(R.mipmap.icon_xuanzhong);
                }
            }
        });
        zilvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(FaBuInfoActivity.this, XieYiActivity.class);
                intent.putExtra("intentType",64);
                startActivity(intent);
            }
        });
    }


    //选择图片
    private void initChoosePicZhihu() {
        // Images already chosen, so only images may be added, limited to the free slots: with 3
        // images plus "ADD" (size 4), 9 - 4 + 1 = 6 more may be picked.
        if (listPath.size() > 1) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .theme(R.style.Matisse_Dracula)
                    .capture(true)
                    .maxSelectable(9 - listPath.size() + 1)
                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new ZhihuGlideEngine())
                    .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
        } else {
            // Nothing chosen yet (only the marker, size 1), so images or a video may be picked, up
            // to 9 images or 1 video, with a larger size limit than in the image-only branch.
            Matisse.from(this)
                    .choose(MimeType.ofAll())
                    .capture(true, CaptureMode.All)
                    .theme(R.style.Matisse_Dracula)
                    .maxSelectablePerMediaType(9 - listPath.size() + 1, 1)
                    .addFilter(new GifSizeFilter(320, 320, 100 * 1024 * 1024))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new ZhihuGlideEngine())
                    .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
        }
    }

    /**
     * Tag labels kept index-aligned with shequTags; loadData refills both together.
     */
    List<String> fenggestrings = new ArrayList<>();
    List<TuiJianSheQuEntity.DataBean2> shequTags = new ArrayList<>();
    int shequId = 0;
    int kechengId = 0;

    /**
     * Binds the recommended communities to the tag flow layout with single selection stored in
     * each item's flag.
     */
    private void initSheQuFl() {
        TagAdapter fenggetabadapter = new TagAdapter<String>(fenggestrings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(FaBuInfoActivity.this)
                        .inflate(R.layout.tv_shejitag_shaixuan_tv, shequFL, false);
                view.setText(s);
                // Flag 1 marks the selected community and draws it with the highlighted background
                // and red text.
                if (shequTags.get(position).getFlag() == 1) {
                    view.setBackgroundResource(R.drawable.shape_guanzhu_bt);
                    view.setTextColor(Color.parseColor("#DB0916"));
                } else {
                    view.setBackgroundResource(R.drawable.shape_shaixuantag_false);
                    view.setTextColor(Color.parseColor("#505050"));
                }
                return view;
            }
        };
        shequFL.setAdapter(fenggetabadapter);
        shequFL.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clears every other flag first so at most one tag is selected.
                for (int j = 0; j < shequTags.size(); j++) {
                    if (j != position) {
                        shequTags.get(j).setFlag(0);
                    }
                }
                if (shequTags.get(position).getFlag() == 0) {
                    shequTags.get(position).setFlag(1);
                    // A tap sets shequId only when no community was picked through the bus;
                    // otherwise only the highlight changes.
                    if (nowSheQuBean == null) {
                        shequId = shequTags.get(position).getCommunityId();
                    }
                } else {
                    shequTags.get(position).setFlag(0);
                    // Deselecting resets shequId only if it still holds this tag's community, so a
                    // bus-picked id survives.
                    if (shequId == shequTags.get(position).getCommunityId()) {
                        shequId = 0;
                    }
                }
                fenggetabadapter.notifyDataChanged();
                // Returning false leaves TagFlowLayout's own selection handling in place;
                // highlighting is driven by the flags.
                return false;
            }
        });
    }

    List<String> mSelected = new ArrayList<>();

    /**
     * Handles Matisse results and the edited-video result; images go into listPath, while videos
     * are first handed to the video editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.clear();
            // A camera-recorded video takes priority over any image result in the same intent.
            boolean hasVideo = !TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data));//录视频
            boolean hasIamge = true;
            if (hasVideo) {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
                if (mSelected.size() > 0) {
                    // The video goes to the editor and mSelected is cleared, so nothing is added
                    // to listPath here; the 1001 branch below adds a single path from its
                    // "intentStr" extra.
                    RYHVideoEditUtils.into(this, "" + mSelected.get(0), 20);
                    mSelected.clear();
                }
            } else {//选择图片
                if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {//相册图片
                    // Album picks replace mSelected; only the first path is tested, because the
                    // picker allows images or a single video, not both.
                    mSelected = Matisse.obtainSelectPathResult(data);
                    if (isVideo(mSelected.get(0))) {
                        hasIamge = false;
                    }
                } else {//拍照图片
                    // A photo taken with the camera is added as a single path.
                    Log.e("sssssssssssss", "22222222222");
                    mSelected.add(Matisse.obtainCaptureImageResult(data));
                }
                if (hasIamge) {//图片
                    shuaselect();
                } else {//视频
                    if (mSelected.size() > 0) {
                        RYHVideoEditUtils.into(this, "" + mSelected.get(0), 20);
                        mSelected.clear();
                    }
                }
            }

        }
        // Adds the one path carried in "intentStr" and refreshes the grid the same way as image
        // picks.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            mSelected.clear();
            mSelected.add(data.getStringExtra("intentStr"));
            shuaselect();
        }
    }

    /**
     * Finds any of the listed extensions anywhere in the path, case-sensitively: "/a/clip.mp4"
     * returns true, "/a/clip.MP4" returns false.
     */
    private boolean isVideo(String path) {
        Pattern p = Pattern.compile("(mp4|flv|avi|rm|rmvb|wmv|3gp)");
        Matcher m = p.matcher("" + path);
        boolean bool = m.find();
        return bool;
    }

    //相册刷新
    private void shuaselect() {
        // Takes the marker off so new paths land before it, then puts it back at the end; when
        // mSelected is null or empty, the marker is not put back.
        listPath.remove("ADD");
        if (mSelected != null && mSelected.size() > 0) {
            for (int i = 0; i < mSelected.size(); i++) {
                listPath.add("" + mSelected.get(i));
            }
            listPath.add("ADD");
            imagesadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uploadSuccess(UploadEntity uploadEntity) {
        // Code 200 passes the returned URL on; any other code is handled as a network failure.
        if (uploadEntity.getCode() == 200) {
            setTu("" + uploadEntity.getResponse_data());
        } else {
            uploadFail("");
        }
    }

    //获取到图片 继续上传 或者上传数据
    List<String> urls = new ArrayList<>();

    /**
     * Counts URLs against listPath minus the marker: with 3 images plus "ADD" (size 4), the third
     * URL makes 3 == 3 and triggers publishing, while after the first URL listPath.get(1) is
     * uploaded next.
     */
    private void setTu(String url) {
        urls.add(url);
        if (urls.size() == listPath.size() - 1) {
            Log.e("zzzzzzzzzzzzzzz2", "" + urls.size());
            final String neirongstr = neirongEt.getText().toString().trim();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < urls.size(); i++) {
                // Every URL is followed by a comma, so two images give "u1,u2," including the
                // trailing comma.
                stringBuffer.append(urls.get(i) + ",");
            }
            mvpPresenter.toFaBu(intentType, shequId, kechengId, 1, "" + stringBuffer.toString(), neirongstr);
            // Clearing after publishing lets a later attempt start counting from zero.
            urls.clear();
            Toast.makeText(FaBuInfoActivity.this, "上传完成", Toast.LENGTH_SHORT).show();
        } else {
            //继续上传下一张
            mvpPresenter.upload(listPath.get(urls.size()), intentType);
        }
    }

    /**
     * Matches common image extensions as substrings in all-lowercase or all-uppercase only, so
     * ".Jpg" returns false and such a path is treated as a video.
     */
    private boolean isImg(String url) {
        if (url.contains(".jpeg") || url.contains(".JPEG") || url.contains(".jpg") || url.contains(".JPG") || url.contains(".png") || url.contains(".PNG") || url.contains(".gif") || url.contains(".GIF")
                || url.contains(".webp") || url.contains(".WEBP") || url.contains(".bmp") || url.contains(".BMP") || url.contains(".heic") || url.contains(".HEIC")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void uploadFail(String error) {
        // Dropping the collected URLs makes the next attempt upload again from the first image.
        urls.clear();
        hideLoading();
        Toast.makeText(FaBuInfoActivity.this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public void uploadVideoSuccess(UploadEntity uploadEntity) {
        if (uploadEntity.getCode() == 200) {
            Log.e("zzzzzzzzzzzzzzz1", "" + uploadEntity.getResponse_data());
            final String neirongstr = neirongEt.getText().toString().trim();
            // The video URL is published as type 2 for intentType 1, otherwise as type 3.
            mvpPresenter.toFaBu(intentType, shequId, kechengId, intentType == 1 ? 2 : 3, "" + uploadEntity.getResponse_data(), neirongstr);
        } else {
            uploadVideoFail("");
        }
    }

    @Override
    public void uploadVideoFail(String error) {
        hideLoading();
        ToastUtil.showShort("上传失败");
    }

    private int intentType = 1;

    @Override
    public void toFaBuSuccess(BaseEntity baseEntity) {
        // Loading is hidden before checking the code, so the dialog closes whether the server
        // accepts or rejects the post.
        hideLoading();
        if (baseEntity.getCode() == 200) {
            Toast.makeText(FaBuInfoActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
            DongTaiEvent dongTaiEvent = new DongTaiEvent();
            // Event type 0 for intentType 1 and -1 otherwise, posted on "tuwenback" before the
            // activity closes.
            dongTaiEvent.type = intentType == 1 ? 0 : -1;
            RxFlowableBus.getInstance().post("tuwenback", dongTaiEvent);
            finish();
        } else {
            hideLoading();
            Toast.makeText(FaBuInfoActivity.this, "" + baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toFaBuFail(String error) {
        // Transport failures only hide loading and show a toast; the content and chosen media stay
        // in place for another try.
        hideLoading();
        ToastUtil.showShort("发布失败,请检查网络");
    }

    /**
     * Fetches recommended communities for the stored token and uid to fill the tag flow layout.
     */
    private void loadData() {
        AppClient.getRetrofit().create(ApiStores.class).getTuiJianSheQu(SpStorage.getToken(), SpStorage.getUid())
                .enqueue(new ApiCallback2<TuiJianSheQuEntity>() {
            @Override
            public void onSuccess(TuiJianSheQuEntity tuiJianSheQuEntity) {
                // Stops if the bound view is null, so a late callback does not touch views that
                // are no longer there.
                if (shequFL == null) return;
                if (tuiJianSheQuEntity.getCode() == 200) {
                    // Tags are shown only when no community was preset; a bus pick arriving later
                    // does not hide them.
                    if (shequId == 0) {
                        shequFL.setVisibility(View.VISIBLE);
                    }
                    // Both lists are cleared and refilled together so label index j always refers
                    // to community j in shequTags.
                    shequTags.clear();
                    fenggestrings.clear();
                    shequTags.addAll(tuiJianSheQuEntity.getData());
                    for (int j = 0; j < shequTags.size(); j++) {
                        fenggestrings.add("" + shequTags.get(j).getGroupName());
                    }
                    shequFL.getAdapter().notifyDataChanged();
                } else {
                    ToastUtil.showShort("" + tuiJianSheQuEntity.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
