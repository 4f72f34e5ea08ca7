package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ir.cybevik.operator.activity.MainActivity;
import testing.StandIn;
import testing.StoredSession;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @After
    public void clearDatabase() throws InterruptedException {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    @Test
    public void aboutShowsTheSyncedTextAndVersionAndDialsSupport() throws Exception {
        StoredSession.store("operator1", "1234");
        MainActivity activity = HomeMenu.launch();
        activity.binding.llAboutUs.performClick();
        AboutFragment about = HomeMenu.shown(activity, AboutFragment.class);
        assertEquals("سامانه اپراتور تاکسی تلفنی", about.binding.txtAboutUs.getText().toString());
        assertTrue(about.binding.txtVersion.getText().toString(), about.binding.txtVersion.getText().toString().contains("نسخه"));
        about.binding.llCall.performClick();
        Intent dial = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1818", dial.getDataString());
    }
}
