/*
 * Binds the sub-items of one course section, each row showing a title and a single action button
 * styled by showStatus. Status 1 shows a 预约 (book) button and the announced time. Status 2 shows a
 * 观看 (watch) button with the zhibozhong_lin indicator. Status 3 shows a 播放 (play) button with the
 * replay length. The button container is registered as a child-click target, which
 * KeChengJieAdapter listens for to report the section and sub-item positions.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.utils.NumUtils;

import java.util.List;

public class KeChengZiAdapter extends BaseQuickAdapter<ZhiBoKechengEntity.ZiBean, BaseViewHolder> {

    List<ZhiBoKechengEntity.ZiBean> list;
    private Context mContext;

    public KeChengZiAdapter(Context context, @Nullable List<ZhiBoKechengEntity.ZiBean> data) {
        super(R.layout.item_kecheng_jiechild, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoKechengEntity.ZiBean item) {
        TextView title, bttv;
        final TextView time;
        ImageView arr;
        LinearLayout bt, zhibo;
        title = helper.getView(R.id.item_manager_jiechild_title);
        time = helper.getView(R.id.item_manager_jiechild_time);
        bt = helper.getView(R.id.item_yuyue_lin);
        bttv = helper.getView(R.id.item_yuyue_tv);
        arr = helper.getView(R.id.item_sanjiao_img);
        zhibo = helper.getView(R.id.zhibozhong_lin);
        helper.addOnClickListener(R.id.item_yuyue_lin);
        title.setText("" + item.getTitleLevel());
        // A status other than 1, 2 or 3 matches no branch, so nothing is reset. A recycled row
        // then keeps the button, time and indicator state of whatever item it showed before.
        if (item.getShowStatus() == 1) {
            bt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
            bttv.setText("预约");
            bttv.setTextColor(Color.parseColor("#DB0916"));
            // The size is 15 here and in status 2, against 12 in status 3. Each branch sets the
            // size itself, so a recycled row never carries the wrong one.
            bttv.setTextSize(15);
            arr.setVisibility(View.GONE);
            time.setVisibility(View.VISIBLE);
            time.setText("预告时间:" + item.getForecastTime());
            zhibo.setVisibility(View.GONE);
        } else if (item.getShowStatus() == 2) {
            bt.setBackgroundResource(R.drawable.shape_bt_red);
            bttv.setText("观看");
            bttv.setTextColor(Color.parseColor("#FFFFFF"));
            bttv.setTextSize(15);
            arr.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            zhibo.setVisibility(View.VISIBLE);
        } else if (item.getShowStatus() == 3) {
            bt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
            bt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
            bttv.setText("播放");
            bttv.setTextColor(Color.parseColor("#DB0916"));
            bttv.setTextSize(12);
            arr.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            // The displayed replay length is built by passing playbackCut to NumUtils.timeForSFM.
            // The arrow image is shown only in this status.
            time.setText("回放时长:" + NumUtils.timeForSFM(item.getPlaybackCut()));
            zhibo.setVisibility(View.GONE);
        }

        // Tapping the title only moves focus to it; no other action is attached.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title.requestFocus();
            }
        });

    }

}
