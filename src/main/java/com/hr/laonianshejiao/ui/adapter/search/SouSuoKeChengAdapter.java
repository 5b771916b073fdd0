/*
 * Binds each course search result to an item_sousuo_kecheng row with cover and teacher images,
 * title, creation time, teacher nickname, category name and a price label. The constructor passes
 * the list to BaseQuickAdapter and also keeps its own reference. getItemCount reads that
 * reference, so the row count follows that same list object.
 */
package com.hr.laonianshejiao.ui.adapter.search;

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

public class SouSuoKeChengAdapter extends  BaseQuickAdapter<KeChengListEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    List<KeChengListEntity.DataBean2>  list;
    public SouSuoKeChengAdapter(Context context, @Nullable List<KeChengListEntity.DataBean2> list) {
            super(R.layout.item_sousuo_kecheng,list);
            this.mContext=context;
            this.list=list;
        }
    /**
     * Counts straight from the kept list, so header, footer or empty views of the base adapter add
     * no rows.
     */
    public int getItemCount() {
        return list.size();
    }
    @Override
    protected void convert(BaseViewHolder helper, KeChengListEntity.DataBean2 item) {
        ImageView imagefengmian= helper.getView(R.id.item_mykecheng_img);
        ImageView imagelaoshi= helper.getView(R.id.item_teacher_img);

        TextView textleixing= helper.getView(R.id.item_mykecheng_tag);

        TextView textprice= helper.getView(R.id.item_kecheng_price);
        TextView textkechengtitle= helper.getView(R.id.item_mykecheng_title);
        TextView textkechengshijian= helper.getView(R.id.item_mykecheng_time);

        TextView textname= helper.getView(R.id.item_teacher_name);

        TextView textqian= helper.getView(R.id.item_kecheng_qian);
        // Each value is concatenated with "", so a null cover, name or time reaches the loader or
        // view as the text null.
        MyApplication.imageUtils.loadRoundNine(item.getCover()+"",imagefengmian);
        MyApplication.imageUtils.loadCircle(item.getHeadimg()+"",imagelaoshi);


        textkechengshijian.setText(item.getCreateTime()+"");

        textname.setText(item.getNickname()+"");
        textkechengtitle.setText(item.getCourseName()+"");
        textleixing.setText(item.getName()+"");
        // A positive price wins over points. A price of 1999 shows the item_kecheng_qian view and
        // 19.99 before MyApplication.twoD formats it. A zero price with integral 0 shows the free
        // label, and with integral 50 shows "50积分".
        if(item.getCoursePrice()>0){
            textqian.setVisibility(View.VISIBLE);
            textprice.setText(MyApplication.twoD.format(item.getCoursePrice()/100.0)+"");
        }else {
            textqian.setVisibility(View.GONE);
            if(item.getIntegral()==0){
                textprice.setText("免费");
            }else {
                textprice.setText(item.getIntegral()+"积分");
            }

        }

    }
}
