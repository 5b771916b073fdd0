/*
 * Shows a live room's IM group chat and lets the user post to it. onCreateView resolves the group
 * id, builds the message list and input bar, and loads the group's recent history once per
 * fragment instance. messages is the single list the adapter draws, kept oldest first. History is
 * inserted at its front, while new messages from send or from a room listener calling
 * updateIMMessageList go at its end. A typed message is sent only after LiveApplication.ckeckText
 * reports success, and it is shown once the IM SDK confirms the send.
 */
package com.daltefen.tczhibo.xiaozhibo.scenes.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatEntity;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.UIUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's chat tab: the messages of the room's IM group (its id is the room's group_id,
 * from this fragment's arguments or its room's) and an input whose text, once the server's text
 * check passes, is sent to the group and shown.
 */
public class ZBLiaoTianFragment extends Fragment {
    /** V2TIM's normal message priority. */
    private static final int PRIORITY_NORMAL = 2;
    /**
     * Most history messages asked for at once.
     */
    private static final int HISTORY_COUNT = 20;

    /**
     * Oldest first; the adapter's row positions are its indexes.
     */
    private final List<ChatEntity> messages = new ArrayList<>();
    private RecyclerView listView;
    private EditText input;
    private String groupId;
    /**
     * onCreateView can run again for the same instance when its view is rebuilt. This flag keeps
     * history from being inserted a second time.
     */
    private boolean historyLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses this fragment's own arguments, and falls back to the parent fragment's when it has
        // none. With neither, args is null.
        Bundle args = getArguments() != null || getParentFragment() == null ? getArguments() : getParentFragment().getArguments();
        // A missing id becomes 0, so groupId is "0"; group_id 1234 gives "1234".
        groupId = "" + (args == null ? 0 : args.getInt("group_id"));
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new RecyclerView(getContext());
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(new MessageAdapter());
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(getContext());
        input.setHint("说点什么…");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(getContext());
        send.setText("发送");
        send.setTextColor(Color.parseColor("#DB0916"));
        int pad = UIUtil.dp2px(getContext(), 12);
        send.setPadding(pad, pad, pad, pad);
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar);
        if (!historyLoaded) {
            historyLoaded = true;
            loadHistory();
        }
        return root;
    }

    private String myName() {
        return SpStorage.getName(getContext());
    }

    /** The group's earlier messages go before any that arrived while the tab was being made. */
    private void loadHistory() {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> newestFirst) {
                        // The list arrives newest first, and each item goes to index 0, which
                        // turns it oldest first ahead of live messages already added. For example,
                        // history [C, B, A] with live X gives [C, X], then [B, C, X], then [A, B,
                        // C, X].
                        for (V2TIMMessage m : newestFirst) {
                            // Only text messages are shown; others are skipped.
                            if (m.getTextElem() == null) {
                                continue;
                            }
                            // Own messages use the locally saved name instead of the message's
                            // nickname.
                            messages.add(0, new ChatEntity(m.isSelf() ? myName() : m.getNickName(),
                                    m.getTextElem().getText()));
                        }
                        shuaxin();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("聊天记录加载失败:" + desc);
                    }
                });
    }

    private void send() {
        // Spaces at both ends are dropped, so blank input counts as empty.
        final String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.toastShortMessage("请输入内容");
            return;
        }
        // Sending waits for the text check. CheckFail keeps the text and focuses the input so the
        // user can edit it.
        LiveApplication.ckeckText(text, new LiveApplication.CheckTextCall() {
            @Override
            public void CheckSuccess() {
                V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, PRIORITY_NORMAL,
                        new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage message) {
                                // The input is cleared only after a successful send, so text that
                                // failed to send stays for another try.
                                input.setText("");
                                // The sent message is added from the text the SDK returns, with
                                // the local name.
                                updateIMMessageList(new ChatEntity(myName(), message.getTextElem().getText()));
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtil.toastShortMessage("发送失败:" + desc);
                            }
                        });
            }

            @Override
            public void CheckFail() {
                input.requestFocus();
            }
        });
    }

    /**
     * Appends one message at the end and redraws; the anchor room passes this method to its
     * RoomMessageListener.
     */
    public void updateIMMessageList(ChatEntity data) {
        messages.add(data);
        shuaxin();
    }

    /** Redraws the list and shows its newest message. */
    public void shuaxin() {
        // listView is null until onCreateView runs. Messages still collect in the meantime and
        // appear once the list is built.
        if (listView != null) {
            listView.getAdapter().notifyDataSetChanged();
            listView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Draws each entry of messages as one padded TextView reading "name: content".
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = UIUtil.dp2px(parent.getContext(), 8);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatEntity message = messages.get(position);
            ((TextView) holder.itemView).setText(message.getSenderName() + ": " + message.getContent());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
