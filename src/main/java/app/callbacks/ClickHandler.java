/*
 * Dispatches a click to one of six actions chosen by the constructor int, casting the stored
 * target to each action's type. Kind 0 hides the keyboard, then builds and shows a trip-options
 * dialog for a service-register screen and wires its buttons to further listeners using values
 * read from that screen. Kinds 1 to 3 close a screen, dismiss a lock dialog or report option 6 to
 * a search filter. Kind 4 validates and normalizes a mobile number and sends a login request, and
 * any other kind opens a driver location screen for a service detail fragment.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;

import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

import app.tracking.KeyboardUtils;
import app.ui.LockDriverDialog;
import app.ui.ReserveClickListener;
import app.ui.ScreenCallback;
import app.ui.SearchFilterDialog;
import app.ui.TripOptionClickListener;
import app.ui.TripOptionsDialog;
import app.auth.VerificationFragment2;
import app.config2.AppPreferences;
import app.config2.Endpoints;
import app.model.ServiceModel;
import app.servicedetail.ServiceDetailFragment;
import app.task.DriverLocationFragment;
import app.view.ViewUtils;
import text.PersianText;
import app.network.RequestBuilder;
import app.navigation.Dispatcher;
import app.databinding.ServiceRegisterBinding;
import databinding.TripOptionsBinding;

public final class ClickHandler implements View.OnClickListener {
    // selects which action onClick performs on the target
    public final int kind;
    /**
     * Object the chosen action acts on; each case casts it, so a target whose type does not match
     * kind throws ClassCastException on click.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) obj;
                boolean z = ServiceRegisterActivity.debugFlag;
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                // Runs first, so the keyboard closes even when the activity check below stops the
                // dialog.
                KeyboardUtils.hideKeyboard();
                TripOptionsDialog tripOptionsDialog = new TripOptionsDialog();
                ServiceRegisterBinding serviceRegisterBinding = serviceRegisterActivity.binding;
                if (serviceRegisterBinding != null) {
                    // Name and mobile are read as raw text, without trimming, and are handed to
                    // the hire button's listener below.
                    String obj2 = serviceRegisterBinding.customerNameInput.getText().toString();
                    ServiceRegisterBinding serviceRegisterBinding2 = serviceRegisterActivity.binding;
                    if (serviceRegisterBinding2 != null) {
                        String obj3 = serviceRegisterBinding2.customerMobileInput.getText().toString();
                        int i2 = serviceRegisterActivity.cityCount;
                        ServiceRegisterLayoutCallback serviceRegisterLayoutCallback = new ServiceRegisterLayoutCallback(serviceRegisterActivity);
                        int i3 = serviceRegisterActivity.attemptCount;
                        boolean z2 = serviceRegisterActivity.isBusy;
                        boolean z3 = serviceRegisterActivity.isCallAnswered;
                        ServiceRegisterCallback optionsCallback = new ServiceRegisterCallback(serviceRegisterActivity);
                        // The dialog needs a live activity for its window; when
                        // MyApplication.currentActivity is null or finishing, the click ends
                        // silently and no dialog is built.
                        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) {
                            return;
                        }
                        tripOptionsDialog.dialog = new Dialog(MyApplication.currentActivity);
                        // Feature 1 is Window.FEATURE_NO_TITLE; requestFeature has to come before
                        // setContentView, which happens later once all views are found.
                        tripOptionsDialog.dialog.getWindow().requestFeature(1);
                        tripOptionsDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.ExpandAnimation;
                        View inflate = LayoutInflater.from(tripOptionsDialog.dialog.getContext()).inflate(R.layout.dialog_trip_options, null, false);
                        // i4 always holds the id being looked up, so when a lookup returns null
                        // the exception below names exactly that view; for example, a layout
                        // lacking llReserve stops at that step and the message carries its
                        // resource name.
                        int i4 = R.id.btnHire;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnHire);
                        if (linearLayout != null) {
                            i4 = R.id.imgClose;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgClose);
                            if (imageView != null) {
                                i4 = R.id.llReserve;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llReserve);
                                if (linearLayout2 != null) {
                                    i4 = R.id.llSupport;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSupport);
                                    if (linearLayout3 != null) {
                                        i4 = R.id.multiplyDestination;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.multiplyDestination);
                                        if (linearLayout4 != null) {
                                            // The binding is built only after all five child views
                                            // are found, and the root cast assumes the inflated
                                            // layout root is a LinearLayout.
                                            tripOptionsDialog.binding = new TripOptionsBinding((LinearLayout) inflate, linearLayout, imageView, linearLayout2, linearLayout3, linearLayout4);
                                            tripOptionsDialog.dialog.setContentView(inflate);
                                            ViewUtils.styleView(tripOptionsDialog.binding.rootView);
                                            // A transparent window background, gravity 17
                                            // (CENTER), a 0.9 dim and width -1 (MATCH_PARENT) make
                                            // the layout's own shape the visible dialog, spanning
                                            // the screen width.
                                            tripOptionsDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            WindowManager.LayoutParams attributes = tripOptionsDialog.dialog.getWindow().getAttributes();
                                            attributes.gravity = 17;
                                            attributes.dimAmount = 0.9f;
                                            attributes.width = -1;
                                            attributes.windowAnimations = R.style.ExpandAnimation;
                                            tripOptionsDialog.dialog.getWindow().setAttributes(attributes);
                                            tripOptionsDialog.dialog.setCancelable(true);
                                            // The dialog keeps a copy of attemptCount taken at
                                            // click time, so later changes on the activity are not
                                            // seen.
                                            tripOptionsDialog.count = i3;
                                            // Visibility 8 is GONE rather than invisible, so the
                                            // removed row takes no space.
                                            if (!z3) {
                                                tripOptionsDialog.binding.multiplyDestination.setVisibility(8);
                                            }
                                            AppPreferences appPreferences = MyApplication.preferences;
                                            // getInt defaults to 0, so support stays hidden unless
                                            // the preference holds a non-zero value; an absent key
                                            // behaves like disabled.
                                            if (appPreferences.sharedPreferences.getInt(appPreferences.supportEnabledKey, 0) == 0) {
                                                tripOptionsDialog.binding.llSupport.setVisibility(8);
                                            }
                                            tripOptionsDialog.binding.llSupport.setOnClickListener(new ActionClickListener(3, tripOptionsDialog));
                                            tripOptionsDialog.binding.llReserve.setOnClickListener(new MultiActionClickListener2(3, tripOptionsDialog));
                                            tripOptionsDialog.binding.multiplyDestination.setOnClickListener(new TripOptionClickListener(tripOptionsDialog, z2, optionsCallback));
                                            // Argument order here is mobile (obj3) before name
                                            // (obj2), the reverse of the order in which they were
                                            // read.
                                            tripOptionsDialog.binding.btnHire.setOnClickListener(new ReserveClickListener(tripOptionsDialog, obj3, obj2, i2, serviceRegisterLayoutCallback));
                                            tripOptionsDialog.binding.imgClose.setOnClickListener(new DialogClickHandler(2, tripOptionsDialog));
                                            tripOptionsDialog.dialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the five lookups failed; getResourceName turns
                        // the stored id into a readable resource name for the message.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
                    }
                    // These two throws cover a null binding on the activity, which is checked on
                    // each read.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Kinds 1 to 3 only forward to the target and touch no other state.
            case 1:
                ((ScreenCallback) obj).close();
                return;
            case 2:
                LockDriverDialog lockDriverDialog = (LockDriverDialog) obj;
                Intrinsics.checkNotNullParameter(lockDriverDialog, "this$0");
                lockDriverDialog.dismissDialog();
                return;
            case 3:
                ((SearchFilterDialog.OptionListener) obj).onOptionSelected(6);
                SearchFilterDialog.dismissDialog();
                return;
            case 4:
                VerificationFragment2 verificationFragment2 = (VerificationFragment2) obj;
                int i5 = VerificationFragment2.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(verificationFragment2, "this$0");
                // The raw input is stored before validation, so mobileNumber keeps the typed text
                // even when the checks below reject it.
                String obj4 = verificationFragment2.getBinding().mobileInput.getText().toString();
                Intrinsics.checkNotNullParameter(obj4, "<set-?>");
                verificationFragment2.mobileNumber = obj4;
                // Empty input and invalid input get different error texts; both return before any
                // request and leave the flipper untouched.
                if (!(verificationFragment2.getMobileNumber().length() == 0)) {
                    if (PersianText.isValidMobile(verificationFragment2.getMobileNumber())) {
                        String mobileNumber2;
                        // Validation runs on the raw text, and a leading 0 is added afterwards if
                        // absent: a valid 10-digit input without 0 becomes 11 characters, while
                        // input already starting with 0 is kept as it is.
                        if (verificationFragment2.getMobileNumber().startsWith("0")) {
                            mobileNumber2 = verificationFragment2.getMobileNumber();
                        } else {
                            mobileNumber2 = "0" + verificationFragment2.getMobileNumber();
                        }
                        Intrinsics.checkNotNullParameter(mobileNumber2, "<set-?>");
                        verificationFragment2.mobileNumber = mobileNumber2;
                        KeyboardUtils.hideKeyboard();
                        String mobileNumber = verificationFragment2.getMobileNumber();
                        verificationFragment2.getBinding().submitFlipper.setDisplayedChild(1);
                        RequestBuilder d2 = RequestBuilder.create(Endpoints.login);
                        d2.addParam("phoneNumber", mobileNumber);
                        Context context = MyApplication.appContext;
                        // domain is this app's package name and scope is the fixed text operator,
                        // so the login request is tied to this app's package.
                        d2.addParam("domain", MyApplication.AppComponents.getContext().getPackageName());
                        d2.addParam("scope", "operator");
                        d2.callback = verificationFragment2.verifyCallback;
                        d2.send();
                        return;
                    }
                    verificationFragment2.getBinding().mobileInput.setError("شماره موبایل نامعتبر میباشد.");
                    return;
                }
                verificationFragment2.getBinding().mobileInput.setError("شماره موبایل را وارد کنید.");
                return;
            default:
                // Reached for every kind other than 0 to 4.
                ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) obj;
                Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");
                Context context = MyApplication.appContext;
                Activity serviceLocator = MyApplication.AppComponents.getServiceLocator();
                ServiceModel serviceModel = serviceDetailFragment.serviceModel;
                String str = serviceModel.statusColor;
                Intrinsics.checkNotNullExpressionValue(str, "serviceModel.statusColor");
                // Each model field used here goes through checkNotNullExpressionValue, so a null
                // status color, coordinate or location time throws before any screen is opened.
                Number number = serviceModel.driverLatLocation;
                Intrinsics.checkNotNullExpressionValue(number, "serviceModel.driverLatLocation");
                double doubleValue = number.doubleValue();
                Number number2 = serviceModel.driverLngLocation;
                Intrinsics.checkNotNullExpressionValue(number2, "serviceModel.driverLngLocation");
                // The driver's coordinates arrive as Number values and are converted with
                // doubleValue into a LatLng, latitude first.
                LatLng latLng = new LatLng(doubleValue, number2.doubleValue());
                String str2 = serviceModel.driverLastLocationTime;
                Intrinsics.checkNotNullExpressionValue(str2, "serviceModel.driverLastLocationTime");
                // The location screen is pushed with add() on the activity from getServiceLocator,
                // whereas ServiceResponseTask opens its detail screen with replace().
                Dispatcher.createCall(serviceLocator, new DriverLocationFragment(str, latLng, str2, serviceModel.driverId)).add();
                return;
        }
    }
}
