package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;
import testing.StoredSession;

@RunWith(RobolectricTestRunner.class)
public class CardFragmentTest {
    private static final String CONFIRM = "از به روز رسانی اطلاعات حساب اطمینان دارید؟";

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
    public void accountShowsTheSyncedCardAndSavesTheEditedOne() throws Exception {
        String token = StoredSession.store("operator1", "1234");
        MainActivity activity = HomeMenu.launch();
        activity.binding.llAccount.performClick();
        CardFragment card = HomeMenu.shown(activity, CardFragment.class);
        assertEquals("6037990000000001", card.binding.edtCardNumber.getText().toString());
        assertEquals("IR120170000000000000000001", card.binding.edtShebaNumber.getText().toString());
        assertEquals("0100000001", card.binding.edtAccountNumber.getText().toString());

        card.binding.edtCardNumber.setText("6037990000000099");
        card.binding.viewFlipper.performClick();
        assertEquals(CONFIRM, HomeMenu.dialogText());
        HomeMenu.press(R.id.btnPositive);
        StandIn.await(() -> HomeMenu.dialogText().equals("اطلاعات حساب ثبت شد"));
        assertEquals(0, card.binding.viewFlipper.getDisplayedChild());
        JSONObject stored = HomeMenu.call("bankAccount/", token, new JSONObject()).getJSONObject("data");
        assertEquals("6037990000000099", stored.getString("bankCardNumber"));

        // opened again, the account screen shows what was saved
        HomeMenu.press(R.id.btnPositive);
        activity.onBackPressed();
        activity.binding.llAccount.performClick();
        assertEquals("6037990000000099", HomeMenu.shown(activity, CardFragment.class).binding.edtCardNumber.getText().toString());
    }

    @Test
    public void emptyAccountAsksForTheCardAndTheServerRefusesAnInvalidOne() throws Exception {
        String token = StoredSession.store("operator2", "5678");
        MainActivity activity = HomeMenu.launch();
        activity.binding.llAccount.performClick();
        CardFragment card = HomeMenu.shown(activity, CardFragment.class);
        assertEquals("", card.binding.edtCardNumber.getText().toString());
        card.binding.viewFlipper.performClick();
        assertEquals("شماره کارت را وارد کنید", String.valueOf(card.binding.edtCardNumber.getError()));
        assertNotEquals(CONFIRM, HomeMenu.dialogText());

        card.binding.edtCardNumber.setText("6037");
        card.binding.edtShebaNumber.setText("IR12");
        card.binding.edtAccountNumber.setText("12");
        card.binding.viewFlipper.performClick();
        HomeMenu.press(R.id.btnPositive);
        StandIn.await(() -> HomeMenu.dialogText().equals("شماره کارت، شبا یا حساب نامعتبر است"));
        assertEquals(0, card.binding.viewFlipper.getDisplayedChild());
        assertEquals("", HomeMenu.call("bankAccount/", token, new JSONObject()).getJSONObject("data").getString("bankCardNumber"));
    }
}
