/*
 * Fills one item_renwu row per task entry with the task name, a limit text built from frequency
 * and condition, a "+points" reward and an action button. The button's label and colours come from
 * the completion flag. For open tasks the label also depends on the first keyword found in the
 * task name. Taps on the button are registered as child clicks, so the screen that owns the
 * adapter decides what happens.
 */
package com.hr.laonianshejiao.ui.adapter.vip;

import android.annotation.SuppressLint;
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
import com.hr.laonianshejiao.model.vip.RenWuSEntity;

import java.util.List;

public class RenWuAdapter extends BaseQuickAdapter<RenWuSEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    List<RenWuSEntity.DataBean2> list;
    int type;

    public RenWuAdapter(Context context, @Nullable List<RenWuSEntity.DataBean2> data, int type) {
        super(R.layout.item_renwu, data);
        this.mContext = context;
        this.list = data;
        this.type = type;
    }

    /**
     * Counts the list reference kept from the constructor, the same list handed to the base
     * adapter, so the rows follow changes made to that list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, RenWuSEntity.DataBean2 item) {
        ImageView imageView = helper.getView(R.id.item_renwu_img);
        TextView named = helper.getView(R.id.item_renwu_name);
        TextView textd = helper.getView(R.id.item_renwu_text);
        TextView title3 = helper.getView(R.id.item_renwu_jifen);
        TextView bt = helper.getView(R.id.item_renwu_bt);
        // Registers the button with the adapter's child-click callback, so the owning screen, not
        // this adapter, handles the tap.
        helper.addOnClickListener(R.id.item_renwu_bt);

        MyApplication.imageUtils.loadRoundNine(item.getImg() + "", imageView);


        if (type == 1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        named.setText("" + item.getTaskName());
        // A frequency of 0 or 1 shows the one-time label; otherwise condition and frequency are
        // joined, e.g. condition 2 and frequency 5 give "2/5次".
        if (item.getFrequency() <= 1) {
            textd.setText("限一次");
        } else {
            textd.setText(item.getCondition() + "" + "/" + item.getFrequency() + "次");
        }
        title3.setText("+" + item.getIntegral());

        // Only status 2 gets the grey finished button; every other value is treated as not done.
        if (item.getIsComplete() == 2) {//已完成
            bt.setText("已完成");
            bt.setTextColor(Color.parseColor("#898989"));
            bt.setBackgroundResource(R.drawable.shape_renwu_bt_hui);
        } else {
            // Keywords are checked in this order and the first match wins, so a name holding both
            // 关注 and 分享 gets the follow label; a name with none keeps the default label.
            String contentd = "去完成";
            if (item.getTaskName().contains("关注")) {
                contentd = "立即关注";
            } else if (item.getTaskName().contains("加入")) {
                contentd = "立即加入";
            } else if (item.getTaskName().contains("发布")) {
                contentd = "立即发布";
            } else if (item.getTaskName().contains("分享")) {
                contentd = "立即分享";
            } else if (item.getTaskName().contains("完善")) {
                contentd = "完善资料";
            } else if (item.getTaskName().contains("赞")) {
                contentd = "立即点赞";
            } else if (item.getTaskName().contains("评论")) {
                contentd = "立即评论";
            } else if (item.getTaskName().contains("观")) {
                contentd = "立即观看";
            }


            // Text, colour and background are set in both branches because RecyclerView reuses row
            // views, which would otherwise keep the previous row's style.
            bt.setText(contentd + "");
            bt.setTextColor(Color.parseColor("#FFFFFF"));
            bt.setBackgroundResource(R.drawable.shape_bt_red);
        }


    }
}
