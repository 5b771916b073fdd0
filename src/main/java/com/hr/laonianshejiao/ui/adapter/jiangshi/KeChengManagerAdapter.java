/*
 * Lists courses with cover, title and tag, each row holding a nested RecyclerView of its sections
 * built by KeChengManagerJieAdapter. A per-entity flag, toggled by the row's arrow, shows or hides
 * the nested list. Clicks inside the nested adapter are forwarded to one ManagerCall, with this
 * row's position put in front of the nested adapter's own indices, so the host can locate both the
 * course and the section.
 */
package com.hr.laonianshejiao.ui.adapter.jiangshi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;

import java.util.List;

public class KeChengManagerAdapter extends BaseQuickAdapter<ZhiBoKechengEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<ZhiBoKechengEntity.DataBean2> list;

    public KeChengManagerAdapter(Context mContext, @Nullable List<ZhiBoKechengEntity.DataBean2> list) {
        super(R.layout.item_kechengmanager, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoKechengEntity.DataBean2 item) {
        ImageView cover = helper.getView(R.id.item_kechengmanager_cover);
        TextView title = helper.getView(R.id.item_kechengmanager_title);
        TextView tag = helper.getView(R.id.item_kechengmanager_tag);
        ImageView down = helper.getView(R.id.item_kechengmanager_down);
        helper.addOnClickListener(R.id.item_kechengmanager_down);

        RecyclerView yesRv = helper.getView(R.id.item_kechengmanager_rv);
        LinearLayout yesLin = helper.getView(R.id.item_kechengmanager_lin);

        MyApplication.imageUtils.loadRoundNine("" + item.getCover(), cover);
        title.setText("" + item.getCourseName());
        tag.setText("" + item.getName());
        // A new layout manager and nested adapter are built on every bind, so after
        // notifyItemChanged the nested list reflects the current getOneSections() and its
        // listeners use the current helper.
        yesRv.setLayoutManager(new LinearLayoutManager(mContext));
        KeChengManagerJieAdapter yesAdapter = new KeChengManagerJieAdapter(mContext, item.getOneSections());
        yesRv.setAdapter(yesAdapter);

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time rather than bind time, so it is still correct if
                // rows have moved since binding.
                shuaxin(item, helper.getAbsoluteAdapterPosition());
            }
        });
        // Flag 1 means expanded: the nested list is visible and the open arrow is shown; any other
        // flag collapses it. Visibility follows the flag on every bind, so the arrow only needs to
        // flip the flag and rebind the row.
        if (item.getFlag() == 1) {
            yesLin.setVisibility(View.VISIBLE);
            down.setImageResource(R.mipmap.icon_down_kai);
        } else {
            yesLin.setVisibility(View.GONE);
            down.setImageResource(R.mipmap.icon_down_guan);
        }
        yesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the add-section view is forwarded; other child ids in the nested rows
                    // are ignored here. position is the nested adapter's row and becomes itemAdd's
                    // second argument.
                    case R.id.item_kechengmanager_jie_addlin://添加小节
                        if (managerCall != null) {
                            managerCall.itemAdd(helper.getAbsoluteAdapterPosition(), position);
                        }
                        break;
                }
            }
        });
        // Each nested callback passes its two indices through unchanged and adds this row's
        // current position first; when no ManagerCall is set, the event is dropped.
        yesAdapter.setJieListener(new KeChengManagerJieAdapter.JieChildClick() {
            @Override
            public void tongJi(int pp, int childPosition) {
                if (managerCall != null) {
                    managerCall.tongJi(helper.getAbsoluteAdapterPosition(), pp, childPosition);
                }
            }

            @Override
            public void huiFang(int pp, int childPosition) {
                if (managerCall != null) {
                    managerCall.huiFang(helper.getAbsoluteAdapterPosition(), pp, childPosition);
                }
            }

            @Override
            public void addTime(int pp, int childPosition) {
                if (managerCall != null) {
                    managerCall.addTime(helper.getAbsoluteAdapterPosition(), pp, childPosition);
                }
            }

            @Override
            public void delete(int pp, int childPosition) {
                if (managerCall != null) {
                    managerCall.itemDelete(helper.getAbsoluteAdapterPosition(), pp, childPosition);
                }
            }

            @Override
            public void select(int pp, int childPosition) {
                if (managerCall != null) {
                    managerCall.select(helper.getAbsoluteAdapterPosition(), pp, childPosition);
                }
            }

            @Override
            public void moveUp(int pp, int childPosition) {
                if (managerCall != null) {
                    managerCall.moveUp(helper.getAbsoluteAdapterPosition(), pp, childPosition);
                }
            }

            @Override
            public void moveDown(int pp, int childPosition) {
                if (managerCall != null) {
                    managerCall.moveDown(helper.getAbsoluteAdapterPosition(), pp, childPosition);
                }
            }
        });
    }

    /**
     * Flips the flag between 1 and 0, with any value other than 1 becoming 1. It then asks for
     * this row to be rebound, which redraws the arrow and the nested list through convert.
     */
    private void shuaxin(ZhiBoKechengEntity.DataBean2 bean, int position) {
        if (bean.getFlag() == 1) bean.setFlag(0);
        else bean.setFlag(1);
        notifyItemChanged(position);
    }

    /**
     * A single listener serves all rows. It is null until setManagerListener is called, and every
     * forward checks it first.
     */
    ManagerCall managerCall;

    public void setManagerListener(ManagerCall managerCall) {
        this.managerCall = managerCall;
    }

    /**
     * In this adapter, position is always the outer course row from getAbsoluteAdapterPosition.
     * The other indices are passed on from KeChengManagerJieAdapter's callbacks as given.
     */
    public interface ManagerCall {
        void itemAdd(int position, int pp);//添加小节

        void tongJi(int position, int grouppp, int childpp);

        void huiFang(int position, int grouppp, int childpp);

        void addTime(int position, int grouppp, int childpp);

        void itemDelete(int position, int grouppp, int childpp);

        void select(int position, int grouppp, int childpp);

        void moveUp(int position, int grouppp, int childpp);

        void moveDown(int position, int grouppp, int childpp);
    }
}
