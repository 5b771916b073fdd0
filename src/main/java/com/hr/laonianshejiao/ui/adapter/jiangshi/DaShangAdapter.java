/*
 * Shows a ranked list of givers with avatar, nickname and amount, numbering rows by adapter
 * position. With type 0 the first three rows get rank images and later rows get a number. With any
 * other type, every row shows a number that starts at 4.
 */
package com.hr.laonianshejiao.ui.adapter.jiangshi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.DaShangsEntity;

import java.util.List;

public class DaShangAdapter extends BaseQuickAdapter<DaShangsEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<DaShangsEntity.DataBean2> list;
    /**
     * 0 means numbering starts at rank 1 with the three rank images; any other value, set through
     * the three-argument constructor, numbers every row with an offset of 4.
     */
    int type = 0;

    public DaShangAdapter(Context mContext, @Nullable List<DaShangsEntity.DataBean2> list) {
        super(R.layout.item_dashang, list);
        this.mContext = mContext;
        this.list = list;
    }

    public DaShangAdapter(Context mContext, @Nullable List<DaShangsEntity.DataBean2> list, int type) {
        super(R.layout.item_dashang, list);
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, DaShangsEntity.DataBean2 item) {
        ImageView img = helper.getView(R.id.item_dashang_img);
        TextView num = helper.getView(R.id.item_dashang_xuhao);
        TextView name = helper.getView(R.id.item_dashang_name);
        TextView money = helper.getView(R.id.item_dashang_num);
        ImageView head = helper.getView(R.id.item_dashang_head);
        MyApplication.imageUtils.loadCircle(""+item.getHeadimg(), head);
        name.setText("" + item.getNickname());
        money.setText("" + item.getMoneys());
        if(type == 0){
            // Rank comes only from the row's position, so the list must already be in rank order;
            // position 3 falls through to the number "4".
            if (helper.getAbsoluteAdapterPosition() == 0) {
                img.setVisibility(View.VISIBLE);
                num.setVisibility(View.INVISIBLE);
                img.setImageResource(R.mipmap.icon_huangguan);
            } else if (helper.getAbsoluteAdapterPosition() == 1) {
                img.setVisibility(View.VISIBLE);
                num.setVisibility(View.INVISIBLE);
                img.setImageResource(R.mipmap.icon_second);
            } else if (helper.getAbsoluteAdapterPosition() == 2) {
                img.setVisibility(View.VISIBLE);
                num.setVisibility(View.INVISIBLE);
                img.setImageResource(R.mipmap.icon_three);
            } else {
                // INVISIBLE keeps the space the rank image takes, so the number appears without
                // shifting the other views.
                img.setVisibility(View.INVISIBLE);
                num.setVisibility(View.VISIBLE);
                num.setText("" + (helper.getAbsoluteAdapterPosition() + 1));
            }
        }else{
            img.setVisibility(View.INVISIBLE);
            num.setVisibility(View.VISIBLE);
            // An offset of 4 makes position 0 read "4", position 1 read "5", and so on.
            num.setText("" + (helper.getAbsoluteAdapterPosition() + 4));
        }
    }
}
