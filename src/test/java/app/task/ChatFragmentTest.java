package app.task;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @After
    public void clearDatabase() throws InterruptedException {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    private static ChatFragment openChat(MainActivity activity) {
        activity.binding.imgMessage.performClick();
        ChatFragment chat = HomeMenu.shown(activity, ChatFragment.class);
        StandIn.await(() -> chat.binding.flipper.getDisplayedChild() == 1);
        return chat;
    }

    @Test
    public void aSentMessageShowsInTheReloadedList() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        MainActivity activity = HomeMenu.launch();
        ChatFragment chat = openChat(activity);
        int before = HomeMenu.call("messages/", token, new JSONObject()).getJSONArray("data").length();
        assertEquals(before, chat.messages.size());
        assertEquals("سلام، لطفا شیفت فردا را تایید کنید", chat.messages.get(0).message);

        chat.binding.edtMessage.setText("شیفت فردا را می‌آیم");
        chat.binding.llSend.performClick();
        StandIn.await(() -> chat.messages.size() == before + 1 && chat.binding.flipper.getDisplayedChild() == 1);
        assertEquals("شیفت فردا را می‌آیم", chat.messages.get(before).message);
        assertEquals(0, chat.messages.get(before).type);
        assertEquals("", chat.binding.edtMessage.getText().toString());
        RecyclerView list = chat.binding.messageList;
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        View last = list.getLayoutManager().findViewByPosition(before);
        assertEquals(View.VISIBLE, last.findViewById(R.id.llMsgOut).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.llMsgIn).getVisibility());
        assertEquals("شیفت فردا را می‌آیم", ((TextView) last.findViewById(R.id.txtMsgOut)).getText().toString());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        String token = StoredSession.store("operator2", "5678");
        MainActivity activity = HomeMenu.launch();
        ChatFragment chat = openChat(activity);
        assertEquals(1, chat.messages.size());
        chat.binding.llSend.performClick();
        assertEquals(1, chat.binding.flipper.getDisplayedChild());
        assertEquals(1, HomeMenu.call("messages/", token, new JSONObject()).getJSONArray("data").length());
    }
}
