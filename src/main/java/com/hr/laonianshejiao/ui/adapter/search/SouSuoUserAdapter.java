/*
 * Binds user search results to item_sousuouser rows with a circular avatar, a nickname and a
 * follow toggle. The toggle is registered as a child click target, so taps reach the adapter's
 * item-child click listener with the row position. The toggle's look comes only from the item's
 * attention value at bind time, so a change shows once the row is rebound.
 */
package com.hr.laonianshejiao.ui.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.search.SearchUserEntity;

import java.util.List;

public class SouSuoUserAdapter  extends  BaseQuickAdapter<SearchUserEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    List<SearchUserEntity.DataBean2>  list;
    public SouSuoUserAdapter(Context context, @Nullable List<SearchUserEntity.DataBean2> list) {
            super(R.layout.item_sousuouser,list);
            this.mContext=context;
            this.list=list;
        }
    public int getItemCount() {
        return list.size();
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchUserEntity.DataBean2 item) {
        ImageView iamgeviewtu=helper.getView(R.id.item_messagethree_head);
        TextView textname=helper.getView(R.id.item_messagethree_name);
        TextView guanzhubt=helper.getView(R.id.item_messagethree_guanzhu_bt);
        // Registered on every bind because convert runs for each holder as it is reused for a new
        // position.
        helper.addOnClickListener(R.id.item_messagethree_guanzhu_bt);

        MyApplication.imageUtils.loadCircle(item.getHeadimg()+"",iamgeviewtu);

        textname.setText(item.getNickname()+"");

        // Both branches set text, color and background, so a recycled row does not keep the
        // previous user's state. Attention 1 shows cancel-follow in grey, and any other value
        // shows follow in white on red.
        if(item.getAttention()==1){
            guanzhubt.setText("取消关注");
            guanzhubt.setTextColor(Color.parseColor("#B5B5B5"));
            guanzhubt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
        }else {
            guanzhubt.setText("关注");
            guanzhubt.setTextColor(Color.parseColor("#FFFFFF"));
            guanzhubt.setBackgroundResource(R.drawable.shape_bt_red);
        }
    }
}
