/*
 * Binds community category entries to item_shequ_fenlei_info rows with a portrait, name, member
 * count, area id and an action button. The type given at construction decides whether the button
 * shows, and each item's isJoin decides its label and style. The button is a child click target,
 * so taps reach the item-child click listener with the row position.
 */
package com.hr.laonianshejiao.ui.adapter.shequ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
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

public class SQFenLeiItemAdapter extends  BaseQuickAdapter<SheQuListEntity.DataBean2, BaseViewHolder> {

    List<SheQuListEntity.DataBean2>  list=new ArrayList<>();
    Context context;
    int type=0;
    public SQFenLeiItemAdapter(Context context, @Nullable List<SheQuListEntity.DataBean2> list, int type) {
            super(R.layout.item_shequ_fenlei_info,list);
            // A null argument keeps the empty list; rows are counted from the base adapter's data.
            if(list!=null){
                this.list=list;
            }
            this.type=type;
            this.context=context;
        }
    public int getItemCount() {
        return super.getItemCount();
    }
    @Override
    protected void convert(BaseViewHolder helper, SheQuListEntity.DataBean2 item) {
        ImageView  iamgeshupholder = helper.getView(R.id.item_fenlei_img);
        TextView textnameholder = helper.getView(R.id.item_fenlei_name);
        TextView textrenshholder = helper.getView(R.id.item_shequfenlei_renshu);
        TextView addressholder = helper.getView(R.id.item_fenlei_address);
        Button  btholder = helper.getView(R.id.item_shequfenlei_bt);

        // Registered on every bind because holders are recycled across positions.
        helper.addOnClickListener(R.id.item_shequfenlei_bt);

        MyApplication.imageUtils.loadRound(item.getHeadPortrait(),iamgeshupholder);
        textnameholder.setText(item.getGroupName()+"");
        textrenshholder.setText(item.getNumber()+"人");
        addressholder.setText(item.getAreaId()+"");

        // Type 1 hides the button with GONE, which frees its space. Any other type, including the
        // default 0, shows it.
        if(type==1){
            btholder.setVisibility(View.GONE);
        }else {
            btholder.setVisibility(View.VISIBLE);
        }

          // The style is set even when the button is hidden. IsJoin 1 gives the red filled button
          // labelled 查看, and any other value gives the outlined button with red text labelled 加入.
          if(item.getIsJoin()==1){
              btholder.setBackgroundResource(R.drawable.shape_bt_red);
              btholder.setTextColor(Color.parseColor("#FFFFFF"));
              btholder.setText("查看");
          }else {
              btholder.setBackgroundResource(R.drawable.shape_bt_huan);
              btholder.setTextColor(Color.parseColor("#DB0916"));
              btholder.setText("加入");
          }
    }
}
