package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.config2.Endpoints;
import app.core.CallbackRunnable;
import app.ui.ComplaintDialog2;
import app.ui.ExtendedTimeDialog;
import app.ui.WaitDialog;
import app.ui.MessageDialog;
import app.auth.VerificationFragment;
import app.mivonix.ChargeResponseCallback;
import app.mivonix.PendingMivoNixFragment;
import app.servicedetail.ServiceListFragment;
import app.config2.AppSession;
import app.network.RequestBuilder;
import complaint.ComplaintFragment;
import helpers.DialogFactory;
import app.util.SessionManager;
import player.SeekChangeHandler;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import app.databinding.ServiceRegisterBinding;
import app.databinding.TripBinding;

/**
 * A single click listener serves several screens. The kind value picks the branch, and target is
 * cast to that branch's type, so a mismatched pair throws ClassCastException on the first click.
 */
public final class ClickDispatcher
        implements View.OnClickListener
{
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String mobile;
        boolean v1;
        // Shared by cases 0 and 4. In case 0, the empty-tell branch returns, so v1 is still false
        // when the mobile field is tested.
        v1 = false;
        switch (this.kind) {

            // ServiceRegisterActivity: validate the phone numbers before registering
            case 0: {

                ServiceRegisterActivity act = (ServiceRegisterActivity) this.target;
                Intrinsics.checkNotNullParameter((Object)act, "this$0");
                ServiceRegisterBinding b = act.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Throwing null raises a NullPointerException, so a missing binding aborts the
                    // click.
                    throw null;
                }
                Object v = b.edtTell.getText();
                Intrinsics.checkNotNullExpressionValue((Object)v, "binding.edtTell.text");

                // An empty phone field stops registration here. The user gets a message and focus
                // moves to the field.
                if (((CharSequence)v).length() == 0)
                    v1 = true;
                if (v1) {
                    MyApplication.Companion.showMessage(0, "لطفا شماره تلفن تماس را وارد کنید.");
                    b = act.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    b.edtTell.requestFocus();
                    return;
                }
                b = act.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                v = b.edtMobile.getText();
                Intrinsics.checkNotNullExpressionValue((Object)v, "binding.edtMobile.text");
                if (((CharSequence)v).length() == 0)
                    v1 = true;
                // An empty mobile field is sent as "0" instead of an empty string.
                if (v1) {
                    mobile = "0";
                } else {
                    b = act.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mobile = b.edtMobile.getText().toString();
                }
                if (!x5.e_2.f(mobile, "0"))
                    mobile = "0".concat(mobile);

                b = act.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                v = b.edtTell.getText();
                // The phone number is passed exactly as typed. Only the mobile value goes through
                // the "0" handling above.
                act.registerService(v.toString(), mobile);
                return;
            }

            case 1:
                ComplaintDialog2 ct = (ComplaintDialog2) this.target;
                Intrinsics.checkNotNullParameter((Object)ct, "this$0");
                // The runnable runs 200 ms later on the application handler, not inside this
                // click.
                MyApplication.Companion.getHandler().postDelayed((Runnable)new CallbackRunnable(2, (Object)ct), 200L);
                return;

            // WaitDialog: validate the chosen mode, then send the wait settings
            case 2:
                WaitDialog wt = (WaitDialog) this.target;
                Intrinsics.checkNotNullParameter((Object)wt, "this$0");

                // Station mode needs both stations and time mode needs minutes. If neither mode is
                // checked, the request is also refused.
                if (wt.getBinding().stationMode.isChecked()
                        && (Intrinsics.areEqual(wt.getBinding().edtFirstStation.getText().toString(), "")
                        || Intrinsics.areEqual(wt.getBinding().edtSecondStation.getText().toString(), ""))) {
                    MyApplication.Companion.showMessage(0, "لطفا ایستگاه را وارد نمایید.");
                    return;
                }
                if (wt.getBinding().timeMode.isChecked()
                        && Intrinsics.areEqual(wt.getBinding().edtMinutes.getText().toString(), "")) {
                    MyApplication.Companion.showMessage(0, "لطفا زمان را به دقیقه وارد کنید.");
                    return;
                }
                if (!wt.getBinding().timeMode.isChecked() && !wt.getBinding().stationMode.isChecked()) {
                    MyApplication.Companion.showMessage(0, "لطفا یکی از حالت\u200cها را انتخاب کنید.");
                    return;
                }
                // The flipper switches to child 1 only after every check passes, so a rejected
                // form leaves the view unchanged.
                wt.getBinding().flipper.setDisplayedChild(1);

                String firstStation, secondStation;
                // The unused mode's fields are sent as "0". If both modes are checked, both
                // stations and the minutes all become "0".
                if (wt.getBinding().timeMode.isChecked()) {
                    firstStation = "0";
                    secondStation = "0";
                } else {
                    firstStation = wt.getBinding().edtFirstStation.getText().toString();
                    secondStation = wt.getBinding().edtSecondStation.getText().toString();
                }
                String minutes = !wt.getBinding().stationMode.isChecked()
                        ? wt.getBinding().edtMinutes.getText().toString()
                        : "0";

                String url = Endpoints.WAIT_SETTINGS;
                ComplaintFragment.Companion.getInstance();
                ComplaintFragment.Companion.getInstance();
                // For example, station mode with stations "3" and "7" gives WAIT_SETTINGS +
                // "0/0/3/7/0". Time mode with "15" gives "0/0/0/0/15".
                RequestBuilder request = RequestBuilder.create(url + "0/0/" + firstStation + "/" + secondStation + "/" + minutes);
                request.callback = wt.callback;
                request.execute();
                return;

            case 3:
                ComplaintFragment cf = (ComplaintFragment) this.target;
                Intrinsics.checkNotNullParameter((Object)cf, "this$0");
                AppSession ss = AppSession.getInstance();
                // An empty lockDays becomes "0" first, so the lock-days check below treats empty
                // and "0" the same.
                if (Intrinsics.areEqual(ss.getSession().lockAmount, "")) {
                    ss = AppSession.getInstance();
                    ss.getSession().lockAmount = "0";
                }

                ss = AppSession.getInstance();
                // A culpritId of 0 means no culprit was chosen. The message is shown and nothing
                // is saved.
                if (ss.getSession().serviceType == 0) {
                    MyApplication.Companion.showMessage(0, "لطفا مقصر را مشخص کنید");
                } else {
                    ss = AppSession.getInstance();
                    // When the driver is locked, both a non-"0" lockDays and a non-zero
                    // lockReasonId are required before the confirmation opens.
                    if (ss.getSession().locked) {
                        ss = AppSession.getInstance();
                        if (Intrinsics.areEqual(ss.getSession().lockAmount, "0")) {
                                MyApplication.Companion.showMessage(0, "لطفا تعداد روزهای قفل راننده را انتخاب کنید");
                            return;
                        }
                    }
                    ss = AppSession.getInstance();
                    if (ss.getSession().locked) {
                        ss = AppSession.getInstance();
                        if (ss.getSession().complaintReason == 0) {
                                MyApplication.Companion.showMessage(0, "لطفا دلیل قفل را انتخاب نمایید.");
                            return;
                        }
                    }
                    MessageDialog sb = DialogFactory.create("ثبت نتیجه\u200cی شکایت؟");
                    // The confirmation cannot be dismissed, so it closes only through the yes or
                    // no action.
                    sb.cancelable = false;
                    sb.setPositive(new CallbackRunnable(3, (Object)cf),"بله");
                  sb.setNegative(new UiUpdateRunnable(3, (Object)cf),"خیر");
                    sb.show();
                    return;
                }
                return;

            case 4:
                VerificationFragment vf = (VerificationFragment) this.target;
                Intrinsics.checkNotNullParameter((Object)vf, "this$0");
                // vf.code is overwritten before validation, so even an empty or rejected code
                // replaces the previous value.
                vf.code = String.valueOf(vf.getBinding().edtCode.getText());
                if(vf.code.length() == 0)
                    v1 = true;
                if(v1){
                    MyApplication.Companion.showMessage(0, "کد را وارد کنید");
                }else {
                    // submitCode runs only when a code is entered and the rules checkbox is
                    // ticked.
                    if(!vf.getBinding().chkRules.isChecked()){
                        MyApplication.Companion.showMessage(0, "لطفا قوانین و مقررات را قبول نمایید");
                    }else
                        vf.submitCode();
                }
               return;

            case 5:
                PendingMivoNixFragment dt = (PendingMivoNixFragment) this.target;
                Intrinsics.checkNotNullParameter((Object)dt, "this$0");
                // The voice-playing flag is set before playback starts, and reset is called before
                // play.
                MyApplication.Companion.getPreferences().setVoicePlaying(true);
                SessionManager.getInstance();
                SessionManager.reset();
                SessionManager.getInstance().play(dt.callData.voiceLink, String.valueOf(
                        dt.callData.serviceId), new ChargeResponseCallback(dt));

                TripBinding b1 = dt.getBinding();
                SeekChangeHandler fm = new SeekChangeHandler();
                // The seek bar listener is attached after playback has been requested.
                b1.seekBar.setOnSeekChangeListener(fm);
                return;

            default:
                // Every kind not listed above, including negative values, is treated as a
                // ServiceListFragment.
                ServiceListFragment lf = (ServiceListFragment) this.target;
                Intrinsics.checkNotNullParameter((Object)lf, "this$0");
                ExtendedTimeDialog timeDialog = new ExtendedTimeDialog();
                TabCallbackHandler callbackHandler = new TabCallbackHandler(lf);
                timeDialog.show(callbackHandler);
                return;

        }

    }
}
