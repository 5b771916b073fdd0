package com.hr.laonianshejiao.utils.rvgallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal card gallery: one card is centred with a strip of each neighbour showing at the sides,
 * scrolling snaps card by card, side cards are drawn smaller, and it can advance by itself.
 * Configure with the chained setters, then call setUp().
 */
public class GalleryRecyclerView extends RecyclerView {

    /** Side cards are scaled down by animFactor at one card's distance from the centre. */
    public static final int ANIM_TYPE_SCALE = 0;

    private int flingSpeed;
    private int pageMargin;
    private int leftPageVisibleWidth;
    private float animFactor = 0.2f;
    private int animType = ANIM_TYPE_SCALE;
    private OnItemClickListener onItemClickListener;
    private boolean autoPlay;
    private int intervalTime = 3000;
    private int initPosition;
    private boolean setUpDone;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final GestureDetector gestureDetector;

    /**
     * Example at density 3 with a 1080 px width, leftPageVisibleWidth 20 and pageMargin 10:
     * cardWidth is 1080 - 120 - 120 = 840. Each side then has 90 px of padding; a 30 px gap leaves
     * 60 px of the neighbour showing.
     */
    private final ItemDecoration pageDecoration = new ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            LayoutManager layoutManager = parent.getLayoutManager();
            int width = layoutManager == null ? 0 : layoutManager.getWidth();
            int cardWidth = width - 2 * dp(leftPageVisibleWidth) - 4 * dp(pageMargin);
            // With no width yet, or a negative card width, the item keeps its own layout width.
            if (width > 0 && cardWidth > 0) {
                // The card fills what is left after both visible strips and the gaps around it;
                // offsets are asked for just before the child is measured.
                view.getLayoutParams().width = cardWidth;
            }
            outRect.set(dp(pageMargin), 0, dp(pageMargin), 0);
        }
    };

    /**
     * After the last card it wraps to 0; with 5 items it moves from 4 to 0. It reposts itself
     * until autoPlay is off or the adapter is missing or empty.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay || getAdapter() == null || getAdapter().getItemCount() == 0) {
                return;
            }
            int next = (getScrolledPosition() + 1) % getAdapter().getItemCount();
            smoothScrollToPosition(next);
            postDelayed(this, intervalTime);
        }
    };

    public GalleryRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Neighbours are drawn inside the side padding, so it must not clip them.
        setClipToPadding(false);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The detector returns false, so the click is reported but every event still
                // reaches normal scrolling below.
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemClickListener != null) {
                    onItemClickListener.onItemClick(child, getChildAdapterPosition(child));
                }
                return false;
            }
        });
    }

    /** Caps the fling velocity in pixels per second; 0 leaves it uncapped. */
    public GalleryRecyclerView initFlingSpeed(int speed) {
        this.flingSpeed = speed;
        return this;
    }

    /** Both in dp: the gap on each side of a card, and how much of each neighbour shows. */
    public GalleryRecyclerView initPageParams(int pageMargin, int leftPageVisibleWidth) {
        this.pageMargin = pageMargin;
        this.leftPageVisibleWidth = leftPageVisibleWidth;
        return this;
    }

    /**
     * At one card step from the centre a card is drawn at 1 - factor; with 0.2 that is 0.8.
     */
    public GalleryRecyclerView setAnimFactor(float factor) {
        this.animFactor = factor;
        return this;
    }

    /** ANIM_TYPE_SCALE scales the side cards; any other value draws every card at full size. */
    public GalleryRecyclerView setAnimType(int type) {
        this.animType = type;
        return this;
    }

    public GalleryRecyclerView setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public GalleryRecyclerView autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Milliseconds between automatic moves. */
    public GalleryRecyclerView intervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    public GalleryRecyclerView initPosition(int position) {
        this.initPosition = position;
        return this;
    }

    /** Applies the settings and centres the card at initPosition. */
    public void setUp() {
        apply(initPosition);
    }

    /** Applies the settings again and keeps the card now centred. */
    public void setUp2() {
        apply(getScrolledPosition());
    }

    /**
     * The decoration, snap helper and scroll listener are added only on the first call, so calling
     * setUp again doesn't stack them.
     */
    private void apply(final int position) {
        if (!setUpDone) {
            setUpDone = true;
            addItemDecoration(pageDecoration);
            snapHelper.attachToRecyclerView(this);
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    updateChildren();
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == SCROLL_STATE_IDLE && onItemClickListener != null) {
                        onItemClickListener.onChange(getScrolledPosition());
                    }
                }
            });
        }
        // The side padding keeps the first and last cards centrable; the snap centres inside it.
        int side = dp(leftPageVisibleWidth) + dp(pageMargin);
        // invalidateItemDecorations makes existing items pick up new widths and margins.
        setPadding(side, getPaddingTop(), side, getPaddingBottom());
        invalidateItemDecorations();

        // An offset of 0 puts the card at the padding start, which centres it given the padding. A
        // negative position is clamped to 0.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(Math.max(position, 0), 0);
        } else {
            scrollToPosition(Math.max(position, 0));
        }
        // This listener runs once, after the new position is laid out, so the scales and the
        // reported position match it.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateChildren();
                if (onItemClickListener != null) {
                    onItemClickListener.onChange(getScrolledPosition());
                }
            }
        });

        // An earlier task is removed first so that repeated calls never run two timers.
        removeCallbacks(autoPlayTask);
        if (autoPlay) {
            postDelayed(autoPlayTask, intervalTime);
        }
    }

    /** Adapter position of the card nearest the centre, or 0 when nothing is laid out. */
    public int getScrolledPosition() {
        View centre = null;
        int best = Integer.MAX_VALUE;
        // The middle is the centre of the content area; with 90 px padding on a 1080 px view it is
        // 540. On a tie, the first child in child order wins.
        int middle = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - middle);
            if (distance < best) {
                best = distance;
                centre = child;
            }
        }
        if (centre == null) {
            return 0;
        }
        int position = getChildAdapterPosition(centre);
        return position == NO_POSITION ? 0 : position;
    }

    private void updateChildren() {
        if (animType != ANIM_TYPE_SCALE) {
            return;
        }
        int middle = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A step is the distance between neighbouring card centres, card width plus both gaps.
            // Children not yet laid out are skipped.
            float step = child.getWidth() + 2 * dp(pageMargin);
            if (step <= 0) {
                continue;
            }
            // The fraction is capped at 1, so cards beyond one step stay at 1 - animFactor. Half a
            // step away with factor 0.2 gives 0.9.
            float fraction = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - middle) / step);
            float scale = 1f - animFactor * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With flingSpeed 4000, a velocity of -9000 becomes -4000.
        if (flingSpeed > 0) {
            velocityX = Math.max(-flingSpeed, Math.min(flingSpeed, velocityX));
            velocityY = Math.max(-flingSpeed, Math.min(flingSpeed, velocityY));
        }
        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Autoplay resumes only after another setUp or setUp2.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounded to whole pixels; 10 dp at density 2.75 gives 28 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        /** The gallery came to rest; position is the centred card. */
        void onChange(int position);
    }
}
