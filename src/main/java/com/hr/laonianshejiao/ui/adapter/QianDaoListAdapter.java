/*
 * Renders a set of square buttons, one per entity, each labelled with "+" and its 1-based
 * position. The entity's completion code picks the text colour, the background and whether the
 * title is shown. The button side is recomputed on every bind from the screen width.
 */
package com.hr.laonianshejiao.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.vip.RenWuSEntity;

import java.util.List;

public class QianDaoListAdapter extends BaseQuickAdapter<RenWuSEntity.DataBean2, BaseViewHolder> {
    List<RenWuSEntity.DataBean2> list;
    Context context;

    public QianDaoListAdapter(Context context, @Nullable List<RenWuSEntity.DataBean2> list) {
        super(R.layout.item_qiandao, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, RenWuSEntity.DataBean2 item) {

        TextView btn = helper.getView(R.id.item_qiandao_bt);
        TextView title = helper.getView(R.id.item_qiandao_title);
        // The label comes from the adapter position, not from the entity: position 0 shows "+1"
        // and position 6 shows "+7".
        btn.setText("+"+(helper.getAbsoluteAdapterPosition() + 1));
        // Codes 1 and 3 share the grey style and differ only in title visibility. Every other
        // code, including 0, gets the red background with white text. INVISIBLE rather than GONE
        // keeps the title's space in the layout.
        switch (item.getIsComplete()){
            case 1:
                title.setVisibility(View.INVISIBLE);
                btn.setTextColor(Color.parseColor("#3C3C3C"));
                btn.setBackgroundResource(R.drawable.shape_qiandao_tag_false);
                break;
            case 3:
                title.setVisibility(View.VISIBLE);
                btn.setTextColor(Color.parseColor("#3C3C3C"));
                btn.setBackgroundResource(R.drawable.shape_qiandao_tag_false);
                break;
            default:
                title.setVisibility(View.INVISIBLE);
                btn.setTextColor(Color.parseColor("#FFFFFF"));
                btn.setBackgroundResource(R.drawable.shape_bt_red);
                break;
        }
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) btn.getLayoutParams();
        // Seven equal cells fit across the screen after 96dp is removed. On a 1080 px screen where
        // dp2px(96) is 288, the side is (int)(792 / 7) = 113 px, used for both width and height.
        double width = (MyApplication.screenWidth - MyApplication.dp2px(48 +48)) / 7.0;
        layoutParams1.width = layoutParams1.height = (int) width;
        btn.setLayoutParams(layoutParams1);
    }
}
