package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.model.SameNameStreetsModel;
import ir.cybevik.operator.services.LinphoneService;
import testing.StandIn;
import testing.StoredSession;

/** The trip form's same-name street lookup over the streets the start-up sync stored from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SameNameStreetLookupTest {

    @After
    public void clearStoredTables() {
        StandIn.settle();
        StoredSession.clearStoredTables();
    }

    @Test
    public void anOriginNamingAStoredStreetShowsTheIconAndListsItAndAnUnknownWordHidesIt() throws Exception {
        MainActivity main = StoredSession.openHome("operator1", "1234");
        // The system starts the SIP service the sync asked for; the trip form reads its core on resume.
        ServiceController<LinphoneService> linphone = StoredSession.startSip();
        try {
            ServiceRegisterActivity form = StoredSession.openForm(main);
            form.binding.citySpinner.setSelection(1);   // تهران, the city of the stand-in's same-name streets
            ShadowLooper.idleMainLooper();
            form.binding.edtOrigin.setText("خیابان بهار ۱۲");
            assertEquals(View.VISIBLE, form.binding.imgSameNameOrigin.getVisibility());
            // The list the icon opens: the stored rows of the city, once each.
            assertEquals(Collections.singletonList(new SameNameStreetsModel("تهران", 1, "بهار", "بهار شمالی و بهار جنوبی")),
                    form.originSameNameList);
            assertTrue(form.getOriginSameNames().containsAll(form.originSameNameList));
            form.binding.imgSameNameOrigin.performClick();   // the icon opens the list
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            form.binding.edtOrigin.setText("خیابان آزادی");
            assertEquals(View.GONE, form.binding.imgSameNameOrigin.getVisibility());
            assertTrue(form.getOriginSameNames().isEmpty());
        } finally {
            linphone.destroy();
        }
    }
}
