package com.daltefen.tczhibo.xiaozhibo.scenes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the anchor's live room of the TUIKit live-room module, which is not rebuilt here (it
 * pushes the camera through TRTC): it opens the room by name and streams nothing.
 */
public class LiveRoomAnchorActivity extends AppCompatActivity {

    public interface IntoListener {
        void success();
    }

    public static void start(Context context, String roomName, int roomId, String cover, String title,
                             int anchorId, String anchorHead, String anchorName, boolean isKeCheng,
                             IntoListener listener) {
        Intent intent = new Intent(context, LiveRoomAnchorActivity.class);
        intent.putExtra("group_id", roomId);
        intent.putExtra("anchor_name", anchorName);
        context.startActivity(intent);
        listener.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView room = new TextView(this);
        room.setGravity(Gravity.CENTER);
        room.setTextSize(18);
        room.setText(getIntent().getStringExtra("anchor_name") + " 的直播间");
        setContentView(room);
    }
}
