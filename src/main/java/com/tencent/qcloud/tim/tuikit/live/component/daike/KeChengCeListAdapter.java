/*
 * RecyclerView adapter that binds each course entry to an item_kecheng_ce row, loading its cover
 * into the rounded image and its name into the text view.
 */
package com.tencent.qcloud.tim.tuikit.live.component.daike;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.R;
import com.tencent.qcloud.tim.tuikit.live.utils.RoundImageTopView;

import java.util.List;

public class KeChengCeListAdapter extends BaseQuickAdapter<KeChengListEntity.DataBean2, BaseViewHolder> {


    private Context mContext;
    List<KeChengListEntity.DataBean2> list;

    public KeChengCeListAdapter(Context context, @Nullable List<KeChengListEntity.DataBean2> data2) {
        super(R.layout.item_kecheng_ce, data2);
        this.mContext = context;
        this.list = data2;
    }


    @Override
    public int getItemCount() {
        // Counts only the list given to the constructor, so any header or footer rows the base
        // adapter might add are not counted; a null list throws here because this field keeps the
        // raw argument.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengListEntity.DataBean2 item) {
        RoundImageTopView mImageTop = helper.getView(R.id.kecheng_ce_img);
        TextView mName = helper.getView(R.id.kecheng_ce_name);
        // Concatenating with an empty string turns a null cover or name into the text "null"
        // instead of passing null on.
        LiveApplication.imageUtils.load("" + item.getCover(), mImageTop);
        mName.setText("" + item.getCourseName());

    }
}
