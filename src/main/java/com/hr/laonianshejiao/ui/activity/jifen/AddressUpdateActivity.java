/*
 * Form for creating or editing a shipping address: name, phone, a province-city-district area and
 * a street line, saved through DiZhiPresenter. The area comes from a bottom sheet with three
 * wheels that fill in cascade. The province reply asks for the first province's cities, the city
 * reply asks for its first city's districts, and a wheel selection asks for the next level of the
 * item chosen. Each level defaults to its first entry, and the boolean flags record which levels
 * are set. OK applies the chosen names and ids to the form only when all three levels are set.
 * Saving checks the four fields in order, sends the area ids with them, and closes on a 200 reply.
 */
package com.hr.laonianshejiao.ui.activity.jifen;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.AddressShengBean;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.jifen.AddressGuanLiEntity;
import com.hr.laonianshejiao.ui.presenter.DiZhiPresenter;
import com.hr.laonianshejiao.ui.view.DiZhiView;

import java.util.ArrayList;
import java.util.List;

public class AddressUpdateActivity extends BaseMvpActivity<DiZhiPresenter> implements DiZhiView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.dizhi_rel)
    RelativeLayout dizhiRel;
    @BindView(R.id.dizhi_tv)
    TextView dizhiTv;
    @BindView(R.id.xiangxi_et)
    EditText xiangxiEt;
    @BindView(R.id.baocun_bt)
    Button baocunBt;
    /**
     * Only read in edit mode, where initView fills the form from it and its id is sent with the
     * save. A missing extra in that mode would leave it null.
     */
    AddressGuanLiEntity.DataBean2 dataBean;//修改用的值

    int intentType = 1;//1：新建 2：编辑

    WheelPicker shengwheel;
    WheelPicker shiwheel;
    WheelPicker quwheel;
    /**
     * True once a level has a value, either the first entry picked by default or a user's pick.
     * Picking a higher level clears the flags below it, so OK waits until the lower levels reload.
     */
    boolean shengBoo;
    boolean shiBoo;
    boolean quBoo;
    /**
     * Ids of the current wheel choices. They stay local to the sheet until OK copies them into the
     * dizhi fields.
     */
    String shengId = "";
    String shiId = "";
    String quId = "";
    // Ids of the area shown in dizhiTv, the ones saved; OK copies the wheel ids above here when it
    // sets the text.
    String dizhiShengId = "";
    String dizhiShiId = "";
    String dizhiQuId = "";
    /**
     * Names of the current wheel choices, joined with "-" into the area text when OK is pressed.
     */
    String shengStr = "";
    String shiStr = "";
    String quStr = "";

    /**
     * Each AddressShengBean list lines up index by index with the string list below it, so a wheel
     * position i maps back to the entry at i.
     */
    List<AddressShengBean.DataBean2> listSheng = new ArrayList<>();
    List<AddressShengBean.DataBean2> listShi = new ArrayList<>();
    List<AddressShengBean.DataBean2> listqu = new ArrayList<>();
    List<String> listShengStr = new ArrayList<>();
    List<String> listShiStr = new ArrayList<>();
    List<String> listquStr = new ArrayList<>();
    /**
     * Always empty. It clears a wheel while its level has not loaded yet or has no entries.
     */
    List<String> nulllistStr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_update);
        // Mode 1 is the default, so an intent with no extra opens a blank form.
        intentType = getIntent().getIntExtra("intentType", 1);
        dataBean = (AddressGuanLiEntity.DataBean2) getIntent().getSerializableExtra("dataBean");
        initView();
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected DiZhiPresenter createPresenter() {
        return new DiZhiPresenter(this);
    }

    private void initView() {
        if (intentType == 1) {
            title.setText("新建地址");
        } else {
            title.setText("编辑地址");
            nameEt.setText(dataBean.getUsername() + "");
            mobileEt.setText(dataBean.getMobile() + "");
            dizhiTv.setText(dataBean.getAreas() + "");
            xiangxiEt.setText(dataBean.getAddress() + "");
            // The stored ids are preloaded so an edit saved without reopening the area sheet keeps
            // the address's current province, city and district.
            dizhiShengId = dataBean.getProvinceId() + "";
            dizhiShiId = dataBean.getCityId() + "";
            dizhiQuId = dataBean.getAddrId() + "";
        }

        dizhiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is created first so shengwheel exists when the province reply arrives.
                // getShengSuccess fills the wheel only if it is not null.
                showAddressDialog();
                mvpPresenter.querysheng();
            }
        });

        baocunBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameEt.getText().toString().trim();
                String mobile = mobileEt.getText().toString().trim();
                String dizhi = dizhiTv.getText().toString().trim();
                String xiangxi = xiangxiEt.getText().toString().trim();
                // The checks run in this order and stop at the first empty field. Example: a blank
                // name and a blank phone show only the name prompt.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(AddressUpdateActivity.this, "请填写收货人", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(AddressUpdateActivity.this, "请填写收货人电话", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(dizhi)) {
                    Toast.makeText(AddressUpdateActivity.this, "请填写地址", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(xiangxi)) {
                    Toast.makeText(AddressUpdateActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading();
                    // A null id means the save creates a new address. In edit mode the existing id
                    // is sent so that address is changed instead.
                    if (intentType == 1) {
                        mvpPresenter.toAddAddressGuanLi(null, name, mobile, dizhi, xiangxi + "", dizhiShengId, dizhiShiId, dizhiQuId);
                    } else {
                        mvpPresenter.toAddAddressGuanLi(dataBean.getId() + "", name, mobile, dizhi, xiangxi + "", dizhiShengId, dizhiShiId, dizhiQuId);
                    }
                }
            }
        });
    }

    @Override
    public void toAddAddressGuanLiSuccess(BaseEntity model) {
        hideLoading();
        // On 200 the screen closes, and the list screen's onResume reloads and shows the saved
        // address. Any other code keeps the form open and shows the server's message.
        if (model.getCode() == 200) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, model.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toAddAddressGuanLiFail(String msg) {
        hideLoading();
    }

    @Override
    public void getShengSuccess(AddressShengBean entity) {
        if (entity.getCode() == 200) {
            listSheng.clear();
            listShengStr.clear();
            // Rebuilds both province lists from the reply, so opening the sheet again doesn't
            // duplicate entries.
            listSheng.addAll(entity.getData());
            for (int i = 0; i < listSheng.size(); i++) {
                listShengStr.add(listSheng.get(i).getAreaName() + "");
            }
            if (shengwheel != null) {
                Log.i("sheng", listShengStr.size() + "");
                shengwheel.setData(listShengStr);
                // With no province chosen yet, the first entry becomes the default. An empty reply
                // stops here, so no city request is sent.
                if (!shengBoo) {
                    if (listSheng.size() <= 0) {
                        return;
                    }
                    shengBoo = true;
                    shengId = listSheng.get(0).getId() + "";
                    shengStr = listSheng.get(0).getAreaName() + "";
                    shengwheel.setSelectedItemPosition(0);
                }
                // Cities are always requested for the first province, which matches the default
                // choice made just above.
                mvpPresenter.queryshi(listSheng.get(0).getId() + "");
            }
        }
    }

    @Override
    public void getShengFail(String msg) {

    }

    @Override
    public void getShiSuccess(AddressShengBean entity) {
        if (entity.getCode() == 200) {
            listShi.clear();
            listShiStr.clear();
            listShi.addAll(entity.getData());
            for (int i = 0; i < listShi.size(); i++) {
                listShiStr.add(listShi.get(i).getAreaName() + "");
            }
            if (shiwheel != null) {
                shiwheel.setData(listShiStr);
                if (!shiBoo) {
                    if (listShi.size() <= 0) {
                        // A province with no cities also empties the district wheel, so it can't
                        // show districts left over from the previous province.
                        quwheel.setData(nulllistStr);
                        return;
                    }
                    shiBoo = true;
                    shiId = listShi.get(0).getId() + "";
                    shiStr = listShi.get(0).getAreaName() + "";
                    shiwheel.setSelectedItemPosition(0);
                }
                // Districts are requested for the first city in the new list, which cascades the
                // default down one more level.
                mvpPresenter.queryqu(listShi.get(0).getId() + "");
            }
        }
    }

    @Override
    public void getShiFail(String msg) {

    }

    @Override
    public void getQuSuccess(AddressShengBean entity) {
        if (entity.getCode() == 200) {
            listqu.clear();
            listquStr.clear();
            listqu.addAll(entity.getData());
            for (int i = 0; i < listqu.size(); i++) {
                listquStr.add(listqu.get(i).getAreaName() + "");
            }
            if (quwheel != null) {
                Log.i("sheng", listquStr.size() + "");
                quwheel.setData(listquStr);
                // With no district chosen yet, the first entry becomes the default. With no
                // districts at all, quBoo stays false and OK won't apply the area.
                if (!quBoo) {
                    if (listqu.size() <= 0) {
                        return;
                    }
                    quBoo = true;
                    quId = listqu.get(0).getId() + "";
                    quStr = listqu.get(0).getAreaName() + "";
                    quwheel.setSelectedItemPosition(0);
                }
            }
        }
    }

    @Override
    public void getQuFail(String msg) {

    }

    /**
     * 选择地址的弹窗
     */
    private void showAddressDialog() {
        // Every opening starts with no levels set, so an area is applied only after this sheet's
        // own replies or picks.
        shengBoo = false;
        shiBoo = false;
        quBoo = false;
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_address_dialog, null);
        dialog.setContentView(view);
        // Clears the background of the container that holds the sheet. A failure here is only
        // logged, so the sheet still opens with its default background.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView okbt = view.findViewById(R.id.ok_bt);
        TextView quxiaoBt = view.findViewById(R.id.quxiao_bt);
        shengwheel = view.findViewById(R.id.sheng_wheel);
        shiwheel = view.findViewById(R.id.shi_wheel);
        quwheel = view.findViewById(R.id.qu_wheel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Starts all three wheels empty until the presenter's replies fill them.
        shengwheel.setData(nulllistStr);
        shiwheel.setData(nulllistStr);
        quwheel.setData(nulllistStr);
        shengwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                Log.i("sssssssssssss", i + "");
                // A new province makes the old city and district invalid. Their flags drop until
                // the city and district replies set new defaults.
                shengBoo = true;
                shiBoo = false;
                quBoo = false;
                shengId = listSheng.get(i).getId() + "";
                shengStr = listSheng.get(i).getAreaName() + "";
                mvpPresenter.queryshi(listSheng.get(i).getId() + "");
            }
        });
        shiwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // Position i indexes listShi, which the latest city reply filled.
                shiId = listShi.get(i).getId() + "";
                shiStr = listShi.get(i).getAreaName() + "";
                shiBoo = true;
                quBoo = false;
                mvpPresenter.queryqu(listShi.get(i).getId() + "");
            }
        });
        quwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // Choosing a district only records it. Nothing is requested, because this is the
                // lowest level.
                quBoo = true;
                quId = listqu.get(i).getId() + "";
                quStr = listqu.get(i).getAreaName() + "";
            }
        });
        okbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The area text changes only when all three levels are set; otherwise OK just
                // closes the sheet. The ids change on each wheel selection, but only those applied
                // here are saved.
                if (shengBoo && shiBoo && quBoo) {
                    dizhiTv.setText(shengStr + "-" + shiStr + "-" + quStr);
                    dizhiShengId = shengId;
                    dizhiShiId = shiId;
                    dizhiQuId = quId;
                }
                dialog.dismiss();
            }
        });
        quxiaoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
