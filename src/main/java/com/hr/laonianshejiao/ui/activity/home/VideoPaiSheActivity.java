/*
 * Runs a camera screen where the user records a short video or picks one from the gallery, then
 * fills in a publish panel shown over the camera. The camera and picker callbacks both store the
 * video path in shipinUrl, load it as the cover and show fabuRel, recording this in isFaBuShow.
 * The back button and onKeyDown read that flag to hide the panel again. The publish button checks
 * the title and path, shows loading and hands the path to VideoPaiShePresenter, which answers
 * through uploadVideoSuccess or uploadVideoFail. While resumed, a 100 ms repeating task keeps
 * GSYVideoManager paused, and onPause cancels it.
 */
package com.hr.laonianshejiao.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraViewm;
import com.cjt2325.cameralibrary.listener.ClickListenerm;
import com.cjt2325.cameralibrary.listener.ErrorListenerm;
import com.cjt2325.cameralibrary.listener.JCameraListenerm;
import com.cjt2325.cameralibrary.util.FileUtilm;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.SelectTagEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.ui.presenter.VideoPaiShePresenter;
import com.hr.laonianshejiao.ui.view.VideoPaiSheView;
import com.hr.laonianshejiao.utils.GifSizeFilter;
import com.hr.laonianshejiao.utils.RYHDialogUtils;
import com.hr.laonianshejiao.utils.SoftKeyBoardListener;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.ZhihuGlideEngine;
import com.hr.laonianshejiao.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPaiSheActivity  extends BaseMvpActivity<VideoPaiShePresenter> implements VideoPaiSheView{

    public static final String CAMERA = "camera";
    @BindView(R.id.jcameraview)
    JCameraViewm jCameraView;    //展示拍摄的View

    @BindView(R.id.center_rel)
    RelativeLayout centerRel;

    @BindView(R.id.paishe_time1)
    TextView time1Tv;
    @BindView(R.id.paishe_time2)
    TextView time2Tv;
    @BindView(R.id.paishe_time3)
    TextView time3Tv;

    @BindView(R.id.xiangce_lin)
    LinearLayout xiangceLin;
    @BindView(R.id.xiangce_img)
    ImageView xiangceImg;

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.fabu_rel)
    RelativeLayout fabuRel;
    @BindView(R.id.fabushipin_cover)
    ImageView coverImg;
    @BindView(R.id.fabushipin_et)
    EditText fabuEt;
    @BindView(R.id.fabushipin_guanlianchongwu_rel)
    RelativeLayout guanlianchongwuRel;
    @BindView(R.id.fabushipin_guanlianchongwu_tv)
    TextView guanlianchongwuTv;
    @BindView(R.id.fabushipin_guanlianqita_rel)
    RelativeLayout guanlianqitaRel;
    @BindView(R.id.fabushipin_guanlianqita_tv)
    TextView guanlianqitaTv;
    @BindView(R.id.fabushipin_lianjie_rel)
    RelativeLayout lianjieRel;
    @BindView(R.id.fabushipin_lianjie_tv)
    TextView lianjieTv;
    @BindView(R.id.fabushipin_bt)
    Button fabuBt;

    /**
     * Type of the related tag chosen in the selection dialog; 0 means none yet, which lianjieRel
     * checks before anything else.
     */
    int selectType = 0;
    /**
     * Tag choices passed to RYHDialogUtils.showSelectTags; the dialog marks picked entries with
     * flag 1, and the callback reads those flags back.
     */
    List<SelectTagEntity> leixinglist = new ArrayList<>();

    /**
     * Reset to 0 whenever the selected related type changes.
     */
    int chongwuid = 0;

    /**
     * Local path of the recorded or picked video; an empty string means no video, and publishing
     * is refused.
     */
    String shipinUrl = "";
    /**
     * True while fabuRel is visible; onKeyDown uses it to decide whether a key press only closes
     * the panel.
     */
    boolean isFaBuShow = false;
    /**
     * Soft keyboard visibility as reported by SoftKeyBoardListener; the back button toggles the
     * keyboard only when this is true, because toggleSoftInput would otherwise open it.
     */
    boolean jianpanboo = false;
    /**
     * Whether the last dialog pass changed selectType; when true, the link text and chongwuid are
     * cleared.
     */
    boolean selectboo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_paishe);
        getApplicationContext();
        initView();
    }

    @Override
    protected VideoPaiShePresenter createPresenter() {
        return new VideoPaiShePresenter(this);
    }

    private void initView() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                jianpanboo = true;
            }
            @Override
            public void keyBoardHide(int height) {
                jianpanboo = false;
            }
        });
        // The centre strip is one 4.5th of the screen width high, e.g. a 1080 px wide screen gives
        // 240 px.
        RelativeLayout.LayoutParams params112=(RelativeLayout.LayoutParams)centerRel.getLayoutParams();
        params112.height = (int) (MyApplication.screenWidth/4.5f);
        centerRel.setLayoutParams(params112);

// 设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath()
                + File.separator + "journey");
//设置只能录像或只能拍照或两种都可以（默认两种都可以）
        jCameraView.setFeatures(258);
        jCameraView.setTip("长按拍摄");
//设置视频质量
        jCameraView.setMediaQuality(1600 * 1000);

        // On a camera error the screen closes with result code 103, so the caller sees that code
        // instead of RESULT_OK.
        jCameraView.setErrorLisenter(new ErrorListenerm() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                mActivity.setResult(103, intent);
                mActivity.finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(mActivity, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListenerm() {
            // Still captures are only written to a file through FileUtilm; they never reach
            // shipinUrl, so only videos can be published.
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                FileUtilm.saveBitmap("bswdyyyluck", bitmap);
            }
            // The cover is loaded from the video path itself rather than from firstFrame, and the
            // publish panel then opens over the camera.
            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                shipinUrl = url;
                MyApplication.imageUtils.load(""+shipinUrl,coverImg);
                fabuRel.setVisibility(View.VISIBLE);
                isFaBuShow = true;
            }
        });

        // The camera view's left button closes the whole screen.
        jCameraView.setLeftClickListener(new ClickListenerm() {
            @Override
            public void onClick() {
                finish();
            }
        });
        jCameraView.setRightClickListener(new ClickListenerm() {
            @Override
            public void onClick() {
            }
        });

        // The three duration options highlight the chosen one in #949CDF, set the others to white,
        // and set the recording limit in milliseconds: 15000, 21000 or 60000.
        time1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time1Tv.setTextColor(Color.parseColor("#949CDF"));
                time2Tv.setTextColor(Color.parseColor("#FFFFFF"));
                time3Tv.setTextColor(Color.parseColor("#FFFFFF"));
                jCameraView.setDuration(15*1000);
            }
        });
        time2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time1Tv.setTextColor(Color.parseColor("#FFFFFF"));
                time2Tv.setTextColor(Color.parseColor("#949CDF"));
                time3Tv.setTextColor(Color.parseColor("#FFFFFF"));
                jCameraView.setDuration(21*1000);
            }
        });
        time3Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time1Tv.setTextColor(Color.parseColor("#FFFFFF"));
                time2Tv.setTextColor(Color.parseColor("#FFFFFF"));
                time3Tv.setTextColor(Color.parseColor("#949CDF"));
                jCameraView.setDuration(60*1000);
            }
        });

        xiangceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChoosePicZhihu();
            }
        });


        titleTv.setText("发布");

        // Only the adoption (type 1) and matching (type 2) tags are added to leixinglist; the
        // shop-pet tag with id and type -1 is built but not added, so the dialog offers two
        // choices.
        SelectTagEntity shopPetTag = new SelectTagEntity();
        shopPetTag.setId(-1);
        shopPetTag.setType(-1);
        shopPetTag.setName("店铺宠物");
        SelectTagEntity adoptTag = new SelectTagEntity();
        adoptTag.setId(1);
        adoptTag.setType(1);
        adoptTag.setName("领养送养");
        SelectTagEntity matchTag = new SelectTagEntity();
        matchTag.setId(2);
        matchTag.setType(2);
        matchTag.setName("宠物相亲");
        leixinglist.add(adoptTag);
        leixinglist.add(matchTag);

        // The title-bar back button only hides the publish panel; it does not finish the activity,
        // and shipinUrl keeps the last video.
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabuRel.setVisibility(View.GONE);
                isFaBuShow = false;
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(jianpanboo){
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    fabuEt.clearFocus();
                }
            }
        });
        guanlianqitaRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For each flagged tag, the callback appends its name and compares its type with
                // selectType. Example: selectType 1 and the user picks type 2 gives selectType 2
                // and selectboo true, so the link text and chongwuid are cleared. With no tag
                // flagged, the label becomes empty and selectboo keeps its old value. With several
                // tags flagged, the names are joined with no separator and the last one decides
                // selectType.
                RYHDialogUtils.showSelectTags(VideoPaiSheActivity.this, leixinglist, false, new RYHDialogUtils.SelectTagCall() {
                    @Override
                    public void SelectSuccess() {
                        StringBuffer buffer = new StringBuffer();
                        for(int i=0;i<leixinglist.size();i++){
                            if(leixinglist.get(i).getFlag()==1){
                                buffer.append(leixinglist.get(i).getName());
                                if(selectType!=leixinglist.get(i).getType()){
                                    selectType = leixinglist.get(i).getType();
                                    selectboo = true;
                                }else{
                                    selectboo = false;
                                }
                            }
                        }
                        if(selectboo){
                            lianjieTv.setText("");
                            chongwuid = 0;
                        }
                        guanlianqitaTv.setText(""+buffer.toString());
                    }
                });
            }
        });
        // Apart from the toast when no type is chosen yet, a tap here does nothing.
        lianjieRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectType==0){
                    ToastUtil.showShort("请选择关联类型");
                }
            }
        });

        // The title is checked before the video path. Loading is shown before the upload starts,
        // and uploadVideoFail hides it again.
        fabuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(fabuEt.getText().toString())){
                    ToastUtil.showShort("请填写标题");
                    return;
                }
                if(TextUtils.isEmpty(shipinUrl)){
                    ToastUtil.showShort("请选择视频");
                    return;
                }
                showLoading();
                mvpPresenter.uploadVideo(shipinUrl);

            }
        });
    }

    /**
     * Opens the Matisse picker for videos only, with one item, no in-picker capture and portrait
     * orientation. The GifSizeFilter limit of 10 * 1024 * 1024 is 10485760 bytes. The result comes
     * back to onActivityResult under REQUEST_ZHIHU_CODE_CHOOSE.
     */
    private void initChoosePicZhihu(){
        Matisse.from(VideoPaiSheActivity.this)//选择图片的来源
                .choose(MimeType.ofVideo())  //选择类型
                .theme(R.style.Matisse_Dracula) //主题样式
                .capture(false)  //是否可以拍照
                .maxSelectable(1)  //最大照片数量
                .addFilter(new GifSizeFilter(320, 320, 10 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)  //缩放比例
                .imageEngine(new ZhihuGlideEngine())  //引擎
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);  //请求码
    }

    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    /**
     * Paths from the last picker result; only the first entry is used.
     */
    List<String>  mSelected = new ArrayList<>();//返回的地址URL
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.clear();
            // A captured video path wins over a captured image path, and both win over the
            // selection list. In the last case mSelected is replaced by the list Matisse returns,
            // which is why it is null-checked below.
            if(TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))){
                if(TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))){
                    mSelected = Matisse.obtainSelectPathResult(data);
                }else{
                    mSelected.add(Matisse.obtainCaptureImageResult(data));
                }
            }else{
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            }

             if(mSelected!=null&&mSelected.size()>0){
                 try {
                     // Same effect as recordSuccess: the picked path becomes shipinUrl, is loaded
                     // as the cover, and the publish panel is shown.
                     shipinUrl = mSelected.get(0);
                     MyApplication.imageUtils.load(""+shipinUrl,coverImg);
                     fabuRel.setVisibility(View.VISIBLE);
                     isFaBuShow = true;

                 }catch (Exception e){
                     e.printStackTrace();
                 }
            }
        }
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler posts to the main
     * looper.
     */
    android.os.Handler handler = new android.os.Handler();
    /**
     * Always points at the pending task, because startCloseVideo assigns it before posting;
     * onPause removes it through this reference.
     */
    Runnable runnable;
    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new pause-polling chain, and onPause stops it, so only one chain
        // runs at a time.
        startCloseVideo();
        jCameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
        jCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The server's response data is passed to toFabu as a string, prefixed with "" so a null
     * becomes "null".
     */
    @Override
    public void uploadVideoSuccess(UploadEntity uploadEntity) {
        toFabu(""+uploadEntity.getResponse_data());
        Log.e("tttttttttttt", uploadEntity.getResponse_data()+"");

    }
    public void  toFabu(String path){

    }

    @Override
    public void uploadVideoFail(String msg) {
        hideLoading();
        ToastUtil.showShort("上传失败");
    }


    /**
     * Key codes 24 and 25 are the Android volume keys and always get default handling. Any other
     * key, Back included, first closes an open publish panel and is consumed; otherwise it falls
     * through, so Back then leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==24||keyCode==25){
            return super.onKeyDown(keyCode, event);
        }else{
            if(isFaBuShow){
                fabuRel.setVisibility(View.GONE);
                isFaBuShow = false;
                return true;
            }else{
                return super.onKeyDown(keyCode, event);
            }
        }
    }
    /**
     * Every 100 ms this pauses any GSYVideoManager playback and reschedules itself, so no such
     * player keeps playing while the camera screen is in front. Only removeCallbacks in onPause
     * ends the loop.
     */
    private void startCloseVideo() {
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                GSYVideoManager.onPause();
                startCloseVideo();
            }
        },100);
    }
}
