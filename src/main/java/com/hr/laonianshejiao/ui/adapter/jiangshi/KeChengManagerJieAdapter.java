/*
 * Renders a list of sections, each as a title row with its own nested list of entries bound by
 * KeChengManagerJieChildAdapter, and turns clicks inside those nested rows into JieChildClick
 * calls tagged with both the section position and the entry position. Moving entries up or down
 * and toggling their shown flag also change the bound data at once, so the nested list updates
 * before any reply from the listener. A listener must be set through setJieListener to receive any
 * callback. Without one, the local swaps and flag toggles still happen.
 */
package com.hr.laonianshejiao.ui.adapter.jiangshi;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * Adapter whose rows are sections; the list passed in is shared with the base adapter and is what
 * getItemCount measures.
 */
public class KeChengManagerJieAdapter extends BaseQuickAdapter<ZhiBoKechengEntity.JieBean, BaseViewHolder> {
    private Context mContext;
    List<ZhiBoKechengEntity.JieBean> list;

    public KeChengManagerJieAdapter(Context mContext, @Nullable List<ZhiBoKechengEntity.JieBean> list) {
        super(R.layout.item_kechengmanager_jie, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Counts exactly the list given to the constructor, so that reference must stay the one
        // being changed when rows are added or removed.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoKechengEntity.JieBean dataBen) {
        TextView mTitleTv = helper.getView(R.id.item_kechengmanager_jie_title);
        RecyclerView mRv = helper.getView(R.id.item_kechengmanager_jie_rv);
        mTitleTv.setText("" + dataBen.getTitleLevel());

        //接口回调 添加章节
        helper.addOnClickListener(R.id.item_kechengmanager_jie_addlin);


        // A fresh layout manager and child adapter are made on every bind, so a recycled row
        // always shows the nested list of the section now bound to it.
        mRv.setLayoutManager(new LinearLayoutManager(mContext));

        KeChengManagerJieChildAdapter adapter = new KeChengManagerJieChildAdapter(mContext, dataBen.getTwoSections());
        mRv.setAdapter(adapter);

        // Each nested click is dispatched by the clicked view id, and these ids are the ones the
        // child adapter registers with addOnClickListener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_manager_jiechild_tongji:
                        //点击统计
                        if (jieChildClick != null) {
                            // The section position is read when the click happens rather than at
                            // bind time, so it stays correct after rows above have moved.
                            jieChildClick.tongJi(helper.getAbsoluteAdapterPosition(), position);
                        }
                        break;
                    case R.id.item_manager_jiechild_up:
                        // Moving the first entry up (position 0 gives index -1) ends the click
                        // with no callback and no change.
                        int moveUPIndex = position - 1;
                        if (moveUPIndex < 0) return;
                        if (jieChildClick != null) {
                            // The listener is told before the local swap, so the two positions it
                            // gets still point at the entries in their old order.
                            jieChildClick.moveUp(helper.getAbsoluteAdapterPosition(), position);
                        }
                        // Sort values are exchanged before the entries themselves, so sort order
                        // keeps following position. For example, A at 2 with sort 5 and B at 1
                        // with sort 3 become A at 1 with sort 3 and B at 2 with sort 5.
                        int sort = dataBen.getTwoSections().get(position).getSort();
                        int sort2 = dataBen.getTwoSections().get(moveUPIndex).getSort();
                        dataBen.getTwoSections().get(position).setSort(sort2);
                        dataBen.getTwoSections().get(moveUPIndex).setSort(sort);
                        Collections.swap(dataBen.getTwoSections(), position, moveUPIndex);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_manager_jiechild_down:
                        int moveDownIndex = position + 1;
                        // Moving the last entry down goes past size - 1 and is ignored, in the
                        // same way as moving the first one up.
                        if (moveDownIndex > (dataBen.getTwoSections().size() - 1)) return;
                        if (jieChildClick != null) {
                            jieChildClick.moveDown(helper.getAbsoluteAdapterPosition(), position);
                        }
                        int sort3 = dataBen.getTwoSections().get(position).getSort();
                        int sort4 = dataBen.getTwoSections().get(moveDownIndex).getSort();
                        dataBen.getTwoSections().get(position).setSort(sort4);
                        dataBen.getTwoSections().get(moveDownIndex).setSort(sort3);
                        Collections.swap(dataBen.getTwoSections(), position, moveDownIndex);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_manager_jiechild_cha:
                        if (jieChildClick != null) {
                            jieChildClick.delete(helper.getAbsoluteAdapterPosition(), position);
                        }
                        break;
                    case R.id.item_manager_jiechild_ch:
                        //显示隐藏
                        if (dataBen.getTwoSections().get(position).getShowStatus() == 3) {
                            ToastUtil.showShort("已结束");
                            return;
                        }
                        if (jieChildClick != null) {
                            jieChildClick.select(helper.getAbsoluteAdapterPosition(), position);
                        }
                        // The flag switches between 1 and 0, and any value other than 1 becomes 1.
                        // Only this row is rebound, which redraws its icon.
                        if (dataBen.getTwoSections().get(position).getFlag() == 1) {
                            dataBen.getTwoSections().get(position).setFlag(0);
                        } else {
                            dataBen.getTwoSections().get(position).setFlag(1);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.item_manager_jiechild_time:
                        //点击设定播出时间
                        if (jieChildClick != null) {
                            jieChildClick.addTime(helper.getAbsoluteAdapterPosition(), position);
                        }
                        break;
                    case R.id.item_manager_jiechild_cover:
                        if (jieChildClick != null) {
                            jieChildClick.huiFang(helper.getAbsoluteAdapterPosition(), position);
                        }
                        break;
                }
            }
        });


    }


    /**
     * Holds the single receiver for nested clicks; it is null until setJieListener is called, and
     * every callback site checks for that.
     */
    JieChildClick jieChildClick;

    public void setJieListener(JieChildClick fu) {
        this.jieChildClick = fu;
    }

    /**
     * In every method, jiePos is the section row and zhangPoss is the entry's index in that
     * section's nested list at the moment of the click.
     */
    public interface JieChildClick {
        void tongJi(int jiePos, int zhangPoss);

        void moveUp(int jiePos, int zhangPoss);//上移

        void moveDown(int jiePos, int zhangPoss);//下移

        void delete(int jiePos, int zhangPoss);//删除

        void select(int jiePos, int zhangPoss);//选择显示隐藏

        void addTime(int jiePos, int zhangPoss);//添加时间

        void huiFang(int jiePos, int zhangPoss);
    }
}
