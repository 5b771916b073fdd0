/*
 * Binds a list of selectable named entries to item_jubao_types rows, each showing a name and a
 * checked or unchecked icon. The icon comes from each item's flag, so selection state lives in the
 * data objects; a caller changes the flag there and then refreshes the adapter.
 */
package com.hr.laonianshejiao.ui.adapter.message;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.jubao.JubaoTypeEntity;

import java.util.List;

public class JuBaoTypesAdapter extends BaseQuickAdapter<JubaoTypeEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<JubaoTypeEntity.DataBean2> list;
    int type;

    public JuBaoTypesAdapter(Context context, @Nullable List<JubaoTypeEntity.DataBean2> data) {
        super(R.layout.item_jubao_types, data);
        this.mContext = context;
        this.list = data;
    }

    /**
     * 获取总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Counts the same list handed to the base adapter, so the data passed to the constructor
        // must not be null even though it is marked @Nullable.
        return list.size();
    }

    /**
     * 绑定页面数据
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, final JubaoTypeEntity.DataBean2 item) {
        ImageView c = helper.getView(R.id.item_jubaotypes_ch);
        TextView t = helper.getView(R.id.item_jubaotypes_tv);
        // Only flag 1 shows the selected icon; 0 or any other value shows the unselected one.
        if (item.getFlag()==1){
            c.setImageResource(R.mipmap.icon_xuanzhong);
        }else {
            c.setImageResource(R.mipmap.icon_weixuanzhong);
        }
        t.setText(item.getName()+"");
    }
}
