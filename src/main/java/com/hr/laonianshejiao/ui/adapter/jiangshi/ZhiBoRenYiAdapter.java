/*
 * Binds entries as cards showing a rounded cover, title, a play length formatted by NumUtils and
 * the start time. Four view ids are registered as click targets for whatever
 * OnItemChildClickListener the host sets. No click handling happens here.
 */
package com.hr.laonianshejiao.ui.adapter.jiangshi;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.utils.NumUtils;

import java.util.List;

/**
 * Describe:直播 任意
 */
public class ZhiBoRenYiAdapter extends BaseQuickAdapter<ZhiBoKechengEntity.ZiBean, BaseViewHolder> {
    private Context mContext;
    List<ZhiBoKechengEntity.ZiBean> list;

    public ZhiBoRenYiAdapter(Context mContext, @Nullable List<ZhiBoKechengEntity.ZiBean> list) {
        super(R.layout.item_renyizhibo, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Reports the size of the list given to the constructor, which is the one the base adapter
        // also binds from.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoKechengEntity.ZiBean dataBen) {
        ImageView mImg = helper.getView(R.id.item_kechengmanager_cover);
        TextView mTitle = helper.getView(R.id.item_kechengmanager_title);
        TextView mStartTime = helper.getView(R.id.item_manager_jiechild_opentime);
        TextView mTimeTv = helper.getView(R.id.item_manager_jiechild_usetime);
        // The registered ids come from two naming groups, so a host listener has to match on all
        // four to handle every tap.
        helper.addOnClickListener(R.id.item_manager_jiechild_tongji);
        helper.addOnClickListener(R.id.item_manager_jiechild_cover);

        helper.addOnClickListener(R.id.item_kechengmanager_cha);
        helper.addOnClickListener(R.id.item_kechengmanager_cover);

        MyApplication.imageUtils.loadRoundNine(""+dataBen.getCover(),mImg);
        mTitle.setText(""+dataBen.getTitleLevel());
        // The play length goes through the same NumUtils formatter that the section entry rows
        // use.
        mTimeTv.setText(""+ NumUtils.timeForSFM(dataBen.getPlaybackCut()));
        mStartTime.setText(""+dataBen.getStartTime());


    }


}
