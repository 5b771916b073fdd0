/*
 * Fills each row of the redemption record list with a cover image, the product name, the points
 * spent and a status badge. The badge text and the button text both depend on the entry's status.
 * The button is registered as a child-click target, so taps reach the item-child listener set by
 * the hosting screen together with the row position.
 */
package com.hr.laonianshejiao.ui.adapter.jifen;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jifen.DuiHuanJiLuListEntity;

import java.util.List;

public class DuiHuanJiluAdapter extends BaseQuickAdapter<DuiHuanJiLuListEntity.DataBean2, BaseViewHolder> {
    Context context;
    List<DuiHuanJiLuListEntity.DataBean2> list;

    public DuiHuanJiluAdapter(Context context, @Nullable List<DuiHuanJiLuListEntity.DataBean2> data) {
        super(R.layout.item_duihuanjilu, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, DuiHuanJiLuListEntity.DataBean2 item) {
        ImageView coverimg;
        TextView title, jifen;
        Button bt;
        TextView zhuangtai;

        coverimg = helper.getView(R.id.item_duihuanjilu_img);
        title = helper.getView(R.id.item_duihuanjilu_title);
        jifen = helper.getView(R.id.item_duihuanjilu_jifen);
        bt = helper.getView(R.id.item_duihuanjilu_bt);
        zhuangtai = helper.getView(R.id.item_duihuanjilu_zhuangtai_tv);
        helper.addOnClickListener(R.id.item_duihuanjilu_bt);
        title.setText("" + item.getCommodityName());
        // The amount is shown as a number followed by the points unit, so 120 becomes 120积分.
        jifen.setText(item.getAmount() + "积分");
        MyApplication.imageUtils.loadRoundNine("" + item.getCover(), coverimg);

        // Only status 3 counts as signed for (已签收). Every other value, including unknown ones,
        // shows 待收货 with a 确认收货 (confirm receipt) button. Both branches set the background and the
        // text, so a recycled row never keeps the state of the previous one.
        if (item.getStatus() == 3) {
            zhuangtai.setBackgroundResource(R.drawable.shape_qianshou_tv);
            zhuangtai.setText("已签收");
            bt.setText("已签收");
        } else {
            zhuangtai.setBackgroundResource(R.drawable.shape_jifenshuxian_bg);
            zhuangtai.setText("待收货");
            bt.setText("确认收货");
        }

    }

}
