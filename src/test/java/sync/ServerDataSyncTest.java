package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import app.auth.LoginFragment;
import app.util.Formatter;
import app.config2.AppPreferences;
import app.dao.OperatorsDatabaseHelper;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.dataBase.MyDB;
import ir.cybevik.operator.toosan.R;
import stubs.server.DispatchServer;
import testing.StandIn;
import testing.StoredSession;

/** The start-up sync MainActivity runs on resume, against the dispatch stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerDataSyncTest {
    private final DispatchServer server = StandIn.start();

    @After
    public void clearStoredTables() {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    @Before
    public void signIn() throws Exception {
        StoredSession.store("operator1", "1234");
    }

    @Test
    public void theSyncStoresWhatTheServerServedAndUnlocksTheMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> activity.getBinding().llRegisterTrip.isClickable());

        assertEquals("علی رضایی", activity.getBinding().txtName.getText().toString());
        assertEquals(Formatter.toPersianDigits(Formatter.formatNumber("250000")), activity.getBinding().txtCharge.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().llDetermination.getVisibility());
        assertTrue(activity.getBinding().llComplaint.isClickable());

        AppPreferences preferences = MyApplication.preferences;
        assertEquals("250000", preferences.charge());
        assertEquals("201", preferences.getSipNumber());
        assertEquals(1, preferences.sharedPreferences.getInt(preferences.accessSupportOfDriverKey, 0));
        assertTrue(preferences.sharedPreferences.getBoolean(preferences.stationDeterminantKey, false));

        MyDB db = MyApplication.database;
        assertEquals(3, db.carClassDao().getCarClasses().size());
        assertEquals("رزرو", db.serviceTypeDao().getServiceTypeName(2));
        assertTrue(db.stationDao().hasStation(201));   // station 4 of the seed, by the code an operator types

        assertTrue(preferences.sharedPreferences.getBoolean(preferences.hasSameNameStreetsKey, false));
        try (OperatorsDatabaseHelper helper = new OperatorsDatabaseHelper(MyApplication.appContext);
             Cursor streets = helper.getReadableDatabase().rawQuery("SELECT cityName, streetsNameWithSameName FROM SameNameStreet", null)) {
            assertTrue(streets.moveToFirst());
            assertEquals("تهران", streets.getString(0));
            assertEquals("بهار", streets.getString(1));
        }
    }

    @Test
    public void theDeterminationItemGoesWhenTheReplyDeniesIt() throws Exception {
        StoredSession.store("operator2", "5678");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> activity.getBinding().llRegisterTrip.isClickable());
        assertEquals("سارا کاظمی", activity.getBinding().txtName.getText().toString());
        assertEquals(View.GONE, activity.getBinding().llDetermination.getVisibility());
    }

    @Test
    public void withTheServerDownTheFailureDialogRetriesOnceItIsBack() throws Exception {
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        MainActivity activity;
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.await(() -> StoredSession.dialogShowing("تلاش مجدد") != null);
            assertFalse(activity.getBinding().llRegisterTrip.isClickable());
        } finally {
            server.start(port);
        }
        Dialog dialog = StoredSession.dialogShowing("تلاش مجدد");
        StoredSession.viewShowing(dialog.getWindow().getDecorView(), "تلاش مجدد").performClick();
        StandIn.await(() -> activity.getBinding().llRegisterTrip.isClickable());
        assertEquals("علی رضایی", activity.getBinding().txtName.getText().toString());
    }

    @Test
    public void aNewerVersionGivesTheUpdateDialogThatMayBePutOffUnlessForced() throws Exception {
        Object latest = server.change("settings", 0, "latestVersionCode", 2);
        Object description = server.change("settings", 0, "updateDescription", "نسخه ۲");
        Object oldest = server.change("settings", 0, "minVersionCode", 1);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.await(() -> StoredSession.dialogShowing("نسخه ۲") != null);
            assertFalse(activity.getBinding().llRegisterTrip.isClickable());
            StoredSession.dialogShowing("نسخه ۲").findViewById(R.id.btnNegative).performClick();   // not now
            StandIn.await(() -> activity.getBinding().llRegisterTrip.isClickable());

            server.change("settings", 0, "minVersionCode", 2);
            MainActivity forced = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.await(() -> StoredSession.dialogShowing("نسخه ۲") != null);
            StoredSession.dialogShowing("نسخه ۲").findViewById(R.id.btnNegative).performClick();   // close: leaves
            assertTrue(forced.isFinishing());
            assertFalse(forced.getBinding().llRegisterTrip.isClickable());
        } finally {
            server.change("settings", 0, "latestVersionCode", latest);
            server.change("settings", 0, "minVersionCode", oldest);
            server.change("settings", 0, "updateDescription", description);
        }
    }

    @Test
    public void aBlockedOperatorMayOnlyLeaveAndAPasswordChangeGoesToSignIn() throws Exception {
        server.change("operators", 1, "isBlock", 1);
        try {
            MainActivity blocked = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.await(() -> StoredSession.dialogShowing("خروج از برنامه") != null);
            assertNotNull(StoredSession.dialogShowing("حساب کاربری شما مسدود شده است، لطفا با مدیریت تماس بگیرید"));
            StoredSession.viewShowing(StoredSession.dialogShowing("خروج از برنامه").getWindow().getDecorView(),
                    "خروج از برنامه").performClick();
            assertTrue(blocked.isFinishing());
            assertFalse(blocked.getBinding().llRegisterTrip.isClickable());
        } finally {
            server.change("operators", 1, "isBlock", 0);
        }
        server.change("operators", 1, "changePassword", 1);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
            assertFalse(activity.getBinding().llRegisterTrip.isClickable());
        } finally {
            server.change("operators", 1, "changePassword", 0);
        }
    }

    @Test
    public void withNoStoredSessionTheSignInScreenComes() {
        AppPreferences preferences = MyApplication.preferences;
        preferences.editor.remove(preferences.accessTokenKey).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        assertFalse(activity.getBinding().llRegisterTrip.isClickable());
    }
}
