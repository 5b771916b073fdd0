/*
 * Renders an image-and-text course comment row in a multi-type list: avatar, nickname, time, level
 * tag, comment text, a follow button and a grid of up to nine thumbnails. Tapping a thumbnail
 * opens a full-screen popup photo browser over all of the item's image URLs, starting at the
 * tapped one. Taps on the follow button and avatar are only registered as child clicks, so the
 * host adapter handles them. viewType 100 pairs this provider with the item_kechengpl_tuwen
 * layout.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng.provider;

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
import com.hr.laonianshejiao.model.shequ.KeChengPingLunListEntity;
import com.hr.laonianshejiao.ui.adapter.NineImgItemAdapter;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.widget.PhotoBrowerLayout;
import com.hr.laonianshejiao.widget.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class KeChengTuWenProvider extends BaseItemProvider<KeChengPingLunListEntity.DataBean2, BaseViewHolder> {

    /**
     * Used to build the photo browser and, cast to Activity, to supply the popup's anchor window,
     * so it must be an Activity.
     */
    Context context;

    public KeChengTuWenProvider(Context context) {
        this.context = context;
    }

    @SuppressLint("NewApi")
    @Override
    public void convert(final BaseViewHolder helper, final KeChengPingLunListEntity.DataBean2 data, final int position) {

        TextView guanzhubt = helper.getView(R.id.item_club_guanzhubt);
        TextView vip = helper.getView(R.id.item_vip_tv);

        // The level label comes from getSort, so sort 3 gives "LV3".
        vip.setText("LV" + data.getSort());

        helper.addOnClickListener(R.id.item_club_guanzhubt);
        helper.addOnClickListener(R.id.item_club_head);

        // Hides the follow button on the user's own comment by comparing the stored uid string
        // with the user id as text, for example userId 42 against "42".
        if (!SpStorage.getUid().equals("" + data.getUserId())) {
            guanzhubt.setVisibility(View.VISIBLE);
        } else {
            guanzhubt.setVisibility(View.GONE);
        }


        // Attention 1 means the author is already followed and shows the grey unfollow label; any
        // other value shows the red follow label. Each branch resets all three properties because
        // holders are recycled.
        if (data.getAttention() == 1) {
            guanzhubt.setText("取消关注");
            guanzhubt.setTextColor(Color.parseColor("#B5B5B5"));
            guanzhubt.setBackgroundResource(R.drawable.shape_yiguanzhu_bt);
        } else {
            guanzhubt.setText("关注");
            guanzhubt.setTextColor(Color.parseColor("#DB0916"));
            guanzhubt.setBackgroundResource(R.drawable.shape_guanzhu_bt);
        }

        RecyclerView recyclerView = helper.getView(R.id.img_grid);
        // Turned off so the inner grid does not take scroll gestures from the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        // The column count depends on the image count. One image gives one column, and 2 or 4 give
        // two columns, so four images form a 2×2 square. Any other count, including 0, 3 and 5 to
        // 9, gives three columns; five images therefore make a row of three above a row of two.
        if (data.getUrl().length == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        } else if (data.getUrl().length == 2 || data.getUrl().length == 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        // 构造数据源
        List<String> listImages = new ArrayList<>();

        // At most nine thumbnails are shown. With 12 URLs the grid gets the first 9, and the total
        // of 12 is passed to the adapter as a separate argument.
        int size = data.getUrl().length > 9 ? 9 : data.getUrl().length;
        for (int i = 0; i < size; i++) {
            listImages.add(data.getUrl()[i]);
        }
        final NineImgItemAdapter adapter1 = new NineImgItemAdapter(mContext, listImages, data.getUrl().length);
        recyclerView.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Built from every URL rather than the capped list, so with 12 URLs the browser
                // pages through all 12. The tapped position i (0 to 8) indexes the same array, so
                // it picks the starting photo.
                final ArrayList<PhotoAlbum> list = new ArrayList<>();
                for (int j = 0; j < data.getUrl().length; j++) {
                    PhotoAlbum photoAlbum = new PhotoAlbum();
                    photoAlbum.setPhotoUrl(data.getUrl()[j]);
                    photoAlbum.setType(2);
                    list.add(photoAlbum);
                }
                PhotoBrowerLayout layout = new PhotoBrowerLayout(context);
                layout.setPhotos(list, i);
                // The popup is full-screen and focusable. Its transparent background drawable lets
                // it respond to outside touches and the back key.
                final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                //允许PopupWindow超出屏幕边界显示
                popupWindow.setClippingEnabled(false);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Anchored to the Activity's decor view at 0,0; a context that is not an Activity
                // fails this cast.
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                // Any tap on the photo closes the popup.
                layout.setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
            }
        });


        ImageView head = helper.getView(R.id.item_club_head);
        TextView name = helper.getView(R.id.item_club_name);
        TextView info = helper.getView(R.id.item_club_content);
        TextView time = helper.getView(R.id.item_club_time);

        time.setText("" + data.getCreateTime());
        MyApplication.imageUtils.loadCircle("" + data.getHeadimg(), head);
        info.setText("" + data.getComments());
        name.setText("" + data.getNickname());

        // Hides the text view when there is no comment text, so an image-only comment leaves no
        // empty gap.
        if (TextUtil.isEmpty(data.getComments())) {
            info.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int viewType() {
        // Must differ from the video provider's 200, because the multi-type adapter picks the
        // provider by this value.
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_kechengpl_tuwen;
    }
}
