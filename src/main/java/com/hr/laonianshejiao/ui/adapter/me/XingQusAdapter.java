/*
 * Binds interest tiles into item_xingqu, showing an image, a name and a selected or unselected
 * look driven by the item's type field. Type 1 draws the tile as selected and every other value as
 * unselected. The host therefore changes a tile's look by updating type and refreshing the row.
 */
package com.hr.laonianshejiao.ui.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.me.XingQusEntity;

import java.util.List;

public class XingQusAdapter extends BaseQuickAdapter<XingQusEntity.DataBean, BaseViewHolder> {

    private Context mContext;
    List<XingQusEntity.DataBean> list;

    public XingQusAdapter(Context context, @Nullable List<XingQusEntity.DataBean> list) {
        super(R.layout.item_xingqu, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list reference given to the constructor.
        return list.size();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final XingQusEntity.DataBean item) {

        RelativeLayout layout = helper.getView(R.id.item_xingqu_rel);
        TextView xingqu_name = helper.getView(R.id.item_xingqu_name);
        ImageView xingqu_tag = helper.getView(R.id.item_xingqu_tag);
        ImageView xingqu_img = helper.getView(R.id.item_xingqu_img);

        // Concatenating with "" passes the text "null" when the image field is null.
        MyApplication.imageUtils.loadxingqu("" + item.getImg(), xingqu_img);

        xingqu_name.setText(item.getName());

        // Type 1 gives a red name, a visible tag icon and the selected background. Any other value
        // gives a grey name, a hidden tag and the unselected background. Each branch sets all
        // three because views are recycled.
        if (item.getType() == 1){
            xingqu_name.setTextColor(Color.parseColor("#DB0916"));
            xingqu_tag.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.shape_xingquitem_true);
        }else {
            xingqu_name.setTextColor(Color.parseColor("#333333"));
            xingqu_tag.setVisibility(View.GONE);
            layout.setBackgroundResource(R.drawable.shape_xingquitem_false);
        }
    }
}
