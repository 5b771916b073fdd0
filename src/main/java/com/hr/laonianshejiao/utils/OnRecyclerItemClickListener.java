/*
 * Turns raw RecyclerView touches into item clicks. Both touch callbacks pass each event to a
 * GestureDetectorCompat. On a single tap, its listener finds the child view under the finger and
 * hands that child's ViewHolder to the abstract onItemClick. Subclasses implement onItemClick, and
 * the instance must be registered as an OnItemTouchListener on the same RecyclerView given to the
 * constructor.
 */
package com.hr.laonianshejiao.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description : 在实现RecyclerView.OnItemTouchListener 接口的同时,也实现它的GestureDetector
 */

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false lets the RecyclerView and its children keep handling the gesture, such
        // as scrolling, while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);



    /**
     * 实现GestureDetector的监听器,继承 {@link GestureDetector.SimpleOnGestureListener},只处理单击。
     *
     * 单击时根据手指坐标调用RecyclerView.findChildViewUnder()获取被点击的条目,
     * 再通过onItemClick回调它的ViewHolder
     */
    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A tap on empty space or padding finds no child and is ignored, though the method
            // still returns true.
            if (childView != null) {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(childViewHolder);
            }
            return true;
        }

    }
}
