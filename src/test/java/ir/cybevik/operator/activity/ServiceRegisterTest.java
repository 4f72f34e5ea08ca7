package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.config2.AppSession;
import app.dao.ServiceTypeTable;
import app.model.AddressModel;
import app.model.SameNameStreetsModel;
import app.ui.LoadingDialogHelper;
import ir.cybevik.operator.app.MyApplication;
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
        form.binding.edtTell.requestFocus();
        form.binding.edtTell.setText("0");
        assertTrue(form.binding.edtTell.hasFocus());   // typing the number wipes the form but keeps the cursor there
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
    public void aKnownCallersLookupFillsTheNameSelectsTheirCarClassAndDropsTheNewLabel() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02155509999");   // unknown: marked new
        assertEquals("جدید", form.binding.H0.getText().toString());
        Object carClass = StandIn.server.change("customers", 1, "carClass", 2);
        try {
            lookUp(form, "02144000001");
            ShadowLooper.idleMainLooper();
            assertEquals("مریم احمدی", form.binding.edtName.getText().toString());
            assertEquals("وانت", form.binding.carClassSelector.getSelectedItem());
            assertEquals(2, form.addressMode);   // sent as carClass
            assertEquals(View.GONE, form.binding.H0.getVisibility());
        } finally {
            StandIn.server.change("customers", 1, "carClass", carClass);
        }
    }

    @Test
    public void moreDestinationsFromTheOptionsRegisterThreeAndAnEmptyThirdStationIsRefusedAndTheThirdCanBeTakenOff() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02155507777");
        fill(form, "میدان تجریش");
        form.binding.carClassSelector.setSelection(2);   // وانت: the class with more destinations
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 3; i++) {   // the third time is one too many
            form.binding.btnOptions.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.multiplyDestination).performClick();
        }
        assertNotNull(StoredSession.dialogShowing("افزایش مقصد امکان پذیر نیست"));
        assertEquals(View.VISIBLE, form.binding.destinationThreeLayout.getVisibility());
        form.binding.secondAddressView.setText("خیابان انقلاب");
        form.binding.edtDestinationStationTwo.setText("102");
        form.binding.thirdAddressView.setText("خیابان آزادی");
        form.binding.btnRegister.performClick();
        assertEquals("محدوده مقصد سوم را مشخص کنید", toast());

        form.binding.imgRemoveDestinationThree.performClick();   // taken off, and added again
        assertEquals(View.GONE, form.binding.destinationThreeLayout.getVisibility());
        assertEquals("", form.binding.thirdAddressView.getText().toString());
        form.binding.addDestinationButton.performClick();
        assertEquals(View.VISIBLE, form.binding.destinationThreeLayout.getVisibility());
        form.binding.thirdAddressView.setText("خیابان آزادی");
        form.binding.edtDestinationStationThree.setText("101");
        form.binding.edtDestinationStationTwo.setText("");   // with three destinations the second station is still asked for
        form.binding.btnRegister.performClick();
        assertEquals("محدوده مقصد دوم را مشخص کنید", toast());
        form.binding.edtDestinationStationTwo.setText("102");
        form.binding.btnRegister.performClick();
        Dialog confirm = StoredSession.dialogShowing("آیا از ثبت سرویس اطمینان دارید؟");
        StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
        StandIn.await(() -> dialogText("ثبت شد") != null);
        JSONArray sent = form.serviceParamObject.getJSONArray("destinations");
        assertEquals(3, sent.length());
        assertEquals("101", sent.getJSONObject(2).getString("destinationStation"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, form.binding.destinationThreeLayout.getVisibility());   // the form is reset
        form.binding.addDestinationButton.performClick();   // and the next caller can add destinations again
        assertEquals(View.VISIBLE, form.binding.addDestinationButton.getVisibility());
        assertEquals(View.VISIBLE, form.binding.destinationTwoLayout.getVisibility());
        form.binding.addDestinationButton.performClick();
        assertEquals(View.VISIBLE, form.binding.destinationThreeLayout.getVisibility());
    }

    @Test
    public void theReservationDateAndTimePickedInTheOptionsGoOutWithTheTrip() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02155506666");
        fill(form, "میدان تجریش");
        form.binding.btnOptions.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llReserve).performClick();
        Dialog reserve = ShadowDialog.getLatestDialog();
        try {
            reserve.findViewById(R.id.txtDate).performClick();   // Persian date 1405/10/05 = 2026-12-26
            ShadowLooper.idleMainLooper();
            List<NumberPicker> date = viewsOf(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), NumberPicker.class);
            date.get(0).setValue(1405);
            date.get(1).setValue(9);
            date.get(2).setValue(5);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            reserve.findViewById(R.id.txtTime).performClick();
            ShadowLooper.idleMainLooper();
            TimePicker time = viewsOf(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), TimePicker.class).get(0);
            time.setHour(10);
            time.setMinute(30);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            reserve.findViewById(R.id.btnSubmit).performClick();

            form.binding.btnRegister.performClick();
            Dialog confirm = StoredSession.dialogShowing("آیا از ثبت سرویس اطمینان دارید؟");
            StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
            StandIn.await(() -> dialogText("ثبت شد") != null);
            assertEquals("2026-12-26 10:30:00", form.serviceParamObject.getString("reservDate"));
        } finally {
            AppSession.AppContext.reserveDateTime = "";
        }
    }

    @Test
    public void theOptionsOfferSupportWithCustomerSupportAccessAndSendTheCallersHireRequest() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02155504444");
        fill(form, "میدان تجریش");
        form.binding.btnOptions.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, options.findViewById(R.id.llSupport).getVisibility());
        options.findViewById(R.id.btnHire).performClick();
        Dialog hire = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        ((TextView) hire.findViewById(R.id.descriptionInput)).setText("راننده با خودروی شخصی");
        hire.findViewById(R.id.btnSubmit).performClick();
        Dialog confirm = StoredSession.dialogShowing("آیا از ثبت درخواست اطمینان دارید؟");
        StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
        StandIn.await(() -> dialogText("درخواست ثبت شد") != null);
    }

    @Test
    public void theOperatorLeavesAndEntersTheCallQueueFromTheFormAndNoLoaderStaysOpen() throws Exception {
        ServiceRegisterActivity form = openForm();   // operator1 starts in the call queue
        try {
            for (int i = 0; i < 2; i++) {   // the second time already out of it: the line is turned off, and stays out
                form.binding.pinkButton.performClick();
                StandIn.await(() -> dialogText("شما با موفقیت از صف خارج شدید") != null);
                assertFalse(inQueue());
                assertNull(LoadingDialogHelper.loadingDialog);
                ShadowDialog.getLatestDialog().dismiss();
            }

            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
            enterQueue(form);
            StandIn.await(() -> dialogText("شما با موفقیت وارد صف شدید") != null);
            assertTrue(inQueue());
            assertNull(LoadingDialogHelper.loadingDialog);

            enterQueue(form);   // already in it: nothing to send, and the loader closes
            assertNull(LoadingDialogHelper.loadingDialog);
            // the call banner follows calls again after the operator left the queue and entered it
            answerOnTheForm(form, "09125556666");
        } finally {
            StandIn.server.change("operators", 1, "callQueue", true);
        }
    }

    @Test
    public void theStationSearchFindsStationsByCodeAndByNameAndTheChosenOneFillsTheOriginStation() throws Exception {
        ServiceRegisterActivity form = openForm();
        assertEquals("انقلاب", searchStation(form, 0, "102"));
        assertEquals("102", form.binding.edtOriginStation.getText().toString());
        assertEquals("تجریش", searchStation(form, 1, "تجر"));
        assertEquals("103", form.binding.edtOriginStation.getText().toString());
    }

    @Test
    public void aLastAddressArchivedFromThePickerIsGoneAtTheNextLookup() throws Exception {
        ServiceRegisterActivity form = openForm();
        Object seeded = StandIn.server.change("customers", 1, "addresses", new JSONArray());
        StandIn.server.change("customers", 1, "addresses", new JSONArray(seeded.toString()));   // a copy to archive in
        try {
            lookUp(form, "02144000001");
            form.binding.imgOriginSearch.performClick();
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            assertEquals(2, list.getAdapter().getCount());
            list.getAdapter().getView(0, null, list).findViewById(R.id.imgArchive).performClick();
            Dialog confirm = StoredSession.dialogShowing("از  بایگانی آدرس اطمینان دارید؟");
            StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
            StandIn.settle();
            assertEquals(1, list.getAdapter().getCount());

            lookUp(form, "02144000001");
            form.binding.imgOriginSearch.performClick();
            list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals("خیابان انقلاب کوچه ۵", ((AddressModel) list.getAdapter().getItem(0)).address);
        } finally {
            StandIn.server.change("customers", 1, "addresses", seeded);
        }
    }

    @Test
    public void clearingTheFormAsksFirstAndEmptiesTheFieldsAndTheAddedDestination() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02155503333");
        fill(form, "میدان تجریش");
        form.binding.addDestinationButton.performClick();
        assertEquals(View.VISIBLE, form.binding.destinationTwoLayout.getVisibility());
        form.binding.btnClearForm.performClick();
        Dialog confirm = StoredSession.dialogShowing("از پاک کردن صفحه اطمینان دارید؟");
        StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", form.binding.edtName.getText().toString());
        assertEquals("", form.binding.edtOrigin.getText().toString());
        assertEquals("", form.binding.edtFirstDest.getText().toString());
        assertEquals(View.GONE, form.binding.destinationTwoLayout.getVisibility());
    }

    @Test
    public void theCargoTypeWeightAndCheckoutChosenFromTheStoredListsGoOutWithTheTrip() throws Exception {
        MyApplication.database.serviceTypeDao().insertServiceTypes(new ServiceTypeTable(4, "ویژه"));
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02155502222");
        fill(form, "میدان تجریش");
        form.binding.serviceTypeSpinner.setSelection(2);   // ویژه: type 3 (بار) is not listed before it
        form.binding.spnCargoType.setSelection(1);   // اثاثیه
        form.binding.spnCargoWeight.setSelection(2);   // تا ۱ تن
        form.binding.spnCheckout.setSelection(1);   // اعتباری
        ShadowLooper.idleMainLooper();
        form.binding.btnRegister.performClick();
        Dialog confirm = StoredSession.dialogShowing("آیا از ثبت سرویس اطمینان دارید؟");
        StoredSession.viewShowing(confirm.getWindow().getDecorView(), "بله").performClick();
        StandIn.await(() -> dialogText("ثبت شد") != null);
        JSONObject sent = form.serviceParamObject;
        assertEquals(1, sent.getInt("cargoId"));
        assertEquals("اثاثیه", sent.getString("cargoName"));
        assertEquals(2, sent.getInt("weight"));
        assertEquals(2, sent.getInt("checkoutId"));
        assertEquals(4, sent.getInt("serviceTypeId"));
    }

    @Test
    public void aMobileOfTheCallersListFillsTheMobileAndTheDescriptionDialogKeepsTheDescription() throws Exception {
        ServiceRegisterActivity form = openForm();
        lookUp(form, "02144000001");
        form.binding.edtMobile.setText("");
        form.binding.U.performClick();
        RecyclerView mobiles = ShadowDialog.getLatestDialog().findViewById(R.id.listMobile);
        mobiles.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mobiles.layout(0, 0, 800, 800);
        mobiles.getChildAt(0).performClick();   // the stored mobile of the caller
        assertEquals("09350000001", form.binding.edtMobile.getText().toString());

        form.binding.imgOriginDescription.performClick();
        Dialog description = ShadowDialog.getLatestDialog();
        ((TextView) description.findViewById(R.id.edtDescription)).setText("زنگ طبقه دوم");
        description.findViewById(R.id.btnSubmit).performClick();
        assertEquals("زنگ طبقه دوم", form.originCode);   // sent as the trip's description
    }

    @Test
    public void theSameNameIconsOfTheSecondAndThirdDestinationsListTheStreetsTheirAddressNames() throws Exception {
        ServiceRegisterActivity form = openForm();
        form.binding.citySpinner.setSelection(1);   // تهران, the city of the stand-in's same-name streets
        ShadowLooper.idleMainLooper();
        form.binding.secondAddressView.setText("خیابان بهار ۱۲");
        form.binding.thirdAddressView.setText("بهار");
        form.binding.thirdAddressView.append(" ");
        List<SameNameStreetsModel> bahar = Collections.singletonList(new SameNameStreetsModel("تهران", 1, "بهار", "بهار شمالی و بهار جنوبی"));
        assertEquals(bahar, form.serviceData);   // the lists the icons show
        assertEquals(bahar, form.retryRequests);
        for (ImageView icon : new ImageView[]{form.binding.imgSameNameSecondDest, form.binding.imgSameNameThirdDest}) {
            assertEquals(View.VISIBLE, icon.getVisibility());
            icon.performClick();
            Dialog list = ShadowDialog.getLatestDialog();
            assertEquals(1, viewsOf(list.getWindow().getDecorView(), RecyclerView.class).get(0).getAdapter().getItemCount());
            list.dismiss();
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
        return StoredSession.openForm(main);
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

    /** The views of a type under [view], in layout order. */
    private static <T extends View> List<T> viewsOf(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(viewsOf(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The queue confirmation answered yes (the permissions it asks for are granted). */
    private static void enterQueue(ServiceRegisterActivity form) {
        form.binding.greenButton.performClick();
        Dialog confirm = StoredSession.dialogShowing("مطمئنی میخوای وارد صف بشی؟");
        StoredSession.viewShowing(confirm.getWindow().getDecorView(), "مطمئنم").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether the stand-in has operator1 in the call queue. */
    private static boolean inQueue() throws Exception {
        Object was = StandIn.server.change("operators", 1, "callQueue", false);
        StandIn.server.change("operators", 1, "callQueue", was);
        return Boolean.TRUE.equals(was);
    }

    /** The form's station search by code (0) or name (1); picks the first station found and returns its name. */
    private static String searchStation(ServiceRegisterActivity form, int type, String text) {
        form.binding.imgStationSearch.performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        if (type != 0) ((Spinner) search.findViewById(R.id.typeSpinner)).setSelection(type);
        ((TextView) search.findViewById(R.id.input)).setText(text);
        search.findViewById(R.id.btnSearch).performClick();
        ViewFlipper flipper = search.findViewById(R.id.flipper);
        StandIn.await(() -> flipper.getDisplayedChild() == 0);
        RecyclerView list = search.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        View row = list.getChildAt(0);
        String name = null;
        for (TextView t : viewsOf(row, TextView.class)) if (name == null && t.getText().toString().matches("\\D+")) name = t.getText().toString();
        row.performClick();
        assertFalse(search.isShowing());
        return name;
    }
}
