// Stand-in for Tencent IM (V2TIM): no IM server is reachable, so this class is the IM line itself, its state in
// memory and no login needed (the login status stays "logged out", so setSelfInfo, which the app calls only when
// logged in, reports ERR_SDK_NOT_LOGGED_IN; logout succeeds). Text messages sent to a user
// (C2C) or a group are kept in their conversation, marked as the user's own (isSelf) and answered through the send
// callback; messages from others would reach the simple message listeners, but no other client is on this line.
// Groups are created by the app's server, one per live channel named by its id, which this stand-in can't see: so
// every group id names a group until it is dismissed; a dismissed group answers ERR_GROUP_NOT_FOUND.
// Results arrive on the main thread, as the SDK delivers them.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_GROUP_NOT_FOUND = 10010;

    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMGroupManager sGroupManager = new V2TIMGroupManager();
    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private int mLoginStatus = V2TIM_STATUS_LOGOUT;
    final Map<String, List<V2TIMMessage>> c2cConversations = new HashMap<>();
    final Map<String, List<V2TIMMessage>> groupConversations = new HashMap<>();
    private final Set<String> dismissedGroups = new HashSet<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMGroupManager getGroupManager() {
        return sGroupManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    public int getLoginStatus() {
        return mLoginStatus;
    }

    public void logout(V2TIMCallback callback) {
        mLoginStatus = V2TIM_STATUS_LOGOUT;
        post(callback, 0, null);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        postNotLoggedIn(callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return keep(c2cConversations, userID, text, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority,
                                       V2TIMValueCallback<V2TIMMessage> callback) {
        // priority is ignored here, unlike the SDK, which uses it to rank messages under load.
        if (!groupExists(groupID, callback)) {
            return null;
        }
        return keep(groupConversations, groupID, text, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        if (groupExists(groupID, callback)) {
            dismissedGroups.add(groupID);
            groupConversations.remove(groupID);
            post(callback, 0, null);
        }
    }

    private String keep(Map<String, List<V2TIMMessage>> conversations, String id, String text,
                        V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage(text);
        conversations.computeIfAbsent(id, k -> new ArrayList<>()).add(message);
        postValue(callback, message);
        return message.getMsgID();
    }

    /** Answers ERR_GROUP_NOT_FOUND through the callback (a V2TIMCallback or a V2TIMValueCallback) when it is not. */
    boolean groupExists(String groupID, Object callback) {
        if (groupID != null && !groupID.isEmpty() && !dismissedGroups.contains(groupID)) {
            return true;
        }
        if (callback instanceof V2TIMCallback) {
            post((V2TIMCallback) callback, ERR_GROUP_NOT_FOUND, "group not found");
        } else if (callback != null) {
            V2TIMValueCallback<?> valueCallback = (V2TIMValueCallback<?>) callback;
            sMainHandler.post(() -> valueCallback.onError(ERR_GROUP_NOT_FOUND, "group not found"));
        }
        return false;
    }

    static <T> void postValue(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            sMainHandler.post(() -> callback.onSuccess(value));
        }
    }

    static void postNotLoggedIn(V2TIMCallback callback) {
        post(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
    }

    static void post(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        sMainHandler.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }
}
