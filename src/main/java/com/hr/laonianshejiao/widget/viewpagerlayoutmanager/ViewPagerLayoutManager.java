/*
 * Lays items out vertically and attaches a PagerSnapHelper so scrolling settles one page at a
 * time. A child attach listener reports the first attached page once as init, and every detached
 * view as released with the last scroll direction. scrollVerticallyBy records that direction. When
 * scrolling goes idle the snapped view's position is reported as selected, but only if it differs
 * from the last one. The first attached child seeds selectedPosition, so settling back on it
 * reports nothing.
 */
package com.hr.laonianshejiao.widget.viewpagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list that snaps one full page at a time, like a pager, and reports page changes to an
 * OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private OnViewPagerListener onViewPagerListener;
    /**
     * Forward until a scroll says otherwise.
     */
    private boolean isNext = true;
    private boolean initReported;
    private int selectedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // initReported is never reset, so init fires at most once per manager, and not until a
            // listener has been set.
            if (initReported || onViewPagerListener == null) {
                return;
            }
            initReported = true;
            selectedPosition = getPosition(view);
            // Reported after the layout pass, so the listener can look up and change the page's views.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (onViewPagerListener != null) {
                        onViewPagerListener.onInitComplete();
                    }
                }
            });
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (onViewPagerListener != null) {
                onViewPagerListener.onPageRelease(isNext, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps a reattach from registering the listener twice.
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy != 0) {
            // A zero dy keeps the last direction; a positive dy moves toward later items.
            isNext = dy > 0;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The snap helper gives the view closest to its snap point, or null when there is none.
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // A scroll that springs back to the same page reports nothing.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (onViewPagerListener != null) {
            onViewPagerListener.onPageSelected(position, isNext);
        }
    }
}
