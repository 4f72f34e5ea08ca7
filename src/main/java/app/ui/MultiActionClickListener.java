/*
 * Serves as one click handler for several screens, picking the work from the action code given at
 * construction and casting target to the type that code expects. Code 0 ends calls and closes a
 * progress dialog, 1 resets a voice player dialog, 2 validates and sends a description, 3 goes
 * back from a chat fragment, 4 refreshes a first-tab fragment, and any other code reloads service
 * details. A code paired with the wrong target type throws ClassCastException on the tap.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;

import org.linphone.core.Call;
import org.linphone.core.Core;

import app.tracking.KeyboardUtils;
import app.task.ChatFragment;
import app.servicedetail.ServiceDetailFragment;
import app.mivonix.FirstTabFragment;
import app.databinding.FragmentBinding;
import app.util.Formatter;
import app.util.SessionManager;
import app.network.RequestBuilder;
import app.config2.Endpoints;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener; it alone selects the branch in onClick.
     */
    public final int action;
    /**
     * Its runtime type must match action, e.g. action 1 needs a VoicePlayerDialog and action 7 a
     * ServiceDetailFragment.
     */
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                ProgressDialog dialog = (ProgressDialog) target;
                Core mCore = LinphoneService.getCore();
                // currentCall may be null when no call is active; the loop then only ends paused
                // calls.
                Call currentCall = mCore.getCurrentCall();
                Call[] calls = mCore.getCalls();
                int length = calls.length;

                // Terminate every call outside a conference: the current one and any paused ones
                for (int index = 0; index < length; ++index) {
                    Call call = calls[index];

                    // Calls that belong to a conference are skipped whatever their state.
                    if (call == null || call.getConference() == null) {
                        if (call != null && call != currentCall) {
                            Call.State state = call.getState();
                            // A call other than the current one is ended only in these three
                            // states; e.g. a call in IncomingReceived state is left running.
                            if (state == Call.State.Paused || state == Call.State.PausedByRemote || state == Call.State.Pausing) {
                                call.terminate();
                            }
                        } else if (call != null && call == currentCall) {
                            call.terminate();
                        }
                    }
                }
                // The dialog closes after the loop whether or not any call was ended.
                dialog.dismiss();
                return;
            case 1:
                VoicePlayerDialog voicePlayerDialog = (VoicePlayerDialog) target;
                // The session is cleared before the flipper returns to its first child, the view
                // UrlClickListener switched away from.
                SessionManager.getSession().clearSession();
                voicePlayerDialog.getBinding().flipper.setDisplayedChild(0);
                return;
            case 2:
                DescriptionSender sender = (DescriptionSender) target;
                // Empty input shows a toast and returns without sending or hiding the keyboard.
                if (sender.binding.input.getText().toString().isEmpty()) {
                    Context appContext = MyApplication.appContext;
                    MyApplication.ActivityProvider.showToast(0, "\u0644\u0637\u0641\u0627 \u0622\u062f\u0631\u0633 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
                    return;
                }
                // Position 0 sends the input as digits converted by toEnglishDigits in typeValue
                // with textValue "0"; position 1 sends the raw text in textValue with typeValue
                // "0". Any other position keeps both fields from the previous send.
                if (sender.binding.typeSpinner.getSelectedItemPosition() == 0) {
                    sender.binding.stationLayout.setVisibility(View.VISIBLE);
                    sender.typeValue = Formatter.toEnglishDigits(sender.binding.input.getText().toString());
                    sender.textValue = "0";
                } else if (sender.binding.typeSpinner.getSelectedItemPosition() == 1) {
                    sender.binding.stationLayout.setVisibility(View.GONE);
                    sender.typeValue = "0";
                    sender.textValue = sender.binding.input.getText().toString() + "";
                }
                sender.send(sender.typeValue, sender.textValue);
                KeyboardUtils.hideKeyboard();
                return;
            case 3:
                ChatFragment fragment = (ChatFragment) target;
                int DEFAULT_INT = ChatFragment.DEFAULT_INT;
                // Delegates to the activity's back handling, so the chat screen closes as if Back
                // were pressed.
                fragment.requireActivity().onBackPressed();
                return;
            case 4:
                FirstTabFragment firstTab = (FirstTabFragment) target;
                int DEFAULT_TAB = FirstTabFragment.DEFAULT_TAB;
                firstTab.refresh(true);
                return;
            default:
                ServiceDetailFragment detailFragment = (ServiceDetailFragment) target;
                int DEFAULT_VALUE = ServiceDetailFragment.DEFAULT_VALUE;
                FragmentBinding binding = detailFragment.binding;
                // Child 1 is shown while the request is in flight.
                binding.flipper.setDisplayedChild(1);
                RequestBuilder request = RequestBuilder.create(Endpoints.SERVICE_DETAILS);
                // sendAsync returns at once and the result reaches the fragment only through
                // responseListener, so it is assigned before sending.
                request.responseListener = detailFragment.responseListener;
                request.sendAsync();
        }
    }
}
