/*
 * Renders a video post into the item_club_video layout for a multi-type feed, registered under
 * view type 200. Binding mirrors the image-text provider: level badge, avatar, name, time and
 * content, a follow or delete button, like, share and comment counts, and a bottom strip for a
 * linked community or course. Instead of an image grid, it loads one cover picture built from the
 * first URL. The constructor's type picks the mode: 4 shows a delete button on every post, and 1
 * or 6 hide the bottom strip. Taps on the button, avatar, strip blocks, like and share go to the
 * hosting adapter's child click listener.
 */
package com.hr.laonianshejiao.ui.adapter.shequ.provider;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.widget.RoundLayout;
import com.hr.laonianshejiao.widget.TextUtil;

public class ClubVideoProvider extends BaseItemProvider<SheQuDongTaiListEntity.DataBean2, BaseViewHolder> {
    Context context;
    int type;
    public ClubVideoProvider(Context context, int type) {
        this.context = context;
        this.type=type;
    }

    /**
     * 视图类型需要唯一，表示该Provider提供的视图类型
     *
     * @return item的布局类型
     */
    @Override
    public int viewType() {
        // Must differ from the other providers' values in the same adapter; the image-text
        // provider uses 100.
        return 200;
    }

    /**
     * 指定的item的布局id
     *
     * @return item的布局id
     */
    @Override
    public int layout() {
        return R.layout.item_club_video;
    }

    /**
     * 该item需要绑定的数据以及其他操作写这里面
     *
     * @param helper
     * @param dateBean
     */
    @Override
    public void convert(BaseViewHolder helper, SheQuDongTaiListEntity.DataBean2 dateBean, int position) {
        TextView guanzhubt = helper.getView(R.id.item_club_guanzhubt);
        TextView vip = helper.getView(R.id.item_vip_tv);
        // Level badge from sort, e.g. sort 2 gives "LV2".
        vip.setText("LV" + dateBean.getSort());
        helper.addOnClickListener(R.id.item_club_guanzhubt);
        helper.addOnClickListener(R.id.item_club_head);
        helper.addOnClickListener(R.id.bottom_shequ_lin);
        helper.addOnClickListener(R.id.bottom_kecheng_lin);
        // The type branch below sets visibility again in both of its arms, so it decides what
        // finally shows.
        if (!SpStorage.getUid().equals(dateBean.getUserId()+"")){
            guanzhubt.setVisibility(View.VISIBLE);
        }else {
            guanzhubt.setVisibility(View.GONE);
        }
        // Type 4: delete label, shown even on the signed-in user's own posts.
        if (type==4){
            guanzhubt.setText("删除");
            guanzhubt.setTextColor(Color.parseColor("#DB0916"));
            guanzhubt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
            guanzhubt.setVisibility(View.VISIBLE);
        }else {
            if (!SpStorage.getUid().equals(dateBean.getUserId() + "")) {
                guanzhubt.setVisibility(View.VISIBLE);
            } else {
                guanzhubt.setVisibility(View.GONE);
            }
            // Attention 1 shows the unfollow style; any other value shows follow.
            if (dateBean.getAttention() == 1) {
                guanzhubt.setText("取消关注");
                guanzhubt.setTextColor(Color.parseColor("#B5B5B5"));
                guanzhubt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
            } else {
                guanzhubt.setText("关注");
                guanzhubt.setTextColor(Color.parseColor("#DB0916"));
                guanzhubt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
            }
        }

        /**
         * 视频
         */
        RoundLayout roundLayout=helper.getView(R.id.item_club_video_layout);
        ImageView videoImg=helper.getView(R.id.item_club_video_img);
        ImageView imageViewhead = helper.getView(R.id.item_club_head);
        TextView name = helper.getView(R.id.item_club_name);
        TextView content = helper.getView(R.id.item_club_content);
        TextView fasongtime = helper.getView(R.id.item_club_time);
        fasongtime.setText(dateBean.getCreateTime() + "");

        MyApplication.imageUtils.loadCircle(dateBean.getHeadimg() + "", imageViewhead);
        content.setText(dateBean.getContent() + "");
        name.setText(dateBean.getNickname() + "");
        // The cover URL is the first URL followed by the suffix held in MyApplication.ossCover;
        // with no URLs, the suffix alone is loaded.
        MyApplication.imageUtils.load(( (dateBean.getUrl().length>0?dateBean.getUrl()[0]:"") + MyApplication.ossCover), videoImg);


        // The content text is always set; the view is then hidden when TextUtil reports it empty.
        if (TextUtil.isEmpty(dateBean.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }

        TextView shareNum = helper.getView(R.id.item_club_fenxiang_num);
        TextView pinglunNum = helper.getView(R.id.item_club_pinglun_num);
        TextView dianzanNum = helper.getView(R.id.item_club_dianzan_num);
        ImageView dianzan = helper.getView(R.id.item_club_dianzan_img);
        helper.addOnClickListener(R.id.item_club_dianzan_lin);
        helper.addOnClickListener(R.id.item_club_fenxiang_lin);

        //点赞（0没点，1已点）,int commentCount;//评论数,int shareCount,//分享数 int
        //zanCount;//点赞数
        if (dateBean.getLikes() == 1) {
            // Only 1 shows the liked icon; any other value shows the unliked one.
            dianzan.setImageResource(R.mipmap.icon_dianzan_true);
        } else {
            dianzan.setImageResource(R.mipmap.icon_dianzan_false);
        }

        shareNum.setText(dateBean.getShareCount() + "");
        pinglunNum.setText(dateBean.getCommentCount() + "");
        dianzanNum.setText(dateBean.getZanCount() + "");
/**
 * 状态(0，正常发表;1，创建社群，2，发起课程，3，社群课程) int status;
 * <p>
 * 参数中有status属性
 * 1：仅需要显示参数中的社群属性
 * 2：仅需要显示参数中的课程属性
 * 3：同时显示社群、课程属性
 */
        LinearLayout bottomlin = helper.getView(R.id.bottom_lin);
        LinearLayout shequlin = helper.getView(R.id.bottom_shequ_lin);
        LinearLayout kechenglin = helper.getView(R.id.bottom_kecheng_lin);

        ImageView shequimg = helper.getView(R.id.bottom_shequ_cover);
        TextView shequname = helper.getView(R.id.bottom_shequ_name);
        TextView shequuesrnum = helper.getView(R.id.bottom_shequ_num);

        TextView keecheng = helper.getView(R.id.bottom_kecheng_title);
        Log.e("ttttttttttttttt",type+"");
        // Type 1 or 6 hides the strip regardless of status. Statuses outside 0 to 3 fall to the
        // last branch and hide it too.
        if (dateBean.getStatus() == 0 || type==1|| type==6) {
            bottomlin.setVisibility(View.GONE);
        } else if (dateBean.getStatus() == 1) {
            bottomlin.setVisibility(View.VISIBLE);
            shequlin.setVisibility(View.VISIBLE);
            kechenglin.setVisibility(View.GONE);

            // The member count gets the 人 suffix, e.g. 12 becomes "12人". A null field prints as
            // "null" because of the string concatenation.
            MyApplication.imageUtils.loadCircle(dateBean.getHeadPortrait() + "", shequimg);
            shequname.setText(dateBean.getGroupName() + "");
            shequuesrnum.setText(dateBean.getNumber() + "人");
        } else if (dateBean.getStatus() == 3) {
            bottomlin.setVisibility(View.VISIBLE);
            shequlin.setVisibility(View.VISIBLE);
            kechenglin.setVisibility(View.VISIBLE);

            MyApplication.imageUtils.loadCircle(dateBean.getHeadPortrait() + "", shequimg);
            shequname.setText(dateBean.getGroupName() + "");
            shequuesrnum.setText(dateBean.getNumber() + "人");

            keecheng.setText(dateBean.getCourseName() + "");

        } else if (dateBean.getStatus() == 2) {
            // Each visible branch sets both blocks, since a recycled row may keep the other
            // block's visibility.
            bottomlin.setVisibility(View.VISIBLE);
            shequlin.setVisibility(View.GONE);
            kechenglin.setVisibility(View.VISIBLE);

            keecheng.setText(dateBean.getCourseName() + "");
        } else {
            bottomlin.setVisibility(View.GONE);
        }
    }
}
