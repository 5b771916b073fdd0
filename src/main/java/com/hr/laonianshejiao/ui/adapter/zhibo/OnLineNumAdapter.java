/*
 * Lists online users with an avatar, a nickname and a follow toggle button. Taps on the button and
 * on the avatar reach the owning screen as child clicks. The button is hidden on the row whose id
 * matches the stored user id; on other rows its style comes from the item's attention flag.
 */
package com.hr.laonianshejiao.ui.adapter.zhibo;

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
import com.hr.laonianshejiao.model.me.OnLineNumEntity;
import com.hr.laonianshejiao.utils.SpStorage;

import java.util.List;

public class OnLineNumAdapter extends BaseQuickAdapter<OnLineNumEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    List<OnLineNumEntity.DataBean2> list;

    public OnLineNumAdapter(Context context, @Nullable List<OnLineNumEntity.DataBean2> data) {
        super(R.layout.item_guanzhuandfans, data);
        this.mContext = context;
        this.list = data;
    }

    /**
     * Row count is read from the list reference kept from the constructor.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLineNumEntity.DataBean2 item) {
        ImageView head = helper.getView(R.id.item_messagethree_head);
        TextView name = helper.getView(R.id.item_messagethree_name);

        TextView guanzhubt = helper.getView(R.id.item_messagethree_guanzhu_bt);

        helper.addOnClickListener(R.id.item_messagethree_guanzhu_bt);
        helper.addOnClickListener(R.id.item_messagethree_head);


        MyApplication.imageUtils.loadCircle(item.getHeadimg() + "", head);
        name.setText("" +item.getNickname());

        // Ids are compared as strings, so item id 42 matches a stored uid of "42". Both visibility
        // states are set because row views are reused.
        if (SpStorage.getUid().equals(item.getId() + "")) {//同一个人隐藏关注
            guanzhubt.setVisibility(View.GONE);
        } else {
            guanzhubt.setVisibility(View.VISIBLE);
        }


        //0:未关注 1:已关注
        if (item.getAttention() == 1) {
            guanzhubt.setText("取消关注");
            guanzhubt.setTextColor(Color.parseColor("#B5B5B5"));
            guanzhubt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
        } else {
            // Any attention value other than 1 is treated as not followed and gets the red follow
            // button.
            guanzhubt.setText("关注");
            guanzhubt.setTextColor(Color.parseColor("#FFFFFF"));
            guanzhubt.setBackgroundResource(R.drawable.shape_bt_red);
        }


    }
}
