/*
 * Binds course entries into rows with a rounded cover, the course name and a 开课时间 (start time)
 * line. A connector view above each row is hidden only on the first row.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.kecheng.KeChengListEntity;

import java.util.List;

public class KebiaoKeChengAdapter extends BaseQuickAdapter<KeChengListEntity.DataBean2, BaseViewHolder> {

    List<KeChengListEntity.DataBean2> list;

    private Context mContext;

    public KebiaoKeChengAdapter(Context context, @Nullable List<KeChengListEntity.DataBean2> data) {
        super(R.layout.item_kebiao_kecheng, data);
        this.mContext = context;
        this.list = data;
    }


    @Override
    public int getItemCount() {

        return list.size();
    }


    @Override
    protected void convert(BaseViewHolder helper, KeChengListEntity.DataBean2 item) {

        ImageView imgView;
        TextView title, time;
        View top_line;

        imgView = helper.getView(R.id.item_kebiaokecheng_img);
        title = helper.getView(R.id.item_kebiaokecheng_title);
        time = helper.getView(R.id.item_kebiaokecheng_time);
        top_line = helper.getView(R.id.kebiao_top_line);


        // A null item leaves the row's views untouched, so they keep whatever the recycled view
        // last showed.
        if (item != null) {
            MyApplication.imageUtils.loadRoundNine("" + item.getCover(), imgView);
            time.setText("开课时间:" + item.getForecastTime());
            title.setText("" + item.getCourseName());
            // INVISIBLE keeps the line's space, so the first row lines up with the rest. The else
            // branch is needed because a recycled view that moved away from position 0 would
            // otherwise keep the line hidden.
            if (helper.getAbsoluteAdapterPosition() == 0) {
                top_line.setVisibility(View.INVISIBLE);
            } else {
                top_line.setVisibility(View.VISIBLE);
            }
        }

    }


}
