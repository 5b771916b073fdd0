/*
 * Binds one row per ShiZisEntity.DataBean2 into item_shizis, showing a round avatar, the nickname,
 * the content text and a follow button styled from the item's attention flag. The button is only
 * registered as a child click view, so taps go to the host's item-child click listener and are not
 * handled here.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.ShiZisEntity;

import java.util.List;

public class ShiZisAdapter extends BaseQuickAdapter<ShiZisEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    List<ShiZisEntity.DataBean2> list;

    public ShiZisAdapter(Context context, @Nullable List<ShiZisEntity.DataBean2> list) {
        super(R.layout.item_shizis, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShiZisEntity.DataBean2 item) {
        ImageView head = helper.getView(R.id.item_messagethree_head);
        TextView name = helper.getView(R.id.item_messagethree_name);
        TextView guanzhubt = helper.getView(R.id.item_messagethree_guanzhu_bt);
        TextView info = helper.getView(R.id.item_messagethree_content);


        helper.addOnClickListener(R.id.item_messagethree_guanzhu_bt);


        // Concatenating with "" turns a null field into the text "null" rather than passing null
        // on.
        MyApplication.imageUtils.loadCircle("" + item.getHeadimg(), head);
        name.setText("" + item.getNickname());
        info.setText("" + item.getContent());


        // Attention 1 shows the grey unfollow label and any other value shows the white-on-red
        // follow label. Both branches set text, colour and background because row views are
        // recycled.
        if (item.getAttention() == 1) {
            guanzhubt.setText("取消关注");
            guanzhubt.setTextColor(Color.parseColor("#B5B5B5"));
            guanzhubt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
        } else {
            guanzhubt.setText("关注");
            guanzhubt.setTextColor(Color.parseColor("#FFFFFF"));
            guanzhubt.setBackgroundResource(R.drawable.shape_bt_red);
        }


    }
}
