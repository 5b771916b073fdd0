// Stand-in for Tencent TUIKit: the message list of a chat, oldest at the top; the user's own messages sit on the
// right, the others' on the left.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    private final List<V2TIMMessage> messages = new ArrayList<>();

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.setPadding(24, 12, 24, 12);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TextView row = (TextView) holder.itemView;
                // Only the text is shown; TUIKit rows also carry an avatar, a name and a bubble.
                row.setText(messages.get(position).getTextElem().getText());
                row.setGravity(messages.get(position).isSelf() ? Gravity.END : Gravity.START);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /** Adds the messages at the end, in the order given, and shows the last one. */
    public void addMessages(List<V2TIMMessage> added) {
        messages.addAll(added);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size() - 1);
    }
}
