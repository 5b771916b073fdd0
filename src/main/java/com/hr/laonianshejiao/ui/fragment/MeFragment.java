/*
 * Shows the signed-in user's profile page: avatar, nickname, level, follow, fan, like and work
 * counts, a button whose label and action depend on teacher status, and a set of rows that each
 * open another activity. Every value on screen is read from the user cached in MyApplication.user
 * by shuaxin. Fresh data is requested through the presenter when the fragment resumes or becomes
 * visible, and a success with code 200 redraws the page. Other screens can post integer codes on
 * the "meRefresh" bus to force a redraw, a new query or a switch to the first tab. The layout is
 * inflated once and kept. onViewCreated wires the click listeners and the bus subscription, and
 * onDestroy removes the subscription.
 */
package com.hr.laonianshejiao.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpFragment;
import com.hr.laonianshejiao.listener.FragmentBackHandler;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.activity.UserActivity;
import com.hr.laonianshejiao.ui.activity.YaoQingActivity;
import com.hr.laonianshejiao.ui.activity.jiangshi.JiangShiCenterActivity;
import com.hr.laonianshejiao.ui.activity.jiangshi.RenZhengActivity;
import com.hr.laonianshejiao.ui.activity.jifen.JiFenMallActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.MyKeBiaoActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.MyKeChengActivity;
import com.hr.laonianshejiao.ui.activity.me.AboutWeActivity;
import com.hr.laonianshejiao.ui.activity.me.GuanZhuAndFansActivity;
import com.hr.laonianshejiao.ui.activity.me.LianXiWeActivity;
import com.hr.laonianshejiao.ui.activity.me.MyBlackActivity;
import com.hr.laonianshejiao.ui.activity.me.SetUpActivity;
import com.hr.laonianshejiao.ui.activity.order.OrderActivity;
import com.hr.laonianshejiao.ui.activity.qianbao.MyQianBaoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.LiuLanJiLuActivity;
import com.hr.laonianshejiao.ui.activity.shequ.MySheQuActivity;
import com.hr.laonianshejiao.ui.activity.vip.VipInfoActivity;
import com.hr.laonianshejiao.ui.presenter.MePresenter;
import com.hr.laonianshejiao.ui.view.MeView;
import com.hr.laonianshejiao.utils.BackHandlerHelper;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * @name: 我的主界面
 */
public class MeFragment extends BaseMvpFragment<MePresenter> implements MeView, FragmentBackHandler {
    /**
     * Bound from ids in R.layout.fragment_me; initView and shuaxin call methods on these fields
     * directly, so they must be bound before onViewCreated runs initView.
     */
    @BindView(R.id.me_head_img)
    ImageView headImg;
    @BindView(R.id.me_shezhi_lin)
    LinearLayout shezhiLin;
    @BindView(R.id.me_heimingdan_lin)
    LinearLayout heimingdanLin;
    @BindView(R.id.me_guanyuwomen_lin)
    LinearLayout guanyuwomenLin;
    @BindView(R.id.me_lainxiwomen_lin)
    LinearLayout lainxiwomenLin;
    @BindView(R.id.me_ziliao_lin)
    LinearLayout ziliaoLin;
    @BindView(R.id.me_wodekecheng_lin)
    LinearLayout wodekechengLin;
    @BindView(R.id.me_wodekebiao_lin)
    LinearLayout wodekebiaoLin;
    @BindView(R.id.me_jifenshangcheng_lin)
    LinearLayout jifenshangchengLin;
    @BindView(R.id.me_wodeqianbao_lin)
    LinearLayout wodeqianbaoLin;
    @BindView(R.id.me_wodedingdan_lin)
    LinearLayout wodedingdanLin;
    @BindView(R.id.me_wodeshequ_lin)
    LinearLayout wodeshequLin;
    @BindView(R.id.me_liulanjilu_lin)
    LinearLayout liulanjiluLin;
    @BindView(R.id.me_chuanboquan_lin)
    LinearLayout chuanboquanLin;
    @BindView(R.id.me_vip_img1)
    ImageView vipImg1;
    @BindView(R.id.me_vip_tv1)
    TextView vipTv1;
    @BindView(R.id.me_name_tv)
    TextView nameTv;
    @BindView(R.id.me_vip_lin)
    LinearLayout vipLin;
    @BindView(R.id.me_vip_img2)
    ImageView vipImg2;
    @BindView(R.id.me_vip_tv2)
    TextView vipTv2;
    @BindView(R.id.me_vip_rel)
    RelativeLayout vipRel;
    @BindView(R.id.me_wodeguanzhu_lin)
    LinearLayout wodeguanzhuLin;
    @BindView(R.id.me_wodefensi_lin)
    LinearLayout wodefensiLin;
    @BindView(R.id.me_wodedianzan_lin)
    LinearLayout wodianzandeLin;
    @BindView(R.id.me_wodezuopin_lin)
    LinearLayout wodezuopinLin;
    @BindView(R.id.me_guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.me_fensi_tv)
    TextView fensiTv;
    @BindView(R.id.me_dianzan_tv)
    TextView dianzanTv;
    @BindView(R.id.me_zuopin_tv)
    TextView zuopinTv;
    /**
     * Both its label (set in shuaxin) and its click action (in lis) are chosen from getIsTeacher.
     */
    @BindView(R.id.me_jiangshi_bt)
    Button jiangshiBt;
    //rx的注册
    Flowable<Integer> flowable;
    /**
     * Kept after the first onCreateView so the layout is inflated only once; later calls return
     * the same view instead of inflating again.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the view is reused, onViewCreated and therefore initView can run again on the
        // same views; RxListener unregisters its previous flowable for that reason.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The query is issued only when the page becomes visible; hiding it does nothing beyond
        // passing the hint to super.
        if (isVisibleToUser) {
            mvpPresenter.queryuserInfo();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so that listeners and the first redraw are applied to views that are
        // already bound.
        initView();
    }

    /**
     * The subscription result is not kept; it ends only through unregister, either when the
     * listener is registered again or in onDestroy.
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        // Drops the earlier registration before registering again, so a second initView does not
        // leave two subscribers handling each "meRefresh" event.
        if (flowable != null) {
            RxFlowableBus.getInstance().unregister("meRefresh", flowable);
        }
        flowable = RxFlowableBus.getInstance().register("meRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Codes handled: 1 redraws from the cached user and then posts 1 on
                // "messageRefresh"; 3 asks the presenter for fresh user info; 4 switches the host
                // to tab 0. Any other value is ignored.
                switch (integer) {
                    case 1:
                        shuaxin();
                        //刷新消息fragment
                        RxFlowableBus.getInstance().post("messageRefresh", 1);
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(SpStorage.getStringValue(getActivity(), "user", "token"))) {
                            MyApplication.user.getData();
                        }
                        break;
                    case 3:
                        mvpPresenter.queryuserInfo();
                        break;
                    case 4:
                        // The cast requires the host activity to be MainActivity; the tab switch
                        // happens only once that activity's viewPager exists.
                        if (((MainActivity) getActivity()).viewPager != null) {
                            ((MainActivity) getActivity()).selectTab(0);
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches on every resume; the page is redrawn only when queryUserInfoSuccess later
        // receives code 200.
        mvpPresenter.queryuserInfo();
    }

    private void shuaxin() {
        // With no cached user data the page is left as it is, so it shows the layout defaults or
        // the last values drawn.
        if (MyApplication.user.getData() == null) {
            return;
        }
        // The empty-string concatenation turns any value into text, so a null head image or
        // nickname is passed on as the string "null".
        MyApplication.imageUtils.loadHead("" + MyApplication.user.getData().getHeadimg(), headImg);
        nameTv.setText("" + MyApplication.user.getData().getNickname());
        nameTv.setFocusable(true);
        nameTv.setFocusableInTouchMode(true);
        nameTv.requestFocus();
        // The level is shown as "LV" followed by getSort, so a sort of 3 shows "LV3" in both level
        // labels.
        vipTv1.setText("LV" + MyApplication.user.getData().getSort());
        vipTv2.setText("LV" + MyApplication.user.getData().getSort());
        guanzhuTv.setText("" + MyApplication.user.getData().getFollowCount());
        fensiTv.setText("" + MyApplication.user.getData().getFansCount());
        dianzanTv.setText("" + MyApplication.user.getData().getZanCount());
        zuopinTv.setText("" + MyApplication.user.getData().getReleaseNum());
        // Only 2 gets the teacher-centre label; every other value, including 3, gets the apply
        // label, and lis tells 3 apart on click.
        if (MyApplication.user.getData().getIsTeacher() == 2) {//是否是讲师
            jiangshiBt.setText("讲师中心");
        } else {
            jiangshiBt.setText("申请讲师认证");
        }
    }

    private void initView() {
        // The subscription is set up before the first redraw, so the cached user is drawn at once
        // without waiting for the network query.
        RxListener();
        shuaxin();
        // The avatar and the profile row both open UserActivity.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到详细资料页面
                Intent intent = new Intent(getActivity(), UserActivity.class);
                startActivity(intent);
            }
        });
        ziliaoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserActivity.class);
                startActivity(intent);
            }
        });
        // All remaining rows and the button share one listener that dispatches on the clicked
        // view's id.
        wodekebiaoLin.setOnClickListener(lis);
        wodekechengLin.setOnClickListener(lis);
        jifenshangchengLin.setOnClickListener(lis);
        wodeqianbaoLin.setOnClickListener(lis);
        wodedingdanLin.setOnClickListener(lis);
        wodeshequLin.setOnClickListener(lis);
        liulanjiluLin.setOnClickListener(lis);
        chuanboquanLin.setOnClickListener(lis);
        shezhiLin.setOnClickListener(lis);
        heimingdanLin.setOnClickListener(lis);
        guanyuwomenLin.setOnClickListener(lis);
        lainxiwomenLin.setOnClickListener(lis);
        vipRel.setOnClickListener(lis);
        vipLin.setOnClickListener(lis);
        wodeguanzhuLin.setOnClickListener(lis);
        wodefensiLin.setOnClickListener(lis);
        wodianzandeLin.setOnClickListener(lis);
        wodezuopinLin.setOnClickListener(lis);
        jiangshiBt.setOnClickListener(lis);
    }


    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    //监听返回键
    @Override
    public boolean onBackPressed() {
        // 给嵌套子fragment处理
        if (!BackHandlerHelper.handleBackChildPress(this)) {
            // Returns true only when a nested child fragment consumed the back press; false lets
            // the host handle it.
            return false;
        }
        return true;
    }

    /**
     * Each case opens one activity; views whose id has no case do nothing.
     */
    private View.OnClickListener lis = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.me_wodekebiao_lin:
                    Intent intent = new Intent(getActivity(), MyKeBiaoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.me_wodekecheng_lin:
                    Intent intent1 = new Intent(getActivity(), MyKeChengActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.me_jifenshangcheng_lin:
                    Intent intent3 = new Intent(getActivity(), JiFenMallActivity.class);
                    startActivity(intent3);
                    break;
                case R.id.me_wodeqianbao_lin:
                    Intent intent4 = new Intent(getActivity(), MyQianBaoActivity.class);
                    startActivity(intent4);
                    break;
                case R.id.me_wodedingdan_lin:
                    Intent intent5 = new Intent(getActivity(), OrderActivity.class);
                    startActivity(intent5);
                    break;
                case R.id.me_wodeshequ_lin:
                    Intent intent6 = new Intent(getActivity(), MySheQuActivity.class);
                    startActivity(intent6);
                    break;
                case R.id.me_liulanjilu_lin:
                    Intent intent7 = new Intent(getActivity(), LiuLanJiLuActivity.class);
                    // The same LiuLanJiLuActivity is reused for three rows, told apart by
                    // intentType: 2 here, 3 for the like row and 4 for the works row.
                    intent7.putExtra("intentType", 2);
                    startActivity(intent7);
                    break;
                case R.id.me_chuanboquan_lin:
                    Intent intent8 = new Intent(getActivity(), YaoQingActivity.class);
                    startActivity(intent8);
                    break;
                case R.id.me_shezhi_lin:
                    Intent intent9 = new Intent(getActivity(), SetUpActivity.class);
                    startActivity(intent9);
                    break;
                case R.id.me_heimingdan_lin:
                    Intent intent10 = new Intent(getActivity(), MyBlackActivity.class);
                    startActivity(intent10);
                    break;
                case R.id.me_guanyuwomen_lin:
                    Intent intent11 = new Intent(getActivity(), AboutWeActivity.class);
                    startActivity(intent11);
                    break;
                case R.id.me_lainxiwomen_lin:
                    Intent intent12 = new Intent(getActivity(), LianXiWeActivity.class);
                    startActivity(intent12);
                    break;
                // Both the level block and the level row lead to the same VIP screen.
                case R.id.me_vip_rel:
                case R.id.me_vip_lin:
                    Intent intent13 = new Intent(getActivity(), VipInfoActivity.class);
                    startActivity(intent13);
                    break;
                case R.id.me_wodeguanzhu_lin:
                    Intent intent14 = new Intent(getActivity(), GuanZhuAndFansActivity.class);
                    // GuanZhuAndFansActivity is opened with intentType 0 from the follow row and 1
                    // from the fans row.
                    intent14.putExtra("intentType", 0);
                    startActivity(intent14);
                    break;
                case R.id.me_wodefensi_lin:
                    Intent intent16 = new Intent(getActivity(), GuanZhuAndFansActivity.class);
                    intent16.putExtra("intentType", 1);
                    startActivity(intent16);
                    break;
                case R.id.me_wodedianzan_lin:
                    Intent intent18 = new Intent(getActivity(), LiuLanJiLuActivity.class);
                    intent18.putExtra("intentType", 3);
                    startActivity(intent18);
                    break;
                case R.id.me_wodezuopin_lin:
                    Intent intent19 = new Intent(getActivity(), LiuLanJiLuActivity.class);
                    intent19.putExtra("intentType", 4);
                    startActivity(intent19);
                    break;
                case R.id.me_jiangshi_bt:

                    // Like shuaxin(), does nothing when no user data is cached.
                    if (MyApplication.user.getData() == null) {
                        break;
                    }
                    // Status 2 opens the teacher centre, status 3 only shows a toast that the
                    // teacher identity is disabled, and any other status opens the certification
                    // screen.
                    if (MyApplication.user.getData().getIsTeacher() == 2) {//讲师中心
                        Intent intent20 = new Intent(getActivity(), JiangShiCenterActivity.class);
                        startActivity(intent20);
                    } else if (MyApplication.user.getData().getIsTeacher() == 3) {//讲师身份已禁用
                        ToastUtil.showShort("您已被禁用讲师身份~");
                    } else {//申请认证
                        Intent intent21 = new Intent(getActivity(), RenZhengActivity.class);
                        startActivity(intent21);
                    }
                    break;
            }
        }
    };

    //解除rx绑定
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call "meRefresh" posts no longer reach this fragment; until then events can
        // still arrive after the view is gone.
        RxFlowableBus.getInstance().unregister("meRefresh", flowable);
    }


    /**
     * Part of MeView; fu-web results are not used by this page.
     */
    @Override
    public void getFuWebSuccess(WebFuEntity data) {

    }

    @Override
    public void getFuWebFail(String errorCode) {

    }


    @Override
    public void queryUserInfoSuccess(UserEntity data) {
        // Only code 200 triggers a redraw; any other code leaves the page unchanged with no
        // message.
        if (data.getCode() == 200) {
            shuaxin();
        }
    }

    /**
     * A failed query leaves the values already on screen in place.
     */
    @Override
    public void queryUserInfoFail(String filtMsg) {

    }
}
