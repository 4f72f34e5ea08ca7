package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.complaint.ComplaintTabsFragment;
import app.task.ServiceFragment;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/** The home menu of MainActivity, signed in as a seeded operator, after the start-up sync. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMenuTest {

    @Before
    public void startStandIn() {
        StandIn.start();
        // Robolectric has no shared storage volume, which the all-files access check after the sync reads.
        ShadowEnvironment.addExternalDir("storage");
    }

    @After
    public void emptyTheDatabase() {
        StandIn.settle();
        // MyDB is one instance for the whole run; the lookup tables the sync stored must not reach other tests.
        MyApplication.database.clearAllTables();
    }


    /** MainActivity from the manifest with the operator's session, once the start-up sync unlocked the menu. */
    static MainActivity launch(String userName, String password) throws Exception {
        return start(userName, password).get();
    }

    static ActivityController<MainActivity> start(String userName, String password) throws Exception {
        StoredSession.store(userName, password);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.await(() -> controller.get().binding.llRegisterTrip.isClickable());
        return controller;
    }

    /** The showing message dialog whose text starts with the given words. */
    static Dialog dialogStartingWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.txtMessage);
            if (dialog.isShowing() && message != null && message.getText().toString().startsWith(text)) return dialog;
        }
        return null;
    }

    static int ledIcon(MainActivity activity) {
        return shadowOf(activity.binding.imgSipStatus.getDrawable()).getCreatedFromResId();
    }

    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    /** The background colour of the screen's theme, which the window and the screens shown over the menu take. */
    static int background(MainActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    static int menuColor(MainActivity activity) {
        return ((android.graphics.drawable.ColorDrawable) activity.binding.root.getBackground()).getColor();
    }

    static Fragment shownFragment(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Test
    public void registerTripOpensTheTripFormOnlyWithAccess() throws Exception {
        MainActivity allowed = launch("operator1", "1234");
        allowed.binding.llRegisterTrip.performClick();
        Intent started = shadowOf(allowed).getNextStartedActivity();
        assertEquals(ServiceRegisterActivity.class.getName(), started.getComponent().getClassName());

        MainActivity refused = launch("operator3", "4321");
        refused.binding.llRegisterTrip.performClick();
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals("شما به بخش ثبت سفر دسترسی ندارید", latestDialogText());
    }

    @Test
    public void supportOpensTheSupportScreenOnlyWithAccess() throws Exception {
        MainActivity allowed = launch("operator1", "1234");
        allowed.binding.llSupport.performClick();
        assertEquals(SupportActivity.class.getName(), shadowOf(allowed).getNextStartedActivity().getComponent().getClassName());

        MainActivity refused = launch("operator3", "4321");
        refused.binding.llSupport.performClick();
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals("شما به پشتیبانی راننده دسترسی ندارید", latestDialogText());
    }

    @Test
    public void complaintsOpenTheComplaintTabsOnlyWithAccess() throws Exception {
        MainActivity allowed = launch("operator1", "1234");
        allowed.binding.llComplaint.performClick();
        assertTrue(shownFragment(allowed) instanceof ComplaintTabsFragment);

        MainActivity refused = launch("operator3", "4321");
        refused.binding.llComplaint.performClick();
        assertNull(shownFragment(refused));
        assertEquals("شما به بررسی شکایات دسترسی ندارید", latestDialogText());
    }

    @Test
    public void determinationOpensTheQueueOnlyWithAccess() throws Exception {
        MainActivity allowed = launch("operator1", "1234");
        assertEquals(View.VISIBLE, allowed.binding.llDetermination.getVisibility());
        allowed.binding.llDetermination.performClick();
        assertTrue(shownFragment(allowed) instanceof ServiceFragment);

        MainActivity refused = launch("operator3", "4321");
        assertEquals(View.GONE, refused.binding.llDetermination.getVisibility());
    }

    @Test
    public void nightModeSwitchRecreatesDarkAndStaysAfterARestart() throws Exception {
        ActivityController<MainActivity> controller = start("operator1", "1234");
        MainActivity light = controller.get();
        assertEquals(ContextCompat.getColor(light, R.color.statusBarColor), light.getWindow().getStatusBarColor());
        assertEquals(0xFFFFFFFF, background(light));

        light.binding.chbTheme.performClick();
        assertTrue(MyApplication.preferences.isDarkMode());
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get() != light);
        StandIn.await(() -> controller.get().binding.llRegisterTrip.isClickable());
        assertEquals(0xFF121212, menuColor(controller.get()));   // the menu follows the switch both ways
        controller.get().binding.chbTheme.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFFFFFFFF, menuColor(controller.get()));
        controller.get().binding.chbTheme.performClick();
        ShadowLooper.idleMainLooper();
        StandIn.await(() -> controller.get().binding.llRegisterTrip.isClickable());

        MainActivity restarted = launch("operator1", "1234");
        assertTrue(restarted.binding.chbTheme.isChecked());
        assertEquals(ContextCompat.getColor(restarted, R.color.statusBarColorDark), restarted.getWindow().getStatusBarColor());
        assertEquals(ContextCompat.getColor(restarted, R.color.navigationBarColorDark), restarted.getWindow().getNavigationBarColor());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, restarted.getDelegate().getLocalNightMode());
        assertEquals(0xFF121212, background(restarted));   // the screens turn dark, not only the bars

        restarted.binding.chbTheme.performClick();
        assertFalse(MyApplication.preferences.isDarkMode());
    }

    @Test
    public void sipLedFollowsTheRegistrationAndAClickRegistersAgain() throws Exception {
        ActivityController<MainActivity> controller = start("operator1", "1234");
        MainActivity activity = controller.get();
        // The SIP account the sync stored shows the LED, and it stays when the home screen comes back.
        controller.pause().resume();
        StandIn.await(() -> activity.binding.llRegisterTrip.isClickable());
        assertEquals(View.VISIBLE, activity.binding.imgSipStatus.getVisibility());
        // The system starts the service the sync asked for, and lists it as running.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LinphoneService.class.getName(), service.getComponent().getClassName());
        ServiceController<LinphoneService> linphone = Robolectric.buildService(LinphoneService.class, service).create();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = service.getComponent();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        try {
            StandIn.await(() -> activity.binding.imgSipStatus.getDrawable() != null && ledIcon(activity) == R.drawable.ic_led_connected);

            activity.binding.imgSipStatus.performClick();
            assertEquals(R.drawable.ic_led_inprogress, ledIcon(activity));
            StandIn.await(() -> ledIcon(activity) == R.drawable.ic_led_connected);
        } finally {
            linphone.destroy();
        }
        assertEquals(R.drawable.ic_led_error, ledIcon(activity));
    }

    @Test
    public void sipLedIsHiddenWithoutASipAccount() throws Exception {
        ActivityController<MainActivity> controller = start("operator3", "4321");
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().binding.imgSipStatus.getVisibility());
    }

    @Test
    public void exitDialogNoOnlyClosesItAndYesExits() throws Exception {
        MainActivity activity = launch("operator1", "1234");
        activity.onBackPressed();
        Dialog ask = dialogStartingWith("آیا از خروج");
        ask.findViewById(R.id.btnNegative).performClick();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shownFragment(activity));

        activity.onBackPressed();
        dialogStartingWith("آیا از خروج").findViewById(R.id.btnPositive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bluetoothPromptAsksForThePermissionAndAGrantLeadsToTheNotificationPrompt() throws Exception {
        MainActivity activity = launch("operator1", "1234");
        dialogStartingWith("برای برقراری تماس").findViewById(R.id.btnPositive).performClick();
        assertEquals(202, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.onRequestPermissionsResult(202, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(dialogStartingWith("به علت محدودیت"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        activity.onRequestPermissionsResult(202, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, new int[]{PackageManager.PERMISSION_GRANTED});
        dialogStartingWith("به علت محدودیت").findViewById(R.id.btnPositive).performClick();
        assertEquals(203, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void fileAccessPromptOpensTheSettingsAndTheirResultComesBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);   // access not given yet
        MainActivity activity = launch("operator1", "1234");
        Dialog ask = dialogStartingWith("برای عملکرد صحیح برنامه");
        StoredSession.viewShowing(ask.getWindow().getDecorView(), "برو به تنظیمات").performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // the settings screen closes: its result reaches the launcher the prompt used
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void screensOverTheMenuHideItAndKeepTheTapsMeantForIt() throws Exception {
        RuntimeEnvironment.setQualifiers("h800dp");   // tall enough for the whole menu
        MainActivity activity = launch("operator1", "1234");
        activity.binding.llAccount.performClick();
        View account = shownFragment(activity).requireView();
        ShadowLooper.idleMainLooper();
        // a tap on the account form where About lies beneath it
        int[] at = new int[2];
        activity.binding.llAboutUs.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(account, shownFragment(activity).requireView());
        for (View item : new View[]{activity.binding.llAboutUs, activity.binding.llDetermination, activity.binding.llComplaint,
                activity.binding.rlAnnouncement, activity.binding.imgMessage}) {
            activity.onBackPressed();
            item.performClick();
            View screen = shownFragment(activity).requireView();
            assertTrue(screen.getBackground() instanceof ColorDrawable);
            assertTrue(screen.isClickable());
        }
    }

    @Test
    public void noBluetoothPromptOnceThePermissionIsGranted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        launch("operator1", "1234");
        assertNull(dialogStartingWith("برای برقراری تماس"));
    }
}
