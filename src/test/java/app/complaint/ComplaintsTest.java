package app.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config2.AppPreferences;
import app.util.Formatter;
import app.util.SessionManager;
import complaint.ComplaintFragment;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/** The complaints of the home menu: new ones accepted, worked through their steps and closed with a result. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @After
    public void emptyTheDatabase() {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    /** A route of the stand-in, as the signed-in operator. */
    private static JSONObject call(String route, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.start().baseUrl() + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        AppPreferences preferences = MyApplication.preferences;
        c.setRequestProperty("Authorization", "Bearer " + preferences.sharedPreferences.getString(preferences.accessTokenKey, ""));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static MainActivity openComplaints() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> activity.binding.llComplaint.isClickable());
        activity.binding.llComplaint.performClick();
        return activity;
    }

    /** The adapter of a list on screen, or null while the list or its adapter is not there yet. */
    private static RecyclerView.Adapter<?> list(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list == null ? null : list.getAdapter();
    }

    private static RecyclerView.ViewHolder lastRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void aNewComplaintIsAcceptedWorkedThroughAndClosedWithItsResult() throws Exception {
        StoredSession.store("operator1", "1234");
        call("registerVoipComplaint/", new JSONObject().put("serviceId", 1001).put("typeId", 2).put("voipId", "1700000005.16"));
        JSONArray fresh = call("complaintList/0", new JSONObject()).getJSONArray("data");
        int id = fresh.getJSONObject(fresh.length() - 1).getInt("id");

        MainActivity activity = openComplaints();
        StandIn.await(() -> list(activity, R.id.newComplaintsList) != null && list(activity, R.id.newComplaintsList).getItemCount() == fresh.length());
        RecyclerView newList = activity.findViewById(R.id.newComplaintsList);
        TabLayout tabs = activity.findViewById(R.id.tbLayout);
        assertEquals(Formatter.format("جدید (" + fresh.length() + ")"), tabs.getTabAt(0).getText().toString());

        lastRow(newList).itemView.findViewById(R.id.btnAccept).performClick();
        // The list is loaded again: the count in the tab follows.
        StandIn.await(() -> toast().equals("شکایت به لیست شما اضافه شد")
                && tabs.getTabAt(0).getText().toString().equals(Formatter.format("جدید (" + (fresh.length() - 1) + ")")));

        int pending = call("complaintList/1", new JSONObject()).getJSONArray("data").length();
        tabs.getTabAt(1).select();
        StandIn.await(() -> list(activity, R.id.pendingComplaintList) != null);
        RecyclerView pendingList = activity.findViewById(R.id.pendingComplaintList);
        assertEquals(pending, pendingList.getAdapter().getItemCount());
        assertEquals(Formatter.format("درحال بررسی (" + pending + ")"), tabs.getTabAt(1).getText().toString());

        lastRow(pendingList).itemView.findViewById(R.id.btnReview).performClick();
        StandIn.await(() -> activity.findViewById(R.id.txtOrigin) != null);
        assertEquals("تاخیر راننده", ((TextView) activity.findViewById(R.id.txtComplaintType)).getText().toString());
        assertEquals("خیابان آزادی پلاک ۱۰", ((TextView) activity.findViewById(R.id.txtOrigin)).getText().toString());
        // The recording of the call the complaint was registered in plays from the stand-in's link.
        String link = StandIn.server.baseUrl() + "recording/1700000005.16";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity.findViewById(R.id.imgPlay).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(link), ((ShadowMediaPlayer) Shadow.extract(SessionManager.instance.mediaPlayer)).getDataSource());
        SessionManager.stop();

        ComplaintFragment steps = (ComplaintFragment) activity.getSupportFragmentManager().findFragmentByTag("ComplaintFragment");
        assertTrue(steps.requireView().getBackground() != null && steps.requireView().isClickable());   // covers the tabs
        activity.findViewById(R.id.btnNextStep).performClick();
        StoredSession.dialogShowing("آیا میخواهید به مرحله بعد بروید؟").findViewById(R.id.btnPositive).performClick();
        StandIn.await(() -> steps.binding.viewFlipper.getDisplayedChild() == 2 && activity.findViewById(R.id.rgBlameComplaint) != null);

        // Without a culprit the form says so and nothing is sent.
        activity.findViewById(R.id.btnSaveResult).performClick();
        StandIn.await(() -> toast().equals("لطفا مقصر را مشخص کنید"));
        RadioGroup culprit = activity.findViewById(R.id.rgBlameComplaint);
        culprit.getChildAt(0).performClick();
        activity.findViewById(R.id.chbLockDriver).performClick();
        ((EditText) activity.findViewById(R.id.edtLockTime)).setText("3");
        activity.findViewById(R.id.btnSaveResult).performClick();
        StandIn.await(() -> toast().equals("لطفا دلیل قفل را انتخاب نمایید."));
        Spinner reasons = activity.findViewById(R.id.spComplaintType);
        StandIn.await(() -> reasons.getAdapter() != null);
        // The driver is locked for a lock reason: the form offers those.
        assertEquals("شکایت مسافر", reasons.getAdapter().getItem(2));
        reasons.setSelection(2);
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.btnSaveResult).performClick();
        StoredSession.dialogShowing("ثبت نتیجه‌ی شکایت؟").findViewById(R.id.btnPositive).performClick();
        StandIn.await(() -> StoredSession.dialogShowing("بررسی شکایت به پایان رسید") != null);
        StoredSession.dialogShowing("تایید").findViewById(R.id.btnPositive).performClick();

        JSONObject recorded = call("complaintActions/" + id, new JSONObject()).getJSONObject("data");
        assertEquals(4, recorded.getInt("status"));
        assertTrue(recorded.getString("description").contains("راننده مقصر است، قفل راننده 3 روز (شکایت مسافر)"));
        StandIn.await(() -> list(activity, R.id.pendingComplaintList) != null && list(activity, R.id.pendingComplaintList).getItemCount() == pending - 1);
    }

    @Test
    public void withNoNewComplaintsTheListShowsItsEmptyState() throws Exception {
        StoredSession.store("operator1", "1234");
        JSONArray fresh = call("complaintList/0", new JSONObject()).getJSONArray("data");
        for (int i = 0; i < fresh.length(); i++) call("acceptComplaint/", new JSONObject().put("complaintId", fresh.getJSONObject(i).getInt("id")));

        MainActivity activity = openComplaints();
        StandIn.await(() -> activity.findViewById(R.id.vfNewComplaint) != null
                && ((ViewFlipper) activity.findViewById(R.id.vfNewComplaint)).getDisplayedChild() == 2);
        assertEquals(Formatter.format("جدید (0)"), ((TabLayout) activity.findViewById(R.id.tbLayout)).getTabAt(0).getText().toString());
    }
}
