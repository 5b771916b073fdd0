/*
 * A multi-type adapter for course comment entries. It picks a row type for each entry from its
 * urlType and hands drawing to the providers registered in registerItemProvider. The constructor
 * stores context before calling finishInitialize, because the providers registered through it are
 * built with that context.
 */
package com.hr.laonianshejiao.ui.adapter.kecheng;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.hr.laonianshejiao.model.shequ.KeChengPingLunListEntity;
import com.hr.laonianshejiao.ui.adapter.kecheng.provider.KeChengTuWenProvider;
import com.hr.laonianshejiao.ui.adapter.kecheng.provider.KeChengVideoProvider;

import java.util.List;

public class KeChengTSAdapter extends MultipleItemRvAdapter<KeChengPingLunListEntity.DataBean2, BaseViewHolder> {


    public static final int CLUB_TUWEN=100;
    public static final int CLUB_TUWEN1=100;
    public static final int CLUB_TUWEN2=100;
    public static final int CLUB_TUWEN4=100;
    public static final int CLUB_VIDEO=200;


    List<KeChengPingLunListEntity.DataBean2> list;
    Context context;

    public KeChengTSAdapter(Context context, @Nullable List<KeChengPingLunListEntity.DataBean2> data) {
        super(data);
        this.list = data;
        this.context = context;
        finishInitialize();
    }
    @Override
    public int getItemCount() {

        return list.size();
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected int getViewType(KeChengPingLunListEntity.DataBean2 item) {

        // urlType 3 is a video entry
        switch (item.getUrlType()){
            // A urlType of 3 maps to CLUB_VIDEO (200). Any other value, including unexpected ones,
            // falls to the default CLUB_TUWEN (100).
            case 3:
                return CLUB_VIDEO;
            default:
                return CLUB_TUWEN;

        }
    }

    @Override
    public void registerItemProvider() {
        // A provider draws rows only when its own view type matches a value returned by
        // getViewType.
        mProviderDelegate.registerProvider(new KeChengTuWenProvider(context));
        mProviderDelegate.registerProvider(new KeChengVideoProvider(context));

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

}
