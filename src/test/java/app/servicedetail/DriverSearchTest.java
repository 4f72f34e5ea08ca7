package app.servicedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/**
 * Home → support → the driver-support button (imgOpenDriverSupport) → the driver search by mobile: the driver's card
 * and trips from the stand-in, the card's info dialog, the link sent to the driver, and an unknown driver code.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverSearchTest {

    @After
    public void clearStoredTables() {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    private static DriverInfoFragment openDriverSearch() throws Exception {
        StoredSession.store("operator1", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> main.getBinding().llSupport.isClickable());
        main.getBinding().llSupport.performClick();
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        support.binding.imgOpenDriverSupport.performClick();
        support.getSupportFragmentManager().executePendingTransactions();
        DriverInfoFragment fragment = (DriverInfoFragment) support.getSupportFragmentManager().findFragmentByTag("DriverInfoFragment");
        assertNotNull(fragment);
        return fragment;
    }

    private static void search(DriverInfoFragment fragment, String text) {
        fragment.binding.edtSearch.setText(text);
        fragment.binding.imgSearch.performClick();
    }

    @Test
    public void aDriversMobileShowsTheirCardAndTripsAndTheLinkIsSentToThem() throws Exception {
        DriverInfoFragment fragment = openDriverSearch();
        search(fragment, "9130000001");   // رضا محمدی, code 501, whose trip 1001 is done
        StandIn.await(() -> fragment.binding.infoLayout.getVisibility() == View.VISIBLE && fragment.binding.vfTrip.getDisplayedChild() == 2);
        assertEquals("رضا محمدی", fragment.binding.txtName.getText().toString());
        assertEquals("۱", fragment.binding.txtId.getText().toString());
        assertEquals("راننده ثبت محدوده است", fragment.binding.txtStatus.getText().toString());
        assertEquals(1, fragment.getServiceList().size());
        assertEquals(1001, fragment.getServiceList().get(0).getId());

        fragment.binding.btnDriverInfo.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("NAS411100G1234567", ((TextView) info.findViewById(R.id.txtVin)).getText().toString());
        info.dismiss();

        Object sent = StandIn.server.change("drivers", 1, "linkSent", 0);
        fragment.binding.btnSendLink.performClick();
        Dialog ask = StoredSession.dialogShowing("آیا لینک برای راننده ارسال شود؟");
        ask.findViewById(R.id.btnPositive).performClick();
        StandIn.await(() -> StoredSession.dialogShowing("لینک برای رضا محمدی ارسال شد") != null);
        assertEquals(0, fragment.binding.sendLinkFlipper.getDisplayedChild());
        assertEquals(1, StandIn.server.change("drivers", 1, "linkSent", sent == null ? 0 : sent));
    }

    @Test
    public void anUnknownDriverCodeShowsNoCardAndNoTrips() throws Exception {
        DriverInfoFragment fragment = openDriverSearch();
        fragment.binding.imgSearchType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llDriverCode).performClick();
        assertEquals(6, fragment.searchType);
        search(fragment, "999");
        StandIn.await(() -> fragment.binding.vfTrip.getDisplayedChild() == 0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, fragment.binding.infoLayout.getVisibility());
        assertEquals(0, fragment.getServiceList().size());
    }

    /** The trips found for [text] (the search type chosen) → the details (ServiceDetailFragment) of the first one. */
    private static ServiceDetailFragment openTripOf(DriverInfoFragment fragment, String text) {
        search(fragment, text);
        StandIn.await(() -> fragment.binding.vfTrip.getDisplayedChild() == 2 && fragment.getServiceList().get(0).detailsLoaded);
        fragment.binding.recycleTrip.measure(0, 0);
        fragment.binding.recycleTrip.layout(0, 0, 1000, 2000);
        fragment.binding.recycleTrip.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return (ServiceDetailFragment) fragment.getParentFragmentManager().findFragmentByTag("ServiceDetailFragment");
    }

    @Test
    public void aWaitingTripOfTheListIsCancelledFromItsDetailsWithAReason() throws Exception {
        DriverInfoFragment fragment = openDriverSearch();
        fragment.binding.imgSearchType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llTell).performClick();   // a caller's phone
        ServiceDetailFragment details = openTripOf(fragment, "02144000002");   // trip 1002, car class 1, waiting
        try {
            details.binding.hireButton.performClick();
            ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            assertEquals(2, reasons.getAdapter().getCount());   // the two reasons of car class 1
            reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
            StandIn.await(() -> StoredSession.dialogShowing("سرویس لغو شد") != null);
            assertEquals(3, StandIn.server.change("trips", 1002, "status", 0));
        } finally {
            StandIn.server.change("trips", 1002, "status", 0);
            StandIn.server.change("trips", 1002, "cancel", null);
        }
    }

    @Test
    public void aFinishedTripsDetailsShowThePlateAndItsLostThingAndMistakeReachTheTrip() throws Exception {
        ServiceDetailFragment details = openTripOf(openDriverSearch(), "9130000001");   // driver 1's trip 1001, finished
        try {
            assertEquals("۱۲  ب  ۳۴۵ ایران  ۱۱", details.binding.plateNumberText.getText().toString());

            details.binding.dispatchButton.performClick();
            Dialog lost = ShadowDialog.getLatestDialog();
            Spinner type = lost.findViewById(R.id.spType);
            type.getOnItemSelectedListener().onItemSelected(type, new View(type.getContext()), 1, 1);
            lost.findViewById(R.id.btnSubmit).performClick();
            StandIn.await(() -> !lost.isShowing());
            assertEquals(1, ((JSONArray) StandIn.server.change("trips", 1001, "lostThings", null)).length());

            details.binding.thirdActionButton.performClick();
            Dialog mistake = ShadowDialog.getLatestDialog();
            ((EditText) mistake.findViewById(R.id.edtMistake)).setText("آدرس اشتباه ثبت شد");
            mistake.findViewById(R.id.btnSubmit).performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
            StandIn.await(() -> StoredSession.dialogShowing("توضیحات ثبت شد") != null);
            JSONArray notes = (JSONArray) StandIn.server.change("trips", 1001, "notes", null);
            assertEquals("آدرس اشتباه ثبت شد", notes.getJSONObject(0).getString("description"));
        } finally {
            StandIn.server.change("trips", 1001, "lostThings", null);
            StandIn.server.change("trips", 1001, "notes", null);
        }
    }
}
