/*
 * Shows each privilege entry as a round icon with its name. Every cell is forced to a quarter of
 * the screen width, so four cells fill one row across.
 */
package com.hr.laonianshejiao.ui.adapter.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.vip.VipCardsEntity;

import java.util.List;

public class TeQuanAdapter extends BaseQuickAdapter<VipCardsEntity.TeQuanBean, BaseViewHolder> {

    private Context mContext;
    List<VipCardsEntity.TeQuanBean> list;

    public TeQuanAdapter(Context context, @Nullable List<VipCardsEntity.TeQuanBean> data) {
        super(R.layout.item_tequan, data);
        this.mContext = context;
        this.list = data;
    }

    /**
     * Row count comes from the list kept from the constructor, the same one passed to the base
     * adapter.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, VipCardsEntity.TeQuanBean item) {
        ImageView imageView = helper.getView(R.id.item_tequan_img);
        TextView named = helper.getView(R.id.item_tequan_name);
        LinearLayout lin = helper.getView(R.id.item_tequan_lin);

        MyApplication.imageUtils.loadCircleZS(item.getUrl()+"",imageView);
        named.setText(""+item.getName());

        // The width is recalculated on each bind; on a 1080 px screen each cell becomes 270 px,
        // and integer division drops any remainder.
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lin.getLayoutParams();
        lp.width=(MyApplication.screenWidth/4);
        lin.setLayoutParams(lp);


    }
}
