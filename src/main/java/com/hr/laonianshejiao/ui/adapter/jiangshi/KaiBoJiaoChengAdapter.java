/*
 * Lists entries by title only: each row's single text view shows the entity's title.
 */
package com.hr.laonianshejiao.ui.adapter.jiangshi;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.WebFuEntity;

import java.util.List;

public class KaiBoJiaoChengAdapter extends BaseQuickAdapter<WebFuEntity.DataBean, BaseViewHolder> {
    private Context mContext;
    List<WebFuEntity.DataBean> list;

    public KaiBoJiaoChengAdapter(Context mContext, @Nullable List<WebFuEntity.DataBean> list) {
        super(R.layout.item_jiaocheng, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, WebFuEntity.DataBean item) {
        TextView name = helper.getView(R.id.item_jiaocheng_title);
        // Concatenating with an empty string turns the title into text whatever its type, so a
        // null title shows as "null".
        name.setText(""+item.getTitle());
    }
}
