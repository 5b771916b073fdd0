/*
 * Complaint form. The user picks one of three fixed report types, attaches up to nine images, may
 * type text, and submits a report against the userId passed in the intent. listPath holds the
 * chosen image paths followed by an "ADD" marker tile, so the image count is taken as
 * listPath.size() - 1. Submission uploads the images one by one through the presenter. Each
 * uploadSuccess sends its URL to setTu, which appends it to urls and either starts the next upload
 * or, once every image is in, calls toJubao with the type name, the text and the comma-joined
 * URLs. urls is the shared progress counter for this chain and is cleared both when the chain
 * finishes and when it fails.
 */
package com.hr.laonianshejiao.ui.activity.message;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.model.jubao.JubaoTypeEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.adapter.SelectIamgesShowAdapter;
import com.hr.laonianshejiao.ui.adapter.message.JuBaoTypesAdapter;
import com.hr.laonianshejiao.ui.presenter.FabuPresenter;
import com.hr.laonianshejiao.ui.view.FabuView;
import com.hr.laonianshejiao.utils.GifSizeFilter;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.ZhihuGlideEngine;
import com.hr.laonianshejiao.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class JubaoActivity extends BaseMvpActivity<FabuPresenter> implements FabuView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fabu_bt)
    Button fabuBt;
    @BindView(R.id.fabu_neirong_et)
    EditText neirongEt;
    @BindView(R.id.fabu_rv)
    RecyclerView recyclerView;
    @BindView(R.id.jubao_type_rv)
    RecyclerView jubaoTypeRv;
    /**
     * getStringExtra returns null when the extra is missing, so this "0" default is replaced by
     * null in that case.
     */
    String userId = "0";
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Image paths in the order they were picked, followed by the "ADD" marker. Indexes 0 to size -
     * 2 are the images that get uploaded.
     */
    List<String> listPath = new ArrayList<>();
    SelectIamgesShowAdapter imagesadapter;
    List<String> showList = new ArrayList<>();
    /**
     * -1 means no type has been chosen yet, and the submit button refuses to proceed until a type
     * is picked. The report sends typeNmae, not this id.
     */
    int typeId = -1;
    String typeNmae = "";
    List<JubaoTypeEntity.DataBean2> typeList = new ArrayList<>();
    JuBaoTypesAdapter typesAdapter;
    String userName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_jubao);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        initView();
    }


    @Override
    protected FabuPresenter createPresenter() {
        return new FabuPresenter(this);
    }

    private void initView() {
        title.setText("投诉举报");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The marker is added before the adapter is created, so the grid starts with just the add
        // tile.
        listPath.add("ADD");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imagesadapter = new SelectIamgesShowAdapter(this, listPath);
        recyclerView.setAdapter(imagesadapter);

        jubaoTypeRv.setLayoutManager(new LinearLayoutManager(this));
        typesAdapter = new JuBaoTypesAdapter(this, typeList);
        jubaoTypeRv.setAdapter(typesAdapter);
        // Runs after typesAdapter is assigned because getTyps calls notifyDataSetChanged on it.
        getTyps();
        typesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, then only the tapped type is set to 1
                // and its id and name are recorded.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setFlag(0);
                }
                typeList.get(position).setFlag(1);
                typeId = typeList.get(position).getId();
                typeNmae = typeList.get(position).getName();
                typesAdapter.notifyDataSetChanged();
            }
        });
        imagesadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list size includes the marker, so the picker opens while there are at most 8
                // images. With 9 images plus "ADD" the size is 10 and the limit toast is shown
                // instead.
                if (listPath.get(position).equals("ADD")) {
                    if (listPath.size() < 10) {
                        initChoosePicZhihu();
                    } else {
                        Toast.makeText(JubaoActivity.this, "最多上传9张图", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Builds the preview list without the marker. Because "ADD" comes after the
                    // images, the tapped position also points to the same image in showList.
                    showList.clear();
                    for (int i = 0; i < listPath.size(); i++) {
                        if (!listPath.get(i).equals("ADD")) {
                            showList.add(listPath.get(i));
                        }
                    }
                    MyApplication.showimages(JubaoActivity.this, showList, position);
                }

            }
        });

        imagesadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.select_delete_img) {
                    // Removes the tapped entry from listPath by its adapter position.
                    listPath.remove(position);
                    imagesadapter.notifyDataSetChanged();
                }
            }
        });
        fabuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = neirongEt.getText().toString().trim();
                // Checks run in order: first a type must be chosen, then at least one image must
                // be attached. The text is not required.
                if (typeId == -1) {
                    ToastUtil.showShort("请选择举报类型");
                    return;
                }
                // A size greater than 1 means at least one real image besides the marker. Only
                // image 0 is uploaded here, and setTu chains the rest.
                if (listPath.size() > 1) {
                    showLoading();
                    mvpPresenter.upload(listPath.get(0), 3);
                } else {
                    ToastUtil.showShort("请上传图片");
                }

            }
        });
    }

    private void getTyps() {
        // Clears first so that calling this again does not add the three types twice.
        typeList.clear();
        JubaoTypeEntity.DataBean2 typeEntity = new JubaoTypeEntity.DataBean2();
        typeEntity.setId(1);
        typeEntity.setName("垃圾广告");
        typeList.add(typeEntity);
        JubaoTypeEntity.DataBean2 typeEntity2 = new JubaoTypeEntity.DataBean2();
        typeEntity2.setId(2);
        typeEntity2.setName("违法行为");
        typeList.add(typeEntity2);
        JubaoTypeEntity.DataBean2 typeEntity3 = new JubaoTypeEntity.DataBean2();
        typeEntity3.setId(3);
        typeEntity3.setName("诽谤谩骂");
        typeList.add(typeEntity3);
        typesAdapter.notifyDataSetChanged();
    }


    /**
     * Can be replaced by the list object that Matisse returns in onActivityResult.
     */
    List<String> mSelected = new ArrayList<>();

    private void initChoosePicZhihu() {
        // The selection limit keeps the total at nine. For example, 2 images plus "ADD" gives a
        // size of 3, so 9 - 3 + 1 = 7 more images may be picked.
        Matisse.from(JubaoActivity.this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)//开启相机全局配置
                .maxSelectable(9 - listPath.size() + 1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 知乎选择图片
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.clear();
            // A captured video path takes priority, then a captured photo path, and otherwise the
            // gallery selection list is used.
            if (!TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))) {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            } else {
                if (!TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {
                    mSelected.add(Matisse.obtainCaptureImageResult(data));
                } else {
                    mSelected = Matisse.obtainSelectPathResult(data);
                }
            }
            // The marker is removed so the new paths can be appended, then re-added so it sits at
            // the end again. Re-adding it and refreshing the grid happen only when at least one
            // path came back.
            listPath.remove("ADD");
            if (mSelected != null && mSelected.size() > 0) {
                for (int i = 0; i < mSelected.size(); i++) {
                    listPath.add("" + mSelected.get(i));
                }
                listPath.add("ADD");
                imagesadapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void uploadVideoSuccess(UploadEntity data) {

    }

    @Override
    public void uploadVideoFail(String msg) {

    }

    @Override
    public void uploadSuccess(UploadEntity data) {
        if (data.getCode() == 200) {
            // A non-200 code stops the chain here and is handled like a failed upload.
            setTu("" + data.getResponse_data());
        } else {
            uploadFail("");
        }
    }

    @Override
    public void uploadFail(String msg) {
        // Drops any partial progress, so the next submit starts again from image 0.
        urls.clear();
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    List<String> urls = new ArrayList<>();

    private void setTu(String url) {
        urls.add(url);
        // The chain finishes when the URL count equals the image count. With 3 images, listPath
        // has size 4: after the first success urls has 1 entry, so listPath.get(1) is uploaded
        // next, and after the third success 3 == 3 triggers the submit. Because uploads run in
        // order, urls.size() is always the index of the next image.
        if (urls.size() == listPath.size() - 1) {
            Log.e("zzzzzzzzzzzzzzz2", "" + url);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < urls.size(); i++) {
                // Produces URLs with a trailing comma, such as "u1,u2,".
                sb.append(urls.get(i) + ",");
            }
            String content = neirongEt.getText().toString().trim();
            toJubao(typeNmae, content, sb.toString());
            // Cleared once the submit request is enqueued, so a later submit starts counting from
            // zero.
            urls.clear();
        } else {
            mvpPresenter.upload(listPath.get(urls.size()), 3);
        }

    }

    /**
     * @param type    举报类型
     * @param info    举报内容
     * @param pictues 举报图片
     */
    private void toJubao(String type, String info, String pictues) {
        ApiStores apiService = AppClient.getRetrofit().create(ApiStores.class);
        Call<BaseEntity> call = apiService.toTouSu(SpStorage.getToken(), SpStorage.getUid(), userId, type, info,
                pictues);
        call.enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity res) {
                // A null field means the bindings were cleared, so the reply is dropped before any
                // UI call, including hideLoading.
                if (neirongEt == null) {
                    return;
                }
                hideLoading();
                // On success a toast is shown and the screen closes. Any other code shows the
                // server message and keeps the form open.
                if (res.getCode() == 200) {
                    ToastUtil.showShort("感谢您的反馈，等待客服审核");
                    finish();
                } else {
                    ToastUtil.showShort("" + res.getMessage());
                }


            }

            @Override
            public void onFailure(String msg) {
                // A network failure only hides the loading indicator. The form stays open with no
                // message and its state unchanged.
                hideLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void toFaBuSuccess(BaseEntity data) {
        hideLoading();
        // Presenter callback: it hides the loading indicator, closes on code 200, and otherwise
        // shows the server message.
        if (data.getCode() == 200) {
            Toast.makeText(this, "提交成功,等待审核~", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "" + data.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toFaBuFail(String msg) {
        hideLoading();
    }

}
