package app.servicedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import app.callbacks.ServiceRegisterTask;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.services.LinphoneService;
import testing.StandIn;
import testing.StoredSession;

/**
 * Home → trip form → the customer lookup dialog's "پشتیبانی" (ServiceRegisterTask 1) → the trip search: the caller's
 * trips from the stand-in, a trip's details, and the empty state for a number with none.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSearchTest {

    @After
    public void clearStoredTables() {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    @Test
    public void aCallersPhoneListsTheirTripsAndOpensItsDetailsAndAnUnknownNumberShowsTheEmptyState() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            ServiceRegisterActivity form = StoredSession.openForm(main);
            new ServiceRegisterTask(form, 1).run();
            ShadowLooper.idleMainLooper();
            ServiceListFragment list = (ServiceListFragment) form.getSupportFragmentManager().findFragmentByTag("ServiceListFragment");
            assertNotNull(list);

            list.binding.edtSearch.setText("02144000002");   // حسن کریمی, whose trip 1002 waits for a driver
            list.binding.imgSearch.performClick();
            StandIn.await(() -> list.binding.vfTrip.getDisplayedChild() == 2 && list.getServiceList().size() == 1
                    && list.getServiceList().get(0).detailsLoaded);
            assertEquals(1002, list.getServiceList().get(0).serviceId);

            list.binding.recyclerView.measure(0, 0);
            list.binding.recyclerView.layout(0, 0, 1000, 2000);
            list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            StandIn.await(() -> form.getSupportFragmentManager().findFragmentByTag("ServiceDetailFragment2") != null);
            ServiceDetailFragment2 details = (ServiceDetailFragment2) form.getSupportFragmentManager().findFragmentByTag("ServiceDetailFragment2");
            assertEquals("میدان تجریش بازارچه", details.serviceModel.sourceAddress);

            form.getSupportFragmentManager().popBackStackImmediate();
            list.binding.edtSearch.setText("02199999999");
            list.binding.imgSearch.performClick();
            StandIn.await(() -> list.binding.vfTrip.getDisplayedChild() == 0);
            assertEquals(0, list.getServiceList().size());
        } finally {
            linphone.destroy();
        }
    }
}
