// Stand-in for chaychan MultipleItemRvAdapter: one row kind (view type + layout + binding) of a MultipleItemRvAdapter.
package com.chaychan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The RecyclerView's context, set when the provider's first row is created. */
    protected Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
