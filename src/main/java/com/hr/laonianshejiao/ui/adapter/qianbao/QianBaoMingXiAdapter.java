/*
 * Binds QianBaoMingXiEntity entries into item_qianbaomingxi rows, each with a label chosen from
 * the entry type, its creation time and its income quota.
 */
package com.hr.laonianshejiao.ui.adapter.qianbao;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.qianbao.QianBaoMingXiEntity;

import java.util.List;

public class QianBaoMingXiAdapter extends BaseQuickAdapter<QianBaoMingXiEntity.DataBean2, BaseViewHolder> {
    Context context;
    List<QianBaoMingXiEntity.DataBean2> list;

    public QianBaoMingXiAdapter(Context context, @Nullable List<QianBaoMingXiEntity.DataBean2> data) {
        super(R.layout.item_qianbaomingxi, data);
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

        return list.size() + 1;
    }

    /**
     * 绑定页面数据
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, final QianBaoMingXiEntity.DataBean2 item) {
        TextView name = helper.getView(R.id.item_mingxi_name);
        TextView price = helper.getView(R.id.item_mingxi_price);
        TextView time = helper.getView(R.id.item_mingxi_time);
        // Types 10000, 20000 and 40000 get fixed labels. Any other type sets no label, so a
        // recycled row keeps its previous text.
        if (item.getType() == 10000) {
            name.setText("充值");//充值
        } else if (item.getType() == 20000) {
            name.setText("直播代课分成收益");
        } else if (item.getType() == 40000) {
            name.setText("打赏收益");
        }
        time.setText(item.getCreateTime() + "");

        // Whatever the type, the amount is shown as a plus sign and a space before the raw income
        // quota, with no scaling or number formatting.
        if (item.getType()==1){
            price.setText("+ " + item.getIncomeQuota());
        }else {
            price.setText("+ " + item.getIncomeQuota());
        }
    }
}
