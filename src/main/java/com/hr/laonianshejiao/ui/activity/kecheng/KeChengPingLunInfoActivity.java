/*
 * Activity that inflates the course comment detail layout and calls ButterKnife.bind on itself,
 * and nothing more. Its fields carry no @BindView annotations, and nothing in this class assigns
 * or reads them. So any behaviour for these views, such as the video player, the comment list and
 * the input box, has to be added along with the bindings.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.ui.video.SampleCoverVideo;
import com.hr.laonianshejiao.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import butterknife.ButterKnife;

/**
 * The course comment detail page, of which only the views survive: nothing in the app opens it.
 */
public class KeChengPingLunInfoActivity extends AppCompatActivity {
    ImageView ivBack;
    TextView titleTv;
    RecyclerView nineRv;
    RoundLayout videoLayout;
    SampleCoverVideo gsyVideoPlayer;
    ImageView beiJingImg;
    TextView contentTv;
    ImageView headImg;
    TextView nameTv;
    LinearLayout pinglunLin;
    RelativeLayout pinglunRel;
    LinearLayout pinglunkuangLin;
    EditText pinglunEt;
    SmartRefreshLayout refreshLayout;
    TextView pinglunNum;
    TextView pinglunNum2;
    ClassicsFooter footer;
    TextView timeTv;
    TextView guanzhuBt;
    TextView deleteBt;
    View zhezhaoView;
    TextView dengjiTv;
    RecyclerView rv_dialog_lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecheng_pinglun_info);
        // bind runs after setContentView so the lookup happens against the inflated layout.
        ButterKnife.bind(this);
    }
}
