/*
 * Builds read-only cards for entries, each with a cover, the teacher's round avatar, the start
 * time, nickname and title. A button shows one of three labels: channelStatus 3 gives "爽约"
 * whatever the type, type 2 otherwise gives "迟到", and all other cases give "正常". No click targets
 * are registered, so taps on parts of a card produce no child-click events.
 */
package com.hr.laonianshejiao.ui.adapter.jiangshi;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;

import java.util.List;

/**
 * Describe:双月
 */
public class ShuangYueAdapter extends BaseQuickAdapter<ZhiBoKechengEntity.ZiBean, BaseViewHolder> {
    private Context mContext;
    List<ZhiBoKechengEntity.ZiBean> list;

    public ShuangYueAdapter(Context mContext, @Nullable List<ZhiBoKechengEntity.ZiBean> list) {
        super(R.layout.item_shuangyue, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Counts only the list given to the constructor.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoKechengEntity.ZiBean dataBen) {
        ImageView mImg = helper.getView(R.id.item_mykecheng_img);
        ImageView mT = helper.getView(R.id.item_teacher_img);
        TextView mTitle = helper.getView(R.id.item_mykecheng_title);
        TextView mTime = helper.getView(R.id.item_mykecheng_time);
        TextView mJName = helper.getView(R.id.item_teacher_name);
        Button mButton = helper.getView(R.id.item_shuangyue_bt);

        MyApplication.imageUtils.loadRoundNine(""+dataBen.getCover(),mImg);
        MyApplication.imageUtils.loadCircle(""+dataBen.getHeadimg(),mT);
        mTime.setText(""+dataBen.getStartTime());

        mJName.setText(""+dataBen.getNickname());
        mTitle.setText(""+dataBen.getTitleLevel());
        // channelStatus is checked first, so an entry with status 3 and type 2 still shows "爽约".
        if(dataBen.getChannelStatus()==3){
            mButton.setText("爽约");
        }else{
            if(dataBen.getType()==2){
                mButton.setText("迟到");
            }else{
                mButton.setText("正常");
            }

        }
    }
}
