package com.hr.laonianshejiao.ui.pinglun.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Holds image loading back while a list flings and lets it run again once the list settles or is
 * touched. The app loads through the application-wide Glide manager (MyApplication.imageUtils), so
 * that is the one paused.
 */
public class RecyclerViewUtil {

    private RecyclerView recyclerView;
    private RequestManager requestManager;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            // Only a fling (settling) pauses loading; idle and a finger drag both resume it.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                requestManager.pauseRequests();
            } else {
                requestManager.resumeRequests();
            }
        }
    };

    public void initScrollListener(RecyclerView recyclerView) {
        // Detaches from any earlier list and resumes its paused requests, so calling init again
        // for another list leaves nothing behind.
        destroy();
        this.recyclerView = recyclerView;
        requestManager = Glide.with(recyclerView.getContext().getApplicationContext());
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void destroy() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
        }
        if (requestManager != null) {
            // Resumed here so that loads paused mid-fling do not stay paused after the list is
            // gone.
            requestManager.resumeRequests();
            requestManager = null;
        }
    }
}
