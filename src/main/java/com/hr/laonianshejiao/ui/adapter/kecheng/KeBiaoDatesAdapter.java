/*
 * Builds a strip of day cells, each showing a weekday label and the day-of-month number. Every
 * cell is sized to one seventh of the screen width so that seven fit across. A flag of 1 marks the
 * highlighted day in red on a white circle. Every other cell gets white text on a transparent
 * background, which also resets recycled cells.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.kecheng.KeBiaoDatesEntity;

import java.util.List;

public class KeBiaoDatesAdapter extends BaseQuickAdapter<KeBiaoDatesEntity.DataBean2, BaseViewHolder> {


    List<KeBiaoDatesEntity.DataBean2> list;
    Context context;

    public KeBiaoDatesAdapter(Context context, @Nullable List<KeBiaoDatesEntity.DataBean2> data) {
        super(R.layout.item_kebiaodates, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, KeBiaoDatesEntity.DataBean2 item) {

        TextView week, day;
        LinearLayout kebiao_dates_lin;
        week = helper.getView(R.id.item_date_week);
        day = helper.getView(R.id.item_date_day);
        kebiao_dates_lin = helper.getView(R.id.item_kebiao_dates_lin);
        week.setText("" + item.getWeek());
        // The day number is whatever follows the last dash, so a value ending in -08 shows 08. A
        // value with no dash gives lastIndexOf -1, so substring(0) shows the whole string.
        day.setText("" + (item.getDay().substring(item.getDay().lastIndexOf("-") + 1)));

        if (item.getFlag() == 1) {
            day.setTextColor(Color.parseColor("#DB0916"));
            day.setBackgroundResource(R.drawable.shape_yuan_white);
        } else {
            day.setTextColor(Color.parseColor("#FFFFFF"));
            day.setBackgroundResource(R.color.transparent);
        }

        ViewGroup.LayoutParams params = kebiao_dates_lin.getLayoutParams();
        // The width is screenWidth / 7 truncated to an int; for example, 1080 / 7.00 = 154.28
        // gives 154 pixels.
        params.width = (int) (MyApplication.screenWidth / 7.00);
        kebiao_dates_lin.setLayoutParams(params);
    }

}
