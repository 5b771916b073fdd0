/*
 * Binds each coin package to a grid cell showing its coin number and price, and highlights the
 * cell whose flag is 1. The flags are set by the panel's click handler before it calls
 * notifyDataSetChanged().
 */
package com.tencent.qcloud.tim.tuikit.live.component.chongzhi;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.R;

import java.util.List;

public class JinBisCZAdapter extends BaseQuickAdapter<JinBiCZListEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    /**
     * The same list instance the panel changes; it is used to report the item count.
     */
    List<JinBiCZListEntity.DataBean2> list;

    public JinBisCZAdapter(Context mContext, @Nullable List<JinBiCZListEntity.DataBean2> data) {
        super(R.layout.item_jinbichongzhis, data);
        this.mContext=mContext;
        this.list=data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, JinBiCZListEntity.DataBean2 item) {
        LinearLayout linearLayout=helper.getView(R.id.item_chongzhi_lin);
        TextView numTv=helper.getView(R.id.item_chongzhi_num);
        TextView rmbTv=helper.getView(R.id.item_chongzhi_price);

        // Price arrives in hundredths and is divided by 100.0 before twoD formats it; for example,
        // 600 becomes 6.0.
        rmbTv.setText(""+ LiveApplication.twoD.format(item.getPrice()/100.0));
        numTv.setText(""+item.getNumber());

        // Both branches set a background, so a recycled cell never keeps the highlight of the item
        // it showed before.
        if(item.getFlag()==1){
            linearLayout.setBackgroundResource(R.drawable.shape_chongzhi_bg_true);
        }else {
            linearLayout.setBackgroundResource(R.drawable.shape_chongzhi_bg_false);
        }


    }
}
