/*
 * Binds user rows into item_guanzhuandfans, showing a round avatar, the nickname and a follow
 * toggle. The toggle is hidden on the current user's own row and styled from getIs_follow. Taps on
 * the toggle and the avatar are registered as child clicks, so the host decides what they do.
 */
package com.hr.laonianshejiao.ui.adapter.me;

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
import com.hr.laonianshejiao.model.me.GuanZhuAndFansEntity;
import com.hr.laonianshejiao.utils.SpStorage;

import java.util.List;

public class GuanZhuAndFansAdapter extends BaseQuickAdapter<GuanZhuAndFansEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    List<GuanZhuAndFansEntity.DataBean2> list;

    public GuanZhuAndFansAdapter(Context context, @Nullable List<GuanZhuAndFansEntity.DataBean2> list) {
        super(R.layout.item_guanzhuandfans, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list reference given to the constructor.
        return list.size();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GuanZhuAndFansEntity.DataBean2 item) {
        ImageView head = helper.getView(R.id.item_messagethree_head);
        TextView name = helper.getView(R.id.item_messagethree_name);
        TextView guanzhubt = helper.getView(R.id.item_messagethree_guanzhu_bt);


        // Both views report through the base adapter's child click listener, and the host tells
        // them apart by view id.
        helper.addOnClickListener(R.id.item_messagethree_guanzhu_bt);
        helper.addOnClickListener(R.id.item_messagethree_head);


        MyApplication.imageUtils.loadCircle("" + item.getHeadimg(), head);
        name.setText("" + item.getNickname());

        // followId is converted to text with String.valueOf and compared with the stored uid. A
        // match means the row is the current user, so no follow button is shown.
        if (SpStorage.getUid().equals(String.valueOf(item.getFollowId()))){
            guanzhubt.setVisibility(View.GONE);
        }else {
            guanzhubt.setVisibility(View.VISIBLE);

        }
        // is_follow 1 gives the grey unfollow state and any other value the white-on-red follow
        // state. Both branches reset text, colour and background for recycled rows.
        if (item.getIs_follow() == 1) {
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
