package com.daltefen.tczhibo.xiaozhibo.scenes;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The audience's live room: it shows RYHAudienceFragment with the room that the intent names
 * (group_id, anchor_id, kecheng_id, HuiFangUrl).
 */
public class LiveRoomAudienceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // On recreation the fragment manager restores the fragment, so it is added only the first
        // time.
        if (savedInstanceState == null) {
            RYHAudienceFragment fragment = new RYHAudienceFragment();
            // All intent extras (group_id, anchor_id, kecheng_id, HuiFangUrl) become the
            // fragment's arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
