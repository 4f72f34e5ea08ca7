package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
            StandIn.server.change("trips", 1001, "status", firstStatus);
            StandIn.server.change("trips", 1001, "source", firstSource);
        }
        StoredSession.clearStoredTables();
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
        dialog.findViewById(R.id.btnSubmit).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        StandIn.await(() -> queue(token).length() == 1);
        JSONObject trip = HomeMenu.call("tripDetails/", token, new JSONObject().put("tripId", 1001)).getJSONObject("data");
        assertEquals(103, trip.getInt("sourceStationCode"));
        StandIn.await(() -> fragment.binding.txtMessage.getText().toString().equals("میدان تجریش بازارچه"));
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
