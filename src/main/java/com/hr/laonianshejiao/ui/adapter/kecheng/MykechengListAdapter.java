/*
 * Binds course entries into item_my_kecheng rows with a rounded cover, the course name and a tag
 * text. The type fixed at construction decides whether each row shows its bt text view.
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

public class MykechengListAdapter extends BaseQuickAdapter<KeChengListEntity.DataBean2, BaseViewHolder> {

    List<KeChengListEntity.DataBean2> list;
    /**
     * Set once in the constructor. A value of 1 hides the button on every row, and any other value
     * shows it.
     */
    int type;
    private Context mContext;

    public MykechengListAdapter(Context context, @Nullable List<KeChengListEntity.DataBean2> data, int type) {
        super(R.layout.item_my_kecheng, data);
        this.mContext = context;
        this.list = data;
        this.type = type;
    }


    @Override
    public int getItemCount() {

        return list.size();
    }


    @Override
    protected void convert(BaseViewHolder helper, KeChengListEntity.DataBean2 item) {
        ImageView imgView;
        TextView title, tag, bt;

        imgView = helper.getView(R.id.item_mykecheng_img);
        tag = helper.getView(R.id.item_mykecheng_tag);
        title = helper.getView(R.id.item_mykecheng_title);
        bt = helper.getView(R.id.item_mykecheng_bt);

        MyApplication.imageUtils.loadRoundNine("" + item.getCover(), imgView);
        title.setText("" + item.getCourseName());
        // The tag shows the entry's name field, which is separate from the course name set above.
        tag.setText("" + item.getName());

        if (type == 1) {
            // GONE removes the button's space from the row entirely instead of leaving a blank
            // gap.
            bt.setVisibility(View.GONE);
        } else {
            bt.setVisibility(View.VISIBLE);
        }


    }


}
