package com.hr.laonianshejiao.ui.adapter.shequ;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.widget.ControllerView;

import java.util.List;

/**
 * Full-screen pages of the video feed: each shows the video's cover and the controller overlay.
 * The player, the cover's visibility and the play icon are handled by the fragment, so a rebind
 * only refreshes the image and the texts. The list is the caller's own, so addDatas also grows the
 * caller's list.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * The list the caller passes in; this adapter never copies it, so changes made through either
     * side show in both.
     */
    private final Context context;
    private final List<SheQuDongTaiListEntity.DataBean2> datas;
    // The WorkSignBean type the feed was opened with (0 for a single post from a list).
    private final int type;

    public VideoAdapter(Context context, List<SheQuDongTaiListEntity.DataBean2> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    /**
     * Appends only and does not notify; the caller must notify the adapter afterwards or the new
     * pages stay hidden.
     */
    public void addDatas(List<SheQuDongTaiListEntity.DataBean2> list) {
        datas.addAll(list);
    }

    public List<SheQuDongTaiListEntity.DataBean2> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the page itself; the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SheQuDongTaiListEntity.DataBean2 item = datas.get(position);
        String[] urls = item.getUrl();
        // ossCover is appended to the first URL, or to an empty string when the post has no URLs,
        // so a null or empty url array does not throw.
        MyApplication.imageUtils.load((urls != null && urls.length > 0 ? urls[0] : "") + MyApplication.ossCover, holder.ivCover);
        holder.controllerView.setVideoData(item, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final ControllerView controllerView;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            controllerView = itemView.findViewById(R.id.controller);
        }
    }
}
