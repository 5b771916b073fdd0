/*
 * Shows a list of images, one per entry, each loaded into item_kefu_img from the entry's value
 * string. No click targets are registered, so the rows only display.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.WebFuEntity;

import java.util.List;

public class KeFuListAdapter extends BaseQuickAdapter<WebFuEntity.DataBean, BaseViewHolder> {


    List<WebFuEntity.DataBean> list;
    Context context;

    public KeFuListAdapter(Context context, @Nullable List<WebFuEntity.DataBean> data) {
        super(R.layout.item_kefu_list, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, WebFuEntity.DataBean item) {
        ImageView img;
        img = helper.getView(R.id.item_kefu_img);
        // Concatenating with an empty string means a null value reaches the image loader as the
        // text null, not as null.
        MyApplication.imageUtils.load("" + item.getValue(), img);
    }

}
