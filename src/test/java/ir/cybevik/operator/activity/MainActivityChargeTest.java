package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import app.util.Formatter;
import ir.cybevik.operator.toosan.databinding.ActivityMainBinding;
import stubs.server.DispatchServer;
import testing.StandIn;
import testing.StoredSession;

/** The charge refresh on the home screen: imgRefreshCharge asks MAIN_STATUS and shows the charge in txtCharge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityChargeTest {
    private final DispatchServer server = StandIn.start();

    @After
    public void clearStoredTables() {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    private ActivityMainBinding homeScreen() throws Exception {
        StoredSession.store("operator1", "1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> activity.getBinding().llRegisterTrip.isClickable());
        return activity.getBinding();
    }

    @Test
    public void refreshShowsTheChargeTheServerNowHolds() throws Exception {
        ActivityMainBinding binding = homeScreen();
        Object charge = server.change("operators", 1, "charge", "310500");
        try {
            binding.imgRefreshCharge.performClick();
            String expected = Formatter.toPersianDigits(Formatter.formatNumber("310500"));
            StandIn.await(() -> expected.equals(binding.txtCharge.getText().toString()));
            assertEquals(0, binding.vfLoader.getDisplayedChild());
        } finally {
            server.change("operators", 1, "charge", charge);
        }
    }

    @Test
    public void aFailedRefreshHidesTheLoader() throws Exception {
        ActivityMainBinding binding = homeScreen();
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            binding.imgRefreshCharge.performClick();
            assertEquals(1, binding.vfLoader.getDisplayedChild());
            StandIn.await(() -> binding.vfLoader.getDisplayedChild() == 0);
        } finally {
            server.start(port);
        }
    }
}
