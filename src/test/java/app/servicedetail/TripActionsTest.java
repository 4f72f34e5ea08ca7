package app.servicedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.ServiceRegisterTask;
import app.task.DriverLocationFragment;
import app.ui.LoadingDialogHelper;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/**
 * A trip's details (ServiceDetailFragment2) → the cancel button lists the cancel reasons of the trip's car class,
 * a reason and "yes" send CANCEL_SERVICE; the stand-in cancels the trip and the screen shows its message, and a
 * second cancel of the same trip is refused by the stand-in; a lost thing reported from a finished trip's details
 * (LostThingsDialog → AddLostObject) is added to the trip; locking the trip's driver (LockDriverDialog → LOCK_DRIVER)
 * asks for the days first and then locks that driver.
 */
@RunWith(RobolectricTestRunner.class)
public class TripActionsTest {

    @After
    public void clearStoredTables() throws Exception {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    @Test
    public void cancellingAWaitingTripWithAReasonCancelsItAndASecondCancelIsRefused() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000002", 1002);   // car class 1, waiting for a driver

            details.getBinding().firstButton.performClick();
            ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            assertEquals(2, reasons.getAdapter().getCount());   // the two reasons of car class 1 of the seed
            chooseFirstReason(reasons);
            StandIn.await(() -> "سرویس لغو شد".equals(dialogText()));
            ShadowDialog.getLatestDialog().dismiss();

            details.getBinding().firstButton.performClick();
            chooseFirstReason(ShadowDialog.getLatestDialog().findViewById(R.id.list));
            StandIn.await(() -> "سرویس لغو شده و قابل لغو نیست".equals(dialogText()));
            assertEquals(3, StandIn.server.change("trips", 1002, "status", 0));
        } finally {
            linphone.destroy();
            StandIn.server.change("trips", 1002, "status", 0);
            StandIn.server.change("trips", 1002, "cancel", null);
        }
    }

    @Test
    public void aLostThingOfAFinishedTripIsAddedToTheTrip() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000001", 1001);   // finished trip

            details.getBinding().eighthButton.performClick();
            Dialog lost = ShadowDialog.getLatestDialog();
            Spinner type = lost.findViewById(R.id.spType);
            type.getOnItemSelectedListener().onItemSelected(type, new View(type.getContext()), 1, 1);   // "تلفن همراه"
            ((EditText) lost.findViewById(R.id.edtComment)).setText("صندلی عقب");
            lost.findViewById(R.id.btnSubmit).performClick();
            StandIn.await(() -> "اطلاعات با موفقیت ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(lost.isShowing());
            JSONArray things = (JSONArray) StandIn.server.change("trips", 1001, "lostThings", null);
            assertEquals(2, things.getJSONObject(0).getInt("typeId"));
            assertEquals("صندلی عقب", things.getJSONObject(0).getString("description"));
        } finally {
            linphone.destroy();
            StandIn.server.change("trips", 1001, "lostThings", null);
        }
    }

    @Test
    public void lockingTheDriverOfATripNeedsTheDaysAndLocksThatDriver() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000001", 1001);   // driven by driver 1, رضا محمدی

            details.getBinding().fourthButton.performClick();
            StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.spLockType) != null);
            Dialog lock = ShadowDialog.getLatestDialog();
            Spinner reason = lock.findViewById(R.id.spLockType);
            reason.getOnItemSelectedListener().onItemSelected(reason, new View(reason.getContext()), 1, 2);   // "شکایت مسافر"
            lock.findViewById(R.id.btnSubmit).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("تعداد روز های قفل را مشخص کنید",
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
            assertTrue(lock.isShowing());

            ((EditText) lock.findViewById(R.id.dayCountEdit)).setText("۳");
            lock.findViewById(R.id.btnSubmit).performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
            StandIn.await(() -> "راننده رضا محمدی به مدت 3 روز قفل شد".equals(dialogText()));
            assertFalse(lock.isShowing());
            assertEquals("شکایت مسافر", StandIn.server.change("drivers", 1, "lockReason", null));
        } finally {
            linphone.destroy();
            StandIn.server.change("drivers", 1, "lockReason", null);
            StandIn.server.change("drivers", 1, "lockedUntil", null);
        }
    }

    @Test
    public void takingAWaitingTripClosesTheLoaderAndShowsTheResult() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000002", 1002);   // waiting for a driver

            details.getBinding().secondButton.performClick();
            StoredSession.dialogShowing("آیا از در اختیار کردن این سفر اطمینان دارید؟").findViewById(R.id.btnPositive).performClick();
            StandIn.await(() -> "سفر در اختیار شما قرار گرفت".equals(dialogText()));
            assertFalse(LoadingDialogHelper.loadingDialog != null && LoadingDialogHelper.loadingDialog.isShowing());
            assertEquals(1, StandIn.server.change("trips", 1002, "takenBy", null));
        } finally {
            linphone.destroy();
            StandIn.server.change("trips", 1002, "takenBy", null);
        }
    }

    @Test
    public void theAddressesOfATripWithTwoDestinationsAreEdited() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        Object before = StandIn.server.change("trips", 1002, "destinations", new JSONArray()
                .put(new JSONObject().put("addressId", 1).put("address", "خیابان آزادی پلاک ۱۰").put("stationCode", 101))
                .put(new JSONObject().put("addressId", 2).put("address", "خیابان انقلاب کوچه ۵").put("stationCode", 102)));
        Object saved = StandIn.server.change("customers", 1, "addresses", new JSONArray());
        StandIn.server.change("customers", 1, "addresses", new JSONArray(saved.toString()));   // a copy the edit updates
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000002", 1002);

            details.getBinding().fifthButton.performClick();
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.edtDestAddressTwo)).setText("خیابان انقلاب کوچه ۷");
            edit.findViewById(R.id.btnSubmit).performClick();
            StoredSession.dialogShowing("از ویرایش آدرس اطمینان دارید؟").findViewById(R.id.btnPositive).performClick();
            StandIn.await(() -> "آدرس سرویس ویرایش شد".equals(dialogText()));
            JSONArray destinations = (JSONArray) StandIn.server.change("trips", 1002, "destinations", before);
            assertEquals("خیابان انقلاب کوچه ۷", destinations.getJSONObject(1).getString("address"));
            assertEquals(102, destinations.getJSONObject(1).getInt("stationCode"));
        } finally {
            linphone.destroy();
            StandIn.server.change("trips", 1002, "destinations", before);
            StandIn.server.change("customers", 1, "addresses", saved);
        }
    }

    @Test
    public void archivingTheAddressArchivesTheTripsOriginAddressOnce() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        JSONArray addresses = (JSONArray) StandIn.server.change("customers", 1, "addresses", null);
        StandIn.server.change("customers", 1, "addresses", addresses);
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000001", 1001);   // from saved address 1

            details.getBinding().ninthButton.performClick();
            StoredSession.dialogShowing("آیا از بایگانی کردن آدرس مطمئن هستید؟").findViewById(R.id.btnNegative).performClick();
            StandIn.await(() -> "عملیات با موفقیت انجام شد".equals(dialogText()));
            assertTrue(addresses.getJSONObject(0).optBoolean("archived"));
            assertFalse(addresses.getJSONObject(1).optBoolean("archived"));
            ShadowDialog.getLatestDialog().dismiss();

            details.getBinding().ninthButton.performClick();
            StoredSession.dialogShowing("آیا از بایگانی کردن آدرس مطمئن هستید؟").findViewById(R.id.btnNegative).performClick();
            StandIn.await(() -> "عملیات با شکست مواجه شد".equals(dialogText()));
        } finally {
            linphone.destroy();
            addresses.getJSONObject(0).remove("archived");
        }
    }

    @Test
    public void theDriversMapOfATripWithTwoDestinationsDrawsTheRouteThroughThem() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        Object status = StandIn.server.change("trips", 1001, "status", 1);   // accepted by driver 1
        Object before = StandIn.server.change("trips", 1001, "destinations", new JSONArray()
                .put(new JSONObject().put("addressId", 2).put("address", "خیابان انقلاب کوچه ۵").put("stationCode", 102).put("lat", "35.7010").put("long", "51.3910"))
                .put(new JSONObject().put("addressId", 0).put("address", "میدان ونک").put("stationCode", 103).put("lat", "35.7570").put("long", "51.4100")));
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000001", 1001);

            details.getBinding().thirdButton.performClick();
            StandIn.await(() -> MyApplication.currentActivity.getSupportFragmentManager().findFragmentByTag("DriverLocationFragment") != null);
            DriverLocationFragment map = (DriverLocationFragment) MyApplication.currentActivity.getSupportFragmentManager()
                    .findFragmentByTag("DriverLocationFragment");
            assertEquals(2, map.locations.size());
            assertEquals(35.7570, map.locations.get(1).getLatitude(), 1e-9);
        } finally {
            linphone.destroy();
            StandIn.server.change("trips", 1001, "status", status);
            StandIn.server.change("trips", 1001, "destinations", before);
        }
    }

    @Test
    public void theContactOptionsOpenTheComplaintHistoriesThePricingAndTheDialler() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000001", 1001);   // driver 1, customer 1

            details.getBinding().contactButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtDriverComplaints).performClick();
            StandIn.await(() -> "2".equals(text(R.id.complaintCount)));   // the two complaints against driver 1
            assertEquals("سابقه شکایت های راننده", text(R.id.txtTitle));
            assertEquals(2, historyRows());
            ShadowDialog.getLatestDialog().dismiss();
            details.getBinding().contactButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtCustomerComplaints).performClick();
            StandIn.await(() -> "3".equals(text(R.id.complaintCount)));   // the three of customer 1
            assertEquals(3, historyRows());
            ShadowDialog.getLatestDialog().dismiss();

            details.getBinding().contactButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtPricing).performClick();
            Dialog pricing = ShadowDialog.getLatestDialog();
            pricing.findViewById(R.id.rbByStation).performClick();
            ((EditText) pricing.findViewById(R.id.edtStationOrigin)).setText("101");
            ((EditText) pricing.findViewById(R.id.edtStationDestination)).setText("103");
            pricing.findViewById(R.id.btnSubmit).performClick();
            StandIn.await(() -> "1000".equals(text(R.id.txtPrice)));   // two stations apart, 500 a station
            pricing.dismiss();

            details.getBinding().contactButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtDial).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtMobileNumber).performClick();
            assertEquals("tel:09350000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            linphone.destroy();
        }
    }

    /** The rows the complaint history dialog shown last lists, once laid out. */
    private static int historyRows() {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list.getChildCount();
    }

    /** The text of the view [id] in the dialog shown last. */
    private static String text(int id) {
        ShadowLooper.idleMainLooper();
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Home → trip form → the trip search by a caller's phone → the details of one of their trips. */
    private static ServiceDetailFragment2 openDetails(MainActivity main, String phone, int serviceId) {
        ServiceRegisterActivity form = StoredSession.openForm(main);
        new ServiceRegisterTask(form, 1).run();
        ShadowLooper.idleMainLooper();
        ServiceListFragment list = (ServiceListFragment) form.getSupportFragmentManager().findFragmentByTag("ServiceListFragment");
        list.binding.edtSearch.setText(phone);
        list.binding.imgSearch.performClick();
        StandIn.await(() -> list.binding.vfTrip.getDisplayedChild() == 2 && list.getServiceList().get(0).detailsLoaded);
        int row = 0;
        while (list.getServiceList().get(row).serviceId != serviceId) row++;
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 2000);
        list.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        StandIn.await(() -> form.getSupportFragmentManager().findFragmentByTag("ServiceDetailFragment2") != null);
        return (ServiceDetailFragment2) form.getSupportFragmentManager().findFragmentByTag("ServiceDetailFragment2");
    }

    /** Taps the first reason of the list dialog and "yes" in the confirmation that follows. */
    private static void chooseFirstReason(ListView reasons) {
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
    }

    /** The message of the dialog shown last (app.ui.MessageDialog), or "" when none is showing. */
    private static String dialogText() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txtMessage);
        return message == null ? "" : message.getText().toString();
    }
}
