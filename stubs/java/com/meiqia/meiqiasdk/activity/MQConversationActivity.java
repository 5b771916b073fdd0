// Stand-in for the Meiqia SDK's chat screen: the customer-service server can't be reached here, so this
// plain screen shows the name and phone the app passes in the intent and says that no agent is connected.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<?, ?> client = (Map<?, ?>) getIntent().getSerializableExtra("clientInfo");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        for (String line : new String[]{"客服", "用户:" + (client == null ? "" : client.get("name")),
                "电话:" + (client == null ? "" : client.get("tel")), "暂无客服在线,请稍后再试"}) {
            TextView text = new TextView(this);
            text.setText(line);
            text.setTextSize(18);
            page.addView(text);
        }
        setContentView(page);
    }
}
