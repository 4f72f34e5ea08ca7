package app.servicedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.callbacks.ServiceRegisterTask;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/**
 * A trip's details (ServiceDetailFragment2) → the cancel button lists the cancel reasons of the trip's car class,
 * a reason and "yes" send CANCEL_SERVICE; the stand-in cancels the trip and the screen shows its message, and a
 * second cancel of the same trip is refused by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TripActionsTest {

    @After
    public void clearStoredTables() throws Exception {
        StoredSession.clearStoredTables();
    }

    @Test
    public void cancellingAWaitingTripWithAReasonCancelsItAndASecondCancelIsRefused() throws Exception {
        StandIn.start();
        StoredSession.store("operator1", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> main.getBinding().llRegisterTrip.isClickable());
        ServiceController<LinphoneService> linphone = Robolectric.buildService(LinphoneService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        try {
            ServiceDetailFragment2 details = openDetails(main, "02144000002");   // trip 1002, car class 1, waiting

            details.getBinding().firstButton.performClick();
            ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            assertEquals(2, reasons.getAdapter().getCount());   // the two reasons of car class 1 of the seed
            chooseFirstReason(reasons);
            StandIn.await(() -> "سرویس لغو شد".equals(dialogText()));
            ShadowDialog.getLatestDialog().dismiss();

            details.getBinding().firstButton.performClick();
            chooseFirstReason(ShadowDialog.getLatestDialog().findViewById(R.id.list));
            StandIn.await(() -> "سرویس لغو شده و قابل لغو نیست".equals(dialogText()));
        } finally {
            linphone.destroy();
            StandIn.server.change("trips", 1002, "cancel", null);
            assertEquals(3, StandIn.server.change("trips", 1002, "status", 0));
        }
    }

    private static ServiceDetailFragment2 openDetails(MainActivity main, String phone) {
        main.getBinding().llRegisterTrip.performClick();
        ServiceRegisterActivity form = Robolectric.buildActivity(ServiceRegisterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        new ServiceRegisterTask(form, 1).run();
        ShadowLooper.idleMainLooper();
        ServiceListFragment list = (ServiceListFragment) form.getSupportFragmentManager().findFragmentByTag("ServiceListFragment");
        list.binding.edtSearch.setText(phone);
        list.binding.imgSearch.performClick();
        StandIn.await(() -> list.getServiceList().size() == 1 && list.getServiceList().get(0).detailsLoaded);
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 2000);
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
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
