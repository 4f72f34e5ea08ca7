/*
 * Turns one view click into one of eight behaviours, chosen by the action code fixed at
 * construction, with target cast to whatever type that branch needs. The behaviours are: answering
 * the current SIP call and moving to the support screen, closing the support screen, clearing the
 * session and dismissing the recent-calls dialog, switching to the service list, building a
 * voice-player dialog for the latest determination's recording, reloading complaints, building a
 * driver-info dialog from JSON, and opening a complaint dialog for a service. Both dialog branches
 * inflate a layout, check every required child view by id, and throw if one is missing. Any
 * throwable that leaves the switch, checked or not, is rethrown unchanged through
 * rethrowUnchecked.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;

import io.sentry.Sentry;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wang.avi.AVLoadingIndicatorView;
import com.warkiz.widget.IndicatorSeekBar;

import app.config2.AppPreferences;
import databinding.DialogDriverInfoBinding;
import databinding.DialogPlayVoiceBinding;
import app.ui.RecentOperatorCallsDialog;
import app.ui.DismissListener;
import ui.DriverInfoDialog;
import app.ui.MultiActionClickListener;
import app.ui.SeekBarListener;
import app.ui.ComplaintDialog2;
import app.ui.TripOptionsDialog;
import app.ui.UrlClickListener;
import app.ui.VoicePlayerDialog;
import app.push.ErrorReporter;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.servicedetail.ServiceListFragment;
import app.task.ServiceFragment;
import app.complaint.NewComplaintFragment;
import app.navigation.Dispatcher;
import app.util.SessionManager;
import androidx.viewbinding.ViewBindings;
import app.view.ViewUtils;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.dataBase.MyDB;
import ir.cybevik.operator.toosan.R;

import org.json.JSONObject;
import org.linphone.core.Call;

/**
 * The only state is the two final fields, so a listener behaves the same on every click of the
 * view it is attached to.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: the values 0 to 6 pick their own cases, and any other value
     * falls to the default branch.
     */
    public final int action;
    /**
     * The receiver for the chosen branch. Its runtime type must match what that branch casts to
     * (for example, action 4 needs a ServiceFragment), or the click throws ClassCastException.
     */
    public final Object target;


    @Override
    public final void onClick(View view) {
        // The outer try lets checked exceptions, such as the JSONException from case 6, leave
        // onClick even though onClick cannot declare them.
        try {
            switch (action) {
                // Answers the active call on the SIP core. If the core or its current call is
                // null, the click does nothing.
                case 0: {
                    ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                    try {
                        if (activity.linphoneCore != null) {
                            Call call = activity.linphoneCore.getCurrentCall();
                            if (call != null) {
                                // The call is accepted before the support check, so it is answered
                                // even when support is disabled and the user stays on this screen.
                                call.accept();
                                // The flow leaves this activity for SupportActivity only when
                                // support is enabled.
                                if (MyApplication.ActivityProvider.getPreferences().isSupportEnabled()) {
                                    Activity current = MyApplication.ActivityProvider.currentActivity();
                                    Intent intent2 = new Intent(current, SupportActivity.class);

                                    AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                                    SharedPreferences.Editor editor = preferences.editor;
                                    // The support-call flag is stored before the activity starts.
                                    // commit() writes synchronously, so the flag is already saved
                                    // when SupportActivity is created.
                                    editor.putBoolean(preferences.supportCallKey, true);
                                    editor.commit();
                                    // The tellNumber extra is the username part of the accepted
                                    // call's remote address.
                                    intent2.putExtra("tellNumber", call.getRemoteAddress().getUsername());
                                    activity.startActivity(intent2);
                                    // Finishing removes the register screen, so going back from
                                    // support does not return to it.
                                    activity.finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Sentry.captureException(e);
                        ErrorReporter.reportError(e, "ServiceRegisterActivity, rlAccept");
                        activity.binding.imgAccept.setImageResource(R.drawable.ic_call_dialog_disable);
                        activity.resetCallState();
                    }


                    return;
                }
                case 1: {
                    // Delegates to closeScreen on the support activity; nothing else is done here.
                    SupportActivity activity = (SupportActivity) target;
                    activity.closeScreen();
                    return;
                }
                case 2: {
                    RecentOperatorCallsDialog dialog = (RecentOperatorCallsDialog) target;
                    SessionManager.getSession();
                    // The session is cleared outside the inner try, so it is cleared even if the
                    // preference write or the dismiss below fails.
                    SessionManager.clearSession();
                    try {
                        // Resets the recent-calls-shown preference to false before dismissing. If
                        // either step fails, the error is reported and swallowed.
                        MyApplication.ActivityProvider.getPreferences().setRecentCallsShown(false);
                        dialog.getDialog().dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Sentry.captureException(e);
                        ErrorReporter.reportError(e, "RecentOperatorCallsDialog class, dismiss method");
                    }


                    return;
                }
                case 3: {
                    TripOptionsDialog dialog = (TripOptionsDialog) target;
                    // Replaces the current activity's fragment with a new service list first, then
                    // closes the options dialog.
                    Dispatcher.createCall(MyApplication.currentActivity, new ServiceListFragment()).replace();
                    dialog.dismissDialog();
                    return;
                }
                case 4: {
                    ServiceFragment f = (ServiceFragment) target;
                    MyDB db = f.database;
                    // Continues only when at least one determination exists and the latest one has
                    // a non-empty voipLink. With a count of 0, the && stops before
                    // getLatestDetermination is called, and the else branch shows a message
                    // instead.
                    if (db.determinationDao().getDeterminationCount() != 0 && !db.determinationDao().getLatestDetermination().voipLink.isEmpty()) {
                        VoicePlayerDialog voicePlayerDialog = new VoicePlayerDialog();
                        // The service id and voipLink of the latest determination feed both
                        // playVoice and the play-button listener below.
                        int typeID = db.determinationDao().getLatestDetermination().serviceId;
                        String url = db.determinationDao().getLatestDetermination().voipLink;
                        Activity activity = MyApplication.ActivityProvider.currentActivity();
                        voicePlayerDialog.dialog = new Dialog(activity);
                        Window window = voicePlayerDialog.getDialog().getWindow();
                        if (window != null) {
                            // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature must run before
                            // setContentView, which is why it comes before inflation.
                            window.requestFeature(1);
                        }

                        // Inflated with a null parent and no attach, so the layout's root view
                        // becomes the dialog content itself.
                        View inflate = LayoutInflater.from(voicePlayerDialog.getDialog().getContext()).inflate(R.layout.dialog_play_voice, null, false);
                        // id always holds the id of the view being looked up. If a lookup fails,
                        // the nested ifs fall through with id still set to that view, and the
                        // exception below uses it in its message.
                        int id = R.id.avl;
                        // All eleven children are checked in order. Only when every one is found
                        // does the code build the binding, show the dialog and return.
                        AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, id);
                        if (avLoadingIndicatorView != null) {
                            id = R.id.imgPlay;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                            if (imageView != null) {
                                id = R.id.imgStop;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                if (imageView2 != null) {
                                    id = R.id.llDismissDialog;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                    if (linearLayout != null) {
                                        id = R.id.llLastConversationDialog;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                        if (linearLayout2 != null) {
                                            id = R.id.progressDownload;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                                            if (progressBar != null) {
                                                id = R.id.skbTimer;
                                                IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(inflate, id);
                                                if (indicatorSeekBar != null) {
                                                    id = R.id.textProgress;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                    if (textView != null) {
                                                        id = R.id.txtTimeRemaining;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                        if (textView2 != null) {
                                                            id = R.id.vfDownload;
                                                            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(inflate, id);
                                                            if (viewFlipper != null) {
                                                                id = R.id.vfPlayPause;
                                                                ViewFlipper viewFlipper2 = (ViewFlipper) ViewBindings.findChildViewById(inflate, id);
                                                                if (viewFlipper2 != null) {
                                                                    // The inflated root is cast to RelativeLayout and
                                                                    // becomes the binding's rootView.
                                                                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                    voicePlayerDialog.binding = new DialogPlayVoiceBinding(relativeLayout, imageView, imageView2, linearLayout, indicatorSeekBar, textView2, viewFlipper, viewFlipper2);
                                                                    voicePlayerDialog.getDialog().setContentView(voicePlayerDialog.getBinding().rootView);
                                                                    ViewUtils.applyStyle(voicePlayerDialog.getBinding().rootView);
                                                                    Window window2 = voicePlayerDialog.getDialog().getWindow();
                                                                    if (window2 != null) {
                                                                        // A ColorDrawable with colour 0 is fully
                                                                        // transparent, so only the layout's own background
                                                                        // is visible.
                                                                        window2.setBackgroundDrawable(new ColorDrawable(0));
                                                                    }

                                                                    Window window3 = voicePlayerDialog.getDialog().getWindow();
                                                                    // layoutParams is null only when the dialog has no
                                                                    // window. In that case each setting below is
                                                                    // skipped.
                                                                    WindowManager.LayoutParams layoutParams = window3 != null ? window3.getAttributes() : null;
                                                                    if (layoutParams != null) {
                                                                        // 80 is Gravity.BOTTOM, which anchors the player to
                                                                        // the bottom edge. The driver-info dialog in case 6
                                                                        // uses 17, which is centre.
                                                                        layoutParams.gravity = 80;
                                                                    }

                                                                    if (layoutParams != null) {
                                                                        // The dim amount ranges from 0 (no dimming) to 1
                                                                        // (fully black), so 0.9 darkens the content behind
                                                                        // the dialog heavily.
                                                                        layoutParams.dimAmount = 0.9f;
                                                                    }

                                                                    if (layoutParams != null) {
                                                                        // -1 is MATCH_PARENT, which stretches the dialog
                                                                        // across the full window width.
                                                                        layoutParams.width = -1;
                                                                    }

                                                                    if (layoutParams != null) {
                                                                        layoutParams.windowAnimations = R.style.ExpandAnimation;
                                                                    }

                                                                    Window w = voicePlayerDialog.getDialog().getWindow();
                                                                    if (w != null) {
                                                                        // Writes the edited attributes back to the window so
                                                                        // that gravity, dim, width and animation take
                                                                        // effect.
                                                                        w.setAttributes(layoutParams);
                                                                    }

                                                                    // Not cancelable, so back presses and touches
                                                                    // outside the dialog do not close it.
                                                                    voicePlayerDialog.getDialog().setCancelable(false);
                                                                    // Playback starts before the controls get their
                                                                    // listeners and before show is called.
                                                                    voicePlayerDialog.playVoice(typeID, url);
                                                                    DialogPlayVoiceBinding binding = voicePlayerDialog.getBinding();
                                                                    // The play button gets a listener that carries the
                                                                    // same type id and url as the playback started
                                                                    // above.
                                                                    UrlClickListener l = new UrlClickListener(voicePlayerDialog, typeID, url);
                                                                    binding.imgPlay.setOnClickListener(l);
                                                                    binding = voicePlayerDialog.getBinding();
                                                                    // Stop and the dismiss row use listeners with action
                                                                    // codes (1 and 3), both bound to this dialog.
                                                                    MultiActionClickListener l1 = new MultiActionClickListener(1, voicePlayerDialog);
                                                                    binding.imgStop.setOnClickListener(l1);
                                                                    binding = voicePlayerDialog.getBinding();
                                                                    ViewClickHandler l2 = new ViewClickHandler(3, voicePlayerDialog);
                                                                    binding.llDismissDialog.setOnClickListener(l2);
                                                                    binding = voicePlayerDialog.getBinding();
                                                                    SeekBarListener l4 = new SeekBarListener(voicePlayerDialog);
                                                                    binding.skbTimer.setOnSeekChangeListener(l4);
                                                                    voicePlayerDialog.getDialog().setOnDismissListener(new DismissListener());
                                                                    voicePlayerDialog.getDialog().show();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Reached only when a required child view is missing. The message ends
                        // with the resource name of the id that failed; for example, if only
                        // vfPlayPause is absent, it names that entry.
                        String s = "Missing required view with ID: ";
                        String value = inflate.getResources().getResourceName(id);
                        NullPointerException nullPointerException = new NullPointerException(s.concat(value));
                        // The outer catch rethrows this unchanged, so it leaves onClick.
                        throw nullPointerException;
                    } else {
                        // With no recording to play, a message is shown through showMessage with
                        // code 0, and no dialog is built.
                        MyApplication.ActivityProvider.showMessage(0, "صدایی برای پخش وجود ندارد");
                        return;
                    }

                }
                case 5: {
                    NewComplaintFragment fragment = (NewComplaintFragment) target;
                    // Asks the complaint fragment to load its complaints again.
                    fragment.loadComplaints();
                    return;
                }
                case 6: {
                    DriverInfoFragment fragment = (DriverInfoFragment) target;
                    // Builds its dialog the same way as case 4, except that it is centred, can be
                    // cancelled, and is filled from the fragment's driverInfo JSON string.
                    DriverInfoDialog driverInfoDialog = new DriverInfoDialog();
                    String info = fragment.driverInfo;
                    Activity activity = MyApplication.ActivityProvider.currentActivity();
                    driverInfoDialog.dialog = new Dialog(activity);
                    Window window = driverInfoDialog.getDialog().getWindow();
                    if (window != null) {
                        window.requestFeature(1);
                    }

                    View inflate = LayoutInflater.from(driverInfoDialog.getDialog().getContext()).inflate(R.layout.dialog_driver_info, null, false);
                    // Eight children are checked in order. The first one missing leaves its id for
                    // the exception message at the end of this case.
                    int id = R.id.imgClose;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                    if (imageView != null) {
                        id = R.id.txtCarClass;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textView != null) {
                            id = R.id.txtGender;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView2 != null) {
                                id = R.id.txtIban;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView3 != null) {
                                    id = R.id.txtName;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (textView4 != null) {
                                        id = R.id.txtٔNationalCode;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (textView5 != null) {
                                            id = R.id.txtTitle;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (textView6 != null) {
                                                id = R.id.txtVin;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                if (textView7 != null) {
                                                    // The root of the driver-info layout is cast to
                                                    // LinearLayout.
                                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                                    // The close icon is connected directly to dismissing
                                                    // the dialog.
                                                    imageView.setOnClickListener(v -> driverInfoDialog.getDialog().dismiss());
                                                    driverInfoDialog.binding = new DialogDriverInfoBinding(linearLayout, textView, textView2, textView3, textView4, textView5, textView7);
                                                    driverInfoDialog.getDialog().setContentView(driverInfoDialog.getBinding().rootView);
                                                    ViewUtils.applyStyle(driverInfoDialog.getBinding().rootView);
                                                    Window window2 = driverInfoDialog.getDialog().getWindow();
                                                    if (window2 != null) {
                                                        window2.setBackgroundDrawable(new ColorDrawable(0));
                                                    }

                                                    Window window3 = driverInfoDialog.getDialog().getWindow();
                                                    WindowManager.LayoutParams layoutParams = window3 != null ? window3.getAttributes() : null;
                                                    if (layoutParams != null) {
                                                        // 17 is Gravity.CENTER, which centres the dialog in
                                                        // the window.
                                                        layoutParams.gravity = 17;
                                                    }

                                                    if (layoutParams != null) {
                                                        layoutParams.dimAmount = 0.9f;
                                                    }

                                                    if (layoutParams != null) {
                                                        layoutParams.width = -1;
                                                    }

                                                    if (layoutParams != null) {
                                                        layoutParams.windowAnimations = R.style.ExpandAnimation;
                                                    }

                                                    Window window4 = driverInfoDialog.getDialog().getWindow();
                                                    if (window4 != null) {
                                                        window4.setAttributes(layoutParams);
                                                    }

                                                    // Unlike the voice player, this dialog can be
                                                    // cancelled, so back presses and outside touches
                                                    // dismiss it.
                                                    driverInfoDialog.getDialog().setCancelable(true);
                                                    // Parsing happens after window setup but before
                                                    // show. A malformed string, or a missing key in any
                                                    // getString below, throws JSONException. The outer
                                                    // catch rethrows it, and the dialog is never shown.
                                                    JSONObject driverJson = new JSONObject(info);
                                                    // The name is the first and last names joined by one
                                                    // space; for example, "Ali" and "Rezaei" become "Ali
                                                    // Rezaei".
                                                    String name = driverJson.getString("firstName") + ' ' + driverJson.getString("lastName");
                                                    driverInfoDialog.getBinding().txtName.setText(name);
                                                    driverInfoDialog.getBinding().txtNationalCode.setText(driverJson.getString("nationalCode"));
                                                    driverInfoDialog.getBinding().txtGender.setText(driverJson.getString("gender"));
                                                    driverInfoDialog.getBinding().txtIban.setText(driverJson.getString("IBAN"));
                                                    driverInfoDialog.getBinding().txtCarClass.setText(driverJson.getString("carClass"));
                                                    driverInfoDialog.getBinding().txtVin.setText(driverJson.getString("vinCard"));
                                                    driverInfoDialog.getDialog().show();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Same missing-view exception as in case 4, naming the first missing child.
                    String s = "Missing required view with ID: ";
                    String value = inflate.getResources().getResourceName(id);
                    NullPointerException nullPointerException = new NullPointerException(s.concat(value));
                    throw nullPointerException;
                }
                default: {
                    // Every action outside 0 to 6 lands here (for example 7 or -1), and the target
                    // must be a ServiceDetailFragment2.
                    ServiceDetailFragment2 f = (ServiceDetailFragment2) target;
                    // Shows a complaint dialog for the id of the fragment's current service.
                    new ComplaintDialog2().show(f.serviceModel.getId());
                    return;
                }
            }
        } catch (Throwable th) {
            // rethrowUnchecked always throws, so this throw only satisfies the compiler. What
            // propagates is the original throwable, not a wrapper.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Neither argument is checked here, so a mismatched action and target pair only fails when the
     * view is clicked.
     */
    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is, and
        // no RuntimeException is ever returned.
        throw (T) th;
    }
}
