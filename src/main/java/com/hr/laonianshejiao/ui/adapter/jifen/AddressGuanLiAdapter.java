/*
 * Binds each address entry to an item_addressguanli row that shows the recipient name, mobile
 * number and one address line. The edit and delete containers are registered as child-click
 * targets, so the hosting screen's item-child listener receives those taps along with the row
 * position.
 */
package com.hr.laonianshejiao.ui.adapter.jifen;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.jifen.AddressGuanLiEntity;

import java.util.List;

public class AddressGuanLiAdapter extends BaseQuickAdapter<AddressGuanLiEntity.DataBean2, BaseViewHolder> {
    Context context;
    List<AddressGuanLiEntity.DataBean2> list;

    public AddressGuanLiAdapter(Context context, @Nullable List<AddressGuanLiEntity.DataBean2> data) {
        super(R.layout.item_addressguanli, data);
        this.list = data;
        Log.i("cccccccccccccc2", "" + this.list.size());
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressGuanLiEntity.DataBean2 item) {
        TextView name,mobile,address;
        name=helper.getView(R.id.item_addressguanli_name);
        mobile=helper.getView(R.id.item_addressguanli_mobile);
        address=helper.getView(R.id.item_addressguanli_address);
        helper.addOnClickListener(R.id.item_addressguanli_bianji_lin);
        helper.addOnClickListener(R.id.item_addressguanli_shanchu_lin);
        name.setText(""+item.getUsername());
        mobile.setText(""+item.getMobile());
        // Area and address are joined with no separator. Because this is plain string
        // concatenation, a null part shows up as the text null.
        address.setText(item.getAreas()+item.getAddress());

    }

}
