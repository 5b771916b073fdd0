package com.hr.laonianshejiao.ui.activity.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltefen.tczhibo.xiaozhibo.chat.ChatActivity;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.stub.server.BackendServer;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.After;
import org.junit.Before;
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
    private BackendServer server;

    /** Starts the backend stand-in, points both API hosts at it and stores the user's token and id as a login does. */
    public static BackendServer startLoggedIn(String phone) {
        BackendServer server = BackendServer.start();
        com.hr.laonianshejiao.net.Api.BASE_HOST = server.baseUrl();
        com.tencent.qcloud.tim.tuikit.live.ryhhttp.Api.BASE_HOST = server.baseUrl();
        MyApplication.user = new UserEntity();
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "token", server.tokenFor(phone));
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "uid", "" + server.userIdOf(phone));
        return server;
    }

    @Before
    public void setUp() {
        server = startLoggedIn("13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Every view of the type under root, in layout order. */
    public static <T extends View> List<T> viewsOf(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                viewsOf(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static List<String> shownMessages(Activity chat) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = viewsOf(chat.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        for (TextView row : viewsOf(list, TextView.class, new ArrayList<>())) {
            texts.add(row.getText().toString());
        }
        return texts;
    }

    private Activity openChat() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        page.putExtra("uid", server.userIdOf("13800000003"));
        UserInfoActivity userPage = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get();
        TextView name = userPage.findViewById(R.id.userinfo_name);
        Wait.until(() -> "张大爷".equals(name.getText().toString()));
        userPage.findViewById(R.id.userinfo_tochat_lin).performClick();
        Intent chat = shadowOf(userPage).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void send(Activity chat, String text) {
        viewsOf(chat.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText(text);
        viewsOf(chat.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aSentMessageShowsAndIsThereOnReopening() {
        Activity chat = openChat();
        assertEquals(new ArrayList<>(), shownMessages(chat));
        send(chat, "  ");
        send(chat, "张大爷,明天公园见");
        assertEquals(List.of("张大爷,明天公园见"), shownMessages(chat));
        EditText input = viewsOf(chat.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);
        assertEquals("", input.getText().toString());
        chat.finish();

        Activity again = openChat();
        send(again, "带上扇子");
        assertEquals(List.of("张大爷,明天公园见", "带上扇子"), shownMessages(again));
    }
}
