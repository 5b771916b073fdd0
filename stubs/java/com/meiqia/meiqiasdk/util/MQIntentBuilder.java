// Stand-in for the Meiqia SDK: builds the Intent of the chat screen, the stand-in's
// MQConversationActivity (registered in the manifest).
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class MQIntentBuilder {

    private final Intent mIntent;

    public MQIntentBuilder(Context context) {
        mIntent = new Intent();
        mIntent.setClassName(context.getPackageName(), "com.meiqia.meiqiasdk.activity.MQConversationActivity");
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        mIntent.putExtra("customizedId", customizedId);
        return this;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        mIntent.putExtra("clientInfo", clientInfo);
        return this;
    }

    public MQIntentBuilder updateClientInfo(HashMap<String, String> clientInfo) {
        mIntent.putExtra("updateClientInfo", clientInfo);
        return this;
    }

    public Intent build() {
        return mIntent;
    }
}
