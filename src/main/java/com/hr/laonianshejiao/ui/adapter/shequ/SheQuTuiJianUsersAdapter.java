/*
 * Binds recommended users to item_tuijianusers rows with a circular avatar, a nickname and a
 * follow button. Three children, the follow button, the close item and the avatar, are registered
 * for item-child clicks, so one listener tells them apart by view id. The follow button is hidden
 * on the row whose user id matches the uid stored in SpStorage.
 */
package com.hr.laonianshejiao.ui.adapter.shequ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.TuiJianUsersEntity;
import com.hr.laonianshejiao.utils.SpStorage;

import java.util.List;

public class SheQuTuiJianUsersAdapter extends  BaseQuickAdapter<TuiJianUsersEntity.DataBean2, BaseViewHolder> {

    List<TuiJianUsersEntity.DataBean2>  list;
    Context context;
    public SheQuTuiJianUsersAdapter(Context context, @Nullable List<TuiJianUsersEntity.DataBean2> list) {
            super(R.layout.item_tuijianusers,list);
            this.list=list;
            this.context=context;
        }
    public int getItemCount() {
        return list.size();
    }
    @Override
    protected void convert(BaseViewHolder helper, TuiJianUsersEntity.DataBean2 item) {
        ImageView  iamgeheadholder = helper.getView(R.id.item_tuijianuser_head);
        TextView textnameholder = helper.getView(R.id.item_tuijianuser_name);
        TextView textguanzhuholder = helper.getView(R.id.item_tuijianuser_guanzhubt);

       // Registered on every bind because holders are reused across positions.
       helper.addOnClickListener(R.id.item_tuijianuser_guanzhubt);
       helper.addOnClickListener(R.id.item_tuijianuser_cha);
       helper.addOnClickListener(R.id.item_tuijianuser_head);
        MyApplication.imageUtils.loadCircle(item.getHeadimg()+"",iamgeheadholder);
        textnameholder.setText(item.getNickname()+"");

        // The id is turned into text so it can be compared with the stored uid, so user id 42
        // matches only a stored uid of "42". INVISIBLE keeps the button's layout space.
        if(SpStorage.getUid().equals(item.getUserId()+"")){
            textguanzhuholder.setVisibility(View.INVISIBLE);
        }else {
            textguanzhuholder.setVisibility(View.VISIBLE);
        }

        // The label and style are still set when the button is hidden. Attention 1 gives grey
        // cancel-follow, and any other value gives red follow on the plain follow shape.
        if(item.getAttention()==1){
            textguanzhuholder.setText("取消关注");
            textguanzhuholder.setTextColor(Color.parseColor("#B5B5B5"));
            textguanzhuholder.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
        }else {
            textguanzhuholder.setText("关注");
            textguanzhuholder.setTextColor(Color.parseColor("#DB0916"));
            textguanzhuholder.setBackgroundResource(R.drawable.shape_guanzhu_bt);
        }
    }
}
