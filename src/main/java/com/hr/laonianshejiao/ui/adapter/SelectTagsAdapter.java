/*
 * Lists selectable tags, drawing each row's check mark from the entity's flag and its label from
 * the entity's name.
 */
package com.hr.laonianshejiao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.SelectTagEntity;

import java.util.List;

public class SelectTagsAdapter extends BaseQuickAdapter<SelectTagEntity, BaseViewHolder> {
    Context context;
    List<SelectTagEntity> list;

    public SelectTagsAdapter(Context context, @Nullable List<SelectTagEntity> list) {
        super(R.layout.dialog_selecttag_item, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTagEntity item) {
        TextView name = helper.getView(R.id.item_dianpushaixuan_type);
        ImageView img = helper.getView(R.id.item_ch_img);
        // Only flag 1 counts as selected; 0 or any other value draws the unselected shape. Nothing
        // here changes the flag, so the row only updates when it is rebound after the flag
        // changes.
        if(item.getFlag() == 1){
            img.setBackgroundResource(R.drawable.shape_xuanzhong_true);
        }else{
            img.setBackgroundResource(R.drawable.shape_xuanzhong_false);
        }
        name.setText(""+item.getName());
    }
}
