/*
 * Binds MessageXiTongListEntity entries into the item_huodong_list row layout, showing a cover
 * image, a title and a creation time. The end-time view of that layout is hidden on every row
 * because convert never fills it. Covers load through the app-wide image helper.
 */
package com.hr.laonianshejiao.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.message.MessageXiTongListEntity;

import java.util.List;

public class MessageXiTongListAdapter extends BaseQuickAdapter<MessageXiTongListEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<MessageXiTongListEntity.DataBean2> list;

    public MessageXiTongListAdapter(Context context, @Nullable List<MessageXiTongListEntity.DataBean2> data) {
        super(R.layout.item_huodong_list, data);
        this.mContext = context;
        this.list = data;

    }

    /**
     * 获取总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // The row count comes straight from the list given to the constructor, which is the same
        // list the base adapter holds, so that list must be non-null.
        return list.size();

    }

    /**
     * 绑定页面数据
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, final MessageXiTongListEntity.DataBean2 item) {
        ImageView cover = helper.getView(R.id.item_huodong_cover);
        TextView title = helper.getView(R.id.item_huodong_title);//标题
        TextView timejiezhi = helper.getView(R.id.item_huodong_timejiezhi);//结束时间
        TextView time = helper.getView(R.id.item_huodong_time);//时间
        MyApplication.imageUtils.load("" + item.getCover(), cover);
        title.setText("" + item.getTitle());
        // This view is hidden on every bind so that a recycled row never shows it.
        timejiezhi.setVisibility(View.GONE);
        time.setText(item.getCreateTime()+"");
    }
}
