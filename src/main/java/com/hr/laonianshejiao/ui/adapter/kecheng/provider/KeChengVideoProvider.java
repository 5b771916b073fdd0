/*
 * Renders a video course comment row in the same multi-type list as the image provider: avatar,
 * nickname, time, level tag, comment text, follow button and a cover image derived from the first
 * URL. Nothing is played here. Taps on the follow button, the avatar and two bottom bars are
 * registered as child clicks for the host adapter.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.KeChengPingLunListEntity;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.widget.RoundLayout;
import com.hr.laonianshejiao.widget.TextUtil;

public class KeChengVideoProvider extends BaseItemProvider<KeChengPingLunListEntity.DataBean2, BaseViewHolder> {

    Context context;


    public KeChengVideoProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, final KeChengPingLunListEntity.DataBean2 data, final int position) {

        TextView guanzhubt = helper.getView(R.id.item_club_guanzhubt);


        TextView vip = helper.getView(R.id.item_vip_tv);

        // Level label, so sort 5 gives "LV5".
        vip.setText("LV" + data.getSort());


        helper.addOnClickListener(R.id.item_club_guanzhubt);
        helper.addOnClickListener(R.id.item_club_head);
        // Unlike in the image provider, the two bottom bars also report as child clicks, and the
        // host tells them apart by view id.
        helper.addOnClickListener(R.id.bottom_shequ_lin);
        helper.addOnClickListener(R.id.bottom_kecheng_lin);


        // On the user's own comment the follow button is hidden; the stored uid string is compared
        // with the user id as text.
        if (!SpStorage.getUid().equals("" + data.getUserId())) {
            guanzhubt.setVisibility(View.VISIBLE);
        } else {
            guanzhubt.setVisibility(View.GONE);
        }

        if (!SpStorage.getUid().equals("" + data.getUserId())) {
            guanzhubt.setVisibility(View.VISIBLE);
        } else {
            guanzhubt.setVisibility(View.GONE);
        }


        // Attention 1 shows the grey unfollow state and anything else the red follow state. Each
        // branch sets text, colour and background because holders are recycled.
        if (data.getAttention() == 1) {
            guanzhubt.setText("取消关注");
            guanzhubt.setTextColor(Color.parseColor("#B5B5B5"));
            guanzhubt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
        } else {
            guanzhubt.setText("关注");
            guanzhubt.setTextColor(Color.parseColor("#DB0916"));
            guanzhubt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
        }

        RoundLayout layout = helper.getView(R.id.item_club_video_layout);
        ImageView video_img = helper.getView(R.id.item_club_video_img);
        ImageView head = helper.getView(R.id.item_club_head);
        TextView name = helper.getView(R.id.item_club_name);
        TextView info = helper.getView(R.id.item_club_content);
        TextView time = helper.getView(R.id.item_club_time);

        time.setText("" + data.getCreateTime());
        MyApplication.imageUtils.loadCircle("" + data.getHeadimg(), head);
        info.setText("" + data.getComments());
        name.setText("" + data.getNickname());

        // The cover address is the first URL with MyApplication.ossCover appended. With no URLs,
        // only the suffix is loaded.
        MyApplication.imageUtils.load((data.getUrl().length > 0 ? data.getUrl()[0] : "") + MyApplication.ossCover, video_img);


        // Empty comment text hides the text view.
        if (TextUtil.isEmpty(data.getComments())) {
            info.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public int viewType() {
        // Distinct from the image provider's 100, so these items map to item_kechengpl_video.
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_kechengpl_video;
    }

}
