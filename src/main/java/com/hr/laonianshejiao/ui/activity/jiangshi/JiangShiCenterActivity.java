/*
 * Shows a center screen that fills the current user's nickname and avatar from MyApplication.user,
 * then fills six figures from a single asynchronous request made in getData. initView runs only
 * after setContentView, because it immediately uses the bound view fields and attaches click
 * handlers. The back button closes the screen, zhuyeBt and tixianBt each open one other activity,
 * and the three LinearLayout rows share one listener that picks the target activity by view id.
 * The network callback writes into the same view fields, so it first checks that they have not
 * been cleared.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.jiangshi.JiangShiUserEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.activity.qianbao.MyQianBaoActivity;
import com.hr.laonianshejiao.ui.presenter.NullPresenter;
import com.hr.laonianshejiao.ui.view.NullView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;

import retrofit2.Call;

public class JiangShiCenterActivity extends BaseMvpActivity<NullPresenter> implements NullView{

    //返回
    @BindView(R.id.iv_back)
    ImageView backBt;
    //标题
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jiangshizhongxin_kechengguanli_lin)
    LinearLayout kechengguanliLin;
    @BindView(R.id.jiangshizhongxin_zhuye_bt)
    Button zhuyeBt;
    @BindView(R.id.jiangshizhongxin_kaibojiaocheng_lin)
    LinearLayout jiaochengLin;
    @BindView(R.id.jiangshizhongxin_shujukanban_lin)
    LinearLayout shujukanban;
    @BindView(R.id.jiangshizhongxin_head)
    ImageView headImg;
    @BindView(R.id.jiangshizhongxin_name)
    TextView nameTv;
    /**
     * leijiTv, jinriTv and tixianTv show the three money figures and the next three TextViews show
     * counts; all six are written only by getData's success branch.
     */
    @BindView(R.id.jiangshizhongxin_leiji_tv)
    TextView leijiTv;
    @BindView(R.id.jiangshizhongxin_jinri_tv)
    TextView jinriTv;
    @BindView(R.id.jiangshizhongxin_ketixian_tv)
    TextView tixianTv;
    @BindView(R.id.jiangshizhongxin_tixianbt)
    Button tixianBt;
    @BindView(R.id.jiangshizhongxin_fensi)
    TextView fensiTv;
    @BindView(R.id.jiangshizhongxin_guanzhu)
    TextView guanzhuTv;
    @BindView(R.id.jiangshizhongxin_kecheng)
    TextView kechengTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiangshizhongxin);
        // Must come after setContentView: initView dereferences the bound view fields straight
        // away.
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        title.setText("讲师中心");

        // The request is enqueued and returns at once, so the listeners and the name and avatar
        // below are set before any response arrives.
        getData();

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        zhuyeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(JiangShiCenterActivity.this,UserInfoActivity.class);
                // Passes the signed-in user's own id as "uid", so the profile screen opens on this
                // user; MyApplication.user and its getData() must be non-null here or the tap
                // throws.
                intent.putExtra("uid",MyApplication.user.getData().getId());
                startActivity(intent);
            }
        });
        tixianBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(JiangShiCenterActivity.this,MyQianBaoActivity.class);
                startActivity(intent);
            }
        });

        // One shared listener serves all three rows and decides by the clicked view's id.
        kechengguanliLin.setOnClickListener(lis);
        jiaochengLin.setOnClickListener(lis);
        shujukanban.setOnClickListener(lis);
        // The +"" concatenation always yields a String, so a null nickname is shown as the text
        // "null".
        nameTv.setText(MyApplication.user.getData().getNickname()+"");
        MyApplication.imageUtils.loadCircle(MyApplication.user.getData().getHeadimg(),headImg);
    }

    /**
     * Each case opens one activity with no extras; an id that matches no case does nothing.
     */
    private View.OnClickListener lis=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.jiangshizhongxin_kechengguanli_lin://课程管理
                    Intent intent=new Intent(JiangShiCenterActivity.this,KeChengManagerActivity.class);
                    startActivity(intent);
                    break;
                case R.id.jiangshizhongxin_kaibojiaocheng_lin://开播教程
                    Intent intent1=new Intent(JiangShiCenterActivity.this,KaiBoJiaoChengActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.jiangshizhongxin_shujukanban_lin://数据看板
                    Intent intent2=new Intent(JiangShiCenterActivity.this,ShuJuKanBanActivity.class);
                    startActivity(intent2);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private void getData(){
        // Token and uid come from SpStorage at call time, so both must already be stored when the
        // screen opens.
        Call<JiangShiUserEntity> call= AppClient.getRetrofit().create(ApiStores.class).getJiangShiUser(SpStorage.getToken(),SpStorage.getUid());
        call.enqueue(new ApiCallback2<JiangShiUserEntity>() {
            @Override
            public void onSuccess(JiangShiUserEntity model) {
                // unbind in the binding class sets backBt to null, so a response arriving after
                // the views are cleared returns here instead of writing to null fields.
                if(backBt==null){
                    return;
                }
                // Only code 200 fills the figures; any other code leaves the layout's initial text
                // and shows the server message, with +"" turning a null message into "null".
                if (model.getCode() == 200) {
                    leijiTv.setText(model.getData().getCumulativeIncome()+"");
                    jinriTv.setText(model.getData().getEarningsToday()+"");
                    tixianTv.setText(model.getData().getWithdrawalAmount()+"");
                    fensiTv.setText(model.getData().getFansNum()+"");
                    guanzhuTv.setText(model.getData().getFollowNum()+"");
                    kechengTv.setText(model.getData().getCurriculumNum()+"");
                } else {
                    ToastUtil.showShort(model.getMessage()+"");
                }
            }

            // Network failures are ignored, so the six figures keep whatever the layout shows.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
