package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import org.linphone.core.Call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.MistakesAdapter;
import app.mivonix.FirstTabFragment;
import app.mivonix.PendingMivoNixFragment;
import app.mivonix.SecondTabFragment;
import app.model.AllMistakesModel;
import app.model.PendingMistakesModel;
import app.ui.ComplaintDialog;
import app.util.SessionManager;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/** Driver support: the mistakes tabs, accepting a mistake, registering its result, and the support queue. */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    @After
    public void clearStoredTables() {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    /** The support screen opened from the home menu's "support" item, after the start-up sync. */
    private static SupportActivity openSupport() throws Exception {
        return Robolectric.buildActivity(SupportActivity.class, supportIntent()).setup().get();
    }

    private static Intent supportIntent() throws Exception {
        StoredSession.store("operator1", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> main.getBinding().llSupport.isClickable());
        main.getBinding().llSupport.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Fragment> T fragment(SupportActivity activity, Class<T> type) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The row view of the given position once the list is laid out. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    private static void press(String dialogText, int button) {
        Dialog dialog = StoredSession.dialogShowing(dialogText);
        assertNotNull(dialogText, dialog);
        dialog.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Reads a value of the stand-in's data (change() hands back the value it replaces; it is put back). */
    private static Object stored(String table, int id, String key) throws Exception {
        Object value = StandIn.server.change(table, id, key, 0);
        StandIn.server.change(table, id, key, value);
        return value;
    }

    @Test
    public void acceptedMistakeMovesToPendingAndItsResultIsRegisteredOnceEveryChoiceIsMade() throws Exception {
        SupportActivity activity = openSupport();
        FirstTabFragment fresh = fragment(activity, FirstTabFragment.class);
        StandIn.await(() -> fresh.binding.viewFlipper.getDisplayedChild() == 1);
        List<Integer> ids = new ArrayList<>();
        for (AllMistakesModel m : fresh.mAdapter.getItems()) ids.add(m.id);
        int position = ids.indexOf(1);
        assertTrue(ids.toString(), position >= 0);

        // Accept mistake 1: confirm, the stand-in's answer, and the row leaves the new list.
        ((MistakesAdapter.MistakesViewHolder) row(fresh.binding.recyclerView, position)).binding.btnAccept.performClick();
        press("آیاایین خطا را قبول می\u200cکنید؟", R.id.btnPositive);
        StandIn.await(() -> StoredSession.dialogShowing("مورد به لیست شما اضافه شد") != null);
        press("مورد به لیست شما اضافه شد", R.id.btnPositive);
        assertEquals(ids.size() - 1, fresh.mAdapter.getItemCount());
        assertEquals(1, stored("mistakes", 1, "status"));

        // The pending tab lists it; its row opens the detail.
        activity.binding.tbLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        StandIn.await(() -> SecondTabFragment.pendingMistakes != null && ids(SecondTabFragment.pendingMistakes).contains(1));
        row(SecondTabFragment.binding.recyclerView, ids(SecondTabFragment.pendingMistakes).indexOf(1)).itemView.performClick();
        PendingMivoNixFragment detail = fragment(activity, PendingMivoNixFragment.class);
        assertEquals("محدوده مبدا اشتباه ثبت شده", detail.binding.txtDescription.getText().toString());
        assertTrue(detail.requireView().getBackground() != null && detail.requireView().isClickable());   // covers the tabs

        // The result form asks for the culprit, the result and the reason, in that order.
        detail.binding.btnSaveResult.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا مقصر را مشخص کنید.", toast());
        form.findViewById(R.id.rbTripRegistrationOperatorBlame).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا نتیجه را مشخص کنید.", toast());
        form.findViewById(R.id.rbDeleteOriginStation).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا دلیل را انتخاب کنید.", toast());
        selectReason(form, 2);
        form.findViewById(R.id.btnSubmit).performClick();
        press("آیا از ثبت نتیجه خطا اطمینان دارید؟", R.id.btnPositive);
        StandIn.await(() -> StoredSession.dialogShowing("نتیجه ثبت شد") != null);
        press("نتیجه ثبت شد", R.id.btnPositive);

        // The stand-in holds the result; the detail closes and the pending list no longer has it.
        assertEquals(2, stored("mistakes", 1, "status"));
        assertEquals(1, stored("mistakes", 1, "culprit"));
        assertEquals(3, stored("mistakes", 1, "resultId"));
        assertEquals(2, stored("mistakes", 1, "reasonId"));
        assertFalse(form.isShowing());
        StandIn.await(() -> fragment(activity, PendingMivoNixFragment.class) == null
                && !ids(SecondTabFragment.pendingMistakes).contains(1));
    }

    @Test
    public void aResultBlamingAnotherOperatorStoresCulpritFour() throws Exception {
        StandIn.start().change("mistakes", 3, "operatorId", 1);
        StandIn.server.change("mistakes", 3, "status", 1);
        try {
            openPending(openSupport(), 3).binding.btnSaveResult.performClick();
            Dialog form = ShadowDialog.getLatestDialog();
            form.findViewById(R.id.rbAnotherOperator).performClick();
            ((TextView) form.findViewById(R.id.edtAnotherOperator)).setText("99999999999");   // too long for a SIP
            form.findViewById(R.id.rbUnknown).performClick();
            form.findViewById(R.id.rbAnotherOperator).performClick();   // ticked again with the number in the field
            form.findViewById(R.id.rbDeleteOriginStation).performClick();
            selectReason(form, 1);
            form.findViewById(R.id.btnSubmit).performClick();
            assertEquals("لطفا سیپ اپراتور را وارد کنید.", toast());
            ((TextView) form.findViewById(R.id.edtAnotherOperator)).setText("202");
            form.findViewById(R.id.btnSubmit).performClick();
            press("آیا از ثبت نتیجه خطا اطمینان دارید؟", R.id.btnPositive);
            StandIn.await(() -> StoredSession.dialogShowing("نتیجه ثبت شد") != null);
            assertEquals(4, stored("mistakes", 3, "culprit"));
        } finally {
            StandIn.server.change("mistakes", 3, "status", 0);
            StandIn.server.change("mistakes", 3, "operatorId", 0);
        }
    }

    @Test
    public void thePendingMistakesOptionsListTheCustomersAnsweredCallsAndCallThemBack() throws Exception {
        SupportActivity activity = openSupport();
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            openPending(activity, 2).binding.btnOptions.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.llRecentCall).performClick();
            Dialog calls = ShadowDialog.getLatestDialog();
            RecyclerView list = calls.findViewById(R.id.recyclerView);
            // The customer's (02144000002, 09350000002) calls: one answered by line 201, one not answered.
            StandIn.await(() -> list.getAdapter() != null);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("201", ((TextView) row(list, 0).itemView.findViewById(R.id.txtDestinationOperator)).getText().toString());

            calls.findViewById(R.id.btnCallTell).performClick();
            assertEquals("02144000002", LinphoneService.getCore().getCurrentCall().getRemoteAddress().getUsername());
            assertFalse(calls.isShowing());
        } finally {
            linphone.destroy();
        }
    }

    /** The detail of one of operator1's pending mistakes, opened from its row in the pending tab. */
    private static PendingMivoNixFragment openPending(SupportActivity activity, int id) {
        activity.binding.tbLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // The list of this screen, not the one an earlier test left in the statics, holds the row.
        StandIn.await(() -> SecondTabFragment.pendingMistakes != null && ids(SecondTabFragment.pendingMistakes).contains(id)
                && row(SecondTabFragment.binding.recyclerView, ids(SecondTabFragment.pendingMistakes).indexOf(id)) != null);
        row(SecondTabFragment.binding.recyclerView, ids(SecondTabFragment.pendingMistakes).indexOf(id)).itemView.performClick();
        return fragment(activity, PendingMivoNixFragment.class);
    }

    @Test
    public void aPendingCancelRequestPlaysItsCallAndCancelsItsTrip() throws Exception {
        PendingMivoNixFragment detail = openPending(openSupport(), 2);
        String link = StandIn.server.baseUrl() + "recording/1700000001.12";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(1000, 0));
        detail.binding.imgPlay.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(link), ((ShadowMediaPlayer) Shadow.extract(SessionManager.instance.mediaPlayer)).getDataSource());
        SessionManager.stop();
        try {
            detail.binding.llCancel.performClick();
            press("\u0627\u0632 \u06a9\u0646\u0633\u0644 \u06a9\u0631\u062f\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f", R.id.btnPositive);
            StandIn.await(() -> StoredSession.dialogShowing("سرویس لغو شد") != null);
            assertEquals(3, stored("trips", 1002, "status"));
        } finally {
            StandIn.server.change("trips", 1002, "status", 0);
            StandIn.server.change("trips", 1002, "cancel", null);
        }
    }

    @Test
    public void aCallRingingOverThePendingDetailIsAnsweredAndHungUp() throws Exception {
        SupportActivity activity = openSupport();
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        // The system reports the SIP service running (the detail listens to its calls only then).
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, LinphoneService.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        try {
            PendingMivoNixFragment detail = openPending(activity, 2);
            Call call = LinphoneService.getCore().receiveIncomingCall("sip:09121234567@sip.example");
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, detail.binding.rlNewInComingCall.getVisibility());
            detail.binding.imgAccept.performClick();
            assertEquals(Call.State.StreamsRunning, call.getState());
            assertEquals(View.GONE, detail.binding.rlNewInComingCall.getVisibility());
            detail.binding.imgReject.performClick();
            assertEquals(Call.State.Released, call.getState());
        } finally {
            linphone.destroy();
        }
    }

    @Test
    public void aCancelRequestsResultNeedsOnlyTheGuestsAnswer() throws Exception {
        try {
            openPending(openSupport(), 2).binding.btnSaveResult.performClick();
            Dialog form = ShadowDialog.getLatestDialog();
            form.findViewById(R.id.btnSubmit).performClick();
            assertEquals("لطفا نتیجه را مشخص کنید.", toast());
            form.findViewById(R.id.rbGustNotAnswer).performClick();
            form.findViewById(R.id.btnSubmit).performClick();
            StandIn.await(() -> StoredSession.dialogShowing("نتیجه ثبت شد") != null);
            assertEquals(2, stored("mistakes", 2, "status"));
            assertEquals(7, stored("mistakes", 2, "resultId"));
        } finally {
            StandIn.server.change("mistakes", 2, "status", 1);
        }
    }

    private static List<Integer> ids(List<PendingMistakesModel> mistakes) {
        List<Integer> ids = new ArrayList<>();
        for (PendingMistakesModel m : mistakes) ids.add(m.mistakeId);
        return ids;
    }

    @Test
    public void aMistakeAnotherOperatorTookMeanwhileIsRefusedAndStaysListed() throws Exception {
        SupportActivity activity = openSupport();
        FirstTabFragment fresh = fragment(activity, FirstTabFragment.class);
        StandIn.await(() -> fresh.binding.viewFlipper.getDisplayedChild() == 1);
        int count = fresh.mAdapter.getItemCount();
        int id = fresh.mAdapter.getItems().get(0).id;
        Object status = StandIn.server.change("mistakes", id, "status", 1);
        try {
            ((MistakesAdapter.MistakesViewHolder) row(fresh.binding.recyclerView, 0)).binding.btnAccept.performClick();
            press("آیاایین خطا را قبول می\u200cکنید؟", R.id.btnPositive);
            StandIn.await(() -> StoredSession.dialogShowing("این مورد قبلا برداشته شده است") != null);
            press("این مورد قبلا برداشته شده است", R.id.btnNegative);
            assertEquals(count, fresh.mAdapter.getItemCount());
        } finally {
            StandIn.server.change("mistakes", id, "status", status);
        }
    }

    @Test
    public void withNothingPendingThePendingTabShowsItsEmptyState() throws Exception {
        // The seeded pending mistake of operator1 is another operator's for this test.
        Object owner = StandIn.start().change("mistakes", 2, "operatorId", 2);
        try {
            SupportActivity activity = openSupport();
            activity.binding.tbLayout.getTabAt(1).select();
            ShadowLooper.idleMainLooper();
            StandIn.await(() -> SecondTabFragment.binding.viewFlipper.getDisplayedChild() == 2);
            assertTrue(SecondTabFragment.pendingMistakes.isEmpty());
        } finally {
            StandIn.server.change("mistakes", 2, "operatorId", owner);
        }
    }

    @Test
    public void thePendingTabsBadgeOpensWithTheCountStoredOnTheLastVisit() throws Exception {
        Intent intent = supportIntent();
        MyApplication.preferences.editor.putInt(MyApplication.preferences.pendingMistakeCountKey, 5).commit();
        // Created only: the lists are fetched once the screen shows.
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class, intent).create().get();
        TextView badge = activity.binding.tbLayout.getTabAt(1).getCustomView().findViewById(R.id.txtBadgeCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
    }

    @Test
    public void theOperatorEntersAndLeavesTheSupportQueue() throws Exception {
        SupportActivity activity = openSupport();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);

        activity.binding.btnActivate.performClick();
        press("مطمئنی میخوای وارد صف بشی؟", R.id.btnPositive);
        StandIn.await(() -> "شما باموفقیت وارد صف شدید".equals(toast()));
        assertTrue(MyApplication.preferences.isConnected());
        assertEquals(true, stored("operators", 1, "supportQueue"));

        activity.binding.btnDeActivate.performClick();
        press("مطمئنی میخوای خارج بشی؟", R.id.btnPositive);
        StandIn.await(() -> "\u0634\u0645\u0627 \u0628\u0627\u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0632 \u0635\u0641 \u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f".equals(toast()));
        assertFalse(MyApplication.preferences.isConnected());
        assertEquals(false, stored("operators", 1, "supportQueue"));
    }

    @Test
    public void afterATripFormClosedTheSupportBannerShowsACallAndAnsweringCopiesTheNumber() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            main.getBinding().llRegisterTrip.performClick();
            Robolectric.buildActivity(ServiceRegisterActivity.class, shadowOf(main).getNextStartedActivity()).setup().pause().stop().destroy();
            main.getBinding().llSupport.performClick();
            SupportActivity activity = Robolectric.buildActivity(SupportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

            LinphoneService.getCore().receiveIncomingCall("sip:09125556666@sip.example");
            assertEquals(View.VISIBLE, activity.binding.rlNewInComingCall.getVisibility());
            assertEquals("09125556666", activity.binding.txtCallerNum.getText().toString());
            activity.binding.imgAccept.performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("09125556666", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(ServiceRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            linphone.destroy();
        }
    }

    /** Picks a mistake reason as the platform does (Robolectric's own spinner selection reports no row view). */
    private static void selectReason(Dialog form, int position) {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            ((Spinner) form.findViewById(R.id.spinnerMistakeReasons)).setSelection(position);
            ShadowLooper.idleMainLooper();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }
}
