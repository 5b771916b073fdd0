/*
 * Binds activity items to item_huodong_list rows with a cover image, title, a start-to-end range
 * and creation time. The adapter keeps the same list it passes to BaseQuickAdapter and counts rows
 * from it.
 */
package com.hr.laonianshejiao.ui.adapter.shequ;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.HuoDongListEntity;

import java.util.List;

public class HuoDongListAdapter extends  BaseQuickAdapter<HuoDongListEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<HuoDongListEntity.DataBean2>  list;
    public HuoDongListAdapter(Context context, @Nullable List<HuoDongListEntity.DataBean2> list) {
            super(R.layout.item_huodong_list,list);
            this.mContext=context;
            this.list=list;
        }
    public int getItemCount() {
        return list.size();
    }
    @Override
    protected void convert(BaseViewHolder helper, HuoDongListEntity.DataBean2 item) {
        ImageView imageViewtu=helper.getView(R.id.item_huodong_cover);
        TextView textnameholder = helper.getView(R.id.item_huodong_title);
        TextView texttimejiezhiholder = helper.getView(R.id.item_huodong_timejiezhi);
        TextView texttimeholder = helper.getView(R.id.item_huodong_time);
        // The cover is concatenated with "", so a null value reaches the loader as the string
        // null.
        MyApplication.imageUtils.load(item.getCover()+"",imageViewtu);
        textnameholder.setText(item.getTitle()+"");
        // The two times are joined by 至, so a start S and end E give "S至E". A null end time
        // renders as the text null.
        texttimejiezhiholder.setText(item.getStartTime()+"至"+item.getEndTime());
        texttimeholder.setText(item.getCreateTime()+"");
    }
}
