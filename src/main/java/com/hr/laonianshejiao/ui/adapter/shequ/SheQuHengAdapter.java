/*
 * Binds communities to item_shequ_heng cells showing only a circular head portrait and the group
 * name. The list given to the constructor goes to BaseQuickAdapter and is also kept for
 * getItemCount, so the count follows that same list object.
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
import com.hr.laonianshejiao.model.shequ.SheQuListEntity;

import java.util.List;

public class SheQuHengAdapter extends  BaseQuickAdapter<SheQuListEntity.DataBean2, BaseViewHolder> {

    List<SheQuListEntity.DataBean2>  list;
    Context context;
    public SheQuHengAdapter(Context context, @Nullable List<SheQuListEntity.DataBean2> list) {
            super(R.layout.item_shequ_heng,list);
            this.list=list;
            this.context=context;
        }
    public int getItemCount() {
        return list.size();
    }
    @Override
    protected void convert(BaseViewHolder helper, SheQuListEntity.DataBean2 item) {
        ImageView  iamgeheadholder = helper.getView(R.id.item_shequ_heng_cover);
        TextView textnameholder = helper.getView(R.id.item_shequ_heng_name);

        // The portrait is concatenated with "", so a null value reaches the loader as the string
        // null.
        MyApplication.imageUtils.loadCircle(item.getHeadPortrait()+"",iamgeheadholder);
        textnameholder.setText(item.getGroupName()+"");
    }
}
