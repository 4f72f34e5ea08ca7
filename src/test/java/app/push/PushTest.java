package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.push.AvaService;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/** Push messages waiting at the stand-in reach the screens through the missed-push poll of AvaService. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final List<Intent> received = new ArrayList<>();
    private ServiceController<AvaService> ava;
    private MainActivity main;

    @Before
    public void startStandIn() {
        StandIn.start();
        ShadowEnvironment.addExternalDir("storage");
    }

    @After
    public void stop() {
        StandIn.settle();
        if (ava != null) ava.destroy();
        MyApplication.database.clearAllTables();
    }

    /** Signs operator1 in, lets the start-up sync start the push service, and creates it from the intent the app started. */
    private AvaService startFromTheApp() throws Exception {
        StoredSession.store("operator1", "1234");
        MainActivity activity = main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> activity.binding.llRegisterTrip.isClickable());
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(activity);
        BroadcastReceiver screen = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        local.registerReceiver(screen, new IntentFilter("newMistakeCount"));
        local.registerReceiver(screen, new IntentFilter("BroadCastPush"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(AvaService.class.getName()));
        ava = Robolectric.buildService(AvaService.class, started).create();
        return ava.get();
    }

    /** Waits until the screen has the given number of broadcasts. */
    private void deliver(int count) {
        StandIn.await(() -> {
            fireAlarms();
            return received.size() >= count;
        });
    }

    /** The system fires the alarm the dispatcher set for PushReceiver; the dispatcher's own screen broadcast goes a
     * second later. */
    private static void fireAlarms() {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        if (alarm != null) {
            try {
                alarm.operation.send();
            } catch (PendingIntent.CanceledException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Gives a poll time to come back, then delivers what it brought. */
    private static void settle() throws InterruptedException {
        Thread.sleep(500);
        fireAlarms();
        fireAlarms();
    }

    /** Lets the 5 s window of the last missed-push request run out. */
    private static void windowPassed() {
        new AvaPreferences().editor.remove("ApiRequestTime").commit();
    }

    @Test
    public void aWaitingMessageReachesTheScreenOnceFromTheServiceTheAppStarted() throws Exception {
        StandIn.server.push(1, new JSONObject().put("type", "newMistakeCount").put("newMistakeCount", 3));
        AvaService service = startFromTheApp();
        deliver(2);
        assertEquals(2, received.size());
        assertEquals(3, received.get(0).getIntExtra("newMistakeCount", 0));
        String message = received.get(1).getStringExtra("PUSH_DATA");
        assertEquals("newMistakeCount", new JSONObject(message).getString("type"));
        assertEquals(message, MyApplication.preferences.sharedPreferences.getString(MyApplication.preferences.messageKey, null));

        // A poll within 5 s of the last one asks nothing; the stand-in keeps the new message.
        StandIn.server.push(1, new JSONObject().put("type", "newMistakeCount").put("newMistakeCount", 4));
        new ApiPollTask(service).run();
        settle();
        assertEquals(2, received.size());

        // The stand-in sent the first one: the next poll brings only what was queued since, then nothing.
        windowPassed();
        new ApiPollTask(service).run();
        deliver(4);
        assertEquals(4, received.size());
        assertEquals(4, received.get(2).getIntExtra("newMistakeCount", 0));
        windowPassed();
        new ApiPollTask(service).run();
        settle();
        assertEquals(4, received.size());
    }

    @Test
    public void threeMessagesQueuedAtOnceAllReachTheScreen() throws Exception {
        for (int count = 1; count <= 3; count++) {
            StandIn.server.push(1, new JSONObject().put("type", "newMistakeCount").put("newMistakeCount", count));
        }
        startFromTheApp();
        deliver(6);
        List<Integer> counts = new ArrayList<>();
        for (Intent intent : received) if (intent.getAction().equals("newMistakeCount")) counts.add(intent.getIntExtra("newMistakeCount", 0));
        Collections.sort(counts);
        assertEquals(List.of(1, 2, 3), counts);
    }

    @Test
    public void aStatusPushTurnsTheTripFormOfflineWithItsMessage() throws Exception {
        startFromTheApp();
        ServiceController<LinphoneService> linphone = Robolectric.buildService(LinphoneService.class).create();
        try {
            ServiceRegisterActivity form = StoredSession.openForm(main);
            StandIn.server.push(1, new JSONObject().put("type", "refreshUserStatus").put("userStatus", false)
                    .put("messageUserStatus", "خط شما توسط مدیر غیرفعال شد"));
            windowPassed();
            new ApiPollTask(ava.get()).run();
            StandIn.await(() -> {
                fireAlarms();
                return StoredSession.dialogShowing("خط شما توسط مدیر غیرفعال شد") != null;
            });
            assertFalse(MyApplication.preferences.isOnline());
            // The offline button lit, the online one not.
            assertEquals(R.drawable.bg_pink_edge, shadowOf(form.binding.pinkButton.getBackground()).getCreatedFromResId());
            assertNotEquals(R.drawable.bg_green_edge, shadowOf(form.binding.greenButton.getBackground()).getCreatedFromResId());
        } finally {
            linphone.destroy();
        }
    }
}
