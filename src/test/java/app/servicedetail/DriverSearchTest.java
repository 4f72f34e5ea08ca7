package app.servicedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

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
}
