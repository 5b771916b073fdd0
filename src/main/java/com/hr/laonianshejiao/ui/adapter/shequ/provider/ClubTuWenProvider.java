/*
 * Renders an image-text post into the item_club_tuwen layout for a multi-type feed, registered
 * under view type 100. convert fills the header (level badge, avatar, name, time, content), an
 * action button, an image grid, the like, share and comment counts, and a bottom strip for a
 * linked community or course. The constructor's type picks the mode: 4 turns the button into
 * delete, and 1 or 6 hide the bottom strip. Tapping a grid image opens a full-screen popup photo
 * browser over the activity window. The other taps go to the hosting adapter's child click
 * listener.
 */
package com.hr.laonianshejiao.ui.adapter.shequ.provider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.PhotoAlbum;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.ui.adapter.NineImgItemAdapter;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.widget.PhotoBrowerLayout;
import com.hr.laonianshejiao.widget.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ClubTuWenProvider extends BaseItemProvider<SheQuDongTaiListEntity.DataBean2, BaseViewHolder> {

    /**
     * Used to build the photo browser and cast to Activity to reach its window, so it must be an
     * Activity.
     */
    Context context;
    int type;

    public ClubTuWenProvider(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * 视图类型需要唯一，表示该Provider提供的视图类型
     *
     * @return item的布局类型
     */
    @Override
    public int viewType() {
        // Must differ from the values of the other providers in the same adapter; the video
        // provider uses 200.
        return 100;
    }

    /**
     * 指定的item的布局id
     *
     * @return item的布局id
     */
    @Override
    public int layout() {
        return R.layout.item_club_tuwen;
    }

    /**
     * 该item需要绑定的数据以及其他操作写这里面
     *
     * @param helper viewholder
     * @param dateBean  bean
     * @param position
     */
    @SuppressLint("NewApi")
    @Override
    public void convert(BaseViewHolder helper, SheQuDongTaiListEntity.DataBean2 dateBean, int position) {
        TextView guanzhubt = helper.getView(R.id.item_club_guanzhubt);
        TextView vip = helper.getView(R.id.item_vip_tv);
        // The sort value is shown as a level badge, e.g. sort 3 gives "LV3".
        vip.setText("LV" + dateBean.getSort());
        helper.addOnClickListener(R.id.item_club_guanzhubt);
        helper.addOnClickListener(R.id.item_club_head);
        helper.addOnClickListener(R.id.bottom_shequ_lin);
        helper.addOnClickListener(R.id.bottom_kecheng_lin);

        // Type 4 turns the button into delete and shows it on every post, including the signed-in
        // user's own.
        if (type==4){
            guanzhubt.setText("删除");
            guanzhubt.setTextColor(Color.parseColor("#DB0916"));
            guanzhubt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
            guanzhubt.setVisibility(View.VISIBLE);
        }else {
            // Outside type 4, the follow button is hidden on posts whose author id matches the
            // stored uid.
            if (!SpStorage.getUid().equals(dateBean.getUserId() + "")) {
                guanzhubt.setVisibility(View.VISIBLE);
            } else {
                guanzhubt.setVisibility(View.GONE);
            }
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

        RecyclerView imgsListView = helper.getView(R.id.img_grid);
        imgsListView.setNestedScrollingEnabled(false);
        // Column count follows the image count: one image uses one column, and two or four use two
        // (a 1x2 or 2x2 block). Any other count, zero included, uses three; e.g. five images give
        // one full row of three and a second row of two.
        if (dateBean.getUrl().length == 1) {
            imgsListView.setLayoutManager(new GridLayoutManager(mContext, 1));
        } else if (dateBean.getUrl().length == 2 || dateBean.getUrl().length == 4) {
            imgsListView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            imgsListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        List<String> list = new ArrayList<>();
        // Only the first nine URLs at most are shown; e.g. twelve URLs yield nine cells.
        for (int i = 0; i < (dateBean.getUrl().length>9?9:dateBean.getUrl().length); i++) {
            list.add(dateBean.getUrl()[i]);
        }
        // The adapter also receives the full URL count, which can exceed the number of items it is
        // given.
        NineImgItemAdapter adapter = new NineImgItemAdapter(mContext, list,dateBean.getUrl().length);
        imgsListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<PhotoAlbum> popbeans = new ArrayList<>();
                // The browser gets every URL, not only the ones shown. The tapped position still
                // matches its URL index because the grid copies the first URLs in order.
                for (int i = 0; i < dateBean.getUrl().length; i++) {
                    PhotoAlbum popbean = new PhotoAlbum();
                    popbean.setPhotoUrl(dateBean.getUrl()[i]);
                    popbean.setType(2);
                    popbeans.add(popbean);
                }
                final PhotoBrowerLayout photoBroweLayout = new PhotoBrowerLayout(context);
                photoBroweLayout.setPhotos(popbeans, position);
                // A focusable full-screen popup with the photo browser as its whole content.
                final PopupWindow popupWindow = new PopupWindow(photoBroweLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                // Disabling clipping lets the popup extend past the screen's normal bounds, so it
                // can cover the whole decor view.
                popupWindow.setClippingEnabled(false);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                photoBroweLayout.setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an image in the browser closes the popup.
                        popupWindow.dismiss();
                    }
                });
            }
        });

        ImageView imageViewhead = helper.getView(R.id.item_club_head);
        TextView name = helper.getView(R.id.item_club_name);
        TextView content = helper.getView(R.id.item_club_content);
        TextView fasongtime = helper.getView(R.id.item_club_time);
        // Concatenating with an empty string turns a null field into the text "null" instead of
        // passing null to setText.
        fasongtime.setText(dateBean.getCreateTime() + "");

        MyApplication.imageUtils.loadCircle(dateBean.getHeadimg() + "", imageViewhead);
        content.setText(dateBean.getContent() + "");
        name.setText(dateBean.getNickname() + "");


        // The text is always set first; the view is then hidden only when TextUtil reports the
        // content empty.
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

        // Type 1 or 6 hides the whole strip before status is checked; e.g. type 6 with status 3
        // still hides it.
        if (dateBean.getStatus() == 0 || type == 1 || type == 6) {
            bottomlin.setVisibility(View.GONE);
        } else if (dateBean.getStatus() == 1) {
            bottomlin.setVisibility(View.VISIBLE);
            shequlin.setVisibility(View.VISIBLE);
            kechenglin.setVisibility(View.GONE);

            // Community block: a round cover from headPortrait and the member count with the 人
            // suffix, e.g. 25 becomes "25人".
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
            // Every branch that shows the strip sets both blocks' visibility, since a recycled row
            // may carry the other layout.
            bottomlin.setVisibility(View.VISIBLE);
            shequlin.setVisibility(View.GONE);
            kechenglin.setVisibility(View.VISIBLE);

            keecheng.setText(dateBean.getCourseName() + "");
        } else {
            // Status values outside 0 to 3 hide the strip.
            bottomlin.setVisibility(View.GONE);
        }
    }

}
