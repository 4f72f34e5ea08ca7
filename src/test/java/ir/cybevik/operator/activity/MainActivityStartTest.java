package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.databinding.ActivityMainBinding;
import testing.StandIn;
import testing.StoredSession;

/** The app starts from its manifest and its launcher shows the home menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @After
    public void clearStoredTables() {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    @Test
    public void theLauncherOfTheManifestShowsTheHomeMenuWithItsItems() throws Exception {
        StandIn.start();
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        StoredSession.store("operator1", "1234");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo launcherInfo = application.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), launcherInfo.activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ActivityMainBinding binding = activity.getBinding();
        StandIn.await(() -> binding.llRegisterTrip.isClickable());

        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("علی رضایی", binding.txtName.getText().toString());
        for (View item : new View[]{binding.llRegisterTrip, binding.llSupport, binding.llDetermination, binding.llComplaint,
                binding.llAccount, binding.llAboutUs, binding.rlAnnouncement, binding.imgRefreshCharge, binding.chbTheme}) {
            assertEquals(View.VISIBLE, item.getVisibility());
            assertTrue(item.isShown());
        }
    }
}
