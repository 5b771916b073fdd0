/*
 * Binds user entries into item_blacks rows that show a nickname and a circle-cropped avatar. Both
 * the avatar and the row button are registered as child-click targets. The hosting screen's
 * item-child listener tells them apart by view id and also gets the row position.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.me.BlacksEntity;

import java.util.List;

public class BlacksAdapter extends BaseQuickAdapter<BlacksEntity.DataBean2, BaseViewHolder> {


    List<BlacksEntity.DataBean2> list;
    Context context;

    public BlacksAdapter(Context context, @Nullable List<BlacksEntity.DataBean2> data) {
        super(R.layout.item_blacks, data);
        this.list = data;
        this.context = context;
    }

    /**
     * The row count comes straight from the list passed to the constructor, so it tracks that same
     * list object. An empty list gives no rows.
     */
    @Override
    public int getItemCount() {

        return list.size();
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, BlacksEntity.DataBean2 item) {
        ImageView head;
        Button bt;
        TextView name;
        head = helper.getView(R.id.item_black_head);
        bt = helper.getView(R.id.item_black_bt);
        name = helper.getView(R.id.item_black_name);
        // String concatenation turns a null nickname into the text null rather than leaving the
        // view blank.
        name.setText("" + item.getNickname());
        MyApplication.imageUtils.loadCircle("" + item.getHeadimg(), head);
        helper.addOnClickListener(R.id.item_black_bt);
        helper.addOnClickListener(R.id.item_black_head);

    }

}
