/*
 * Parses a JSON server reply held in args[0] and updates the owner, whose class depends on type: a
 * SupportActivity for 0, a ComplaintAdapter for 1 and an EditAddressDialog2 for anything else.
 * Each branch reads the boolean success field and then either applies the result or shows a
 * MessageDialog. Parse errors and missing fields are printed and sent to Sentry. The branches that
 * own a flipper set it back to child 0 both before parsing and in their catch, so the flipper is
 * reset whether or not the reply is valid.
 */
package app.callbacks;

import android.widget.ViewAnimator;

import app.adapter.ComplaintAdapter;
import app.core.AsyncActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.push.ErrorReporter;
import app.ui.EditAddressDialog2;
import app.ui.MessageDialog;
import io.sentry.Sentry;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;

import org.json.JSONObject;

/**
 * Handles server responses for reactivation (type 0), a view-flipper request (type 1)
 * and address editing (other types).
 */
public final class AddressResponseRunnable implements Runnable {

    /**
     * Selects the branch in run(); the three-argument constructor accepts any value, while the
     * two-argument constructor fixes it at 0.
     */
    public final int type;
    /**
     * Cast in run() to the class that the type expects; the cast sits before each try block, so a
     * mismatched owner throws ClassCastException out of run() rather than being reported.
     */
    public final Object owner;
    /**
     * Only element 0 is read, as the reply text; String.valueOf turns a null element into the text
     * null, which JSONObject rejects, so that case ends in the catch.
     */
    public final Object[] args;

    /**
     * General constructor; the caller must pair the type with an owner of the matching class.
     */
    public AddressResponseRunnable(final Object o, final Object[] args, final int type) {
        this.type = type;
        this.owner = o;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final SupportActivity p0 = (SupportActivity) this.owner;
                final Object[] p2 = this.args;
                // Kotlin null checks that fail before any work is done if either captured value is
                // null.
                Intrinsics.checkNotNullParameter(p2, "$args");
                Intrinsics.checkNotNullParameter(p0, "this$0");
                try {
                    if (new JSONObject(String.valueOf(p2[0])).getBoolean("success")) {
                        // On success the service flag is cleared first, then the saved code is
                        // parsed; a non-numeric saved code throws NumberFormatException into the
                        // catch after the flag has already been changed, and updateStatus is then
                        // skipped.
                        MyApplication.Companion.getPreferences().setServiceEnabled(false);
                        final int savedCode = Integer.parseInt(MyApplication.Companion.getPreferences().getSavedCode());
                        p0.updateStatus(savedCode, true);
                    } else {
                        // On failure the dialog's positive button runs AsyncActionRunnable type 2
                        // on this activity and its negative button runs NoOpRunnable 0.
                        final MessageDialog messageDialog3 = new MessageDialog();
                        messageDialog3.setMessage("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647");
                        messageDialog3.setPositive(new AsyncActionRunnable(2, p0), "\u062a\u0644\u0627\u0634 \u0645\u062d\u062f\u062f");
                        messageDialog3.setNegative(new NoOpRunnable(0), "\u0628\u0633\u062a\u0646");
                        messageDialog3.show();
                    }
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                    Sentry.captureException(ex3);
                }
                break;
            }

            case 1: {
                final ComplaintAdapter adapter = (ComplaintAdapter) this.owner;
                final Object[] array = this.args;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(array, "$args");
                try {
                    // An uninitialized viewFlipper throws inside the try; the catch then hits the
                    // same check again, so in that case the exception leaves run().
                    ViewAnimator viewFlipper = adapter.viewFlipper;
                    if (viewFlipper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
                        throw null;
                    }
                    // The flipper returns to child 0 before the reply is parsed, so it is reset
                    // even if parsing fails.
                    viewFlipper.setDisplayedChild(0);
                    final JSONObject jsonObj = new JSONObject(String.valueOf(array[0]));
                    final boolean success = jsonObj.getBoolean("success");
                    // The listener is notified whatever the value of success; only the message
                    // display depends on it.
                    adapter.listener.onComplaintAccepted();
                    if (success) {
                        // Here the message is nested under data.message, whereas the address
                        // branch reads a top-level message field.
                        final JSONObject jsonObject = jsonObj.getJSONObject("data");
                        MyApplication.Companion.showMessage(1, jsonObject.getString("message"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                    // The flipper is reset again here because the failure may have come after the
                    // earlier reset, for example in parsing, in the data lookup or in the listener
                    // call.
                    ViewAnimator viewFlipper2 = adapter.viewFlipper;
                    if (viewFlipper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
                        throw null;
                    }
                    viewFlipper2.setDisplayedChild(0);
                }
                break;
            }

            default: {
                final EditAddressDialog2 editAddressDialog2 = (EditAddressDialog2) this.owner;
                final Object[] array = this.args;
                Intrinsics.checkNotNullParameter(editAddressDialog2, "this$0");
                Intrinsics.checkNotNullParameter(array, "$args");
                try {
                    editAddressDialog2.getBinding().addressFlipper.setDisplayedChild(0);
                    final JSONObject jsonObj = new JSONObject(String.valueOf(array[0]));
                    final boolean bl = jsonObj.getBoolean("success");
                    // message is read before success is tested, so a reply without it fails into
                    // the catch whichever way success is set.
                    final String afText = jsonObj.getString("message");
                    if (bl) {
                        // Both outcomes first report the current address and the destinations
                        // built from addressCount to the listener; they differ only in the button
                        // side and in whether the dialog is dismissed.
                        final EditAddressDialog2.OnAddressSelectedListener listener = editAddressDialog2.addressChangeLis;
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        listener.onResult(editAddressDialog2.address, editAddressDialog2.buildDestinations(editAddressDialog2.addressCount));
                        final MessageDialog messageDialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(afText, "message");
                        messageDialog.setMessage(afText);
                        // Success uses a positive button and then dismisses this dialog; a failed
                        // dismiss is caught on its own and also sent to ErrorReporter, so the
                        // message dialog already shown stays up.
                        messageDialog.setPositive(new NoOpRunnable(1), "\u0628\u0627\u0634\u0647");
                        messageDialog.show();
                        try {
                            editAddressDialog2.getDialog().dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Sentry.captureException(ex);
                            ErrorReporter.reportError(ex, "EditAddressDialog class, dismiss method");
                        }
                    } else {
                        final EditAddressDialog2.OnAddressSelectedListener listener2 = editAddressDialog2.addressChangeLis;
                        if (listener2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        listener2.onResult(editAddressDialog2.address, editAddressDialog2.buildDestinations(editAddressDialog2.addressCount));
                        final MessageDialog messageDialog2 = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(afText, "message");
                        messageDialog2.setMessage(afText);
                        // On failure the same message is shown on a negative button and this
                        // dialog is left open.
                        messageDialog2.setNegative(new NoOpRunnable(1), "\u0628\u0627\u0634\u0647");
                        messageDialog2.show();
                    }
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    Sentry.captureException(ex2);
                    // The flipper is returned to child 0 so that a failure at any step still ends
                    // on that child.
                    editAddressDialog2.getBinding().addressFlipper.setDisplayedChild(0);
                }
                break;
            }
        }
    }

    /**
     * Shortcut constructor that fixes type 0 for the SupportActivity branch.
     */
    public AddressResponseRunnable(final Object[] args, final SupportActivity supportActivity) {
        this.type = 0;
        this.args = args;
        this.owner = supportActivity;
    }
}
