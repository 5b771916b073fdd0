/*
 * Shows a swipeable list of PhotoAlbum entries, one pager page per entry, with a "current/total"
 * counter above them. setPhotos swaps in the list and jumps to a position, and the page-change
 * listener keeps mCurPosition and the counter in step. Type 2 entries get a zoomable PhotoView
 * plus a SubsamplingScaleImageView sized to the screen. Other entries, except type 3, get a plain
 * ImageView. Taps and long presses on images are passed to listeners set from outside. Each page's
 * view id equals its position, which lets the page transformer spot the selected page.
 */
package com.hr.laonianshejiao.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.PhotoAlbum;
import com.hr.laonianshejiao.utils.ImageUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;

/**
 *	图片和视频的显示类
 */
public class PhotoBrowerLayout extends InterceptTouchRelativeLayout {

	/**
	 * Position of the last type-3 page that the transformer saw fully settled; -1 means none, so
	 * position 0 can still be recorded the first time.
	 */
	private int mLastIndex = -1;
	/**
	 * Backs the adapter; setPhotos replaces the reference with the caller's list.
	 */
	private ArrayList<PhotoAlbum> mPhotoList = new ArrayList<PhotoAlbum>();
	/**
	 * Index of the selected page, written by onPageSelected and setPhotos and read by resetTittle
	 * and the page transformer.
	 */
	private int mCurPosition;
	
	private ViewPager mViewPager;
	private PagerViewAdapter mPageViewAdapter;
	private TextView photo_select_tag;
	private RelativeLayout videoCoverRL;

	private LayoutInflater mLayoutInflater;

	public PhotoBrowerLayout(Context context) {
		this(context, null);
		this.context = context;
	}

	public PhotoBrowerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflation must come before init, whose findViewById calls look up the pager and counter
		// inside this layout.
		inflate(getContext(), R.layout.albumbrower_layout, this);
		this.context = context;
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		init();
	}
	
	
	Handler handler = new Handler(Looper.getMainLooper());
	
	private void init() {
		
		mViewPager = (ViewPager) findViewById(R.id.album_viewpager);
		photo_select_tag = (TextView) findViewById(R.id.photo_select_tag);
		resetTittle();
		mPageViewAdapter = new PagerViewAdapter();
		mViewPager.setAdapter(mPageViewAdapter);
		mViewPager.setCurrentItem(mCurPosition);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Stored before resetTittle because the counter text is built from this field.
				mCurPosition = position;
				resetTittle();
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			
			@Override
			public void onPageScrollStateChanged(int state) {}
		});

		mViewPager.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

			}
		});
		
		
		// transformPage runs for each visible page while the pager scrolls. Page ids are set to
		// their adapter position in instantiateItem, so comparing the id with mCurPosition picks
		// out the selected page, and position 0 means it is fully in view.
		mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
			
			@Override
			public void transformPage(@NonNull View page, float position) {
				
				// Looks up the entry of the selected page, not of the page being transformed.
				PhotoAlbum photoAlbum = mPhotoList.get(mCurPosition);
				Log.d(TAG, "PhotoAlbum \uff1a " + photoAlbum.toString());
				ViewGroup viewGroup = (ViewGroup) page;
				Log.w(TAG, "page.id == " + page.getId() + ", position == " + position + ", mCurrentIndex == " + mCurPosition +"\uff0c" +
						" viewGroup.getId() === " + viewGroup.getId());
				// 视频页完全显示时记录当前位置
				if (viewGroup.getId() == mCurPosition && position == 0
						&& mCurPosition != mLastIndex && null != photoAlbum
						&& photoAlbum.getType() == 3) {
					mLastIndex = mCurPosition;
				}
			}
		});
		
		
	}
	
	/**
	 * Builds a 1-based "current/total" label: with mCurPosition 2 and 5 entries it shows "3/5".
	 */
	private void resetTittle() {
		if(mPhotoList == null)
			return;
		int size = mPhotoList.size();
		SpannableStringBuilder builder = new SpannableStringBuilder((mCurPosition+1) + "/" + size);
		photo_select_tag.setText(builder);
	}

	/**
	 * The adapter is notified before setCurrentItem so the pager has the new page count before it
	 * moves to the requested position.
	 */
	public void setPhotos(ArrayList<PhotoAlbum> photos, int position) {

		this.mPhotoList = photos;

		if (mPageViewAdapter != null) {
			mPageViewAdapter.notifyDataSetChanged();
		}

		mCurPosition = position;

		if (mViewPager != null) {
			mViewPager.setCurrentItem(mCurPosition);
		}

		resetTittle();

	}

	/**
	 * Builds pages on demand from mPhotoList; each page's key object is the page view itself.
	 */
	class PagerViewAdapter extends PagerAdapter {

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity check works because instantiateItem returns the added view as the key.
			return view == object;
		}

		@Override
		public int getCount() {
			if (mPhotoList != null) {
				return mPhotoList.size();
			} else {
				return 0;
			}
		}

		/**
		 * Removes the same view that instantiateItem added, keeping the pager's children in step
		 * with its live pages.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);

		}

		/**
		 * Chooses the page content by entry type: 2 gets the zoomable image pair, 3 keeps the bare
		 * first inflation, and any other type gets a plain image.
		 */
		@Override
		public View instantiateItem(View container, final int position) {
			View view = null;
			final PhotoAlbum pa = mPhotoList.get(position);


			// Type 3 entries keep this layout as inflated, with nothing loaded into it; the other
			// branches inflate a fresh one.
			RelativeLayout parent = (RelativeLayout) mLayoutInflater.inflate(
					R.layout.vp_photo_album, null);

			if (pa.getType() == 2) {

				parent = (RelativeLayout) mLayoutInflater.inflate(
						R.layout.vp_photo_album, null);

				PhotoView mImageView = (PhotoView) parent.findViewById(R.id.iv_image);
				SubsamplingScaleImageView subScaleImage = (SubsamplingScaleImageView) parent.findViewById(R.id.iv_image_large);

				mImageView.setScaleType(ImageView.ScaleType.FIT_START);
				subScaleImage.setMinScale(1);
				subScaleImage.setMaxScale(20);
				ImageUtils imageUtils = new ImageUtils(MyApplication.getContext());
				DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
				int width = displayMetrics.widthPixels;
				// Adding the status bar height makes the target height cover the full screen, not
				// only the area below the bar.
				int height = displayMetrics.heightPixels + CommonUtil.getStatusBarHeight(context);
				imageUtils.loadNoCropPhoto(pa.getPhotoUrl(), mImageView, subScaleImage, width, height);
				mImageView.enable();

				subScaleImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (imageClickListener != null) {
							// The listener receives null instead of the tapped view, so callers
							// cannot rely on the argument.
							imageClickListener.onClick(null);
						}
					}
				});

				mImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (imageClickListener != null) {
							imageClickListener.onClick(null);
						}
					}
				});

				// Long press is wired only on the large-image view and reports the entry's URL.
				// Returning true consumes the event, so no tap follows it.
				subScaleImage.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {

						if (imageLongClickListener != null) {
							imageLongClickListener.onImageLongClick(pa.getPhotoUrl());
						}

						return true;
					}
				});

			}else if(pa.getType() != 3){
				parent = (RelativeLayout) mLayoutInflater.inflate(
						R.layout.vp_photo_album, null);

				ImageView mImageView = (ImageView) parent.findViewById(R.id.iv_image);
				mImageView.setVisibility(View.VISIBLE);
				ImageUtils imageUtils = new ImageUtils(MyApplication.getContext());
				imageUtils.loadNoCrop(pa.getPhotoUrl(), mImageView);

			}
			// The id equals the adapter position, which the page transformer compares against
			// mCurPosition.
			parent.setId(position);
			((ViewPager) container).addView(parent);

			view = parent;
			return view;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
			// so setPhotos shows the new list's content.
			return POSITION_NONE;
		}

	}

	final static String TAG = "PhotoBrowerLayout";
	Context context;

	public void stopVideo() {
	}

	/**
	 * Optional; each click handler checks for null before calling it.
	 */
	private View.OnClickListener imageClickListener;
	public void setImageClickListener(View.OnClickListener imageClickListener){
		this.imageClickListener = imageClickListener;
	}


	public interface ImageLongClickListener{
		void onImageLongClick(String imgPath);
	}

	/**
	 * Optional; checked for null before each long-press callback.
	 */
	private ImageLongClickListener imageLongClickListener;

	public void setImageLongClickListener(ImageLongClickListener imageLongClickListener){
		this.imageLongClickListener = imageLongClickListener;
	}
}
