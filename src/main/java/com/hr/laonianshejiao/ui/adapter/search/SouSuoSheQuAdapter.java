/*
 * Binds community search results to item_sousuo_shequ rows showing a rounded head portrait, the
 * group name, a member count with a 人 suffix, and the area id on the address line. A null list at
 * construction leaves the field's initial empty ArrayList, so getItemCount returns 0.
 */
package com.hr.laonianshejiao.ui.adapter.search;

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

public class SouSuoSheQuAdapter extends  BaseQuickAdapter<SheQuListEntity.DataBean2, BaseViewHolder> {

    List<SheQuListEntity.DataBean2>  list=new ArrayList<>();
    Context context;
    public SouSuoSheQuAdapter(Context context, @Nullable List<SheQuListEntity.DataBean2> list) {
            super(R.layout.item_sousuo_shequ,list);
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

        // The portrait is passed as is, not through +"" like the text fields.
        MyApplication.imageUtils.loadRound(item.getHeadPortrait(),iamgeshupholder);
        textnameholder.setText(item.getGroupName()+"");
        // A member count of 12 renders as "12人".
        textrenshholder.setText(item.getNumber()+"人");
        addressholder.setText(item.getAreaId()+"");

    }
}
