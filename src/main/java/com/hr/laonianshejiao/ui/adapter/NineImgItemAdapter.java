/*
 * Sizes and loads each image URL in a grid whose cell size depends on imgsize, the image count
 * given by the caller. One image gets a single wide cell, two or four get half-width squares, and
 * any other count gets third-width squares. Each cell's layout params are rewritten on every bind,
 * before the image is loaded into it.
 */
package com.hr.laonianshejiao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class NineImgItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts as an empty list so getItemCount still works when the constructor gets null;
     * otherwise it is the same list handed to the base adapter.
     */
    List<String> list = new ArrayList<>();
    int imgsize;
    Context context;

    public NineImgItemAdapter(Context context, @Nullable List<String> list, int imgsize) {
        super(R.layout.item_nine_img, list);
        if(list != null){ this.list = list; }
        this.imgsize = imgsize;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.item_img);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) img.getLayoutParams();
        if(imgsize == 1){
            // Usable width is the screen width minus 30dp and 90dp. For example, if dp2px(30) is
            // 90 and dp2px(90) is 270 on a 1080 px screen, the image is 720 wide and (int)(720 ×
            // 0.7038123169) = 506 high.
            double width = MyApplication.screenWidth - MyApplication.dp2px(30) - MyApplication.dp2px(90);
            layoutParams1.width = (int) width;
            layoutParams1.height = (int) (width * 0.7038123169f);
        }else if(imgsize == 2 || imgsize == 4){
            double width = (MyApplication.screenWidth - MyApplication.dp2px(30) - MyApplication.dp2px(90)) / 2.0;
            layoutParams1.width = (int) width;
            layoutParams1.height = (int) (width * 1f);
        }else{
            // Takes an extra 5dp off before dividing by three; with the same numbers and dp2px(35)
            // = 105, the cell is (1080 − 105 − 270) / 3 = 235 px square.
            double width = (MyApplication.screenWidth - MyApplication.dp2px(30 + 5) - MyApplication.dp2px(90)) / 3.0;
            layoutParams1.width = (int) width;
            layoutParams1.height = (int) (width * 1f);
        }
        img.setLayoutParams(layoutParams1);
        MyApplication.imageUtils.loadRoundNine(""+item, img);
    }
}
