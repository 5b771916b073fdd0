/*
 * Dialog that lists SwitchVideoModel entries and reports the tapped position to a listener
 * supplied by the caller, closing itself first. initList builds the content view, the adapter and
 * the window width, so the dialog has no content until it is called.
 */
package com.hr.laonianshejiao.ui.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.model.SwitchVideoModel;

import java.util.List;

/**
 * 切换视频dialog
 */

public class SwitchVideoTypeDialog extends Dialog {

    private Context mContext;
    private ListView listView = null;
    private ArrayAdapter<SwitchVideoModel> adapter = null;
    private OnListItemClickListener onItemClickListener;
    private List<SwitchVideoModel> data;

    public SwitchVideoTypeDialog(Context context) {
        super(context, R.style.dialog_style);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initList(List<SwitchVideoModel> data, OnListItemClickListener listener) {
        this.onItemClickListener = listener;
        this.data=data;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View rootView = layoutInflater.inflate(R.layout.switch_video_dialog, null);
        listView = (ListView) rootView.findViewById(R.id.switch_dialog_list);
        SwitchVideoTypeDialog.this.setContentView(rootView);
        // An ArrayAdapter given only a layout id expects that layout to be a TextView and shows
        // each model's toString.
        adapter = new ArrayAdapter<SwitchVideoModel>(mContext, R.layout.switch_video_dialog_item, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener());

        //通过Dialog所展示Window的Attributes设置宽度为屏幕的80%
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // 80% of the display width in pixels, truncated: a screen 1080 pixels wide gives 864.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        win.setAttributes(lp);

    }

    /**
     * Receives the zero-based position of the tapped row.
     */
    public interface OnListItemClickListener {
        void onItemClick(int index);
    }


    private class OnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
            // Dismisses before notifying, so the dialog is already closed when the listener runs.
            // The listener receives the list position, which matches the index in data.
            SwitchVideoTypeDialog.this.dismiss();
            onItemClickListener.onItemClick(index);
        }
    }

}
