/*
 * Lets a user apply as a platform lecturer by entering a real name and ID number and picking front
 * and back ID card images. The form can be prefilled from a serialized RenZhengInfoEntity passed
 * as the "dataBean" extra. Tapping submit checks the form, then uploads the front image through
 * the presenter. Each successful upload lands in setTu, which gathers the returned URLs in urls
 * and starts the back upload after the first one. Once two URLs are held, toRenzheng sends rid,
 * the trimmed fields and both URLs, and a 200 reply opens ShenHeIngActivity and closes this
 * screen. selectType, set by the image taps, tells onActivityResult which slot the picked image
 * fills.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.model.jiangshi.RenZhengInfoEntity;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.presenter.RenZhengPresenter;
import com.hr.laonianshejiao.ui.view.RenZhengView;
import com.hr.laonianshejiao.utils.GifSizeFilter;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.ZhihuGlideEngine;
import com.hr.laonianshejiao.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证中心
 */

public class RenZhengInfoActivity extends BaseMvpActivity<RenZhengPresenter> implements RenZhengView {

    private static final int PRC_PHOTO_PICKER = 1;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.renzheng_info_bt)
    Button renzhenginfoBt;
    @BindView(R.id.renzheng_info_shuoming_lin)
    LinearLayout shuomingLin;
    @BindView(R.id.renzheng_info_shiren_rel)
    RelativeLayout renzhengRel;
    @BindView(R.id.shenfenzheng_zheng_img)
    ImageView zhengImg;
    @BindView(R.id.shenfenzheng_fan_img)
    ImageView fanImg;
    @BindView(R.id.renzheng_info_name_et)
    EditText nameEt;
    @BindView(R.id.renzheng_info_shenfen_et)
    EditText shenfenEt;
    @BindView(R.id.bohui_tv)
    TextView bohuiTv;

    /**
     * Path of the chosen front image, or the stored URL when the form is prefilled; while it is
     * empty, submitting is refused.
     */
    private String shenfenzhengPath = "";
    private String shenfenfanPath = "";
    /**
     * Which slot the next picked image fills: 1 is the front, and any other value is the back.
     */
    private int selectType = 1;

    @Override
    protected RenZhengPresenter createPresenter() {
        return new RenZhengPresenter(this);
    }

    /**
     * Record from the caller; it is null when no "dataBean" extra was given, which leaves the form
     * blank.
     */
    RenZhengInfoEntity dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renzhenginfo);
        dataBean = (RenZhengInfoEntity) getIntent().getSerializableExtra("dataBean");
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("认证平台讲师");

        if (dataBean != null) {
            // A status of 0 skips prefilling. Any other status copies the stored name, ID number
            // and image URLs into the form and shows the reject reason, so a resubmission can
            // reuse them.
            if (dataBean.getData().getStatus() != 0) {
                nameEt.setText("" + dataBean.getData().getRealName());
                shenfenEt.setText("" + dataBean.getData().getIdentityNo());
                shenfenzhengPath = "" + dataBean.getData().getPositiveUrl();
                shenfenfanPath = "" + dataBean.getData().getBackUrl();
                zhengImg.setBackgroundColor(Color.parseColor("#efefef"));
                MyApplication.imageUtils.load("" + shenfenzhengPath, zhengImg);
                fanImg.setBackgroundColor(Color.parseColor("#efefef"));
                MyApplication.imageUtils.load("" + shenfenfanPath, fanImg);
                bohuiTv.setVisibility(View.VISIBLE);
                bohuiTv.setText("驳回原因：" + dataBean.getData().getReject());
                // An id of 0 leaves rid null, so the submission carries no record id; otherwise
                // rid is the decimal string, e.g. 37 gives "37".
                if (dataBean.getData().getId() != 0) {
                    rid = dataBean.getData().getId() + "";
                } else {
                    rid = null;
                }
            }
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        renzhenginfoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, and the first missing item shows its toast and stops, e.g.
                // a blank name never reaches the ID check. Name and ID are tested untrimmed here
                // but trimmed in setTu before sending.
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    ToastUtil.showShort("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(shenfenEt.getText().toString())) {
                    ToastUtil.showShort("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(shenfenzhengPath)) {
                    ToastUtil.showShort("请选择身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(shenfenfanPath)) {
                    ToastUtil.showShort("请选择身份证反面");
                    return;
                }
                // The loading indicator stays up across both uploads and the submit; uploadFail,
                // toRenZhengSuccess and toRenZhengFail hide it.
                showLoading();
                // Only the front is uploaded here. setTu starts the back upload after the front's
                // URL comes back, which keeps urls in front-then-back order.
                mvpPresenter.upload("" + shenfenzhengPath);
            }
        });

        shuomingLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RenZhengInfoActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 6);
                startActivity(intent);
            }
        });

        zhengImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                initChoosePicZhihu();
            }
        });
        fanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                initChoosePicZhihu();
            }
        });

    }

    /**
     * Request code handed to the picker and matched again in onActivityResult.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;//拍照还是选择相册的返回

    /**
     * Opens the image picker for a single image, with camera capture allowed and portrait only;
     * GifSizeFilter gets 320, 320 and 5 * 1024 * 1024 = 5,242,880.
     */
    private void initChoosePicZhihu() {
        Matisse.from(RenZhengInfoActivity.this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
    }

    List<String> mSelected = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.clear();
            // A captured photo path wins; only when it is empty are the picker's selected paths
            // used, replacing the list just cleared.
            if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data)))
                mSelected = Matisse.obtainSelectPathResult(data);
            else
                mSelected.add(Matisse.obtainCaptureImageResult(data));
            // Only the first path is used, and an empty result leaves both slots unchanged.
            if (mSelected.size() > 0) {
                if (selectType == 1) {
                    shenfenzhengPath = "" + mSelected.get(0);
                    zhengImg.setBackgroundColor(Color.parseColor("#efefef"));
                    MyApplication.imageUtils.load("" + shenfenzhengPath, zhengImg);
                } else {
                    shenfenfanPath = "" + mSelected.get(0);
                    fanImg.setBackgroundColor(Color.parseColor("#efefef"));
                    MyApplication.imageUtils.load("" + shenfenfanPath, fanImg);
                }
            }
        }

    }

    private void startRenzheng(String token) {
        RPVerify.start(this, "", new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String message) {
                if (auditResult == RPResult.AUDIT_PASS) {


                } else if (auditResult == RPResult.AUDIT_FAIL) {


                } else if (auditResult == RPResult.AUDIT_NOT) {


                }
            }
        });

    }

    /**
     * Record id sent with the submission; null for a new application.
     */
    String rid = null;

    /**
     * Called once per successful upload. On the first call one URL is held, so the back image is
     * uploaded next. On the second call the application is sent with urls.get(0) as front and
     * urls.get(1) as back, and urls is cleared so a later submit starts over.
     */
    private void setTu(String url) {
        urls.add(url);
        if (urls.size() == 2) {
            String name = nameEt.getText().toString().trim();
            String id = shenfenEt.getText().toString().trim();
            mvpPresenter.toRenzheng(rid, name, id, urls.get(0), urls.get(1));
            urls.clear();
            ToastUtil.showShort("上传完成");
            return;
        } else {
            mvpPresenter.upload("" + shenfenfanPath);
        }
    }

    /**
     * Uploaded image URLs for the current submit, at most two; cleared after sending and on upload
     * failure.
     */
    List<String> urls = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void uploadSuccess(UploadEntity data) {
        // A non-200 code stops the sequence and is handled like a failed upload.
        if (data.getCode() == 200) {
            Log.e("aaaaaaaaaaaaaa2", data.getResponse_data());
            setTu("" + data.getResponse_data());
        } else {
            // The response text is passed along, but uploadFail shows its own fixed message
            // instead.
            uploadFail("" + data.getResponse_data());
        }
    }

    @Override
    public void uploadFail(String message) {
        // Dropping any front URL already held makes the next submit upload both images again, so
        // an old URL is never paired with a new one.
        urls.clear();
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    //    提交认证
    @Override
    public void toRenZhengSuccess(BaseEntity data) {
        hideLoading();
        // Only a 200 reply moves to the review screen; any other code shows the server message and
        // keeps the form for another try.
        if (data.getCode() == 200) {
            startActivity(new Intent(RenZhengInfoActivity.this, ShenHeIngActivity.class));
            finish();
        } else {
            ToastUtil.showShort("" + data.getMessage());
        }
    }

    @Override
    public void toRenZhengFail(String data) {
        // Only the indicator is hidden; urls was already cleared in setTu, so resubmitting uploads
        // both images again.
        hideLoading();
    }


}
