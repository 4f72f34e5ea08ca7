package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

/** Sign-in as a new operator meets it: MainActivity with no stored session, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String MOBILE = "09120000001";
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        StandIn.start();
        // the shared storage that the start-up step's file-access check reads (Robolectric has none)
        ShadowEnvironment.addExternalDir("sdcard");
        // one announcement unread by operator1 for the badge, whichever test read it before
        StandIn.server.change("announcements", 2, "seenBy", new JSONArray());
        // granted, so the Bluetooth prompt of onResume stays away
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> fragment("i") != null);
    }

    /** The database is one instance for the whole run: what the sign-in sync stored goes, for the tests after. */
    @After
    public void clearDatabase() {
        StandIn.settle();
        MyApplication.database.clearAllTables();
    }

    @Test
    public void userNameAndPasswordOpenTheHomeMenuSetGoingAndTheTripFormOpens() {
        LoginFragment login = (LoginFragment) fragment("i");
        View screen = login.requireView();
        // the sign-in screen covers the menu and keeps its touches
        assertNotNull(screen.getBackground());
        assertTrue(screen.isClickable());

        login.binding.btnLogin.performClick();
        assertEquals("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", toast());

        login.binding.edtUserName.setText("operator1");
        login.binding.edtPassword.setText("4321");
        login.binding.chkTerms.setChecked(true);
        login.binding.btnLogin.performClick();
        StandIn.await(() -> dialogText() != null);
        assertTrue(dialogText().contains("نام کاربری یا رمز عبور اشتباه است"));
        assertEquals(0, login.binding.vfEnter.getDisplayedChild());
        ShadowDialog.getLatestDialog().dismiss();

        login.binding.edtPassword.setText("1234");
        login.binding.btnLogin.performClick();
        StandIn.await(() -> fragment("i") == null);
        assertHomeMenuUnlocked();

        // at once the trip form: it reads the core of the SIP service the start-up step asked for
        ServiceController<LinphoneService> sip = StoredSession.startSip();
        try {
            activity.binding.llRegisterTrip.performClick();
            Intent form = Shadows.shadowOf(activity).getNextStartedActivity();
            assertTrue(Robolectric.buildActivity(ServiceRegisterActivity.class, form).setup().get().binding.edtTell.isShown());
        } finally {
            sip.destroy();
        }
    }

    @Test
    public void signingOutAsksFirstThenShowsTheSignInScreenAndTheOperatorSignsInAgain() {
        signIn();
        activity.binding.llSignOut.performClick();
        assertTrue(dialogText().contains("آیا از خروج از حساب خود اطمینان دارید؟"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
        assertNull(fragment("i"));
        assertFalse(token().isEmpty());

        activity.binding.llSignOut.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertNotNull(fragment("i"));
        assertTrue(token().isEmpty());
        signIn();
        assertHomeMenuUnlocked();
    }

    /** operator1's user name and password on the sign-in screen, until it is gone. */
    private void signIn() {
        LoginFragment login = (LoginFragment) fragment("i");
        login.binding.edtUserName.setText("operator1");
        login.binding.edtPassword.setText("1234");
        login.binding.chkTerms.setChecked(true);
        login.binding.btnLogin.performClick();
        StandIn.await(() -> fragment("i") == null);
    }

    private static String token() {
        return MyApplication.ActivityProvider.getPreferences().sharedPreferences.getString(
                MyApplication.ActivityProvider.getPreferences().accessTokenKey, "");
    }

    @Test
    public void aMobileNumberAndTheIssuedCodeOpenTheHomeMenu() {
        VerificationFragment code = askCode();
        // the resend link waits for the timer
        assertEquals(0, code.binding.vfTime.getDisplayedChild());
        assertFalse(code.binding.txtResendCode.getText().toString().isEmpty());
        assertEquals(MOBILE, code.binding.txtPhoneNumber.getText().toString());

        String issued = StandIn.server.issuedCode(MOBILE);
        code.binding.pin.setText(issued.equals("11111") ? "22222" : "11111");
        code.binding.cbRules.setChecked(true);
        code.binding.btnLogin.performClick();
        StandIn.await(() -> dialogText() != null);
        assertTrue(dialogText().contains("کد وارد شده صحیح نیست"));
        assertEquals(0, code.binding.vfEnter.getDisplayedChild());
        ShadowDialog.getLatestDialog().dismiss();
        assertNotNull(fragment("c"));

        code.binding.pin.setText(issued);
        code.binding.btnLogin.performClick();
        StandIn.await(() -> fragment("c") == null);
        assertHomeMenuUnlocked();
    }

    @Test
    public void resendAfterTheTimerGetsANewCode() {
        VerificationFragment code = askCode();
        String first = StandIn.server.issuedCode(MOBILE);
        int shown = Integer.parseInt(code.binding.txtResendCode.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(Integer.parseInt(code.binding.txtResendCode.getText().toString()) <= shown - 4);
        ShadowLooper.idleMainLooper(116, TimeUnit.SECONDS);
        StandIn.server.passTime(121_000);
        assertEquals(1, code.binding.vfTime.getDisplayedChild());

        code.binding.llResendCode.performClick();
        StandIn.await(() -> code.binding.vfTime.getDisplayedChild() == 0);
        assertNotEquals(first, StandIn.server.issuedCode(MOBILE));
    }

    @Test
    public void changeNumberGoesBackToTheMobileScreen() {
        askCode().binding.llChangeNumber.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(fragment("c"));
        assertNotNull(fragment("VerificationFragment2"));
    }

    @Test
    public void loginChecksEachFieldBeforeAskingAndTheTermsLinkOpensTheRules() {
        LoginFragment login = (LoginFragment) fragment("i");
        login.binding.edtUserName.setText("operator1");
        login.binding.btnLogin.performClick();
        assertEquals("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", toast());
        login.binding.edtPassword.setText("1234");
        // the keyboard's done key runs the same checks
        login.binding.edtPassword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("\u0644\u0637\u0641\u0627 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a \u0631\u0627 \u0642\u0628\u0648\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f", toast());
        assertEquals(0, login.binding.vfEnter.getDisplayedChild());

        login.binding.llRules.performClick();
        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(StandIn.server.baseUrl() + "site/rules", page.getDataString());
    }

    @Test
    public void aMobileNumberIsCheckedAndOnlyAnOperatorsNumberGetsACode() {
        ((LoginFragment) fragment("i")).binding.llAnother.performClick();
        VerificationFragment2 mobile = (VerificationFragment2) fragment("VerificationFragment2");
        mobile.getBinding().btnLogin.performClick();
        assertEquals("شماره موبایل را وارد کنید.", String.valueOf(mobile.getBinding().mobileInput.getError()));
        mobile.getBinding().mobileInput.setText("12345");
        mobile.getBinding().btnLogin.performClick();
        assertEquals("شماره موبایل نامعتبر میباشد.", String.valueOf(mobile.getBinding().mobileInput.getError()));

        mobile.getBinding().mobileInput.setText("09129999999");
        mobile.getBinding().btnLogin.performClick();
        StandIn.await(() -> dialogText() != null);
        assertTrue(dialogText().contains("این شماره موبایل به نام هیچ اپراتوری ثبت نشده است"));
        assertEquals(0, mobile.getBinding().submitFlipper.getDisplayedChild());
        assertNull(fragment("c"));
        assertNull(StandIn.server.issuedCode("09129999999"));
    }

    @Test
    public void theCodeScreenAsksForTheCodeAndTheTerms() {
        VerificationFragment code = askCode();
        code.binding.btnLogin.performClick();
        assertEquals("کد را وارد کنید", toast());
        code.binding.pin.setText(StandIn.server.issuedCode(MOBILE));
        code.binding.pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("\u0644\u0637\u0641\u0627 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a \u0631\u0627 \u0642\u0628\u0648\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f", toast());
        assertEquals(0, code.binding.vfEnter.getDisplayedChild());
        assertNotNull(StandIn.server.issuedCode(MOBILE));
    }

    /** "another way" from the login screen, a number typed in, until the code screen shows. */
    private VerificationFragment askCode() {
        ((LoginFragment) fragment("i")).binding.llAnother.performClick();
        ShadowLooper.idleMainLooper();
        VerificationFragment2 mobile = (VerificationFragment2) fragment("VerificationFragment2");
        assertNull(fragment("i"));
        mobile.getBinding().mobileInput.setText("9120000001");
        mobile.getBinding().btnLogin.performClick();
        StandIn.await(() -> fragment("c") != null && fragment("c").getView() != null);
        return (VerificationFragment) fragment("c");
    }

    private void assertHomeMenuUnlocked() {
        StandIn.await(() -> activity.binding.llRegisterTrip.isClickable());
        assertEquals("علی رضایی", activity.binding.txtName.getText().toString());
        assertEquals("۲۵۰,۰۰۰", activity.binding.txtCharge.getText().toString());
        assertFalse(token().isEmpty());
        // set going as a start with a stored session is: the SIP LED, and the badge of the unread announcements
        StandIn.await(() -> activity.binding.txtBadgeCount.getVisibility() == View.VISIBLE);
        assertEquals("۱", activity.binding.txtBadgeCount.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.imgSipStatus.getVisibility());
    }

    private Fragment fragment(String tag) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        StringBuilder out = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
