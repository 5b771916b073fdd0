/*
 * Binds the user's own communities to item_my_shequ rows with a rounded portrait, group name,
 * member count with 人, and a region line. It matches the search community adapter but fills the
 * address line from getRegion instead of getAreaId. A null list at construction keeps the initial
 * empty list, so getItemCount yields 0.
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

import java.util.ArrayList;
import java.util.List;

public class MySheQuAdapter extends  BaseQuickAdapter<SheQuListEntity.DataBean2, BaseViewHolder> {

    List<SheQuListEntity.DataBean2>  list=new ArrayList<>();
    Context context;
    public MySheQuAdapter(Context context, @Nullable List<SheQuListEntity.DataBean2> list) {
            super(R.layout.item_my_shequ,list);
            if(list!=null){
                this.list=list;
            }

            this.context=context;
        }
    public int getItemCount() {
        return list.size();
    }
    @Override
    protected void convert(BaseViewHolder helper, SheQuListEntity.DataBean2 item) {
        ImageView  iamgeshupholder = helper.getView(R.id.item_fenlei_img);
        TextView textnameholder = helper.getView(R.id.item_fenlei_name);
        TextView textrenshholder = helper.getView(R.id.item_shequfenlei_renshu);
        TextView addressholder = helper.getView(R.id.item_fenlei_address);

        // The portrait is passed without +"", unlike the text fields that follow.
        MyApplication.imageUtils.loadRound(item.getHeadPortrait(),iamgeshupholder);
        textnameholder.setText(item.getGroupName()+"");
        textrenshholder.setText(item.getNumber()+"人");
        // The region is concatenated with "", so a missing region shows as the text null.
        addressholder.setText(item.getRegion()+"");

    }
}
