/*
 * Binds message rows in which one layout serves several list kinds, chosen by the type given to
 * the constructor. Avatar, name and time are filled on every row, and type then decides which
 * buttons, content text, like label and divider appear. Taps on the follow, reply and view buttons
 * and on the avatar are only registered here; a handler attached to the adapter tells them apart
 * by view id. Follow state comes from each item's attention field.
 */
package com.hr.laonianshejiao.ui.adapter.message;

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
import com.hr.laonianshejiao.model.message.MSGThreeEntity;
import com.hr.laonianshejiao.utils.SpStorage;

import java.util.List;

public class MessageThreeAdapter extends BaseQuickAdapter<MSGThreeEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<MSGThreeEntity.DataBean2> list;
    int type;

    /**
     * type is fixed for the adapter's lifetime, so one instance shows a single kind of list: 1 for
     * follow rows, 2 for likes, 3 for comments, with any other value falling back to the follow
     * layout.
     */
    public MessageThreeAdapter(Context context, @Nullable List<MSGThreeEntity.DataBean2> data, int type) {
        super(R.layout.item_mssage_three, data);
        this.mContext = context;
        this.list = data;
        this.type = type;

    }

    /**
     * 获取总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * 绑定页面数据
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, final MSGThreeEntity.DataBean2 item) {
        ImageView head = helper.getView(R.id.item_messagethree_head);//头像
        TextView name = helper.getView(R.id.item_messagethree_name);//名称
        TextView time = helper.getView(R.id.item_messagethree_time);//时间
        TextView guanzhuBt = helper.getView(R.id.item_messagethree_guanzhu_bt);//关注按钮
        TextView huifuBt = helper.getView(R.id.item_messagethree_huifu_bt);//回复按钮
        TextView dianzan = helper.getView(R.id.item_messagethree_dianzan);//点赞
        TextView chakanBt = helper.getView(R.id.item_messagethree_chakan_bt);//查看按钮
        TextView content = helper.getView(R.id.item_messagethree_content);//内容
        View view = helper.getView(R.id.item_messagethree_line);//分割线

        // Registering these ids routes their taps to the adapter's item-child click listener
        // rather than to the row click.
        helper.addOnClickListener(R.id.item_messagethree_guanzhu_bt);//关注/取消关注
        helper.addOnClickListener(R.id.item_messagethree_huifu_bt);//回复
        helper.addOnClickListener(R.id.item_messagethree_chakan_bt);//查看
        helper.addOnClickListener(R.id.item_messagethree_head);//头像

        MyApplication.imageUtils.loadCircle(""+item.getHeadimg(),head);
        name.setText(""+item.getNickname());
        time.setText(item.getCreateTime());
        content.setText(""+item.getContent());

        // Each branch sets the visibility of every optional view because row views are recycled
        // and would otherwise keep the state of the item that used them last.
        if(type==1){//关注
            guanzhuBt.setVisibility(View.VISIBLE);
            huifuBt.setVisibility(View.GONE);
            chakanBt.setVisibility(View.GONE);

            content.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            dianzan.setVisibility(View.GONE);

            // attention 1 means the user already follows, so the button offers unfollowing in
            // grey; any other value shows a red follow button.
            if(item.getAttention()==1){
                //我已经关注了
                guanzhuBt.setText("取消关注");
                guanzhuBt.setTextColor(Color.parseColor("#B5B5B5"));
                guanzhuBt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
            }else{
                //我还没有关注
                guanzhuBt.setText("关注");
                guanzhuBt.setTextColor(Color.parseColor("#FFFFFF"));
                guanzhuBt.setBackgroundResource(R.drawable.shape_bt_red);
            }
        }else if(type==2){//点赞
            guanzhuBt.setVisibility(View.GONE);
            huifuBt.setVisibility(View.GONE);
            chakanBt.setVisibility(View.VISIBLE);

            content.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            dianzan.setVisibility(View.VISIBLE);
        }else if(type==3){//评论
            guanzhuBt.setVisibility(View.GONE);

            // The reply user id is turned into a string so it can be compared with the stored uid.
            // For example, uid "42" and reply user id 42 both give "42", so the reply button is
            // hidden on the user's own comment. SpStorage.getUid() must not return null here.
            if(SpStorage.getUid().equals(item.getReplyUserId()+"")){
                //是我本人
                huifuBt.setVisibility(View.GONE);
            }else{
                //不是我本人
                huifuBt.setVisibility(View.VISIBLE);
            }

            chakanBt.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            dianzan.setVisibility(View.GONE);
        }else{
            guanzhuBt.setVisibility(View.VISIBLE);
            huifuBt.setVisibility(View.GONE);
            chakanBt.setVisibility(View.GONE);

            content.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            dianzan.setVisibility(View.GONE);
        }

    }
}
