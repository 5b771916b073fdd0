/*
 * Shows community posts as a list with more than one row type. getViewType maps each post to a
 * view type, and the providers added in registerItemProvider render the matching rows. Both
 * constructors store context and the list before finishInitialize, because that step runs
 * registerItemProvider, which builds the providers from context and type. The boolean constructor
 * never sets type, so its providers get 0, and showshipin is assigned only after initialization.
 */
package com.hr.laonianshejiao.ui.adapter.shequ;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.ui.adapter.shequ.provider.ClubTuWenProvider;
import com.hr.laonianshejiao.ui.adapter.shequ.provider.ClubVideoProvider;

import java.util.List;

public class ClubTSAdapter extends MultipleItemRvAdapter<SheQuDongTaiListEntity.DataBean2, BaseViewHolder> {


    public static final int CLUB_TUWEN1 = 100;
    public static final int CLUB_TUWEN2 = 100;
    public static final int CLUB_TUWEN4 = 100;
    public static final int CLUB_TUWEN = 100;
    public static final int CLUB_VIDEO = 200;

    List<SheQuDongTaiListEntity.DataBean2>  list;
    Context context;
    public boolean showshipin=true; //控制是否显示视频
    int type=0;

    public ClubTSAdapter(Context context, @Nullable List<SheQuDongTaiListEntity.DataBean2> data, int type) {
        super(data);
        this.list=data;
        this.context=context;
        this.type=type;
        finishInitialize();//结束初始化
    }
    public ClubTSAdapter(Context context,@Nullable List<SheQuDongTaiListEntity.DataBean2> data,boolean showshipin) {
        super(data);
        this.list=data;
        this.context=context;
        finishInitialize();//结束初始化
        this.showshipin=showshipin;
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected int getViewType(SheQuDongTaiListEntity.DataBean2 sheQuDongTaiInfo) {

        // Type 1 picks CLUB_TUWEN (100). Every other value, including 0 or an unknown type, falls
        // to CLUB_VIDEO (200).
        if(sheQuDongTaiInfo.getType()==1){
            return CLUB_TUWEN;
            }
        else {
            return CLUB_VIDEO;
        }

    }

    @Override
    public void registerItemProvider() {
        // Providers get type when they are built, so changing the field later does not reach them.
        mProviderDelegate.registerProvider(new ClubTuWenProvider(context,type));

        mProviderDelegate.registerProvider(new ClubVideoProvider(context,type));

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

}
