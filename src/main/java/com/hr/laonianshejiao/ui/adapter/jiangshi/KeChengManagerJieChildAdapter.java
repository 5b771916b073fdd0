/*
 * Binds one entry inside a section. It shows the title, a play length formatted by NumUtils, the
 * forecast time, an action label for setting the time and an icon for the shown flag. It also
 * registers the clickable views whose ids the parent section adapter dispatches on. An entry with
 * showStatus 3 swaps the time action for an ended block, which matches the parent's refusal to
 * toggle such entries.
 */
package com.hr.laonianshejiao.ui.adapter.jiangshi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.utils.NumUtils;

import java.util.List;

public class KeChengManagerJieChildAdapter extends BaseQuickAdapter<ZhiBoKechengEntity.ZiBean, BaseViewHolder> {
    private Context mContext;
    List<ZhiBoKechengEntity.ZiBean> list;

    public KeChengManagerJieChildAdapter(Context mContext, @Nullable List<ZhiBoKechengEntity.ZiBean> list) {
        super(R.layout.item_kechengmanager_jiechild, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoKechengEntity.ZiBean dataBen) {
        TextView mTitleTv = helper.getView(R.id.item_manager_jiechild_title);
        TextView mTimeTv = helper.getView(R.id.item_manager_jiechild_time);
        TextView mOpenTimeTv = helper.getView(R.id.item_manager_jiechild_opentime);
        TextView mUseTimeTv = helper.getView(R.id.item_manager_jiechild_usetime);
        LinearLayout mOverLin = helper.getView(R.id.item_manager_jiechild_overlin);
        ImageView mCoverImg= helper.getView(R.id.item_manager_jiechild_cover);
        ImageView mChImg = helper.getView(R.id.item_manager_jiechild_ch);

        // These ids must match the case labels in KeChengManagerJieAdapter. Any view not
        // registered here never reaches its listener.
        helper.addOnClickListener(R.id.item_manager_jiechild_tongji);
        helper.addOnClickListener(R.id.item_manager_jiechild_cover);
        helper.addOnClickListener(R.id.item_manager_jiechild_time);
        helper.addOnClickListener(R.id.item_manager_jiechild_up);
        helper.addOnClickListener(R.id.item_manager_jiechild_down);
        helper.addOnClickListener(R.id.item_manager_jiechild_cha);
        helper.addOnClickListener(R.id.item_manager_jiechild_ch);

        mUseTimeTv.setText(""+ NumUtils.timeForSFM(dataBen.getPlaybackCut()));
        mTitleTv.setText(""+dataBen.getTitleLevel());
        mOpenTimeTv.setText(""+dataBen.getForecastTime());
        // Status 3 hides the time action, so an ended entry cannot be given a new forecast time
        // from this row.
        if(dataBen.getShowStatus()==3){
            mTimeTv.setVisibility(View.GONE);
            mOverLin.setVisibility(View.VISIBLE);
        }else{
            // An empty forecast time, or the placeholder value compared here, shows a prompt to
            // set one instead of the time itself.
            if (TextUtils.isEmpty(dataBen.getForecastTime())||dataBen.getForecastTime().equals("待定")){
                mTimeTv.setText("设定预告时间");

            }else {
                mTimeTv.setText(""+dataBen.getForecastTime());
            }

            mTimeTv.setVisibility(View.VISIBLE);
            mOverLin.setVisibility(View.GONE);
        }
        // The icon mirrors the flag that the parent flips before it calls notifyItemChanged, so a
        // tap redraws only this row.
        if(dataBen.getFlag()==1){//显示
            mChImg.setImageResource(R.mipmap.icon_manager_true);
        }else{
            mChImg.setImageResource(R.mipmap.icon_manager_false);
        }
        // A new listener is attached on each bind, and a tap makes the title focusable and gives
        // it focus.
        mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleTv.setFocusableInTouchMode(true);
                mTitleTv.setFocusable(true);
                mTitleTv.requestFocus();
            }
        });




    }
}
