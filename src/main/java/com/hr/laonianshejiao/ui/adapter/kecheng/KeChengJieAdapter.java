/*
 * Renders a two-level course outline. Each section row shows its title and hosts a nested
 * RecyclerView, whose KeChengZiAdapter lists that section's sub-items. Taps on a sub-item's
 * item_yuyue_lin are forwarded to the JieChildClick listener with both the section position and
 * the sub-item position. The section's add container is registered as an ordinary child-click
 * target on this adapter.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;

import java.util.List;

public class KeChengJieAdapter extends BaseQuickAdapter<ZhiBoKechengEntity.JieBean, BaseViewHolder> {

    List<ZhiBoKechengEntity.JieBean> list;
    private Context mContext;

    public KeChengJieAdapter(Context context, @Nullable List<ZhiBoKechengEntity.JieBean> data) {
        super(R.layout.item_kecheng_jie, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoKechengEntity.JieBean item) {
        TextView title;
        RecyclerView rv;
        title = helper.getView(R.id.item_kechengmanager_jie_title);
        rv = helper.getView(R.id.item_kechengmanager_jie_rv);
        title.setText("" + item.getTitleLevel());

        helper.addOnClickListener(R.id.item_kechengmanager_jie_addlin);

        // A new layout manager and child adapter are created on every bind. This way a recycled
        // row always shows the sub-items of the section now bound, not those of the one it held
        // before.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        KeChengZiAdapter adapter1 = new KeChengZiAdapter(mContext, item.getTwoSections());
        rv.setAdapter(adapter1);

        adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_yuyue_lin:
                        if (jieChildClick != null) {
                            // The section index is read from the holder when the tap happens, not
                            // when the row was bound, so it matches the row's current place in the
                            // adapter.
                            jieChildClick.ziClick(helper.getAbsoluteAdapterPosition(), position);
                        }
                        break;
                }
            }
        });
    }

    public void setJieListener(JieChildClick jieChildClick) {
        this.jieChildClick = jieChildClick;
    }

    /**
     * The listener is read at tap time, so setting it after rows are bound still takes effect.
     * While it is unset, sub-item taps are ignored.
     */
    JieChildClick jieChildClick;

    public interface JieChildClick {
        void ziClick(int position, int zi);
    }
}
