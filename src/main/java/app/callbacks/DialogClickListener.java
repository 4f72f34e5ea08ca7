/*
 * Click listener that casts its stored target to the type chosen by kind and runs one screen
 * action on it. The actions are: a mobile-number picker dialog, dismissing a numbers dialog,
 * yes/no confirmations for entering a queue or archiving an address, a driver location request, a
 * driver search, and a service-detail reload. Confirm actions build a MessageDialog whose yes
 * callback is given the target, so the real work runs only after the user answers. Dialog building
 * looks up child views one by one and throws naming the first one that is missing.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MobileAdapter;
import app.network.RequestBuilder;
import app.config2.Endpoints;
import app.databinding.DriverInfoBinding;
import app.databinding.ServiceDetailBinding;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.task.DriverLocationFragment;
import app.task.ServiceFragment;
import app.tracking.KeyboardUtils;
import app.ui.CallDialog;
import app.ui.MessageDialog;
import app.ui.MobileActions;
import app.ui.NumbersDialog;
import app.view.ViewUtils;

import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind fixes both the static method onClick calls and the type target is cast to. A target of
     * another type throws ClassCastException at click time, not at construction.
     */
    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        // Cases 0 to 5 map one-to-one; 6 and every other value, negatives included, take the
        // default branch and expect a ServiceDetailFragment2.
        switch (kind) {
            case 0:
                showMobileDialog((ServiceRegisterActivity) target);
                break;
            case 1:
                closeNumbersDialog((NumbersDialog) target);
                break;
            case 2:
                confirmEnterQueue((ServiceFragment) target);
                break;
            case 3:
                requestDriverLocation((DriverLocationFragment) target);
                break;
            case 4:
                confirmArchiveAddress((ServiceDetailFragment) target);
                break;
            case 5:
                searchDrivers((DriverInfoFragment) target);
                break;
            default:
                loadServiceDetail((ServiceDetailFragment2) target);
        }
    }

    /**
     * Shows flipper child 1, then sends a SERVICE_DETAIL request. The fragment's primaryCallback
     * is stored in builder.callback before send() so the reply is delivered to that fragment.
     */
    static void loadServiceDetail(ServiceDetailFragment2 serviceDetailFragment2) {

        int i = ServiceDetailFragment2.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(serviceDetailFragment2, "this$0");

        ServiceDetailBinding serviceDetailBinding = serviceDetailFragment2.binding;
        serviceDetailBinding.flipper.setDisplayedChild(1);
        RequestBuilder builder = RequestBuilder.create(Endpoints.SERVICE_DETAIL);
        builder.callback = serviceDetailFragment2.primaryCallback;
        builder.send();
    }

    /**
     * Searches only when the search box holds text: hides the keyboard, calls search() with that
     * text and, for searchType 5 or 6, also reload(). With an empty box it shows a type-0 message
     * asking for a search term instead. A null binding on either read throws the
     * uninitialized-property exception for binding.
     */
    public static void searchDrivers(DriverInfoFragment driverInfoFragment) {

        Intrinsics.checkNotNullParameter(driverInfoFragment, "this$0");

        DriverInfoBinding driverInfoBinding = driverInfoFragment.binding;
        if (driverInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence charSequence = driverInfoBinding.edtSearch.getText();

        Intrinsics.checkNotNullExpressionValue(charSequence, "binding.edtSearch.text");
        // The text is not trimmed, so a single space has length 1, clears isEmpty and is searched;
        // only a zero-length box shows the message.
        boolean isEmpty = true;
        if (charSequence.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            KeyboardUtils.hideKeyboard();
            DriverInfoBinding driverInfoBinding2 = driverInfoFragment.binding;
            if (driverInfoBinding2 != null) {
                driverInfoFragment.search(driverInfoBinding2.edtSearch.getText().toString());
                int i2 = driverInfoFragment.searchType;
                if (i2 != 5 && i2 != 6) {
                    return;
                }
                driverInfoFragment.reload();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = MyApplication.appContext;
        MyApplication.ActivityProvider.showMessage(0, "موردی را برای جستو جو وارد کنید");
    }

    /**
     * Asks whether to archive the address. The yes button gets an a_2 built with 4 and this
     * fragment; the no button is given null, so answering no runs no callback from here.
     */
    public static void confirmArchiveAddress(ServiceDetailFragment serviceDetailFragment) {
        Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");

        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setMessage("آیا از بایگانی کردن آدرس مطمئن هستید؟");
        messageDialog.setPositiveButton(new io.sentry.android.core.a_2(4, serviceDetailFragment), "بله");
        messageDialog.setNegativeButton(null, "خیر");
        messageDialog.show();
    }

    /**
     * Asks the fragment for the location of the driver held in its own driverId field.
     */
    public static void requestDriverLocation(DriverLocationFragment driverLocationFragment) {
        int i2 = DriverLocationFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(driverLocationFragment, "this$0");
        driverLocationFragment.requestLocation(driverLocationFragment.driverId);
    }

    /**
     * Same confirm pattern for entering the range-setting queue: yes gets an a_2 built with 1 and
     * the fragment, no gets ActivityActionRunnable(2).
     */
    static void confirmEnterQueue(ServiceFragment serviceFragment) {
        Intrinsics.checkNotNullParameter(serviceFragment, "this$0");

        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setMessage("آیا از ورود به صف تعیین محدوده اطمینان دارید؟");
        messageDialog.setPositiveButton(new io.sentry.android.core.a_2(1, serviceFragment), "بله");
        messageDialog.setNegativeButton(new ActivityActionRunnable(2), "خیر");
        messageDialog.show();
    }

    public static void closeNumbersDialog(NumbersDialog numbersDialog) {
        int i2 = NumbersDialog.DEFAULT_FLAG;
        numbersDialog.dismiss();
    }

    /**
     * Builds and shows a CallDialog listing extraOptions in a RecyclerView. Rows use a
     * MobileAdapter whose MobileActions holds a ServiceRegisterTextSetter for this activity plus
     * the dialog itself, and the close icon gets DialogClickListener2 with kind 3. Throws if
     * extraOptions is unset or the inflated layout lacks imgClose or listMobile.
     */
    public static void showMobileDialog(ServiceRegisterActivity serviceRegisterActivity) {
        boolean debugFlag = ServiceRegisterActivity.debugFlag;

        Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");

        CallDialog callDialog = new CallDialog();

        ArrayList<String> arrayList = serviceRegisterActivity.extraOptions;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mobileList");
            throw null;
        }
        ServiceRegisterTextSetter setter = new ServiceRegisterTextSetter(serviceRegisterActivity);
        Context context = MyApplication.appContext;

        // The Dialog is created on the activity returned by getServiceLocator, which is not
        // necessarily serviceRegisterActivity.
        Activity activity = MyApplication.ActivityProvider.getServiceLocator();

        callDialog.dialog = new Dialog(activity);
        Window window = callDialog.getDialog().getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; Android only accepts requestFeature before
            // content is set, so this must stay ahead of setContentView.
            window.requestFeature(1);
        }

        View dialogView = LayoutInflater.from(callDialog.getDialog().getContext()).inflate(R.layout.dialog_mobile, (ViewGroup) null, false);
        // i2 always holds the ID currently being looked up, so the exception at the end names the
        // first missing view.
        int i2 = R.id.imgClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.imgClose);
        if (imageView != null) {
            i2 = R.id.listMobile;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(dialogView, R.id.listMobile);
            if (recyclerView != null) {

                // The holder's a gets the root LinearLayout, b the close ImageView and c the
                // RecyclerView; the casts below read them back as those types.
                callDialog.binding = new io.sentry.config.b_2(imageView, (LinearLayout) dialogView, recyclerView);
                Dialog dialog = callDialog.getDialog();
                io.sentry.config.b_2 binding1 = callDialog.binding;
                // Each later read of callDialog.binding is checked again; a null at any point
                // throws the uninitialized-property exception for binding.
                if (binding1 != null) {
                    dialog.setContentView((LinearLayout) binding1.a);
                    io.sentry.config.b_2 binding2 = callDialog.binding;
                    if (binding2 != null) {
                        ViewUtils.prepareView((LinearLayout) binding2.a);
                        Window window2 = callDialog.getDialog().getWindow();
                        if (window2 != null) {
                            // Color 0 is fully transparent, so only the inflated layout's own
                            // background is drawn.
                            window2.setBackgroundDrawable(new ColorDrawable(0));
                        }

                        Window window3 = callDialog.getDialog().getWindow();
                        // Gravity 17 is Gravity.CENTER and width -1 is MATCH_PARENT, so the dialog
                        // sits centered at full width with the screen behind dimmed to 0.9. Edits
                        // to this attributes object take effect through setAttributes below, and a
                        // null window skips each step.
                        WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
                        if (attributes != null) {
                            attributes.gravity = 17;
                        }
                        if (attributes != null) {
                            attributes.dimAmount = 0.9f;
                        }
                        if (attributes != null) {
                            attributes.width = -1;
                        }
                        if (attributes != null) {
                            attributes.windowAnimations = R.style.ExpandAnimation;
                        }

                        Window window4 = callDialog.getDialog().getWindow();
                        if (window4 != null) {
                            window4.setAttributes(attributes);
                        }

                        // Back presses and outside taps don't close it; dismissal is left to the
                        // close icon and to MobileActions, which holds the dialog.
                        callDialog.getDialog().setCancelable(false);
                        MobileActions actions = new MobileActions(setter, callDialog);
                        MobileAdapter mobileAdapter = new MobileAdapter(arrayList, actions);
                        io.sentry.config.b_2 binding3 = callDialog.binding;
                        if (binding3 != null) {
                            ((RecyclerView) binding3.c).setAdapter(mobileAdapter);
                            io.sentry.config.b_2 binding4 = callDialog.binding;
                            if (binding4 != null) {
                                ((ImageView) binding4.b).setOnClickListener(new DialogClickListener2(3, callDialog));
                                callDialog.getDialog().show();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached only when imgClose or listMobile is missing; getResourceName turns i2 into that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(i2)));
    }
}
