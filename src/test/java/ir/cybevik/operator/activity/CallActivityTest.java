package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Call;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import app.servicedetail.DriverInfoFragment;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;
import text.PersianText;

/** An incoming SIP call: LinphoneService opens CallActivity, which answers or declines it. */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private ServiceController<LinphoneService> linphone;
    private MainActivity home;
    private ActivityController<CallActivity> screen;

    /** The operator has the app open: the home screen after the start-up sync, which started the SIP service. */
    @Before
    public void openTheApp() throws Exception {
        StandIn.start();
        // No trip form or support screen is in front (one an earlier test left resumed keeps its flag in this JVM).
        ServiceRegisterActivity.isForeground = false;
        SupportActivity.isForeground = false;
        StoredSession.store("operator1", "1234");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> home.binding.llRegisterTrip.isClickable());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        linphone = Robolectric.buildService(LinphoneService.class, service).create();
    }

    @After
    public void stopLinphone() {
        StandIn.settle();
        linphone.destroy();
        StoredSession.clearStoredTables();
    }

    /** The caller rings; the screen the service opened, shown. */
    private CallActivity ring(String number) {
        Call call = LinphoneService.getCore().receiveIncomingCall("sip:" + number + "@sip.example");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(CallActivity.class, started).setup();
        CallActivity activity = screen.get();
        assertEquals(PersianText.toPersian(number), activity.binding.txtCallerNum.getText().toString());
        assertEquals(call, activity.getIncomingCall());
        return activity;
    }

    private static String nextStarted(CallActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void answeringOpensTheTripFormAndDecliningEndsTheCall() {
        CallActivity answered = ring("09121234567");
        answered.binding.imgAccept.performClick();
        assertEquals(Call.State.StreamsRunning, LinphoneService.getCore().getCurrentCall().getState());
        Intent form = shadowOf(answered).getNextStartedActivity();
        assertEquals(ServiceRegisterActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(answered.isFinishing());
        screen.pause().stop().destroy();
        // The form shows the caller's number in its phone field, looked up, and the running call in its banner.
        ActivityController<ServiceRegisterActivity> opened = Robolectric.buildActivity(ServiceRegisterActivity.class, form).setup();
        ServiceRegisterActivity registration = opened.get();
        StandIn.await(registration::getCallHandled);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("09121234567", registration.binding.edtTell.getText().toString());
        assertEquals(View.VISIBLE, registration.binding.activeCallLayout.getVisibility());
        assertEquals(PersianText.toPersian("09121234567"), registration.binding.activeCallerName.getText().toString());
        opened.pause().stop();

        CallActivity declined = ring("09357654321");
        Call call = declined.getIncomingCall();
        declined.binding.imgReject.performClick();
        assertEquals(Call.State.Released, call.getState());
        assertEquals(MainActivity.class.getName(), nextStarted(declined));
        assertNull(shadowOf(declined).getNextStartedActivity());   // one home screen for the call's End and Released
        assertTrue(declined.isFinishing());
    }

    @Test
    public void withTheOperatorInTheSupportQueueAnsweringOpensSupportWithTheCallersNumber() throws Exception {
        // The operator enters the support queue on the support screen, then leaves that screen.
        home.binding.llSupport.performClick();
        ActivityController<SupportActivity> queue = Robolectric.buildActivity(SupportActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        queue.get().binding.btnActivate.performClick();
        StoredSession.dialogShowing("مطمئنی میخوای وارد صف بشی؟").findViewById(R.id.btnPositive).performClick();
        StandIn.await(MyApplication.preferences::isSupportMode);
        queue.pause().stop().destroy();

        CallActivity activity = ring("09121234567");
        activity.binding.imgAccept.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());
        // The support screen opens the driver search with the caller's number.
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DriverInfoFragment search = (DriverInfoFragment) support.getSupportFragmentManager().findFragmentByTag("DriverInfoFragment");
        assertEquals(PersianText.toPersian("09121234567"), search.binding.edtSearch.getText().toString());
        StandIn.server.change("operators", 1, "supportQueue", false);
    }
}
