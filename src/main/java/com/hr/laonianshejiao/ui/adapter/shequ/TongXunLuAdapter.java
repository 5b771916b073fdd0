/*
 * Binds each user entry into an item_tongxunlu row: a circular avatar, the nickname, and one
 * action button whose label and style depend on the entry and on the mode chosen at construction.
 * Mode 0 offers follow or unfollow from the attention flag. Any other mode first checks whether
 * the user has joined and offers an invite when not. Button and avatar taps are registered as
 * child clicks for the hosting screen, and the button is hidden on the signed-in user's own row.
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

public class TongXunLuAdapter extends BaseQuickAdapter<TuiJianUsersEntity.DataBean2, BaseViewHolder> {
    List<TuiJianUsersEntity.DataBean2> list;
    Context context;
    /**
     * Mode selector; the two-argument constructor leaves it at 0, so only the follow and unfollow
     * labels appear.
     */
    int type=0;
    public TongXunLuAdapter(Context context, @Nullable List<TuiJianUsersEntity.DataBean2> list) {
        super(R.layout.item_tongxunlu, list);
        this.list=list;
        this.context=context;
    }
    public TongXunLuAdapter(Context context, @Nullable List<TuiJianUsersEntity.DataBean2> list,int type) {
        super(R.layout.item_tongxunlu, list);
        this.list=list;
        this.context=context;
        this.type=type;
    }
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiJianUsersEntity.DataBean2 item) {
        ImageView imageViewhead = helper.getView(R.id.item_tongxunlu_head);
        TextView name = helper.getView(R.id.item_tongxunlu_name);
        TextView guanzhu = helper.getView(R.id.item_tongxunlu_bt);


        // Child clicks reach the adapter's item-child listener, where the view id tells the button
        // from the avatar.
        helper.addOnClickListener(R.id.item_tongxunlu_bt);
        helper.addOnClickListener(R.id.item_tongxunlu_head);


        MyApplication.imageUtils.loadCircle(item.getHeadimg() + "", imageViewhead);
        name.setText(item.getNickname() + "");
        // Each branch sets text, color and background together because rows are recycled and would
        // otherwise keep another entry's style.
        if (type == 0) {
            if (item.getAttention() == 1) {
                guanzhu.setText("取消关注");
                guanzhu.setTextColor(Color.parseColor("#B5B5B5"));
                guanzhu.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
            } else {
                guanzhu.setText("关注");
                guanzhu.setTextColor(Color.parseColor("#FFFFFF"));
                guanzhu.setBackgroundResource(R.drawable.shape_bt_red);
            }
        }else {
            // Example: in any mode other than 0, an entry with isJoin 0 gets the invite label
            // whatever its attention value.
            if (item.getIsJoin()==1){
                if (item.getAttention() == 1) {
                    guanzhu.setText("取消关注");
                    guanzhu.setTextColor(Color.parseColor("#B5B5B5"));
                    guanzhu.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
                } else {
                    guanzhu.setText("关注");
                    guanzhu.setTextColor(Color.parseColor("#FFFFFF"));
                    guanzhu.setBackgroundResource(R.drawable.shape_bt_red);
                }
            }else {
                guanzhu.setText("邀请");
                guanzhu.setTextColor(Color.parseColor("#B5B5B5"));
                guanzhu.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
            }
        }
        // The user id is turned into a string to compare with the stored uid. Both branches set
        // visibility, so a recycled row that was hidden for the signed-in user shows again for
        // others.
        if (SpStorage.getUid().equals(item.getUserId()+"")){
            guanzhu.setVisibility(View.GONE);
        }else {
            guanzhu.setVisibility(View.VISIBLE);
        }

    }
}
