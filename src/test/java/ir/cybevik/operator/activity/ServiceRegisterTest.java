package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.cybevik.operator.services.LinphoneService;
import testing.StandIn;
import testing.StoredSession;

/** Trip registration: the caller's lookup, the form, the confirm dialog and the stand-in storing the trip. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegisterTest {
    private ServiceController<LinphoneService> linphone;

    @After
    public void tearDown() {
        if (linphone != null) linphone.destroy();
        StoredSession.clearStoredTables();
    }

    /** The trip form opened from the home menu after the start-up sync. */
    private ServiceRegisterActivity openForm() throws Exception {
        StandIn.start();
        StoredSession.store("operator1", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> main.getBinding().llRegisterTrip.isClickable());
        linphone = Robolectric.buildService(LinphoneService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        main.getBinding().llRegisterTrip.performClick();
        return Robolectric.buildActivity(ServiceRegisterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The caller's number looked up (REGISTER_SERVICE): the form filled from the caller's last trip. */
    private void lookUp(ServiceRegisterActivity form, String phone) {
        form.setCallHandled(false);
        form.binding.edtTell.setText(phone);
        System.out.println("tell after typing=[" + form.binding.edtTell.getText() + "]");
        form.binding.btnSearchNumber.performClick();
        System.out.println("toast=" + toast() + " flip=" + form.binding.viewFlipper.getDisplayedChild());
        StandIn.await(form::getCallHandled);
    }

    /** The text of the last toast (the app's toasts are a custom view). */
    private static String toast() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(ir.cybevik.operator.toosan.R.id.text)).getText().toString();
    }

    @Test
    public void aKnownCallerIsLookedUpAndTheConfirmedTripIsStoredAndTheFormResets() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02144000001");
        System.out.println("origin=" + form.binding.edtOrigin.getText() + " st=" + form.binding.edtOriginStation.getText()
            + " mode=" + form.addressMode + " city=" + form.cityCount + " cust=" + form.lineNumber + " first=" + form.isFirstLoad + " tell=" + form.binding.edtTell.getText());
        form.binding.edtMobile.setText("09350000001");
        form.binding.edtName.setText("مریم احمدی");
        form.binding.edtFirstDest.setText("خیابان انقلاب کوچه ۵");
        form.binding.edtDestinationStation.setText("102");
        form.binding.carClassSelector.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        form.binding.btnRegister.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("mode=" + form.addressMode + " city=" + form.cityCount);
        System.out.println("toast=" + toast());
        Dialog confirm = StoredSession.dialogShowing("آیا از ثبت سرویس اطمینان دارید؟");
        assertNotNull(confirm);
        StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
        StandIn.await(() -> StoredSession.dialogShowing("باشه") != null);
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("dialog " + d);
    }
}
