package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.AnnouncementAdapter;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;
import testing.StandIn;
import testing.StoredSession;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementFragmentTest {
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @After
    public void clearDatabase() throws InterruptedException {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    @Test
    public void anAnnouncementMarkedSeenStopsCountingOnTheBadge() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        MainActivity activity = HomeMenu.launch();
        assertEquals(View.VISIBLE, activity.binding.txtBadgeCount.getVisibility());
        assertEquals("۱", activity.binding.txtBadgeCount.getText().toString());

        activity.binding.rlAnnouncement.performClick();
        AnnouncementFragment announcements = HomeMenu.shown(activity, AnnouncementFragment.class);
        StandIn.await(() -> announcements.binding.vfAnnouncement.getDisplayedChild() == 1);
        RecyclerView list = announcements.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        AnnouncementAdapter.AnnouncementViewHolder unseen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            AnnouncementAdapter.AnnouncementViewHolder row = (AnnouncementAdapter.AnnouncementViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (row.binding.btnSeen.getVisibility() == View.VISIBLE) unseen = row;
        }
        assertEquals("تعرفه جدید", unseen.binding.txtAnnouncementTitle.getText().toString());
        unseen.binding.btnSeen.performClick();
        assertEquals(View.GONE, unseen.binding.btnSeen.getVisibility());
        StandIn.await(() -> MyApplication.preferences.unreadCount() == 0);

        announcements.binding.imgBack.performClick();
        assertNull(HomeMenu.shown(activity, AnnouncementFragment.class));
        assertEquals(View.GONE, activity.binding.txtBadgeCount.getVisibility());
        JSONArray stored = HomeMenu.call("announcements/", token, new JSONObject()).getJSONArray("data");
        for (int i = 0; i < stored.length(); i++) assertEquals(1, stored.getJSONObject(i).getInt("seen"));
    }

    @Test
    public void aRefusedListShowsTheErrorView() throws Exception {
        String token = StoredSession.store("operator2", "5678");
        MainActivity activity = HomeMenu.launch();
        HomeMenu.call("exit/", token, new JSONObject());
        activity.binding.rlAnnouncement.performClick();
        AnnouncementFragment announcements = HomeMenu.shown(activity, AnnouncementFragment.class);
        StandIn.await(() -> announcements.binding.vfAnnouncement.getDisplayedChild() == 2);
        assertEquals(0, announcements.announcements.size());
    }
}
