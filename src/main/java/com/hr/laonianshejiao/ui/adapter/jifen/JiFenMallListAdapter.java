/*
 * Binds points-mall products into item_jifen_mall rows with a cover image, a name and a points
 * price. The exchange button is registered as a child-click target. Each card's container height
 * is forced from the screen width, so cards come out the same size whatever the image size.
 */
package com.hr.laonianshejiao.ui.adapter.jifen;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jifen.JiFenMallListEntity;

import java.util.List;

public class JiFenMallListAdapter extends BaseQuickAdapter<JiFenMallListEntity.DataBean2, BaseViewHolder> {
    Context context;
    List<JiFenMallListEntity.DataBean2> list;

    public JiFenMallListAdapter(Context context, @Nullable List<JiFenMallListEntity.DataBean2> data) {
        super(R.layout.item_jifen_mall, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return list.size() + 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenMallListEntity.DataBean2 item) {
        ImageView coverimg;
        TextView title, jifenTv;
        RelativeLayout item_zhibolist_rel;
        coverimg = helper.getView(R.id.item_xuexixiu_img);
        title = helper.getView(R.id.item_xuexixiu_content);
        jifenTv = helper.getView(R.id.item_jifen_tv);
        item_zhibolist_rel = helper.getView(R.id.item_zhibolist_rel);
        MyApplication.imageUtils.load("" + item.getCover(), coverimg);
        helper.addOnClickListener(R.id.item_duihuan_bt);
        title.setText("" + item.getCommodityName());
        jifenTv.setText(item.getIntegral() + "积分");
        //设置布局高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_zhibolist_rel.getLayoutParams();

        // The height is half of the screen width minus 30dp, which is two columns sharing 30dp of
        // spacing. For example, with screenWidth 1080 and dp2px(30) returning 90, the height is
        // (1080 - 90) / 2.0 = 495.
        double height = (MyApplication.screenWidth - MyApplication.dp2px(30)) / 2.0 / 1;

        layoutParams.height = (int) height;

        item_zhibolist_rel.setLayoutParams(layoutParams);
    }

}
