// Stand-in for SmartRefreshLayout 1.x: a FrameLayout around one content view. Pulling down at the top starts a
// refresh, pulling up at the bottom (or a RecyclerView content scrolling to its end) loads more; a ClassicsFooter
// child, if present, is shown at the bottom while loading.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD = 2;
    /** The library's rebound animation: a refresh's listener is called once the header has moved in. */
    private static final int REBOUND_DURATION = 300;

    private final ProgressBar refreshIndicator;
    private final int touchSlop;
    private final int triggerDistance;

    private View content;
    private ClassicsFooter footer;
    private final List<RecyclerView> scrollWatched = new ArrayList<>();

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private int drag = DRAG_NONE;
    private float downX;
    private float downY;
    private float dragOffset;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    private final Runnable finishRefreshAction = new Runnable() {
        @Override
        public void run() {
            if (refreshing) {
                refreshing = false;
                refreshIndicator.setVisibility(GONE);
                moveContent(0);
            }
        }
    };

    private final Runnable finishLoadMoreAction = new Runnable() {
        @Override
        public void run() {
            if (loading) {
                loading = false;
                if (footer != null) {
                    footer.setVisibility(GONE);
                }
                moveContent(0);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = dp(60);
        // A plain spinner stands in for a header here; the library instead lays out a refresh
        // header view that moves with the drag.
        refreshIndicator = new ProgressBar(context);
        refreshIndicator.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(dp(30), dp(30), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (triggerDistance - dp(30)) / 2;
        // Index 0 keeps it behind the content; it shows in the gap left when the content moves down.
        addView(refreshIndicator, lp);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findChildren();
        unwatchLists();
        if (content != null) {
            findRecyclerViews(content, scrollWatched);
        }
        for (RecyclerView list : scrollWatched) {
            list.addOnScrollListener(endWatcher);
        }
    }

    private void unwatchLists() {
        for (RecyclerView list : scrollWatched) {
            list.removeOnScrollListener(endWatcher);
        }
        scrollWatched.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        unwatchLists();
        super.onDetachedFromWindow();
    }

    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == refreshIndicator) {
                continue;
            }
            // Only a ClassicsFooter child becomes the footer. When there is none, this stub shows
            // no footer, unlike the library, which creates a default footer itself.
            if (child instanceof ClassicsFooter) {
                if (footer != child) {
                    footer = (ClassicsFooter) child;
                    LayoutParams lp = (LayoutParams) footer.getLayoutParams();
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = triggerDistance;
                    footer.setVisibility(GONE);
                    footer.setNoMoreData(noMoreData);
                }
            } else if (content == null) {
                content = child;
            }
        }
    }

    private static void findRecyclerViews(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findRecyclerViews(group.getChildAt(i), found);
            }
        }
    }

    /** Whether the view under (x, y), or one of its descendants there, can still scroll in direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canStartRefresh() {
        return enableRefresh && refreshListener != null && !refreshing && !loading;
    }

    private boolean canStartLoadMore() {
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading;
    }

    private boolean checkDragStart(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        float x = downX - content.getLeft();
        float y = downY - content.getTop();
        if (dy > 0 && canStartRefresh() && !canScroll(content, -1, x, y)) {
            drag = DRAG_REFRESH;
        } else if (dy < 0 && canStartLoadMore() && !canScroll(content, 1, x, y)) {
            drag = DRAG_LOAD;
            if (footer != null) {
                footer.setVisibility(VISIBLE);
            }
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return drag != DRAG_NONE || checkDragStart(ev);
            default:
                return drag != DRAG_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE && !checkDragStart(ev)) {
                    return true;
                }
                float offset = (ev.getY() - downY) / 2;
                if (drag == DRAG_REFRESH) {
                    dragOffset = Math.max(0, Math.min(offset, triggerDistance * 2));
                    refreshIndicator.setVisibility(VISIBLE);
                } else {
                    dragOffset = Math.min(0, Math.max(offset, -triggerDistance * 2));
                }
                content.setTranslationY(dragOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        int finished = drag;
        drag = DRAG_NONE;
        if (finished == DRAG_REFRESH) {
            if (dragOffset >= triggerDistance) {
                startRefresh(0);
            } else {
                refreshIndicator.setVisibility(GONE);
                moveContent(0);
            }
        } else if (finished == DRAG_LOAD) {
            if (-dragOffset >= triggerDistance / 2 && !noMoreData) {
                startLoadMore();
            } else {
                if (footer != null) {
                    footer.setVisibility(GONE);
                }
                moveContent(0);
            }
        }
        dragOffset = 0;
    }

    private void moveContent(float translationY) {
        if (content != null) {
            content.animate().translationY(translationY).setDuration(200).start();
        }
    }

    private void startRefresh(int delayed) {
        refreshing = true;
        // A refresh reloads from the first page, so the end-of-data state from earlier pages is dropped.
        setNoMoreData(false);
        refreshIndicator.setVisibility(VISIBLE);
        moveContent(triggerDistance);
        // As the library's: after the delay and the header's animation, so a listener set right after autoRefresh()
        // still gets the call; a finishRefresh before then ends the refresh without it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    return;
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        }, delayed + REBOUND_DURATION);
    }

    private void startLoadMore() {
        if (!canStartLoadMore() || noMoreData) {
            return;
        }
        loading = true;
        // The footer keeps the text it was last given, including a no-more-data set on the footer itself.
        if (footer != null) {
            footer.setVisibility(VISIBLE);
            moveContent(-triggerDistance);
        } else {
            moveContent(0);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return false;
        }
        // The library waits 400 ms before the animation while the layout is not yet in a window.
        startRefresh(isAttachedToWindow() ? 0 : 400);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(finishRefreshAction);
        if (delayed > 0) {
            postDelayed(finishRefreshAction, delayed);
        } else {
            finishRefreshAction.run();
        }
        return this;
    }

    /**
     * This stub ignores success, unlike the library, which passes it to the header so that it can
     * show a finished or failed state.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(finishLoadMoreAction);
        if (delayed > 0) {
            postDelayed(finishLoadMoreAction, delayed);
        } else {
            finishLoadMoreAction.run();
        }
        return this;
    }

    /**
     * This stub ignores success, unlike the library, which passes it to the footer.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(0);
        return setNoMoreData(true);
    }

    /** While set, load-more is not started again (until set back or a refresh starts). */
    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }
}
