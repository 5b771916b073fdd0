/*
 * Shows the signed-in user's profile from the shared MyApplication.user object and edits it in
 * place. Each editor (the avatar picker, the sex dialog and the three-level address wheels) writes
 * its change into that object, then calls setData, which sends the whole profile through the
 * presenter. The presenter answers through the UserView callbacks: a successful update triggers a
 * fresh profile query, and when that query succeeds the screen is redrawn via shuaxin and
 * "meRefresh" is posted. The address wheels chain querysheng, queryshi and queryqu, and each
 * result callback fills its wheel and requests the next level. Other screens can ask for a resend
 * by posting 1 under the "userRefresh" bus key.
 */
package com.hr.laonianshejiao.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.listener.PermissionListener;
import com.hr.laonianshejiao.model.AddressShengBean;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.me.XingQuActivity;
import com.hr.laonianshejiao.ui.presenter.UserPresenter;
import com.hr.laonianshejiao.ui.view.UserView;
import com.hr.laonianshejiao.utils.GifSizeFilter;
import com.hr.laonianshejiao.utils.ToastUtil;
import com.hr.laonianshejiao.utils.ZhihuGlideEngine;
import com.hr.laonianshejiao.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

//个人资料
public class UserActivity extends BaseMvpActivity<UserPresenter> implements UserView{

    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.user_head_rel)
    RelativeLayout headRel;

    @BindView(R.id.user_name_rel)
    RelativeLayout nameRel;

    @BindView(R.id.user_sex_rel)
    RelativeLayout sexRel;

    @BindView(R.id.user_dizhi_rel)
    RelativeLayout dizhiRel;

    @BindView(R.id.user_xingqu_rel)
    RelativeLayout xingquRel;

    @BindView(R.id.user_jieshao_rel)
    RelativeLayout jieshaoRel;

    @BindView(R.id.user_head_img)
    ImageView headImg;

    @BindView(R.id.user_name_tv)
    TextView nameTv;

    @BindView(R.id.user_sex_tv)
    TextView sexTv;

    @BindView(R.id.user_dizhi_tv)
    TextView dizhiTv;

    @BindView(R.id.user_mobile_tv)
    TextView phoneTv;

    @BindView(R.id.user_id_tv)
    TextView idTv;

    @BindView(R.id.user_jieshao_tv)
    TextView jieshaoTv;

    @BindView(R.id.user_head_update_bt)
    Button updateHeadBt;

    /**
     * Area beans and their display names are kept as parallel lists: position i of a wheel, of
     * listSheng and of listShengStr all refer to the same area, so the wheel listeners index the
     * bean lists directly by the selected position. The city and district pairs below work the
     * same way.
     */
    List<AddressShengBean.DataBean2> listSheng = new ArrayList<>();
    List<AddressShengBean.DataBean2> listShi = new ArrayList<>();
    List<AddressShengBean.DataBean2> listqu = new ArrayList<>();
    List<String> listShengStr = new ArrayList<>();
    List<String> listShiStr = new ArrayList<>();
    List<String> listquStr = new ArrayList<>();
    /**
     * Always-empty list handed to a wheel to clear it.
     */
    List<String> nulllistStr = new ArrayList<>();

    /**
     * Pending address ids. initView seeds them from the user's province, city and district ids;
     * wheel choices or defaults overwrite them, and they are copied into the user only when the
     * dialog's OK is accepted.
     */
    String shengId = "";
    String shiId = "";
    String quId = "";

    /**
     * Pending area names, joined as shengStr-shiStr-quStr into the address text on OK.
     */
    String shengStr = "";
    String shiStr = "";
    String quStr = "";

    /**
     * True once a level has a value, either picked on its wheel or defaulted to the first loaded
     * entry. showAddressDialog clears all three, and OK saves only when all three are true.
     */
    boolean shengBoo,shiBoo,quBoo;

    // 照片选择
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Paths returned by the picker; only the first one is used.
     */
    List<String> mSelected = new ArrayList<>();

    /**
     * Set each time the address dialog is built and null before the first one; while null, the
     * area callbacks fill their lists but skip the wheel updates.
     */
    WheelPicker shengwheel,shiwheel,quwheel;

    /**
     * Kept so onDestroy can unregister this same subscription from the bus.
     */
    Flowable<Integer> flowable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        initView();
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    private void initView(){
        title.setText("个人资料");
        // Subscribes first, so refresh requests from other screens are handled for as long as this
        // screen is open.
        RxListener();

        if (MyApplication.user.getData()!= null){
            shengId = MyApplication.user.getData().getProvinceId();
            shiId = MyApplication.user.getData().getCityId();
            quId = MyApplication.user.getData().getAddrId();
        }

        backBt.setOnClickListener(v->{ finish(); });

        // Fills the views from the cached user before any server query, so the screen first shows
        // local data.
        shuaxin();

        nameRel.setOnClickListener(v->{
            Intent intent = new Intent(UserActivity.this,UserAfterActivity.class);
            startActivity(intent);
        });

        // Avatar picking needs camera and storage access. The picker opens only once all are
        // granted, and a denial does nothing.
        headRel.setOnClickListener(v->{
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestRuntimePermission(perms, new PermissionListener() {
                @Override
                public void onGranted() {
                    initChoosePicZhihu();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        });

        // The dialog must be built first: getShengSuccess only fills the province wheel when
        // shengwheel is non-null, so a result arriving before the wheels existed would not reach
        // the wheel.
        dizhiRel.setOnClickListener(v->{
            showAddressDialog();
            mvpPresenter.querysheng();
        });

        sexRel.setOnClickListener(v->{
            showSexDialog();
        });

        xingquRel.setOnClickListener(v->{
            Intent intent = new Intent(UserActivity.this,XingQuActivity.class);
            intent.putExtra("intentType",1);
            startActivity(intent);
        });

        jieshaoRel.setOnClickListener(v->{
            Intent intent = new Intent(UserActivity.this,UserAfterBianJiActivity.class);
            startActivity(intent);
        });
    }


    /**
     * Opens Matisse for a single image with camera capture enabled; GifSizeFilter gets 320, 320
     * and 5 * 1024 * 1024 = 5,242,880. The choice comes back to onActivityResult under
     * REQUEST_ZHIHU_CODE_CHOOSE.
     */
    private void initChoosePicZhihu() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .capture(true)//使用相机
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {

            // Takes one source in this order: the captured video path, then the captured image
            // path, otherwise the gallery selection list. That list replaces mSelected and may be
            // null, hence the null check below.
            mSelected.clear();
            if (TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))) {
                if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {
                    mSelected = Matisse.obtainSelectPathResult(data);
                } else {
                    mSelected.add(Matisse.obtainCaptureImageResult(data));
                }
            } else {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            }
            if (mSelected != null && mSelected.size() > 0) {
                // The local file is shown as a circular preview at once; the server URL replaces
                // it in the user object only in uploadSuccess, which then resends the profile.
                MyApplication.imageUtils.loadCircle(""+mSelected.get(0),headImg);
                mvpPresenter.upload(""+mSelected.get(0));
            }
        }
    }

    /**
     * Only the value 1 triggers a resend; any other value posted under "userRefresh" is ignored.
     */
    @SuppressLint("CheckResult")
    private void RxListener(){
        flowable = RxFlowableBus.getInstance().register("userRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 1){
                    setData();
                }
            }
        });
    }

    /**
     * Sends the whole cached profile, not just the edited field, so every editor first writes its
     * change into MyApplication.user and then calls this. A head image or nickname that
     * TextUtil.isEmpty reports as empty is sent as an empty string. Sex must be 1 or 2, so any
     * other stored value, such as 0, is sent as 2.
     */
    private void setData(){

        String head,name;
        int sex;
        // These locals shadow the fields of the same names, so the ids sent are the ones stored on
        // the user, not the dialog's pending choices.
        String shengId;
        String shiId;
        String quId;
        String intrest;
        String address;

        head = TextUtil.isEmpty(MyApplication.user.getData().getHeadimg()) ? "" : MyApplication.user.getData().getHeadimg();
        name = TextUtil.isEmpty(MyApplication.user.getData().getNickname()) ? "" : MyApplication.user.getData().getNickname();
        sex = (MyApplication.user.getData().getSex()==1) || (MyApplication.user.getData().getSex()==2) ? MyApplication.user.getData().getSex() : 2;
        shengId = MyApplication.user.getData().getProvinceId();
        shiId = MyApplication.user.getData().getCityId();
        quId = MyApplication.user.getData().getAddrId();
        intrest = MyApplication.user.getData().getContent();
        address = MyApplication.user.getData().getAddress();

        mvpPresenter.updateuserInfo(head,name,sex,shengId,shiId,quId,address,intrest);
    }


    /**
     * Redraws every profile view from MyApplication.user. Sex 1 shows 男, 2 shows 女 and anything
     * else 未知. Address and introduction are written only when non-empty, so an empty value leaves
     * whatever text the view already holds.
     */
    private void shuaxin(){

        MyApplication.imageUtils.loadHead(""+MyApplication.user.getData().getHeadimg(),headImg);
        nameTv.setText(""+MyApplication.user.getData().getNickname());
        String sex = "未知";
        if (MyApplication.user.getData().getSex()==1){
            sex = "男";
        }else if (MyApplication.user.getData().getSex()==2){
            sex = "女";
        }
        sexTv.setText(""+sex);

        if (!TextUtil.isEmpty(MyApplication.user.getData().getAddress())){
            dizhiTv.setText(""+MyApplication.user.getData().getAddress());
        }
        phoneTv.setText(""+MyApplication.user.getData().getUserMobile());
        idTv.setText(""+MyApplication.user.getData().getId());
        if (!TextUtil.isEmpty(MyApplication.user.getData().getContent())){
            jieshaoTv.setText(""+MyApplication.user.getData().getContent());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in RxListener, using the same key and Flowable.
        RxFlowableBus.getInstance().unregister("userRefresh",flowable);
    }

    @Override
    public void updateUserSuccess(BaseEntity baseEntity) {
        // Code 200 means saved. The profile is then queried again, and loading is hidden in the
        // query callbacks rather than here.
        if (baseEntity.getCode() == 200){
            ToastUtil.showShort("保存成功!");
            mvpPresenter.queryuserInfo();
        }else {
            hideLoading();
            Toast.makeText(this, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateUserFail(String message) {
        hideLoading();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        hideLoading();
        if (userEntity.getCode() == 200){
            shuaxin();
            // After redrawing, other screens listening on "meRefresh" are told to refresh, and
            // MyApplication.updateProfile is called.
            RxFlowableBus.getInstance().post("meRefresh",1);
            MyApplication.updateProfile();
        }else {
            hideLoading();
            Toast.makeText(this, userEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void queryUserInfoFail(String message) {
        hideLoading();
    }

    @Override
    public void getShengSuccess(AddressShengBean addressShengBean) {
        // Rebuilds both province lists from the response, then feeds the names to the wheel.
        if (addressShengBean.getCode() == 200){
            listSheng.clear();
            listShengStr.clear();
            listSheng.addAll(addressShengBean.getData());
            for (int i=0;i<listSheng.size();i++){
                listShengStr.add(""+listSheng.get(i).getAreaName());
            }
            if (shengwheel != null){
                Log.i("sheng",""+listShengStr.size());
                shengwheel.setData(listShengStr);
                // If no province has been chosen yet in this dialog, the first entry becomes the
                // default choice and sets the flag. An empty list stops here, leaving the city and
                // district wheels empty.
                if (!shengBoo){
                    if (listSheng.size()<=0){
                        return;
                    }
                    shengBoo = true;
                    shengId = ""+listSheng.get(0).getId();
                    shengStr = ""+listSheng.get(0).getAreaName();
                    shengwheel.setSelectedItemPosition(0);
                }
                // Requests cities for the first province in the list. This chains the cascade, so
                // each province load is followed by a city load and then a district load.
                mvpPresenter.queryshi(""+listSheng.get(0).getId());
            }
        }
    }

    @Override
    public void getShengFail(String message) {
    }

    @Override
    public void getShiSuccess(AddressShengBean addressShiBean) {
        if (addressShiBean.getCode() == 200){
            listShi.clear();
            listShiStr.clear();
            listShi.addAll(addressShiBean.getData());
            for (int i=0;i<listShi.size();i++){
                listShiStr.add(""+listShi.get(i).getAreaName());
            }
            if (shiwheel != null){
                shiwheel.setData(listShiStr);
                // If no city has been chosen yet, the first one becomes the default. An empty city
                // list also blanks the district wheel, because no district query follows.
                if (!shiBoo){
                    if (listShi.size()<=0){
                        quwheel.setData(nulllistStr);
                        return;
                    }
                    shiBoo = true;
                    shiId = ""+listShi.get(0).getId();
                    shiStr = ""+listShi.get(0).getAreaName();
                    shiwheel.setSelectedItemPosition(0);
                }
                // Continues the cascade with the districts of the first city.
                mvpPresenter.queryqu(""+listShi.get(0).getId());
            }
        }
    }

    @Override
    public void getShiFail(String message) {

    }

    @Override
    public void getQuSuccess(AddressShengBean addressShengBean) {
        if (addressShengBean.getCode() == 200){
            listqu.clear();
            listquStr.clear();
            listqu.addAll(addressShengBean.getData());
            for (int i=0;i<listqu.size();i++){
                listquStr.add(""+listqu.get(i).getAreaName());
            }
            if (quwheel != null){
                Log.i("sheng",""+listquStr.size());
                quwheel.setData(listquStr);
                // Last level: defaults to the first district when none is chosen, and sends no
                // further query.
                if (!quBoo){
                    if (listqu.size()<=0){
                        return;
                    }
                    quBoo = true;
                    quId = ""+listqu.get(0).getId();
                    quStr = ""+listqu.get(0).getAreaName();
                    quwheel.setSelectedItemPosition(0);
                }

            }
        }
    }

    @Override
    public void getQuFail(String message) {

    }

    @Override
    public void uploadSuccess(UploadEntity uploadEntity) {
        // On 200 the returned response_data becomes the user's head image, then setData sends the
        // full profile. Any other code hides loading and shows the upload error.
        if (uploadEntity.getCode() == 200){
            MyApplication.user.getData().setHeadimg(""+uploadEntity.getResponse_data());
            setData();
        }else {
            hideLoading();
            Toast.makeText(this, "上传图片失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void uploadFail(String message) {
        Toast.makeText(this, "上传图片失败！", Toast.LENGTH_SHORT).show();
    }



    private void showAddressDialog(){

        // Each opening starts with no level chosen, so the first province, city and district
        // loaded become the defaults.
        shengBoo = false;
        shiBoo = false;
        quBoo = false;
        final BottomSheetDialog dialog = new BottomSheetDialog(UserActivity.this);
        View layout = LayoutInflater.from(UserActivity.this).inflate(R.layout.layout_address_dialog,null);
        dialog.setContentView(layout);
        // Makes the sheet's container transparent so the layout's own background shows; any
        // exception from the parent cast is only printed.
        try {
            ((ViewGroup) layout.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView oKBt = layout.findViewById(R.id.ok_bt);
        TextView quxiaoBt = layout.findViewById(R.id.quxiao_bt);
        shengwheel = layout.findViewById(R.id.sheng_wheel);
        shiwheel = layout.findViewById(R.id.shi_wheel);
        quwheel = layout.findViewById(R.id.qu_wheel);

        // Back does not close the sheet, but a tap outside it does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The wheels stay empty until the querysheng result arrives.
        shengwheel.setData(nulllistStr);
        shiwheel.setData(nulllistStr);
        quwheel.setData(nulllistStr);

        // Picking a province records it and clears the city and district flags, so the next loads
        // default to their first entries. It then reloads the cities for that province.
        shengwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Log.i("sssssssssssss",""+position);
                shengBoo = true;
                shiBoo = false;
                quBoo = false;
                shengId = ""+listSheng.get(position).getId();
                shengStr = ""+listSheng.get(position).getAreaName();
                mvpPresenter.queryshi(""+ listSheng.get(position).getId());
            }
        });

        shiwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Picking a city does the same one level down: it clears the district flag and
                // reloads the districts.
                shiId = ""+listShi.get(position).getId();
                shiStr = ""+listShi.get(position).getAreaName();
                shiBoo = true;
                quBoo = false;
                mvpPresenter.queryqu(""+ listShi.get(position).getId());

            }
        });

        quwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                quBoo = true;
                quId = ""+listqu.get(position).getId();
                quStr = ""+listqu.get(position).getAreaName();
            }
        });

        oKBt.setOnClickListener(v->{
            // Saves only when all three levels have a value; for example, names A, B and C give
            // the address "A-B-C". Either way the sheet closes, so an incomplete choice is dropped
            // without a message.
            if (shengBoo && shiBoo && quBoo){
                MyApplication.user.getData().setProvinceId(shengId);
                MyApplication.user.getData().setCityId(shiId);
                MyApplication.user.getData().setAddrId(quId);
                MyApplication.user.getData().setAddress(shengStr+"-"+shiStr+"-"+quStr);
                setData();
            }
            dialog.dismiss();
        });

        quxiaoBt.setOnClickListener(v->{
            dialog.dismiss();
        });
    }

    /**
     * Male sets sex 1 and female sets 2; each writes to the cached user, resends the whole profile
     * and closes the sheet. Cancel only closes it.
     */
    private void showSexDialog(){
        final BottomSheetDialog dialog = new BottomSheetDialog(UserActivity.this);
        View layout = LayoutInflater.from(UserActivity.this).inflate(R.layout.layout_sex_dialog, null);
        dialog.setContentView(layout);
        try {
            ((ViewGroup)layout.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView nanBt = layout.findViewById(R.id.sex_nan_bt);
        TextView nvBt = layout.findViewById(R.id.sex_nv_bt);
        TextView quxiaoBt = layout.findViewById(R.id.sex_quxiao_bt);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        nanBt.setOnClickListener(v->{
            MyApplication.user.getData().setSex(1);
            setData();
            dialog.dismiss();
        });

        nvBt.setOnClickListener(v->{
            MyApplication.user.getData().setSex(2);
            setData();
            dialog.dismiss();

        });

        quxiaoBt.setOnClickListener(v->{
            dialog.dismiss();
        });
    }
}
