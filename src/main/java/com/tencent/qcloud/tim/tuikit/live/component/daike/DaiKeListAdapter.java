/*
 * Binds course entries to list rows showing a rounded cover, the title, the price and a buy
 * marker. The price and buy marker depend on whether the course costs anything and whether it was
 * bought. It reads the same list that DaiKePanelViewImp fills and refreshes.
 */
package com.tencent.qcloud.tim.tuikit.live.component.daike;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.R;

import java.util.List;

public class DaiKeListAdapter extends BaseQuickAdapter<KeChengListEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    /**
     * The same list instance the panel fills; getItemCount() reports its size.
     */
    List<KeChengListEntity.DataBean2> list;

    public DaiKeListAdapter(Context mContext, @Nullable List<KeChengListEntity.DataBean2> data) {
        super(R.layout.item_my_kecheng2, data);
        this.mContext = mContext;
        this.list=data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengListEntity.DataBean2 item) {
        ImageView imageView = helper.getView(R.id.item_mykecheng_img);
        TextView titleTv = helper.getView(R.id.item_mykecheng_title);

        TextView buyTv = helper.getView(R.id.item_mykecheng_bt);
        TextView priceTv = helper.getView(R.id.item_kecheng2_price);
        TextView qianTv = helper.getView(R.id.item_kecheng_qian);

        // "" + turns a null cover into the text "null" before it is passed to the image loader.
        LiveApplication.imageUtils.loadRoundNine("" + item.getCover(), imageView);
        titleTv.setText("" + item.getCourseName());

        // The buy marker appears only for a course that has not been bought (isBuy 0) and has a
        // nonzero price; a free course never shows it.
        if (item.getIsBuy() == 0 && item.getCoursePrice() != 0) {
            buyTv.setVisibility(View.VISIBLE);
        } else {
            buyTv.setVisibility(View.GONE);
        }
        // A price of 0 shows the "免费" text and hides qianTv. Any other price is in hundredths, so
        // 1990 becomes 19.9 before twoD formats it.
        if (item.getCoursePrice() == 0) {
            qianTv.setVisibility(View.GONE);
            priceTv.setText("免费");
        } else {
            qianTv.setVisibility(View.VISIBLE);
            priceTv.setText("" + LiveApplication.twoD.format(item.getCoursePrice()/100.0));
        }


    }
}
