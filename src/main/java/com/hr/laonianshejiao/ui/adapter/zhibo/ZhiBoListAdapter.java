/*
 * Binds live-course entries into item_xuexixiu_list cards with a cover image, the host's avatar
 * and name, a title level, an optional tag and a popularity count. The cover area's height is
 * derived from the screen width. One of three status rows is chosen from showStatus: the
 * scheduled-time row for 1, the second row for 2, and the third row for any other value. Taps on
 * the like view reach the owning screen as child clicks.
 */
package com.hr.laonianshejiao.ui.adapter.zhibo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;

import java.util.List;

public class ZhiBoListAdapter extends BaseQuickAdapter<ZhiBoKechengEntity.ZiBean, BaseViewHolder> {

    List<ZhiBoKechengEntity.ZiBean> list;
    Context context;

    public ZhiBoListAdapter(Context context, @Nullable List<ZhiBoKechengEntity.ZiBean> data) {
        super(R.layout.item_xuexixiu_list, data);
        this.list = data;
        this.context = context;
    }


    /**
     * Row count is read from the list reference kept from the constructor.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoKechengEntity.ZiBean item) {
        ImageView img = helper.getView(R.id.item_xuexixiu_img);
        ImageView head = helper.getView(R.id.item_xuexixiu_head);
        TextView title = helper.getView(R.id.item_xuexixiu_name);
        TextView content = helper.getView(R.id.item_xuexixiu_content);
        TextView tag = helper.getView(R.id.item_zhibolist_tag);
        TextView prisecount = helper.getView(R.id.item_zhibolist_prisecount);

        LinearLayout type_0 = helper.getView(R.id.item_zhibolist_type0_lin);
        LinearLayout type_1 = helper.getView(R.id.item_zhibolist_type1_lin);
        LinearLayout type_2 = helper.getView(R.id.item_zhibolist_type2_lin);
        TextView textT = helper.getView(R.id.item_zhibolist_time);
        RelativeLayout imgRL = helper.getView(R.id.item_zhibolist_rel);
        MyApplication.imageUtils.loadCircle(item.getHeadimg() + "", head);
        MyApplication.imageUtils.load(item.getCover() + "", img);
        helper.addOnClickListener(R.id.item_xuexi_dianzan);
        title.setText(item.getNickname() + "");
        content.setText(item.getTitleLevel() + "");
        // The tag text is set even when the name is empty, then the tag is hidden below, so an
        // empty or null name never shows as text.
        tag.setText(item.getName() + "");
        prisecount.setText("" + item.getPopularity());

        if (TextUtils.isEmpty(item.getName())) {
            tag.setVisibility(View.GONE);

        } else {
            tag.setVisibility(View.VISIBLE);
        }

        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgRL.getLayoutParams();
        // The height is half of the screen width left after 40dp, divided by about 1.31. On a 1080
        // px screen at 3x density this gives (1080 − 120) / 2 = 480, then 480 / 1.3077 ≈ 367 px.
        lp.height = (int) (((MyApplication.screenWidth - MyApplication.dp2px(40)) / 2.0) / 1.3076923076923077);

        imgRL.setLayoutParams(lp);

        // Every branch sets all three rows because views are recycled. Status 1 shows the time row
        // only when a forecast time exists, so a status 1 item without one shows no status row.
        if (item.getShowStatus() == 1) {//预告
            if (TextUtils.isEmpty(item.getForecastTime())) {
                type_0.setVisibility(View.GONE);
            } else {
                type_0.setVisibility(View.VISIBLE);
                textT.setText("直播时间:" + item.getForecastTime());
            }
            type_1.setVisibility(View.GONE);
            type_2.setVisibility(View.GONE);
        } else if (item.getShowStatus() == 2) {//直播中
            type_0.setVisibility(View.GONE);
            type_1.setVisibility(View.VISIBLE);
            type_2.setVisibility(View.GONE);
        } else {
            type_0.setVisibility(View.GONE);
            type_1.setVisibility(View.GONE);
            type_2.setVisibility(View.VISIBLE);
        }

    }
}
