/*
 * Binds comment entries to item_pinglunlist rows with a circular author portrait, the author name,
 * the content text and ctime. Because the row count is taken from BaseQuickAdapter, changes made
 * through the base adapter's own data methods show up in the count directly.
 */
package com.hr.laonianshejiao.ui.adapter.shequ;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.PingLunListEntity;

import java.util.List;

public class PingLunListAdapter extends  BaseQuickAdapter<PingLunListEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<PingLunListEntity.DataBean2>  list;
    public PingLunListAdapter(Context context, @Nullable List<PingLunListEntity.DataBean2> list) {
            super(R.layout.item_pinglunlist,list);
            this.mContext=context;
            this.list=list;
        }
    /**
     * Counts the adapter's current data plus any header, footer, empty view or load-more row.
     */
    public int getItemCount() {
        return super.getItemCount();
    }
    @Override
    protected void convert(BaseViewHolder helper, PingLunListEntity.DataBean2 item) {
        ImageView imageViewtu=helper.getView(R.id.item_pinglun_head);

        TextView textname= helper.getView(R.id.item_pinglun_name);

        TextView textwenz= helper.getView(R.id.item_pinglun_content);

        TextView texttime= helper.getView(R.id.item_pinglun_time);
        // Every field is concatenated with "", so a null portrait, name, content or time appears
        // as the text null.
        MyApplication.imageUtils.loadCircle(item.getUser_portrait()+"",imageViewtu);

        textname.setText(item.getUser_name()+"");

        textwenz.setText(item.getContent()+"");

        texttime.setText(item.getCtime()+"");
    }
}
