/*
 * Opens a user's page, waits for the name to load and taps chat, then opens the chat screen from
 * the intent that tap started. Messages are typed into the first EditText and sent with the first
 * Button in the window. The shown messages are the texts of every TextView inside the first
 * RecyclerView. The test checks that an empty chat shows nothing, that a blank message is dropped
 * and a real one shows, that the input is cleared, and that a reopened chat keeps the earlier
 * message.
 */
package com.hr.laonianshejiao.ui.activity.me;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.viewsOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltefen.tczhibo.xiaozhibo.chat.ChatActivity;
import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-to-one chat opened from a user's page: a sent message shows and is there again when the chat reopens.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    /**
     * Logs in the sender; the chat partner is the user with phone 13800000003.
     */
    @Rule
    public final BackendSession backend = new BackendSession("13800000002");

    /**
     * Collects the texts in view order, which assumes every TextView in the list is a message and
     * that the message list is the first RecyclerView.
     */
    private static List<String> shownMessages(Activity chat) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = viewsOf(chat.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        for (TextView row : viewsOf(list, TextView.class, new ArrayList<>())) {
            texts.add(row.getText().toString());
        }
        return texts;
    }

    /**
     * Each call builds new activities, so a second call shows what a reopened chat restores.
     */
    private Activity openChat() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        page.putExtra("uid", backend.server.userIdOf("13800000003"));
        UserInfoActivity userPage = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get();
        TextView name = userPage.findViewById(R.id.userinfo_name);
        // The user page loads the name asynchronously, and the chat button is tapped only after it
        // shows.
        Wait.until(() -> "张大爷".equals(name.getText().toString()));
        userPage.findViewById(R.id.userinfo_tochat_lin).performClick();
        Intent chat = shadowOf(userPage).getNextStartedActivity();
        Activity activity = open(ChatActivity.class, chat);
        // Runs the chat's posted setup, so its list and history are in place before the test reads
        // them.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void send(Activity chat, String text) {
        viewsOf(chat.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText(text);
        viewsOf(chat.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick();
        // Lets the list update that the send posted take effect before the test reads it.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aSentMessageShowsAndIsThereOnReopening() {
        Activity chat = openChat();
        assertEquals(new ArrayList<>(), shownMessages(chat));
        // A message of only spaces is not added; the next assertion counts a single message.
        send(chat, "  ");
        send(chat, "张大爷,明天公园见");
        assertEquals(List.of("张大爷,明天公园见"), shownMessages(chat));
        EditText input = viewsOf(chat.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);
        // After a successful send the input field is empty.
        assertEquals("", input.getText().toString());
        // The chat is finished before reopening, so the history must outlive the activity.
        chat.finish();

        Activity again = openChat();
        send(again, "带上扇子");
        // The reopened chat shows the earlier message before the new one.
        assertEquals(List.of("张大爷,明天公园见", "带上扇子"), shownMessages(again));
    }
}
