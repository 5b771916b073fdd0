/*
 * Binds category tabs to item_shequ_tab_layout rows and highlights any item whose flag is 1. The
 * highlight moves only when item flags change and the rows are rebound. The constructor assigns
 * the argument even when it is null, replacing the initial empty list.
 */
package com.hr.laonianshejiao.ui.adapter.shequ;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;

import java.util.ArrayList;
import java.util.List;

public class SQFenLeiTabAdapter extends  BaseQuickAdapter<HomeFenLeisEntity.DataBean2, BaseViewHolder> {

    List<HomeFenLeisEntity.DataBean2>  list=new ArrayList<>();
    Context context;
    public SQFenLeiTabAdapter(Context context, @Nullable List<HomeFenLeisEntity.DataBean2> list) {
            super(R.layout.item_shequ_tab_layout,list);
            this.list=list;
            this.context=context;
        }
    public int getItemCount() {
        return list.size();
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeFenLeisEntity.DataBean2 item) {
        TextView textviewtitle=helper.getView(R.id.tab_title);
        RelativeLayout relativeLayouttab=helper.getView(R.id.tab_rel);
        // The name is set without +"", so a null name leaves the tab text empty.
        textviewtitle.setText(item.getName());
        // Both branches set the background and the text color so a recycled tab does not keep the
        // highlight. Flag 1 gives a light grey background with red text, and anything else gives
        // black on white.
        if(item.getFlag()==1){
            relativeLayouttab.setBackgroundColor(Color.parseColor("#F8F8F8"));
            textviewtitle.setTextColor(Color.parseColor("#DB0916"));
        }else {
            textviewtitle.setTextColor(Color.parseColor("#000000"));
            relativeLayouttab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
