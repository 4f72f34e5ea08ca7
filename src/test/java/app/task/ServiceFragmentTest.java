package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.config2.AppPreferences;
import app.servicedetail.ServiceDetailFragment2;
import app.util.SessionManager;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/** Area assignment ("determination"): the queue of trips waiting for stations, from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {
    private static final String NOTHING = "آدرسی موجود نیست";

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private Object firstStatus;
    private JSONObject firstSource;

    @After
    public void restore() throws Exception {
        StandIn.settle();
        if (firstSource != null) {
            StandIn.server.change("trips", 1001, "rejectedBy", null);
            StandIn.server.change("trips", 1001, "status", firstStatus);
            StandIn.server.change("trips", 1001, "source", firstSource);
        }
        StoredSession.clearStoredTables();
        StandIn.server.change("trips", 1002, "destinations", new org.json.JSONArray());
        // Trip 1002 waits for its origin's station again, as seeded.
        JSONObject source = (JSONObject) StandIn.server.change("trips", 1002, "source", null);
        source.remove("isEdited");
        StandIn.server.change("trips", 1002, "source", source.put("stationCode", 0));
    }

    @Test
    public void theNextWaitingTripStaysAfterTheFirstIsSent() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        ServiceFragment fragment = enterWithTwoWaiting();
        fragment.binding.edtStation.setText("101");
        fragment.binding.btnSubmit.performClick();
        fragment.binding.btnSubmit.performClick();
        StandIn.await(() -> queue(token).length() == 1);
        Thread.sleep(500); // the reply to the stations reaches the main thread
        ShadowLooper.idleMainLooper();
        assertEquals(1002, MyApplication.database.determinationDao().getLatestDetermination().serviceId);
        assertEquals("میدان تجریش بازارچه", fragment.binding.txtMessage.getText().toString());
    }

    @Test
    public void editingTheAddressesSendsTheStationsAndTakesTheNextTrip() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        ServiceFragment empty = open();
        empty.binding.btnEditAddress.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(NOTHING, toastText());

        ServiceFragment fragment = enterWithTwoWaiting();
        fragment.binding.btnEditAddress.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView originStation = dialog.findViewById(R.id.edtOriginSt);
        assertEquals("0", originStation.getText().toString());
        originStation.setText("103");
        ((TextView) dialog.findViewById(R.id.edtDestSt1)).setText("102 ");   // a stray space after the station
        dialog.findViewById(R.id.btnSubmit).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        StandIn.await(() -> queue(token).length() == 1);
        JSONObject trip = HomeMenu.call("tripDetails/", token, new JSONObject().put("tripId", 1001)).getJSONObject("data");
        assertEquals(103, trip.getInt("sourceStationCode"));
        StandIn.await(() -> fragment.binding.txtMessage.getText().toString().equals("میدان تجریش بازارچه"));
    }

    @Test
    public void rejectingTheWaitingTripTakesItOffTheQueueAndShowsTheNext() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        StandIn.server.change("trips", 1002, "destinations", new org.json.JSONArray().put(new JSONObject().put("addressId", 1)
                .put("address", "خیابان آزادی پلاک ۱۰").put("stationCode", 0).put("lat", "35.6997").put("long", "51.3380")));
        ServiceFragment fragment = enterWithTwoWaiting();
        fragment.binding.btnReject.performClick();
        assertEquals("آیا از رد کردن ادرس اطمینان دارید؟", HomeMenu.dialogText());
        HomeMenu.press(R.id.btnPositive);
        StandIn.await(() -> fragment.binding.txtMessage.getText().toString().equals("میدان تجریش بازارچه"));
        assertEquals(1, MyApplication.database.determinationDao().getDeterminationCount());
        assertEquals(1002, queue(token).getJSONObject(0).getInt("serviceId"));
        assertEquals(1, queue(token).length());

        // A later refresh keeps the origin's station typed for the next trip: only the reject's reply replaced the tables.
        fragment.binding.edtStation.setText("101");
        fragment.binding.btnSubmit.performClick();
        fragment.binding.btnSubmit.performClick();
        assertEquals("خیابان آزادی پلاک ۱۰", fragment.binding.txtMessage.getText().toString());
        fragment.binding.imgRefresh.performClick();
        StandIn.settle();
        assertEquals("خیابان آزادی پلاک ۱۰", fragment.binding.txtMessage.getText().toString());
    }

    @Test
    public void theWaitingTripsRecordingPlaysFromItsLink() throws Exception {
        StoredSession.store("operator1", "1234");
        ServiceFragment fragment = enterTheQueue();
        String link = MyApplication.database.determinationDao().getLatestDetermination().voipLink;
        assertEquals(StandIn.server.baseUrl() + "recording/1700000001.12", link);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(1000, 0));
        fragment.binding.imgPlay.performClick();
        ShadowLooper.idleMainLooper();
        MediaPlayer player = SessionManager.instance.mediaPlayer;
        assertEquals(DataSource.toDataSource(link), ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource());
        assertTrue(player.isPlaying());
        SessionManager.stop();
    }

    @Test
    public void aMistakeIsRegisteredAgainstTheTripsCallOnlyWithItsText() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        ServiceFragment fragment = enterTheQueue();
        int before = HomeMenu.call("newMistakes/", token, new JSONObject()).getJSONArray("data").length();
        fragment.binding.btnMistake.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.edtMistake);
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("متن خطا را وارد کنید", String.valueOf(text.getError()));
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        text.setText("محدوده مبدا اشتباه است");
        dialog.findViewById(R.id.btnSubmit).performClick();
        HomeMenu.press(R.id.btnPositive);
        StandIn.await(() -> HomeMenu.dialogText().equals("اشتباه ثبت شد"));
        org.json.JSONArray fresh = HomeMenu.call("newMistakes/", token, new JSONObject()).getJSONArray("data");
        assertEquals(before + 1, fresh.length());
        // The new mistake leaves the new list again for the support tests, and the count pushed for it is taken.
        HomeMenu.call("missingPush/", null, new JSONObject().put("projectId", 7).put("userId", 1));
        for (int i = 0; i < fresh.length(); i++) {
            int id = fresh.getJSONObject(i).getInt("id");
            if (id > 1000) StandIn.server.change("mistakes", id, "status", 2);
        }
    }

    @Test
    public void theTripsDetailsOpenAndTheOperatorLeavesTheQueue() throws Exception {
        StoredSession.store("operator1", "1234");
        ServiceFragment fragment = enterTheQueue();
        fragment.binding.btnDetails.performClick();
        StandIn.await(() -> fragment.getParentFragmentManager().findFragmentByTag("ServiceDetailFragment2") != null);
        ServiceDetailFragment2 details = (ServiceDetailFragment2) fragment.getParentFragmentManager().findFragmentByTag("ServiceDetailFragment2");
        assertEquals(1002, details.serviceModel.serviceId);
        assertEquals("میدان تجریش بازارچه", details.serviceModel.sourceAddress);

        fragment.getParentFragmentManager().popBackStackImmediate();
        AppPreferences preferences = MyApplication.preferences;
        assertTrue(preferences.sharedPreferences.getBoolean(preferences.serviceStatusKey, false));
        fragment.binding.btnExitQueue.performClick();
        HomeMenu.press(R.id.btnPositive);
        StandIn.await(() -> !preferences.sharedPreferences.getBoolean(preferences.serviceStatusKey, true));
    }

    @Test
    public void theOriginOfATripWithoutDestinationIsEdited() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        ServiceFragment fragment = enterTheQueue();
        fragment.binding.btnEditAddress.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtOriginSt)).setText("102");
        dialog.findViewById(R.id.btnSubmit).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        StandIn.await(() -> queue(token).length() == 0);
        JSONObject trip = HomeMenu.call("tripDetails/", token, new JSONObject().put("tripId", 1002)).getJSONObject("data");
        assertEquals(102, trip.getInt("sourceStationCode"));
    }

    @Test
    public void aStationFoundByTheSearchFillsTheDescriptionAndTheKeypadTypesTheStation() throws Exception {
        StoredSession.store("operator1", "1234");
        ServiceFragment fragment = open();
        // A second tap within 1.5 s opens the station search whose rows can be chosen.
        fragment.binding.descriptionText.performClick();
        fragment.binding.descriptionText.performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((TextView) search.findViewById(R.id.input)).setText("103");
        search.findViewById(R.id.btnSearch).performClick();
        RecyclerView list = search.findViewById(R.id.list);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("103", fragment.binding.descriptionText.getText().toString());
        assertFalse(search.isShowing());

        // Key 9 is the zero, which an empty station does not start with.
        fragment.binding.keys[9].performClick();
        fragment.binding.keys[0].performClick();
        fragment.binding.keys[9].performClick();
        fragment.binding.keys[2].performClick();
        assertEquals("103", fragment.binding.edtStation.getText().toString());
        fragment.binding.imgClear.performClick();
        assertEquals("", fragment.binding.edtStation.getText().toString());
    }

    /** Trip 1002 alone waits; the operator enters the queue. */
    private ServiceFragment enterTheQueue() {
        ServiceFragment fragment = open();
        fragment.binding.btnEnterQueue.performClick();
        HomeMenu.press(R.id.btnPositive);
        StandIn.await(() -> MyApplication.database.determinationDao().getDeterminationCount() == 1);
        return fragment;
    }

    /** Trip 1001 (origin without station, one destination) waits before 1002; the operator enters the queue. */
    private ServiceFragment enterWithTwoWaiting() throws Exception {
        firstStatus = StandIn.server.change("trips", 1001, "status", 0);
        firstSource = (JSONObject) StandIn.server.change("trips", 1001, "source", null);
        StandIn.server.change("trips", 1001, "source", new JSONObject(firstSource.toString()).put("stationCode", 0));
        ServiceFragment fragment = open();
        fragment.binding.btnEnterQueue.performClick();
        HomeMenu.press(R.id.btnPositive);
        StandIn.await(() -> MyApplication.database.determinationDao().getDeterminationCount() == 2);
        return fragment;
    }

    private static ServiceFragment open() {
        MainActivity activity = HomeMenu.launch();
        activity.binding.llDetermination.performClick();
        return HomeMenu.shown(activity, ServiceFragment.class);
    }

    @Test
    public void enteringTheQueueShowsTheWaitingTripAndItsStationReachesTheServer() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        ServiceFragment fragment = open();
        assertEquals(NOTHING, fragment.binding.txtMessage.getText().toString());

        fragment.binding.btnEnterQueue.performClick();
        HomeMenu.press(R.id.btnPositive);
        StandIn.await(() -> MyApplication.database.determinationDao().getDeterminationCount() == 1);
        assertEquals(1002, MyApplication.database.determinationDao().getLatestDetermination().serviceId);
        assertEquals("1", fragment.binding.txtCount.getText().toString());
        String origin = fragment.binding.txtMessage.getText().toString();
        assertFalse(origin.equals(NOTHING));

        // A station missing from the synced list is refused and nothing is stored.
        fragment.binding.edtStation.setText("999");
        fragment.binding.btnSubmit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("عدد ایستگاه وارد شده در لیست ایستگاه ها موجود نمیباشد، لطفا انرا اصلاح کنید", toastText());
        fragment.binding.edtStation.setText("103");
        fragment.binding.btnSubmit.performClick();
        fragment.binding.btnSubmit.performClick();
        assertEquals(NOTHING, fragment.binding.txtMessage.getText().toString());
        assertEquals(0, MyApplication.database.determinationDao().getDeterminationCount());
        StandIn.await(() -> queue(token).length() == 0);
        assertEquals(0, MyApplication.database.addressDao().getAddressCount());
        JSONObject trip = HomeMenu.call("tripDetails/", token, new JSONObject().put("tripId", 1002)).getJSONObject("data");
        assertEquals(103, trip.getInt("sourceStationCode"));
    }

    /** The text of the app's toast shown last (ToastRunnable's own view). */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static org.json.JSONArray queue(String token) {
        try {
            return HomeMenu.call("determination/", token, new JSONObject()).getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
