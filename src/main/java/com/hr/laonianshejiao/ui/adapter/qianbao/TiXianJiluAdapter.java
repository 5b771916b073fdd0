/*
 * Binds TiXianJiLuEntity records into item_tixianjilu rows, which use the item_mingxi view ids.
 * Each row is labelled by its type and shows its creation time and its amount converted from the
 * stored integer.
 */
package com.hr.laonianshejiao.ui.adapter.qianbao;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.qianbao.TiXianJiLuEntity;

import java.util.List;

public class TiXianJiluAdapter extends BaseQuickAdapter<TiXianJiLuEntity.DataBean2, BaseViewHolder> {
    Context context;
    List<TiXianJiLuEntity.DataBean2> list;

    public TiXianJiluAdapter(Context context, @Nullable List<TiXianJiLuEntity.DataBean2> data) {
        super(R.layout.item_tixianjilu, data);
        this.list = data;
        Log.i("cccccccccccccc2", "" + list.size());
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
    protected void convert(BaseViewHolder helper, final TiXianJiLuEntity.DataBean2 item) {
        TextView name = helper.getView(R.id.item_mingxi_name);
        TextView price = helper.getView(R.id.item_mingxi_price);
        TextView time = helper.getView(R.id.item_mingxi_time);
        // Only type 1 gets the 微信提现 label; every other value, including 0 or unknown codes, is
        // labelled 支付宝提现.
        if (item.getType() == 1) {
            name.setText("微信提现");
        } else {
            name.setText("支付宝提现");
        }
        time.setText(item.getCreateTime() + "");

        // The withdrawal amount is cast to double and divided by 100 before formatting with
        // MyApplication.twoD. For example, 5000 becomes 50.0 and is shown after ¥.
        price.setText("¥" + MyApplication.twoD.format((double) item.getWithdrawalAmount() / 100.00));
    }
}
