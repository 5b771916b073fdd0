/*
 * Binds order records into item_order_jilu rows: cover image, order number, order name, a price
 * converted from the stored integer amount, and a status button whose colour and label follow the
 * order status. Status codes 10000, 20000 and 30000 each pick a background and a label, and the
 * button is styled only for those three codes.
 */
package com.hr.laonianshejiao.ui.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.me.OrderJiLuEntity;

import java.util.List;

public class OrderJiLuAdapter extends BaseQuickAdapter<OrderJiLuEntity.DataBean2, BaseViewHolder> {
    Context context;
    List<OrderJiLuEntity.DataBean2> list;

    public OrderJiLuAdapter(Context context, @Nullable List<OrderJiLuEntity.DataBean2> data) {
        super(R.layout.item_order_jilu, data);
        this.list = data;
        this.context = context;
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
    protected void convert(BaseViewHolder helper, final OrderJiLuEntity.DataBean2 item) {
        TextView bianhao = helper.getView(R.id.item_order_number);
        TextView title = helper.getView(R.id.item_order_title);
        TextView price = helper.getView(R.id.item_order_price);
        ImageView img = helper.getView(R.id.item_order_img);
        Button bt = helper.getView(R.id.item_order_bt);

        MyApplication.imageUtils.load(item.getCover() + "", img);
        bianhao.setText(item.getOrderNumber() + "");
        title.setText(item.getOrderName() + "");
        // The product price is cast to double and divided by 100 before formatting with
        // MyApplication.twoD. A stored 1999 becomes 19.99 and is shown after ¥.
        price.setText("¥" + MyApplication.twoD.format((double) item.getProductPrice() / 100.00));

        // Any status other than these three codes leaves the button with the background and text
        // from its last bind, since the views are recycled.
        if (item.getStatus() == 10000) {//未支付
            bt.setBackgroundResource(R.drawable.shape_order_daizhifu_bt);
            bt.setTextColor(Color.parseColor("#FFFFFF"));
            bt.setText("待支付");
        } else if (item.getStatus() == 20000) {//已支付
            bt.setBackgroundResource(R.drawable.shape_order_daizhifu_bt);
            bt.setTextColor(Color.parseColor("#FFFFFF"));
            bt.setText("已支付");
        } else if (item.getStatus() == 30000) {//已过期
            bt.setBackgroundResource(R.drawable.shape_order_yiguoqi_bt);
            bt.setTextColor(Color.parseColor("#FFFFFF"));
            bt.setText("已过期");
        }
    }
}
