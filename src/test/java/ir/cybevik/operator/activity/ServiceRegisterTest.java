package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Call;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;
import text.PersianText;

/** Trip registration: the caller looked up, the form filled and confirmed, the stand-in storing the trip. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegisterTest {
    private ServiceController<LinphoneService> linphone;

    @After
    public void tearDown() {
        StandIn.settle();
        if (linphone != null) linphone.destroy();
        StoredSession.clearStoredTables();
    }

    @Test
    public void aNewCallersConfirmedTripIsStoredTheFormResetsAndTheNextLookupFindsIt() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02155501234");
        fill(form, "میدان تجریش");
        form.binding.btnRegister.performClick();
        Dialog confirm = StoredSession.dialogShowing("آیا از ثبت سرویس اطمینان دارید؟");
        StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
        StandIn.await(() -> dialogText("ثبت شد") != null);
        assertEquals("", form.binding.edtName.getText().toString());   // the form is clear for the next caller
        assertEquals("", form.binding.edtOrigin.getText().toString());

        lookUp(form, "02155501234");   // the caller again: the stored trip, waiting for a driver, and its origin
        assertNotNull(dialogText("در انتظار راننده"));
        assertEquals("خیابان آزادی پلاک ۲", form.binding.edtOrigin.getText().toString());
        assertEquals("101", form.binding.edtOriginStation.getText().toString());
    }

    @Test
    public void aMissingDestinationIsAskedForAndTheServersRefusalIsShownWithTheFormKept() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02155505678");
        fill(form, "");
        form.binding.btnRegister.performClick();
        assertEquals("آدرس مقصد را مشخص کنید", toast());
        assertNull(StoredSession.dialogShowing("آیا از ثبت سرویس اطمینان دارید؟"));

        Object access = StandIn.server.change("operators", 1, "access", new JSONObject().put("accessAddService", 0));
        try {
            fill(form, "میدان تجریش");
            form.binding.btnRegister.performClick();
            Dialog confirm = StoredSession.dialogShowing("آیا از ثبت سرویس اطمینان دارید؟");
            StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
            StandIn.await(() -> dialogText("دسترسی ثبت سرویس ندارید") != null);
            assertEquals("سارا رضایی", form.binding.edtName.getText().toString());
        } finally {
            StandIn.server.change("operators", 1, "access", access);
        }
    }

    @Test
    public void aCallRingingOnTheFormIsAnsweredThereAlsoAfterTheFormWasLeftAndReopened() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        linphone = StoredSession.startSip();
        main.getBinding().llRegisterTrip.performClick();
        ActivityController<ServiceRegisterActivity> controller =
                Robolectric.buildActivity(ServiceRegisterActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        answerOnTheForm(controller.get(), "09121112222");
        LinphoneService.getCore().terminateCall(LinphoneService.getCore().getCurrentCall());
        assertEquals(View.GONE, controller.get().binding.activeCallLayout.getVisibility());

        controller.pause().stop().restart().resume();
        answerOnTheForm(controller.get(), "09123334444");
    }

    /** A call rings while the form is in front: its banner shows the caller, and its answer button takes the call. */
    private static void answerOnTheForm(ServiceRegisterActivity form, String number) {
        Call call = LinphoneService.getCore().receiveIncomingCall("sip:" + number + "@sip.example");
        assertNull(shadowOf(form).getNextStartedActivity());   // no CallActivity over the form
        assertEquals(View.VISIBLE, form.binding.activeCallLayout.getVisibility());
        assertEquals(PersianText.toPersian(number), form.binding.activeCallerName.getText().toString());
        form.setCallHandled(false);
        form.binding.imgAccept.performClick();
        assertEquals(Call.State.StreamsRunning, call.getState());
        StandIn.await(form::getCallHandled);   // the caller's number filled in and looked up
        assertEquals(number, form.binding.edtTell.getText().toString());
    }

    /** The trip form opened from the home menu after the start-up sync. */
    private ServiceRegisterActivity openForm() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        // The system starts the SIP service the sync asked for; the trip form reads its core on resume.
        linphone = Robolectric.buildService(LinphoneService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        main.getBinding().llRegisterTrip.performClick();
        return Robolectric.buildActivity(ServiceRegisterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The caller's number typed and looked up (REGISTER_SERVICE); returns once the reply filled the form. */
    private static void lookUp(ServiceRegisterActivity form, String phone) {
        form.setCallHandled(false);
        form.binding.edtTell.setText(phone);
        form.binding.btnSearchNumber.performClick();
        StandIn.await(form::getCallHandled);
    }

    /** City, car class, mobile, name, origin with its station, and a destination (none when empty) with its station. */
    private static void fill(ServiceRegisterActivity form, String destination) {
        form.binding.citySpinner.setSelection(1);
        form.binding.carClassSelector.setSelection(1);
        ShadowLooper.idleMainLooper();
        form.binding.edtMobile.setText("09120000001");
        form.binding.edtName.setText("سارا رضایی");
        form.binding.edtOrigin.setText("خیابان آزادی پلاک ۲");
        form.binding.edtOriginStation.setText("101");
        form.binding.edtFirstDest.setText(destination);
        form.binding.edtDestinationStation.setText(destination.isEmpty() ? "" : "103");
    }

    /** The text of the last toast (the app's toasts are a custom view). */
    private static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** A text containing [part] in a showing dialog, or null. */
    private static String dialogText(String part) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            String text = dialog.isShowing() ? textIn(dialog.getWindow().getDecorView(), part) : null;
            if (text != null) return text;
        }
        return null;
    }

    private static String textIn(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i), part);
                if (text != null) return text;
            }
        }
        return null;
    }
}
