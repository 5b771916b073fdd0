/*
 * Full-screen image browser. The launch helpers put an array of URLs, a start index and a caption
 * into the intent. When the screen opens it reads them back and fills a ViewPager with one page
 * per URL. Each page inflates a layout holding a PhotoView and a SubsamplingScaleImageView, and
 * ImageUtils loads the image into them at screen size. A vertical swipe-back fades the background
 * as the user drags. A "current / total" counter appears only when there is more than one image,
 * and both entering and leaving use fade animations.
 */
package com.hr.laonianshejiao.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseActivity;
import com.hr.laonianshejiao.utils.ImageUtils;
import com.hr.laonianshejiao.widget.swip.HackyViewPager;
import com.hr.laonianshejiao.widget.swip.SwipeBackLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import uk.co.senab.photoview.PhotoView;

/*
 * 点击某一张图片显示ViewPage的图片（可左右图片查看）
 */

public class ViewPageImageActivity extends BaseActivity {
private RelativeLayout mRlImagebrowse;
private SwipeBackLayout mSwipeLayout;
private HackyViewPager mViewPager;
private TextView mPageText,mPageWenZi;
/**
 * Created in onCreate before initView, because the pager adapter inflates every page with it.
 */
private LayoutInflater mLayoutInflater;
private String[] imageUrls;    //网络的图片链接地址
private int selectedIndex;     //选中某一张的下标值
private String text;     //传递文字内容;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_view_page_image);
mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
initView();
}
/**多张图片的跳转**/
public static void launch(Activity activity, String[] imageUrls, int selectedIndex,String text){
// The extra keys "urls", "selectedIndex" and "text" must match the keys read back in initDate.
Intent intent = new Intent(activity, ViewPageImageActivity.class);
intent.putExtra("urls", imageUrls);
intent.putExtra("selectedIndex", selectedIndex);
intent.putExtra("text", text);
activity.startActivity(intent);
// Called right after startActivity so the opening transition uses the fade animations.
activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
}
/**单张图片的跳转**/
public static void launch(Activity activity,String urls,int selectedIndex,String text) {
// Wraps the single URL in a one-element array, which gives one page and no counter.
launch(activity,new String[]{urls},selectedIndex,text);
}

protected void initView() {
mRlImagebrowse = findViewById(R.id.rl_imagebrowse);
mSwipeLayout = findViewById(R.id.swipe_layout);
mViewPager = findViewById(R.id.view_pager);
mPageText = findViewById(R.id.page_text);
mPageWenZi=findViewById(R.id.page_wenzi);
initDate();
}

protected void initDate() {
// Starts with a fully opaque background (alpha 255), since dragging lowers it.
mRlImagebrowse.getBackground().setAlpha(255);
// Only vertical drags move the layout for swipe-back.
mSwipeLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.VERTICAL);
mSwipeLayout.setOnSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {
@Override
public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
// Alpha falls as the drag grows. For example, fractionAnchor 0.5 gives ceil(127.5) = 128, so alpha
// is 127; 0 keeps 255 and 1 gives 0.
mRlImagebrowse.getBackground().setAlpha(255 - (int) Math.ceil(fractionAnchor * 255));
}
});
// Without extras no adapter is set, and the pager stays empty.
if(getIntent().getExtras()==null){
return;
}
imageUrls = getIntent().getExtras().getStringArray("urls");
// A missing index reads as 0, which opens the first image.
selectedIndex = getIntent().getExtras().getInt("selectedIndex");
text = getIntent().getExtras().getString("text");
if (imageUrls == null){return;}
/**设置内容**/
mPageWenZi.setText(text);
mViewPager.setAdapter(new ViewPagerAdapter(imageUrls));
// ViewPager clamps an out-of-range index to the first or last page.
mViewPager.setCurrentItem(selectedIndex);
if (imageUrls.length > 1) {
// The counter is 1-based and the int addition runs before string concatenation: index 0 of 3 URLs
// shows "1 / 3".
mPageText.setText(selectedIndex + 1 + " / " + imageUrls.length);
// The page listener is added only for multiple images, so with one image the counter keeps its
// layout text.
mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
}
@Override
public void onPageSelected(int position) {
mPageText.setText(position + 1 + " / " + imageUrls.length);
}
@Override
public void onPageScrollStateChanged(int state) {
}
});
}

}

@Override
public void finish() {
// Every finish() call, including the default back handling, leaves with the fade animations.
super.finish();
/**退出动画**/
overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
}

private class ViewPagerAdapter extends PagerAdapter {
private PhotoView mPhotoView;
private String[] imageUrls;
private ViewPagerAdapter(String[] imageUrls) {
this.imageUrls=imageUrls;
}

@Override
public Object instantiateItem(final ViewGroup container, final int position) {

// Inflated without a parent, then added to the container by hand and returned as the key for this
// page.
RelativeLayout relativeLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.vp_photo_album, null);
com.bm.library.PhotoView  mPhotoView=relativeLayout.findViewById(R.id.iv_image);
final SubsamplingScaleImageView mSubsamplingScaleImageView = relativeLayout.findViewById(R.id.iv_image_large);
mPhotoView.setScaleType(ImageView.ScaleType.FIT_START);
//设置参数
mSubsamplingScaleImageView.setMinScale(1);
mSubsamplingScaleImageView.setMaxScale(20);
DisplayMetrics dm = getResources().getDisplayMetrics();
int screenWidth = dm.widthPixels;
// The target height adds the status bar height to the display height, so it covers the full
// screen.
int screenHeight = dm.heightPixels + CommonUtil.getStatusBarHeight(ViewPageImageActivity.this);
ImageUtils wlImageUtils = new ImageUtils(MyApplication.getContext());
// Passes the URL for this page, both image views and the screen size to ImageUtils.
wlImageUtils.loadNoCropPhoto(imageUrls[position],mPhotoView,mSubsamplingScaleImageView,screenWidth,screenHeight);
mPhotoView.enable();
// Setting click listeners makes both views clickable, so taps on the image are taken there and do
// nothing.
mSubsamplingScaleImageView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {

}
});

mPhotoView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {

}
});

// The container must hold the page before it is returned, because destroyItem removes that same
// view later.
container.addView(relativeLayout);
return relativeLayout;
}

@Override
public int getCount() {
// An empty array yields zero pages.
return imageUrls.length > 0 ? imageUrls.length : 0;
}

@Override
public void destroyItem(ViewGroup container, int position, Object object) {
container.removeView((View)object);
}

@Override
public boolean isViewFromObject(View view, Object o) {
// An identity comparison works because instantiateItem returns the page view itself as its key.
return view == o;
}
}
}
