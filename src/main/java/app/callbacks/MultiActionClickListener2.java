/*
 * Click listener that casts its target according to kind and runs one of eight actions across the
 * call, trip, service and complaint screens. The actions are: ending Linphone calls, resetting a
 * recent-call row, closing an address dialog, building a reserve dialog, refreshing services,
 * reloading complaints, asking to send a driver link, and opening a lost-things dialog. Kind 7 and
 * above, or any negative kind, falls to the lost-things case. Dialog building looks up each child
 * view in turn and throws a NullPointerException naming the first missing one.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;

import io.sentry.Sentry;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.adapter.RecentCallsAdapter;
import app.complaint.NewComplaintFragment;
import app.config2.AppPreferences;
import app.databinding.DialogReserveBinding;
import app.databinding.RecentCallItemBinding;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.task.ServiceFragment;
import app.ui.DatePickerClickListener;
import app.ui.EditAddressDialog;
import app.ui.EmptyReserveCallback;
import app.ui.LostThingsDialog;
import app.ui.MenuClickListener;
import app.ui.MessageDialog;
import app.ui.ReserveDialog;
import app.ui.ShowDateClickListener;
import app.ui.TimePickerClickListener;
import app.ui.TripOptionsDialog;
import app.util.DateUtils;
import app.util.Formatter;
import app.util.SessionManager;
import app.view.ViewUtils;

import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

import org.linphone.core.Call;
import org.linphone.core.Core;

public final class MultiActionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                hangUpCalls((ServiceRegisterActivity) target);
                break;
            }
            case 1: {
                resetRecentCall((RecentCallsAdapter.RecentCallViewHolder) target);
                break;
            }
            case 2: {
                closeEditAddress((EditAddressDialog) target);
                break;
            }
            case 3: {
                showReserveDialog((TripOptionsDialog) target);
                break;
            }
            case 4: {
                refreshServices((ServiceFragment) target);
                break;
            }
            case 5: {
                reloadComplaints((NewComplaintFragment) target);
                break;
            }
            case 6: {
                askSendLink((DriverInfoFragment) target);
                break;
            }
            default: {
                showLostThingsDialog((ServiceDetailFragment2) target);
            }
        }
    }

    /**
     * Opens a LostThingsDialog for the serviceId held in the fragment's serviceModel.
     */
    static void showLostThingsDialog(ServiceDetailFragment2 serviceDetailFragment2) {

        int i = ServiceDetailFragment2.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(serviceDetailFragment2, "this$0");

        new LostThingsDialog().show(serviceDetailFragment2.serviceModel.serviceId);
    }

    /**
     * Switches the fragment's flipper to child 1 before asking whether to send the driver a link.
     * Yes gets a c0_2 built with 5 and the fragment, no gets an ActivityTask built with 4 and the
     * fragment, so either answer receives the fragment that started it.
     */
    static void askSendLink(DriverInfoFragment driverInfoFragment) {

        Intrinsics.checkNotNullParameter(driverInfoFragment, "this$0");

        driverInfoFragment.binding.flipper.setDisplayedChild(1);

        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setMessage("آیا لینک برای راننده ارسال شود؟");
        messageDialog.setPositiveButton(new io.sentry.android.core.c0_2(5, driverInfoFragment), "بله");
        messageDialog.setNegativeButton(new ActivityTask(4, driverInfoFragment), "خیر");
        messageDialog.show();
    }

    public static void reloadComplaints(NewComplaintFragment newComplaintFragment) {

        int i = NewComplaintFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(newComplaintFragment, "this$0");

        newComplaintFragment.loadComplaints();
    }

    /**
     * Only an active user may refresh; activity is the boolean under keyActive, read as false when
     * the key is missing.
     */
    static void refreshServices(ServiceFragment serviceFragment) {

        Intrinsics.checkNotNullParameter(serviceFragment, "this$0");

        Context context = MyApplication.appContext;
        AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
        if (!preferences.sharedPreferences.getBoolean(preferences.keyActive, false)) {
            // Returning here leaves isLoading unset and the icon still, so an inactive user sees
            // only the message.
            MyApplication.ActivityProvider.showMessage(0, "لطفا فعال شوید");
            return;
        }
        // isLoading is set to true before refresh() runs, the message text is cleared and the
        // refresh icon starts rotating; nothing in this method clears the flag or stops the
        // animation.
        serviceFragment.isLoading = true;

        serviceFragment.binding.txtMessage.setText("");

        ImageView imageView = serviceFragment.binding.imgRefresh;
        imageView.startAnimation(AnimationUtils.loadAnimation(MyApplication.ActivityProvider.getContext(), R.anim.rotate));

        serviceFragment.refresh();
    }

    /**
     * Builds the reserve dialog into ReserveDialog's static dialog field on the current activity,
     * wires the date, time, submit and close listeners, shows it, then dismisses the trip-options
     * dialog. With no current activity, or one that is finishing, it only dismisses the
     * trip-options dialog.
     */
    public static void showReserveDialog(TripOptionsDialog tripOptionsDialog) {

        ReserveDialog reserveDialog = new ReserveDialog();

        // EmptyReserveCallback is the callback handed to the submit button's
        // ShowDateClickListener.
        EmptyReserveCallback reserveCallback = new EmptyReserveCallback();
        Activity activity = MyApplication.currentActivity;
        if (activity == null || activity.isFinishing()) {
            tripOptionsDialog.dismissDialog();
            return;
        }
        // ReserveDialog.dialog is static, so building a second reserve dialog replaces the
        // reference to the first.
        ReserveDialog.dialog = new Dialog(MyApplication.currentActivity);
        ReserveDialog.dialog.getWindow().requestFeature(1);
        ReserveDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.ExpandAnimation;
        View inflate = LayoutInflater.from(ReserveDialog.dialog.getContext()).inflate(R.layout.dialog_reserve, (ViewGroup) null, false);
        // resID tracks the ID being looked up so the final exception names the first missing view;
        // llTime's ID is only assigned in its else branch, after its lookup fails.
        int resID = R.id.btnSubmit;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSubmit);
        if (button != null) {
            resID = R.id.imgClose;
            ImageView closeView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgClose);
            if (closeView != null) {
                resID = R.id.llDate;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDate);
                if (linearLayout != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llTime);
                    if (linearLayout2 != null) {
                        resID = R.id.txtDate;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtDate);
                        if (textView != null) {
                            resID = R.id.txtTime;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtTime);
                            if (textView2 != null) {
                                resID = R.id.vfLoader;
                                ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(inflate, R.id.vfLoader);
                                if (viewFlipper != null) {
                                    // The binding takes the root, submit button, close icon, both
                                    // rows and txtTime; txtDate and vfLoader are only required to
                                    // exist.
                                    reserveDialog.binding = new DialogReserveBinding((LinearLayout) inflate, button, closeView, linearLayout, linearLayout2, textView2);
                                    ReserveDialog.dialog.setContentView(reserveDialog.binding.root);
                                    ViewUtils.prepareView(reserveDialog.binding.root);
                                    ReserveDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    // The window is centered (17, Gravity.CENTER), full width (-1,
                                    // MATCH_PARENT), with the screen behind dimmed to 0.9 and a
                                    // transparent background; back presses and outside taps don't
                                    // dismiss it.
                                    WindowManager.LayoutParams attributes = ReserveDialog.dialog.getWindow().getAttributes();
                                    attributes.gravity = 17;
                                    attributes.dimAmount = 0.9f;
                                    attributes.width = -1;
                                    attributes.windowAnimations = R.style.ExpandAnimation;
                                    ReserveDialog.dialog.getWindow().setAttributes(attributes);
                                    ReserveDialog.dialog.setCancelable(false);
                                    // Views are fetched again through the dialog's findViewById
                                    // now that the inflated layout is its content; they are the
                                    // same views found in inflate above.
                                    LinearLayout llDate = (LinearLayout) ReserveDialog.dialog.findViewById(R.id.llDate);
                                    LinearLayout llTime = (LinearLayout) ReserveDialog.dialog.findViewById(R.id.llTime);
                                    final ImageView imgClose = (ImageView) ReserveDialog.dialog.findViewById(R.id.imgClose);
                                    final TextView txtTime = (TextView) ReserveDialog.dialog.findViewById(R.id.txtTime);
                                    final TextView txtDate = (TextView) ReserveDialog.dialog.findViewById(R.id.txtDate);
                                    Button btnSubmit = (Button) ReserveDialog.dialog.findViewById(R.id.btnSubmit);
                                    // Both labels start from reserveDialog.date, formatted once as
                                    // a date and once as a time and passed through
                                    // Formatter.format; each picker listener is given the reserve
                                    // dialog and its own label.
                                    txtDate.setText(Formatter.format(DateUtils.formatDate(reserveDialog.date)));
                                    txtTime.setText(Formatter.format(DateUtils.formatTime(reserveDialog.date)));
                                    txtTime.setOnClickListener(new TimePickerClickListener(reserveDialog, txtTime));
                                    txtDate.setOnClickListener(new DatePickerClickListener(reserveDialog, txtDate));
                                    btnSubmit.setOnClickListener(new ShowDateClickListener(reserveDialog, reserveCallback));
                                    imgClose.setOnClickListener(new MenuClickListener(0));
                                    ReserveDialog.dialog.show();
                                    // The trip-options dialog is dismissed only after the reserve
                                    // dialog is shown; when a view is missing, the exception below
                                    // is thrown and this dismissal is skipped.
                                    tripOptionsDialog.dismissDialog();
                                    return;
                                }
                            }
                        }
                    } else {
                        resID = R.id.llTime;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(resID)));
    }

    public static void closeEditAddress(EditAddressDialog editAddressDialog) {

        Intrinsics.checkNotNullParameter(editAddressDialog, "this$0");

        editAddressDialog.dismissDialog();
    }

    /**
     * Terminates calls on the activity's Linphone core: every call whose state maps to 1, 2 or 3
     * in CallStateMap, plus the current call whatever its state. Any exception, including the
     * NullPointerException from checkNotNull when the core is null, is printed and sent to Sentry
     * instead of being thrown.
     */
    static void hangUpCalls(ServiceRegisterActivity serviceRegisterActivity) {

        Call call;
        boolean debugFlag = ServiceRegisterActivity.debugFlag;

        Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
        try {
            // The current call is read before the loop so each entry of getCalls() can be matched
            // against it.
            Core linphoneCore = serviceRegisterActivity.linphoneCore;
            if (linphoneCore != null) {
                call = linphoneCore.getCurrentCall();
            } else {
                call = null;
            }
            Core linphoneCore2 = serviceRegisterActivity.linphoneCore;
            Intrinsics.checkNotNull(linphoneCore2);
            Call[] calls = linphoneCore2.getCalls();
            Intrinsics.checkNotNullExpressionValue(calls, "core!!.calls");
            int length = calls.length;
            for (int i2 = 0; i2 < length; i2++) {
                Call other = calls[i2];
                if (other != null) {
                    Call.State state = other.getState();
                    // A null state maps to -1, which matches no case; otherwise the enum ordinal
                    // indexes the switch map in CallStateMap.
                    int stateIndex = state == null ? -1:ServiceRegisterActivity.CallStateMap.$SwitchMap$org$linphone$core$Call$State[state.ordinal()];
                    // Calls in the first three mapped states are always ended; others only if current.
                    if (stateIndex == 1 || stateIndex == 2 || stateIndex == 3) {
                        other.terminate();
                    } else if (Intrinsics.areEqual(other, call)) {
                        other.terminate();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }
    }

    /**
     * Stops playback through SessionManager and returns the row to its starting values: progress
     * 0, flipper child 0 and duration text 00:00.
     */
    public static void resetRecentCall(RecentCallsAdapter.RecentCallViewHolder recentCallViewHolder) {

        Intrinsics.checkNotNullParameter(recentCallViewHolder, "$holder");

        SessionManager.getInstance().getClass();
        SessionManager.stopPlayback();

        RecentCallItemBinding binding = recentCallViewHolder.binding;
        binding.progress.setProgress(0.0f);
        binding.flipper.setDisplayedChild(0);
        binding.txtDuration.setText("00:00");
    }
}
