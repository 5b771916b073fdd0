/*
 * Shows picked image paths in a grid, three per row, where the item "ADD" renders an add icon
 * instead of a loaded image. Other cells show a delete icon unless type is 3. Clicks on that icon
 * reach the host through the base adapter's item-child click listener. The cell container and the
 * image are both resized on every bind.
 */
package com.hr.laonianshejiao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;

import java.util.List;

public class SelectIamgesShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    List<String> list;
    int type;//3时隐藏删除按钮

    public SelectIamgesShowAdapter(Context mContext, @Nullable List<String> list) {
        super(R.layout.item_select_images, list);
        this.mContext = mContext;
        this.list = list;
    }
    public SelectIamgesShowAdapter(Context mContext, @Nullable List<String> list, int type) {
        super(R.layout.item_select_images, list);
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.select_img);
        ImageView deleteImg = helper.getView(R.id.select_delete_img);
        // Registers the delete icon so the host's item-child click listener receives its clicks
        // along with this row's position; this happens whether or not the icon ends up visible.
        helper.addOnClickListener(R.id.select_delete_img);
        RelativeLayout rel = helper.getView(R.id.select_rel);
        // Refers to the same view as img, since both look up R.id.select_img.
        ImageView selectImg = helper.getView(R.id.select_img);
        // "ADD" is matched with equals, so item must not be null here.
        if(item.equals("ADD")){//添加图片
            deleteImg.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.icon_add);
        }else{
            if(type == 3){
                deleteImg.setVisibility(View.GONE);
            }else{
                deleteImg.setVisibility(View.VISIBLE);
            }
            MyApplication.imageUtils.loadRound(item ,img);
        }
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rel.getLayoutParams();
        // Cell height is a third of the screen width less 60dp, and the square image is that size
        // less another 5dp. With a 1080 px screen, dp2px(60) = 180 and dp2px(5) = 15, the cell is
        // 300 high and the image 285 square.
        layoutParams1.height = (int) ((MyApplication.screenWidth - MyApplication.dp2px(60)) / 3f);
        rel.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) selectImg.getLayoutParams();
        layoutParams2.width = layoutParams2.height = (int) ((MyApplication.screenWidth - MyApplication.dp2px(60)) / 3f - MyApplication.dp2px(5));
        selectImg.setLayoutParams(layoutParams2);
    }
}
