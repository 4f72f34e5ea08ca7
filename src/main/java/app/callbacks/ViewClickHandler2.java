/*
 * Handles clicks for several screens through a single View.OnClickListener. The kind given at
 * construction picks a branch in onClick, and target is cast to the type that branch needs: the
 * service-register activity, a simple dialog, a dialog host, the complaint fragment, the
 * verification fragment, or, for every other kind, the pending-mistake fragment. The largest
 * branch checks the service registration form field by field, stopping at the first failure with a
 * toast and a focused field, then fills the activity's request JSON and asks for confirmation.
 * Other branches build dialogs from inflated layouts, dismiss a dialog, send a complaint request,
 * or move to the next verification screen. Any throwable, checked ones included, leaves onClick
 * unchanged through sneakyThrow.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;

import kotlin.text.StringsKt;

import io.sentry.Sentry;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.adapter.SpinnerAdapter;
import app.auth.VerificationFragment;
import app.auth.VerificationFragment2;
import app.config2.AppPreferences;
import app.config2.AppSession;
import app.config2.Endpoints;
import app.core.AsyncActionRunnable;
import app.dao.StationDao;
import app.databinding.ComplaintBinding;
import app.databinding.PricingDialogBinding;
import app.databinding.SaveMistakeResultBinding;
import app.databinding.ServiceRegisterBinding;
import app.mivonix.PendingMivoNixFragment;
import app.model.ActionCache;
import app.model.MistakeReasonsModel;
import app.model.PendingMistakesModel;
import app.network.RequestBuilder;
import app.push.ErrorReporter;
import text.PersianText;
import app.tracking.KeyboardUtils;
import app.ui.CheckToggleListener;
import app.ui.OptionACheckListener;
import app.ui.OptionBCheckListener;
import app.ui.ComplaintDialog;
import app.ui.DialogDismissHost;
import app.ui.ExclusiveCheckListener;
import app.ui.FormClickListener;
import app.ui.LinkedCheckListener;
import app.ui.MessageDialog;
import app.ui.SimpleDialog;
import app.ui.SubTypeSelectionListener;
import app.ui.ToggleCheckListener;
import app.ui.ToggleFieldsCheckListener;
import app.ui.UncheckOnCheckListener;
import app.ui.WaitDialog;
import app.navigation.Dispatcher;
import app.util.Formatter;
import app.util.SessionManager;
import app.view.ViewUtils;
import complaint.ComplaintFragment;

import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.dataBase.MyDB;
import ir.cybevik.operator.toosan.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many click sources. Each instance is fixed to one kind and one target, so the
 * same target type can be wired to different buttons by creating instances with different kind
 * values.
 */
public final class ViewClickHandler2 implements View.OnClickListener {
    /**
     * Selects the onClick branch. Values 0 to 4 have their own cases, and any other value opens
     * the save-mistake-result dialog. The value must match the runtime type of target, or the cast
     * in that branch throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as Object because each kind needs a different class. Each branch casts it, and
     * Intrinsics.checkNotNullParameter throws if it is null.
     */
    public final Object target;

    /**
     * Both values are stored as given and never checked. A wrong pairing of kind and target only
     * fails when the view is clicked.
     */
    public ViewClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds and shows the dialog for saving a pending mistake's result. target must be a
     * PendingMivoNixFragment, and its callData decides which result layout is shown and is
     * handed to the submit listener. The dialog belongs to the service-locator activity, not to
     * the fragment.
     */
    private void showSaveMistakeResultDialog() {
        // The cast fails with ClassCastException if this handler was built with a default kind but
        // a target of another type. That exception passes through onClick's catch and sneakyThrow
        // unchanged.
        PendingMivoNixFragment pendingMivoNixFragment = (PendingMivoNixFragment) this.target;
        Intrinsics.checkNotNullParameter(pendingMivoNixFragment, "this$0");
        SessionManager.getInstance().getClass();
        SessionManager.update();
        // The ComplaintDialog object holds the Dialog and, after the view lookups succeed, its
        // binding. Every listener attached below gets this same object, so they all work on one
        // set of views.
        ComplaintDialog complaintDialog = new ComplaintDialog();
        PendingMistakesModel pendingMistakesModel = pendingMivoNixFragment.callData;
        Intrinsics.checkNotNullParameter(pendingMistakesModel, "mistake");
        // The dialog is created on the activity returned by getServiceLocator, not on the
        // fragment's host. It therefore shows over whatever activity that call returns at click
        // time.
        Activity serviceLocator = MyApplication.ActivityProvider.getServiceLocator();
        complaintDialog.dialog = new Dialog(serviceLocator);
        LayoutInflater inflater = LayoutInflater.from(complaintDialog.getDialog().getContext());
        WindowManager.LayoutParams layoutParams = null;
        // Inflated with no parent and attachToRoot false, so the root view is not attached until
        // setContentView below. The root must be a LinearLayout, because it is cast to one once
        // every child lookup has passed.
        View mistakeView = inflater.inflate(R.layout.dialog_save_mistake_result, null, false);
        // Before each lookup, missingId takes the id about to be looked up. When a lookup returns
        // null, the break leaves the labelled block with missingId naming that view, and the code
        // after the block turns it into a NullPointerException with the resource name. For
        // example, if rbChecker is absent, every earlier lookup succeeds, missingId is
        // R.id.rbChecker, and the message names that id.
        int missingId;
        findViews: {
            missingId = R.id.btnSubmit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(mistakeView, R.id.btnSubmit);
            if (btnSubmit == null) {
                break findViews;
            }
            missingId = R.id.edtAnotherOperator;
            EditText edtAnotherOperator = (EditText) ViewBindings.findChildViewById(mistakeView, R.id.edtAnotherOperator);
            if (edtAnotherOperator == null) {
                break findViews;
            }
            missingId = R.id.imgClose;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(mistakeView, R.id.imgClose);
            if (imgClose == null) {
                break findViews;
            }
            missingId = R.id.llMistakeReasons;
            LinearLayout llMistakeReasons = (LinearLayout) ViewBindings.findChildViewById(mistakeView, R.id.llMistakeReasons);
            if (llMistakeReasons == null) {
                break findViews;
            }
            missingId = R.id.rbAnotherOperator;
            RadioButton rbAnotherOperator = (RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbAnotherOperator);
            if (rbAnotherOperator == null) {
                break findViews;
            }
            missingId = R.id.rbChecker;
            RadioButton rbChecker = (RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbChecker);
            if (rbChecker == null) {
                break findViews;
            }
            // The radio buttons from rbDeleteCity through rbOtherCases must exist in the inflated
            // layout. The same missingId rule applies, so a layout without any one of them throws
            // before the dialog is built.
            missingId = R.id.rbDeleteCity;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbDeleteCity) == null) {
                break findViews;
            }
            missingId = R.id.rbDeleteDestinationAddress;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbDeleteDestinationAddress) == null) {
                break findViews;
            }
            missingId = R.id.rbDeleteDestinationStation;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbDeleteDestinationStation) == null) {
                break findViews;
            }
            missingId = R.id.rbDeleteOriginAddress;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbDeleteOriginAddress) == null) {
                break findViews;
            }
            missingId = R.id.rbDeleteOriginStation;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbDeleteOriginStation) == null) {
                break findViews;
            }
            missingId = R.id.rbGustCanceled;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbGustCanceled) == null) {
                break findViews;
            }
            missingId = R.id.rbGustNotAnswer;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbGustNotAnswer) == null) {
                break findViews;
            }
            missingId = R.id.rbGustWantsService;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbGustWantsService) == null) {
                break findViews;
            }
            missingId = R.id.rbOtherCases;
            if ((RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbOtherCases) == null) {
                break findViews;
            }
            missingId = R.id.rbStationRegistrationDestinationOperatorBlame;
            RadioButton rbStationRegistrationDestinationOperatorBlame = (RadioButton) ViewBindings.findChildViewById(mistakeView,
                    R.id.rbStationRegistrationDestinationOperatorBlame);
            if (rbStationRegistrationDestinationOperatorBlame == null) {
                break findViews;
            }
            missingId = R.id.rbStationRegistrationOriginOperatorBlame;
            RadioButton rbStationRegistrationOriginOperatorBlame = (RadioButton) ViewBindings.findChildViewById(mistakeView,
                    R.id.rbStationRegistrationOriginOperatorBlame);
            if (rbStationRegistrationOriginOperatorBlame == null) {
                break findViews;
            }
            missingId = R.id.rbTripRegistrationOperatorBlame;
            RadioButton rbTripRegistrationOperatorBlame = (RadioButton) ViewBindings.findChildViewById(mistakeView,
                    R.id.rbTripRegistrationOperatorBlame);
            if (rbTripRegistrationOperatorBlame == null) {
                break findViews;
            }
            missingId = R.id.rbUnknown;
            RadioButton rbUnknown = (RadioButton) ViewBindings.findChildViewById(mistakeView, R.id.rbUnknown);
            if (rbUnknown == null) {
                break findViews;
            }
            missingId = R.id.rgCulprit;
            RadioGroup rgCulprit = (RadioGroup) ViewBindings.findChildViewById(mistakeView, R.id.rgCulprit);
            if (rgCulprit == null) {
                break findViews;
            }
            missingId = R.id.rgResult;
            RadioGroup rgResult = (RadioGroup) ViewBindings.findChildViewById(mistakeView, R.id.rgResult);
            if (rgResult == null) {
                break findViews;
            }
            missingId = R.id.rgResultType1;
            RadioGroup rgResultType1 = (RadioGroup) ViewBindings.findChildViewById(mistakeView, R.id.rgResultType1);
            if (rgResultType1 == null) {
                break findViews;
            }
            missingId = R.id.spinnerMistakeReasons;
            Spinner spinnerMistakeReasons = (Spinner) ViewBindings.findChildViewById(mistakeView, R.id.spinnerMistakeReasons);
            if (spinnerMistakeReasons == null) {
                break findViews;
            }
            missingId = R.id.vfLoader;
            ViewFlipper vfLoader = (ViewFlipper) ViewBindings.findChildViewById(mistakeView, R.id.vfLoader);
            if (vfLoader == null) {
                break findViews;
            }
            missingId = R.id.vfShowResultByType;
            ViewFlipper vfShowResultByType = (ViewFlipper) ViewBindings.findChildViewById(mistakeView, R.id.vfShowResultByType);
            if (vfShowResultByType == null) {
                break findViews;
            }
            LinearLayout root = (LinearLayout) mistakeView;
            // The binding is built only after all lookups have succeeded, so every field passed
            // here is non-null. The argument order must match the SaveMistakeResultBinding
            // constructor, because several arguments share the RadioButton and RadioGroup types
            // and a swap would still compile.
            complaintDialog.binding = new SaveMistakeResultBinding(root, btnSubmit, edtAnotherOperator, imgClose,
                    llMistakeReasons, rbAnotherOperator, rbChecker, rbStationRegistrationDestinationOperatorBlame,
                    rbStationRegistrationOriginOperatorBlame, rbTripRegistrationOperatorBlame, rbUnknown, rgCulprit,
                    rgResult, rgResultType1, spinnerMistakeReasons, vfLoader, vfShowResultByType);
            // Feature id 1 is Window.FEATURE_NO_TITLE. Android requires requestFeature before
            // setContentView, which is why it comes before the content is set two statements
            // below.
            Window window = complaintDialog.getDialog().getWindow();
            if (window != null) {
                window.requestFeature(1);
            }
            complaintDialog.getDialog().setContentView(complaintDialog.getBinding().root);
            ViewUtils.prepare(complaintDialog.getBinding().root);
            Window window1 = complaintDialog.getDialog().getWindow();
            if (window1 != null) {
                // ColorDrawable(0) is a fully transparent color. The window background then does
                // not draw around the layout's own background.
                window1.setBackgroundDrawable(new ColorDrawable(0));
            }
            // layoutParams stays null when the window is null. Each attribute write below checks
            // for this on its own. The values are Gravity.CENTER (17), a dim of 0.9 behind the
            // dialog, a width of MATCH_PARENT (-1) and the ExpandAnimation style. They take effect
            // only when setAttributes is called on the window.
            Window window2 = complaintDialog.getDialog().getWindow();
            if (window2 != null) {
                layoutParams = window2.getAttributes();
            }
            if (layoutParams != null) {
                layoutParams.gravity = 17;
            }
            if (layoutParams != null) {
                layoutParams.dimAmount = 0.9F;
            }
            if (layoutParams != null) {
                layoutParams.width = -1;
            }
            if (layoutParams != null) {
                layoutParams.windowAnimations = R.style.ExpandAnimation;
            }
            Window window3 = complaintDialog.getDialog().getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParams);
            }
            // With cancelable false, the back key and touches outside do not dismiss the dialog.
            // Closing depends on the listeners attached to the close image and the submit button
            // below.
            complaintDialog.getDialog().setCancelable(false);
            // reasons holds the parsed models and reasonNames holds the labels shown in the
            // spinner. reasonNames carries one extra prompt entry at index 0, so spinner position
            // p matches reasons index p - 1.
            ArrayList<MistakeReasonsModel> reasons = new ArrayList<>();
            ArrayList reasonNames = new ArrayList();
            try {
                AppPreferences appPreferences = MyApplication.ActivityProvider.getPreferences();
                String reasonsKey = appPreferences.mistakeReasonsKey;
                // The reasons come from a JSON array stored in shared preferences under
                // mistakeReasonsKey. If the stored text is not a JSON array, the JSONArray
                // constructor throws JSONException. That skips the adapter and listener setup, and
                // the exception is logged and reported.
                String reasonsJson = appPreferences.sharedPreferences.getString(reasonsKey, "");
                JSONArray jReasons = new JSONArray(reasonsJson);
                // The prompt is added only after the JSON has parsed, so a parse failure leaves
                // both lists empty and the spinner without an adapter.
                reasonNames.add(0, "یک دلیل انتخاب شود ...");
                int length = jReasons.length();
                for (int i = 0; i < length; i++) {
                    JSONObject reasonObject = jReasons.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(reasonObject, "jReasons.getJSONObject(i)");
                    MistakeReasonsModel mistakeReasonsModel = new MistakeReasonsModel(0);
                    mistakeReasonsModel.id = reasonObject.getInt("id");
                    mistakeReasonsModel.reasons = reasonObject.getString("name");
                    reasons.add(mistakeReasonsModel);
                    // Each label is inserted at i + 1, one past its model, which keeps the prompt
                    // at the front. For example, [{"id":5,"name":"A"},{"id":9,"name":"B"}] gives
                    // reasons [5/A, 9/B] and labels [prompt, A, B], so choosing position 2 refers
                    // to reasons index 1 (id 9). If an element lacks "id" or "name", getInt or
                    // getString throws in the middle of the loop and the catch below runs with the
                    // lists partly filled.
                    reasonNames.add(i + 1, reasonObject.getString("name"));
                }
                Spinner spinner = complaintDialog.getBinding().spinnerMistakeReasons;
                Context context = MyApplication.ActivityProvider.getContext();
                spinner.setAdapter(new SpinnerAdapter(context, reasonNames));
                // The selection listener gets the reasons list without the prompt, together with
                // the dialog, so any selection it handles works against the offset described
                // above.
                complaintDialog.getBinding().spinnerMistakeReasons.setOnItemSelectedListener(new SubTypeSelectionListener(complaintDialog, reasons));
            } catch (JSONException e) {
                e.printStackTrace();
                Sentry.captureException(e);
                ErrorReporter.reportError(e, "SaveMistakeResultDialog class, initMistakeReasonsSpinner method");
            }
            // A mistake of type 1 shows the flipper's second child. Every other type value,
            // including 0 and negatives, shows the first child.
            if (pendingMistakesModel.type == 1) {
                complaintDialog.getBinding().vfShowResultByType.setDisplayedChild(1);
            } else {
                complaintDialog.getBinding().vfShowResultByType.setDisplayedChild(0);
            }
            // Each culprit radio button gets its own listener class, and all of them hold the same
            // dialog. A change to one button's behaviour therefore belongs in that button's
            // listener class, not here.
            complaintDialog.getBinding().rbAnotherOperator.setOnCheckedChangeListener(new LinkedCheckListener(complaintDialog));
            complaintDialog.getBinding().rbTripRegistrationOperatorBlame.setOnCheckedChangeListener(new UncheckOnCheckListener(complaintDialog));
            complaintDialog.getBinding().rbStationRegistrationOriginOperatorBlame.setOnCheckedChangeListener(new CheckToggleListener(complaintDialog));
            complaintDialog.getBinding().rbStationRegistrationDestinationOperatorBlame.setOnCheckedChangeListener(new OptionACheckListener(complaintDialog));
            complaintDialog.getBinding().rbChecker.setOnCheckedChangeListener(new OptionBCheckListener(complaintDialog));
            complaintDialog.getBinding().rbUnknown.setOnCheckedChangeListener(new ExclusiveCheckListener(complaintDialog));
            // The reasons row and the close image use listener classes chosen by the kind value 3,
            // following the same kind-dispatch pattern as this class.
            complaintDialog.getBinding().llMistakeReasons.setOnClickListener(new ServiceClickListener(3, complaintDialog));
            complaintDialog.getBinding().imgClose.setOnClickListener(new MultiClickListener(3, complaintDialog));
            // The submit listener gets the same pendingMistakesModel that chose the result layout
            // above, so whatever it saves belongs to the mistake this dialog was opened for.
            complaintDialog.getBinding().btnSubmit.setOnClickListener(new FormClickListener(1, pendingMistakesModel, complaintDialog));
            complaintDialog.getDialog().show();
            return;
        }
        // Reached only through a break out of findViews. getResourceName turns the stored id into
        // a readable resource name for the exception message. No dialog is shown on this path.
        String message = "Missing required view with ID: ".concat(mistakeView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onClick(View view) {
        // Everything in onClick runs inside this try. The catch hands any throwable to
        // sneakyThrow, which throws it again unchanged, so checked exceptions such as
        // JSONException from put can leave a method that does not declare them.
        try {
            int kindValue = kind;
            Object target = this.target;
            // Kinds 0 to 4 each have a case, and every other value reaches default. Each case ends
            // with return, so no case falls through into the next.
            switch (kindValue) {
                case 0: {
                    // Kind 0 is the register button of the service form. The checks below run in a
                    // fixed order. Each failing check shows a toast, moves focus, or opens a
                    // picker on the field at fault, then returns, so only the first problem is
                    // reported on each click.
                    ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    KeyboardUtils.hideKeyboard();
                    // A cityCount of 0 means no city is selected. The value is later sent as
                    // cityId, so 0 is the only value treated as missing. The form scrolls to the
                    // top and the city picker opens, which puts the picker on screen before the
                    // toast.
                    if (activity.cityCount == 0) {
                        ServiceRegisterBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.scrollView.scrollTo(0, 0);
                        ServiceRegisterBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.citySelector.performClick();
                        MyApplication.ActivityProvider.showToast(0, "شهر را انتخاب کنید");
                    } else {
                        ServiceRegisterBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both the isValidMobile check and the non-empty check must pass to reach
                        // the rest of the checks. If either fails, control falls through to the
                        // shared mobile-error code near the end of this case, which shows a toast,
                        // focuses the mobile field and scrolls to the top.
                        if (PersianText.isValidMobile(binding2.edtMobile.getText().toString())) {
                            ServiceRegisterBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (binding3.edtMobile.getText().toString().length() != 0) {
                                // When isFirstLoad is false, the stored activity.errorMessage is
                                // shown instead of a fixed message, focus goes to the origin
                                // station field, and no later check runs.
                                if (!activity.isFirstLoad) {
                                    MyApplication.ActivityProvider.showToast(0, activity.errorMessage);
                                    ServiceRegisterBinding binding4 = activity.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding4.edtOriginStation.requestFocus();
                                    return;
                                }
                                // An addressMode of 0 means no car class is chosen, and the car
                                // class picker opens. The same field is later sent as carClass,
                                // and its values 2 and 3 turn on the extra destination checks
                                // further down.
                                if (activity.addressMode == 0) {
                                    MyApplication.ActivityProvider.showToast(0, "کلاس خودرو را مشخص کنید");
                                    ServiceRegisterBinding binding5 = activity.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding5.carClassSelector.performClick();
                                    return;
                                }
                                ServiceRegisterBinding binding6 = activity.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Address fields are trimmed before the emptiness test, so text
                                // made only of spaces counts as empty here.
                                Editable text = binding6.sameNameOriginAutoCompleteTextView.getText();
                                Intrinsics.checkNotNullExpressionValue(text, "binding.sameNameOriginAutoCompleteTextView.text");
                                if (StringsKt.trim(text).length() == 0) {
                                    MyApplication.ActivityProvider.showToast(0, "آدرس مبدا را مشخص کنید");
                                    ServiceRegisterBinding binding7 = activity.binding;
                                    if (binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding7.sameNameOriginAutoCompleteTextView.requestFocus();
                                    return;
                                }
                                ServiceRegisterBinding binding8 = activity.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Editable text1 = binding8.edtOriginStation.getText();
                                Intrinsics.checkNotNullExpressionValue(text1, "binding.edtOriginStation.text");
                                boolean originStationEmpty = StringsKt.trim(text1).length() == 0;
                                String sourceStation = "0";
                                // An empty or "0" origin station is only accepted when stations are optional
                                originStationCheck: {
                                    // Trace: "12" is not empty and not "0", so the break skips the
                                    // required-station check. A blank field or " 0 " (trimmed to
                                    // "0") falls through to the isStationOptional test. That test
                                    // returns with focus on the field when stations are required,
                                    // and lets the form go on when they are optional.
                                    if (!originStationEmpty) {
                                        ServiceRegisterBinding binding9 = activity.binding;
                                        if (binding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Editable text2 = binding9.edtOriginStation.getText();
                                        Intrinsics.checkNotNullExpressionValue(text2, "binding.edtOriginStation.text");
                                        if (!Intrinsics.areEqual(StringsKt.trim(text2).toString(), "0")) {
                                            break originStationCheck;
                                        }
                                    }
                                    if (!MyApplication.ActivityProvider.getPreferences().isStationOptional()) {
                                        MyApplication.ActivityProvider.showToast(0, "محدوده مبدا را مشخص کنید");
                                        ServiceRegisterBinding binding10 = activity.binding;
                                        if (binding10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding10.edtOriginStation.requestFocus();
                                        return;
                                    }
                                }
                                ServiceRegisterBinding binding11 = activity.binding;
                                if (binding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The first destination follows the same rules as the origin: the
                                // address must not be blank after trimming, and the station below
                                // must be non-blank and not "0" unless stations are optional.
                                Editable text3 = binding11.sameNameFirstDestAutoCompleteTextView.getText();
                                Intrinsics.checkNotNullExpressionValue(text3, "binding.sameNameFirstDestAutoCompleteTextView.text");
                                if (StringsKt.trim(text3).length() == 0) {
                                    MyApplication.ActivityProvider.showToast(0, "آدرس مقصد را مشخص کنید");
                                    ServiceRegisterBinding binding12 = activity.binding;
                                    if (binding12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding12.sameNameFirstDestAutoCompleteTextView.requestFocus();
                                    return;
                                }
                                ServiceRegisterBinding binding13 = activity.binding;
                                if (binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Editable text4 = binding13.edtDestinationStation.getText();
                                Intrinsics.checkNotNullExpressionValue(text4, "binding.edtDestinationStation.text");
                                destinationStationCheck: {
                                    if (StringsKt.trim(text4).length() != 0) {
                                        ServiceRegisterBinding binding14 = activity.binding;
                                        if (binding14 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Editable text5 = binding14.edtDestinationStation.getText();
                                        Intrinsics.checkNotNullExpressionValue(text5, "binding.edtDestinationStation.text");
                                        if (!Intrinsics.areEqual(StringsKt.trim(text5).toString(), "0")) {
                                            break destinationStationCheck;
                                        }
                                    }
                                    if (!MyApplication.ActivityProvider.getPreferences().isStationOptional()) {
                                        MyApplication.ActivityProvider.showToast(0, "محدوده مقصد را مشخص کنید");
                                        ServiceRegisterBinding binding15 = activity.binding;
                                        if (binding15 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding15.edtDestinationStation.requestFocus();
                                        return;
                                    }
                                }
                                // The block below runs only for addressMode 2 or 3. For any other
                                // mode, validation jumps straight to the passenger name, which
                                // also skips the cargo-value and credit-customer checks inside the
                                // block.
                                int addressMode = activity.addressMode;
                                extraDestinationChecks: {
                                    if (addressMode == 3 || addressMode == 2) {
                                        secondAddressMissing: {
                                            // With attemptCount 2 or 3 the second destination
                                            // address must be non-empty. Unlike the earlier
                                            // checks, this uses the raw length without trimming,
                                            // so spaces alone pass. An empty address breaks to the
                                            // code after this labelled block, which reports the
                                            // missing second address.
                                            if (activity.attemptCount == 2) {
                                                ServiceRegisterBinding binding16 = activity.binding;
                                                if (binding16 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                CharSequence text6 = binding16.sameNameSecondDestAutoCompleteTextView.getText();
                                                Intrinsics.checkNotNullExpressionValue(text6, "binding.sameNameSecondDe…AutoCompleteTextView.text");
                                                if (text6.length() == 0) {
                                                    break secondAddressMissing;
                                                }
                                            }
                                            if (activity.attemptCount == 3) {
                                                ServiceRegisterBinding binding17 = activity.binding;
                                                if (binding17 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                CharSequence text7 = binding17.sameNameSecondDestAutoCompleteTextView.getText();
                                                Intrinsics.checkNotNullExpressionValue(text7, "binding.sameNameSecondDe…AutoCompleteTextView.text");
                                                if (text7.length() == 0) {
                                                    break secondAddressMissing;
                                                }
                                            }
                                            secondStationCheck: {
                                                // The second destination station is checked when
                                                // attemptCount is 2 or 3. With 3 the attemptCount
                                                // != 3 test never breaks out, so the station text
                                                // is judged by the check below.
                                                if (activity.attemptCount == 2 || activity.attemptCount == 3) {
                                                    ServiceRegisterBinding binding18 = activity.binding;
                                                    if (binding18 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    CharSequence text8 = binding18.edtDestinationStationTwo.getText();
                                                    Intrinsics.checkNotNullExpressionValue(text8, "binding.edtDestinationStationTwo.text");
                                                    // The second and third station fields are compared
                                                    // to "0" without trimming. " 0" is therefore not
                                                    // treated as zero in these checks, while the origin
                                                    // and first destination checks trim first.
                                                    if (text8.length() != 0) {
                                                        ServiceRegisterBinding binding19 = activity.binding;
                                                        if (binding19 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        if (!Intrinsics.areEqual(binding19.edtDestinationStationTwo.getText().toString(), "0")
                                                                && activity.attemptCount != 3) {
                                                            break secondStationCheck;
                                                        }
                                                    }
                                                    // With stations required, an empty or "0" second
                                                    // station stops validation here.
                                                    if (!MyApplication.ActivityProvider.getPreferences().isStationOptional()) {
                                                        ServiceRegisterBinding binding20 = activity.binding;
                                                        if (binding20 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text9 = binding20.edtDestinationStationTwo.getText();
                                                        Intrinsics.checkNotNullExpressionValue(text9, "binding.edtDestinationStationTwo.text");
                                                        if (text9.length() == 0 || Intrinsics.areEqual(text9.toString(), "0")) {
                                                            MyApplication.ActivityProvider.showToast(0, "محدوده مقصد دوم را مشخص کنید");
                                                            ServiceRegisterBinding binding21 = activity.binding;
                                                            if (binding21 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            binding21.edtDestinationStationTwo.requestFocus();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                            // Only attemptCount 3 requires a third destination
                                            // address. As with the second address, the length is
                                            // taken without trimming.
                                            if (activity.attemptCount == 3) {
                                                ServiceRegisterBinding binding22 = activity.binding;
                                                if (binding22 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                CharSequence text10 = binding22.sameNameThirdDestAutoCompleteTextView.getText();
                                                Intrinsics.checkNotNullExpressionValue(text10, "binding.sameNameThirdDestAutoCompleteTextView.text");
                                                if (text10.length() == 0) {
                                                    MyApplication.ActivityProvider.showToast(0, "آدرس مقصد سوم را مشخص کنید");
                                                    ServiceRegisterBinding binding23 = activity.binding;
                                                    if (binding23 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding23.sameNameThirdDestAutoCompleteTextView.requestFocus();
                                                    return;
                                                }
                                            }
                                            // The third station follows the origin pattern: a
                                            // non-empty value other than "0" breaks out, and an
                                            // empty value or "0" fails only when stations are
                                            // required.
                                            thirdStationCheck: {
                                                if (activity.attemptCount == 3) {
                                                    ServiceRegisterBinding binding24 = activity.binding;
                                                    if (binding24 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    CharSequence text11 = binding24.edtDestinationStationThree.getText();
                                                    Intrinsics.checkNotNullExpressionValue(text11, "binding.edtDestinationStationThree.text");
                                                    if (text11.length() != 0) {
                                                        ServiceRegisterBinding binding25 = activity.binding;
                                                        if (binding25 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        if (!Intrinsics.areEqual(binding25.edtDestinationStationThree.getText().toString(), "0")) {
                                                            break thirdStationCheck;
                                                        }
                                                    }
                                                    if (!MyApplication.ActivityProvider.getPreferences().isStationOptional()) {
                                                        MyApplication.ActivityProvider.showToast(0, "محدوده مقصد سوم را مشخص کنید");
                                                        ServiceRegisterBinding binding26 = activity.binding;
                                                        if (binding26 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        binding26.edtDestinationStationThree.requestFocus();
                                                        return;
                                                    }
                                                }
                                            }
                                            ServiceRegisterBinding binding27 = activity.binding;
                                            if (binding27 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Spinner position 0 is the first entry. It is
                                            // rejected only when isReturning is true, in which
                                            // case the cargo value spinner is opened.
                                            if (binding27.spinnerCargoValue.getSelectedItemPosition() == 0 && activity.isReturning) {
                                                MyApplication.ActivityProvider.showToast(0, "ارزش مالی را مشخص کنید");
                                                ServiceRegisterBinding binding28 = activity.binding;
                                                if (binding28 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                binding28.spinnerCargoValue.performClick();
                                                return;
                                            }
                                            // A customerCredit of 0 blocks registration only when
                                            // the credit-customer radio button is checked. Any
                                            // non-zero credit, negative values included, passes
                                            // this check.
                                            if (activity.customerCredit == 0) {
                                                ServiceRegisterBinding binding29 = activity.binding;
                                                if (binding29 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                if (binding29.rbCreditCustomer.isChecked()) {
                                                    MyApplication.ActivityProvider.showToast(0, "اعتبار مشتری برای ثبت سرویس کافی نمیباشد");
                                                    return;
                                                }
                                            }
                                            // When isChecked is false, a credit booking still
                                            // passes if autoRetry is true. It is refused only when
                                            // both flags are false and the credit-customer button
                                            // is checked.
                                            if (!activity.isChecked) {
                                                ServiceRegisterBinding binding30 = activity.binding;
                                                if (binding30 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                if (binding30.rbCreditCustomer.isChecked() && !activity.autoRetry) {
                                                    MyApplication.ActivityProvider.showToast(0, "اجازه ثبت سرویس اعتباری برای ادرس انتخاب شده وجود ندارد");
                                                    return;
                                                }
                                            }
                                            // Every check for modes 2 and 3 has passed, so the
                                            // break skips the missing-second-address message just
                                            // below.
                                            break extraDestinationChecks;
                                        }
                                        // Reached only by a break out of secondAddressMissing,
                                        // that is, when attemptCount was 2 or 3 and the second
                                        // address was empty.
                                        MyApplication.ActivityProvider.showToast(0, "آدرس مقصد دوم را مشخص کنید");
                                        ServiceRegisterBinding binding31 = activity.binding;
                                        if (binding31 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding31.sameNameSecondDestAutoCompleteTextView.requestFocus();
                                        return;
                                    }
                                }
                                ServiceRegisterBinding binding32 = activity.binding;
                                if (binding32 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Editable text12 = binding32.edtName.getText();
                                Intrinsics.checkNotNullExpressionValue(text12, "binding.edtName.text");
                                // The passenger name is trimmed before the check, and the same
                                // trimmed value is compared against countryName for editNameFlag
                                // below.
                                if (StringsKt.trim(text12).length() == 0) {
                                    MyApplication.ActivityProvider.showToast(0, "نام مسافر را مشخص کنید");
                                    ServiceRegisterBinding binding33 = activity.binding;
                                    if (binding33 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding33.edtName.requestFocus();
                                    return;
                                }
                                // The database station lookups run only when stations are
                                // required. In that mode the checks above have already rejected
                                // empty and "0" fields, so each parseInt gets text that is
                                // non-empty.
                                boolean stationOptional = MyApplication.ActivityProvider.getPreferences().isStationOptional();
                                MyDB database = activity.database;
                                if (!stationOptional) {
                                    StationDao stationDao = database.stationDao();
                                    ServiceRegisterBinding binding34 = activity.binding;
                                    if (binding34 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // parseInt reads the untrimmed field text. Text it cannot
                                    // parse throws NumberFormatException, which is not caught here
                                    // and leaves onClick through sneakyThrow. When hasStation
                                    // returns false, focus goes back to the origin field.
                                    if (!stationDao.hasStation(Integer.parseInt(binding34.edtOriginStation.getText().toString()))) {
                                        MyApplication.ActivityProvider.showToast(0, "ایستگاه مبدا اشتباه است، لطفا انرا اصلاح کنید");
                                        ServiceRegisterBinding binding35 = activity.binding;
                                        if (binding35 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding35.edtOriginStation.requestFocus();
                                        return;
                                    }
                                }
                                if (!MyApplication.ActivityProvider.getPreferences().isStationOptional()) {
                                    StationDao stationDao = database.stationDao();
                                    ServiceRegisterBinding binding36 = activity.binding;
                                    if (binding36 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Same lookup as the origin. The order is origin, destination,
                                    // second destination, then third, so the first unknown station
                                    // is the one reported.
                                    if (!stationDao.hasStation(Integer.parseInt(binding36.edtDestinationStation.getText().toString()))) {
                                        MyApplication.ActivityProvider.showToast(0, "ایستگاه مقصد اشتباه است، لطفا انرا اصلاح کنید");
                                        ServiceRegisterBinding binding37 = activity.binding;
                                        if (binding37 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding37.edtDestinationStation.requestFocus();
                                        return;
                                    }
                                }
                                // The second and third lookups parse their fields the same way as
                                // the origin. With stations required, an empty or "0" field was
                                // already stopped above.
                                if ((activity.attemptCount == 2 || activity.attemptCount == 3) && !MyApplication.ActivityProvider.getPreferences().isStationOptional()) {
                                    StationDao stationDao = database.stationDao();
                                    ServiceRegisterBinding binding38 = activity.binding;
                                    if (binding38 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    if (!stationDao.hasStation(Integer.parseInt(binding38.edtDestinationStationTwo.getText().toString()))) {
                                        MyApplication.ActivityProvider.showToast(0, "ایستگاه مقصد دوم اشتباه است، لطفا انرا اصلاح کنید");
                                        ServiceRegisterBinding binding39 = activity.binding;
                                        if (binding39 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding39.edtDestinationStationTwo.requestFocus();
                                        return;
                                    }
                                }
                                // With attemptCount 3 the third destination station is looked up
                                // here, after the second one above.
                                if (activity.attemptCount == 3 && !MyApplication.ActivityProvider.getPreferences().isStationOptional()) {
                                    StationDao stationDao = database.stationDao();
                                    ServiceRegisterBinding binding40 = activity.binding;
                                    if (binding40 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    if (!stationDao.hasStation(Integer.parseInt(binding40.edtDestinationStationThree.getText().toString()))) {
                                        MyApplication.ActivityProvider.showToast(0, "ایستگاه مقصد سوم اشتباه است، لطفا انرا اصلاح کنید");
                                        ServiceRegisterBinding binding41 = activity.binding;
                                        if (binding41 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding41.edtDestinationStationThree.requestFocus();
                                        return;
                                    }
                                }
                                ServiceRegisterBinding binding42 = activity.binding;
                                if (binding42 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // destinationCode must be set before the request is built, because
                                // it is written into the request as fixedMessage further down.
                                activity.destinationCode = binding42.edtFixedMessage.getText().toString();
                                ServiceRegisterBinding binding43 = activity.binding;
                                if (binding43 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The loader flipper switches to its second child before the
                                // request is built. The confirmation dialog below is what decides
                                // the next step, so this step does not undo the switch.
                                binding43.vfLoader.setDisplayedChild(1);
                                // requestJson belongs to the activity and is changed in place.
                                // Each put replaces the key's previous value, so a repeated click
                                // overwrites the earlier values, and keys set elsewhere on the
                                // activity stay in the object.
                                JSONObject requestJson = activity.requestJson;
                                if (requestJson == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding44 = activity.binding;
                                if (binding44 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The phone and mobile texts go through
                                // PersianText.normalizeDigits before they are stored. The mobile
                                // was checked with isValidMobile before this step.
                                requestJson.put("phoneNumber", PersianText.normalizeDigits(binding44.edtPhoneNumber.getText().toString()));
                                JSONObject requestJson2 = activity.requestJson;
                                if (requestJson2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding45 = activity.binding;
                                if (binding45 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestJson2.put("mobile", PersianText.normalizeDigits(binding45.edtMobile.getText().toString()));
                                JSONObject requestJson3 = activity.requestJson;
                                if (requestJson3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                // Several keys are filled from activity fields whose names differ
                                // from the key: customerId from lineNumber, count from dateCode,
                                // stopTime from cityIndex, weight from firstFlagUnused and cargoId
                                // from pendingState. The mapping is exactly as written here.
                                requestJson3.put("customerId", activity.lineNumber);
                                JSONObject requestJson4 = activity.requestJson;
                                if (requestJson4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding46 = activity.binding;
                                if (binding46 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestJson4.put("customerName", binding46.edtName.getText().toString());
                                JSONObject requestJson5 = activity.requestJson;
                                if (requestJson5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                // sourceAddressId comes from the activity's stored id, while
                                // sourceAddress is the visible text of the origin field. The code
                                // does not check that the two belong together.
                                requestJson5.put("sourceAddressId", activity.originAddressId);
                                JSONObject requestJson6 = activity.requestJson;
                                if (requestJson6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding47 = activity.binding;
                                if (binding47 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestJson6.put("sourceAddress", binding47.sameNameOriginAutoCompleteTextView.getText().toString());
                                JSONObject requestJson7 = activity.requestJson;
                                if (requestJson7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                // Keeps "0" when stations are optional and no origin station was entered
                                sourceStationValue: {
                                    // Trace: with stations optional and a blank origin field, the
                                    // break keeps the "0" set earlier. With the field holding
                                    // "15", or whenever stations are required, the field text goes
                                    // through Formatter.toEnglishDigits and that result is sent.
                                    if (MyApplication.ActivityProvider.getPreferences().isStationOptional()) {
                                        ServiceRegisterBinding binding48 = activity.binding;
                                        if (binding48 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Editable text13 = binding48.edtOriginStation.getText();
                                        Intrinsics.checkNotNullExpressionValue(text13, "binding.edtOriginStation.text");
                                        if (StringsKt.trim(text13).length() == 0) {
                                            break sourceStationValue;
                                        }
                                    }
                                    ServiceRegisterBinding binding49 = activity.binding;
                                    if (binding49 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    sourceStation = Formatter.toEnglishDigits(binding49.edtOriginStation.getText().toString());
                                }
                                requestJson7.put("sourceStation", sourceStation);
                                JSONObject requestJson8 = activity.requestJson;
                                if (requestJson8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                // The destinations value is whatever buildDestinations returns for
                                // the current attemptCount, so the number of destination entries
                                // follows the same count that chose which fields to check.
                                requestJson8.put("destinations", activity.buildDestinations(activity.attemptCount));
                                JSONObject requestJson9 = activity.requestJson;
                                if (requestJson9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson9.put("count", activity.dateCode);
                                JSONObject requestJson10 = activity.requestJson;
                                if (requestJson10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson10.put("carClass", activity.addressMode);
                                JSONObject requestJson11 = activity.requestJson;
                                if (requestJson11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson11.put("carTypeId", activity.carTypeId);
                                JSONObject requestJson12 = activity.requestJson;
                                if (requestJson12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson12.put("carTypeName", activity.carTypeName);
                                JSONObject requestJson13 = activity.requestJson;
                                if (requestJson13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson13.put("stopTime", activity.cityIndex);
                                JSONObject requestJson14 = activity.requestJson;
                                if (requestJson14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding50 = activity.binding;
                                if (binding50 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestJson14.put("driverHelp", binding50.cbDriverHelp.isChecked() ? 1 : 0);
                                JSONObject requestJson15 = activity.requestJson;
                                if (requestJson15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson15.put("weight", activity.firstFlagUnused);
                                JSONObject requestJson16 = activity.requestJson;
                                if (requestJson16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson16.put("costId", activity.cargoCostId);
                                JSONObject requestJson17 = activity.requestJson;
                                if (requestJson17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding51 = activity.binding;
                                if (binding51 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // paymentSide is 1 only when the checked button in rgPaymentSide
                                // is rbPaymentSide. Any other choice, or no choice at all
                                // (getCheckedRadioButtonId returns -1), gives 0.
                                int checkedRadioButtonId = binding51.rgPaymentSide.getCheckedRadioButtonId();
                                ServiceRegisterBinding binding52 = activity.binding;
                                if (binding52 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestJson17.put("paymentSide", checkedRadioButtonId == binding52.rbPaymentSide.getId() ? 1 : 0);
                                JSONObject requestJson18 = activity.requestJson;
                                if (requestJson18 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson18.put("description", activity.originCode);
                                JSONObject requestJson19 = activity.requestJson;
                                if (requestJson19 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson19.put("fixedMessage", activity.destinationCode);
                                JSONObject requestJson20 = activity.requestJson;
                                if (requestJson20 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                // reservDate is read from the static
                                // AppSession.AppContext.reserveDateTime at click time. The
                                // getInstance call before it only has its class taken, and its
                                // return value is not used.
                                AppSession.getInstance().getClass();
                                requestJson20.put("reservDate", AppSession.AppContext.reserveDateTime);
                                JSONObject requestJson21 = activity.requestJson;
                                if (requestJson21 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson21.put("cargoId", activity.pendingState);
                                JSONObject requestJson22 = activity.requestJson;
                                if (requestJson22 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson22.put("cargoName", activity.countryCode);
                                JSONObject requestJson23 = activity.requestJson;
                                if (requestJson23 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson23.put("serviceTypeId", activity.mode);
                                JSONObject requestJson24 = activity.requestJson;
                                if (requestJson24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                // serviceTypeName is looked up in the local database by
                                // activity.mode, the same value sent as serviceTypeId, so the two
                                // keys describe one service type.
                                requestJson24.put("serviceTypeName", database.serviceTypeDao().getServiceTypeName(activity.mode));
                                JSONObject requestJson25 = activity.requestJson;
                                if (requestJson25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson25.put("voipId", activity.email);
                                JSONObject requestJson26 = activity.requestJson;
                                if (requestJson26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding53 = activity.binding;
                                if (binding53 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestJson26.put("returnBack", binding53.cbReturnBack.isChecked() ? 1 : 0);
                                JSONObject requestJson27 = activity.requestJson;
                                if (requestJson27 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding54 = activity.binding;
                                if (binding54 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The discount code goes through the same StringsKt.trim call as the
                                // emptiness checks before it is sent.
                                requestJson27.put("discountCode", StringsKt.trim(binding54.edtDiscountCode.getText().toString()).toString());
                                JSONObject requestJson28 = activity.requestJson;
                                if (requestJson28 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding55 = activity.binding;
                                if (binding55 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // isCreditCustomer follows the paymentSide pattern: 1 when
                                // rbCreditCustomer is the checked button in rgCustomerType,
                                // otherwise 0. The earlier credit checks tested the same button.
                                int checkedRadioButtonId2 = binding55.rgCustomerType.getCheckedRadioButtonId();
                                ServiceRegisterBinding binding56 = activity.binding;
                                if (binding56 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestJson28.put("isCreditCustomer", checkedRadioButtonId2 == binding56.rbCreditCustomer.getId() ? 1 : 0);
                                JSONObject requestJson29 = activity.requestJson;
                                if (requestJson29 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson29.put("checkoutId", activity.originType);
                                JSONObject requestJson30 = activity.requestJson;
                                if (requestJson30 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                ServiceRegisterBinding binding57 = activity.binding;
                                if (binding57 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestJson30.put("carTypeDefault", binding57.cbCarTypeDefault.isChecked() ? 1 : 0);
                                JSONObject requestJson31 = activity.requestJson;
                                if (requestJson31 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                requestJson31.put("cityId", activity.cityCount);
                                JSONObject requestJson32 = activity.requestJson;
                                if (requestJson32 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                // The three pricing values are ints read from shared preferences,
                                // and each defaults to 0 when its key has never been stored.
                                AppPreferences appPreferences = MyApplication.ActivityProvider.getPreferences();
                                String pricingTaxiKey = appPreferences.pricingTaxiKey;
                                requestJson32.put("pricingTaxi", appPreferences.sharedPreferences.getInt(pricingTaxiKey, 0));
                                JSONObject requestJson33 = activity.requestJson;
                                if (requestJson33 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                AppPreferences appPreferences2 = MyApplication.ActivityProvider.getPreferences();
                                String pricingDeliveryKey = appPreferences2.pricingDeliveryKey;
                                requestJson33.put("pricingDelivery", appPreferences2.sharedPreferences.getInt(pricingDeliveryKey, 0));
                                JSONObject requestJson34 = activity.requestJson;
                                if (requestJson34 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                AppPreferences appPreferences3 = MyApplication.ActivityProvider.getPreferences();
                                String pricingDriverKey = appPreferences3.pricingDriverKey;
                                requestJson34.put("pricingDriver", appPreferences3.sharedPreferences.getInt(pricingDriverKey, 0));
                                JSONObject requestJson35 = activity.requestJson;
                                if (requestJson35 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                String countryName = activity.countryName;
                                ServiceRegisterBinding binding58 = activity.binding;
                                if (binding58 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Editable text14 = binding58.edtName.getText();
                                Intrinsics.checkNotNullExpressionValue(text14, "binding.edtName.text");
                                // editNameFlag is 1 when the name, passed through the same
                                // StringsKt.trim call used by the emptiness checks, differs from
                                // countryName. It is 0 when they are equal.
                                requestJson35.put("editNameFlag", !Intrinsics.areEqual(countryName, StringsKt.trim(text14).toString()) ? 1 : 0);
                                JSONObject requestJson36 = activity.requestJson;
                                if (requestJson36 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                // editOriginFlag is copied from cityPickState as it stands,
                                // without conversion.
                                requestJson36.put("editOriginFlag", activity.cityPickState);
                                ServiceRegisterBinding binding59 = activity.binding;
                                if (binding59 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // stationDeterminant is false only when the trimmed origin station
                                // is non-empty and hasPermission is false. For example, "12"
                                // without permission gives false, a blank field gives true, and
                                // any value with permission gives true.
                                if (StringsKt.trim(binding59.edtOriginStation.getText().toString()).toString().length() != 0
                                        && !activity.hasPermission) {
                                    JSONObject requestJson37 = activity.requestJson;
                                    if (requestJson37 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                        throw null;
                                    }
                                    requestJson37.put("stationDeterminant", false);
                                } else {
                                    JSONObject requestJson37 = activity.requestJson;
                                    if (requestJson37 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                        throw null;
                                    }
                                    requestJson37.put("stationDeterminant", true);
                                }
                                // The finished request is written both to the Android log under
                                // the activity's logTag and to standard output, after every key
                                // has been set.
                                StringBuilder builder = new StringBuilder("onRegisterClick: ");
                                JSONObject requestJson38 = activity.requestJson;
                                if (requestJson38 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                String logMessage = builder.append(requestJson38).toString();
                                Log.i(activity.logTag, logMessage);
                                JSONObject requestJson39 = activity.requestJson;
                                if (requestJson39 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                                    throw null;
                                }
                                String requestText = requestJson39.toString();
                                System.out.println(requestText);
                                // The confirmation dialog is the last step of this case. The
                                // request object is ready, but nothing in this branch sends it.
                                // What happens next depends on the task objects attached to the
                                // two buttons.
                                MessageDialog messageDialog = new MessageDialog();
                                messageDialog.setMessage("آیا از ثبت سرویس اطمینان دارید؟");
                                // The positive button runs AsyncActionRunnable with kind 1 on the
                                // activity, and the negative button runs LayoutUpdateTask with 0
                                // on the activity. Both work on the activity that owns the request
                                // just built.
                                messageDialog.setPositiveButton(new AsyncActionRunnable(1, activity), "بله");
                                messageDialog.setNegativeButton(new LayoutUpdateTask(activity, 0), "خیر");
                                messageDialog.show();
                                return;
                            }
                        }
                        // Shared failure path for the mobile number, reached when it fails
                        // isValidMobile or is empty. Focus moves to the field and the form scrolls
                        // back to the top.
                        MyApplication.ActivityProvider.showToast(0, "لطفا شماره موبایل معتبر وارد کنید");
                        ServiceRegisterBinding binding60 = activity.binding;
                        if (binding60 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding60.edtMobile.requestFocus();
                        ServiceRegisterBinding binding61 = activity.binding;
                        if (binding61 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding61.scrollView.scrollTo(0, 0);
                    }
                    return;
                }
                case 1: {
                    // Kind 1 closes the simple dialog first, then opens the pricing dialog. The
                    // closing happens even when the new dialog is not shown.
                    SimpleDialog simpleDialog = (SimpleDialog) target;
                    Intrinsics.checkNotNullParameter(simpleDialog, "this$0");
                    simpleDialog.dismissDialog();
                    WaitDialog waitDialog = new WaitDialog();
                    // When the service-locator activity is finishing, the case returns without
                    // building anything, so the simple dialog is closed and nothing replaces it.
                    if (!MyApplication.ActivityProvider.getServiceLocator().isFinishing()) {
                        View pricingView = LayoutInflater.from((waitDialog.dialog = new Dialog(MyApplication.ActivityProvider.getServiceLocator())).getContext())
                                .inflate(R.layout.dialog_pricing, null, false);
                        // Same missing-view pattern as the save-mistake dialog. missingId holds
                        // the id of the lookup that failed, and the code after the block throws
                        // with its resource name.
                        int missingId;
                        findViews: {
                            missingId = R.id.btnSubmit;
                            Button btnSubmit = (Button) ViewBindings.findChildViewById(pricingView, R.id.btnSubmit);
                            if (btnSubmit == null) {
                                break findViews;
                            }
                            missingId = R.id.edtStationDestination;
                            EditText edtStationDestination = (EditText) ViewBindings.findChildViewById(pricingView, R.id.edtStationDestination);
                            if (edtStationDestination == null) {
                                break findViews;
                            }
                            missingId = R.id.edtStationOrigin;
                            EditText edtStationOrigin = (EditText) ViewBindings.findChildViewById(pricingView, R.id.edtStationOrigin);
                            if (edtStationOrigin == null) {
                                break findViews;
                            }
                            missingId = R.id.edtTime;
                            EditText edtTime = (EditText) ViewBindings.findChildViewById(pricingView, R.id.edtTime);
                            if (edtTime == null) {
                                break findViews;
                            }
                            missingId = R.id.imgClose;
                            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(pricingView, R.id.imgClose);
                            if (imgClose == null) {
                                break findViews;
                            }
                            // The root is cast before the remaining lookups. A layout whose root
                            // is not a LinearLayout throws ClassCastException here rather than the
                            // missing-view exception.
                            LinearLayout root = (LinearLayout) pricingView;
                            missingId = R.id.llPrice;
                            LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(pricingView, R.id.llPrice);
                            if (llPrice == null) {
                                break findViews;
                            }
                            missingId = R.id.rbByStation;
                            RadioButton rbByStation = (RadioButton) ViewBindings.findChildViewById(pricingView, R.id.rbByStation);
                            if (rbByStation == null) {
                                break findViews;
                            }
                            missingId = R.id.rbByTime;
                            RadioButton rbByTime = (RadioButton) ViewBindings.findChildViewById(pricingView, R.id.rbByTime);
                            if (rbByTime == null) {
                                break findViews;
                            }
                            missingId = R.id.txtPrice;
                            TextView txtPrice = (TextView) ViewBindings.findChildViewById(pricingView, R.id.txtPrice);
                            if (txtPrice == null) {
                                break findViews;
                            }
                            missingId = R.id.vfLoader;
                            ViewFlipper vfLoader = (ViewFlipper) ViewBindings.findChildViewById(pricingView, R.id.vfLoader);
                            if (vfLoader == null) {
                                break findViews;
                            }
                            waitDialog.binding = new PricingDialogBinding(root, btnSubmit, edtStationDestination,
                                    edtStationOrigin, edtTime, imgClose, llPrice, rbByStation, rbByTime, txtPrice, vfLoader);
                            // Unlike the save-mistake dialog, a null window here throws
                            // NullPointerException through Intrinsics.checkNotNull instead of
                            // skipping the step. FEATURE_NO_TITLE (1) is still requested before
                            // setContentView, as Android requires.
                            Dialog dialog = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog);
                            Window window = dialog.getWindow();
                            Intrinsics.checkNotNull(window);
                            window.requestFeature(1);
                            Dialog dialog2 = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog2);
                            Window window2 = dialog2.getWindow();
                            Intrinsics.checkNotNull(window2);
                            window2.getAttributes().windowAnimations = R.style.ExpandAnimation;
                            Dialog dialog3 = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog3);
                            dialog3.setContentView(waitDialog.getBinding().root);
                            Dialog dialog4 = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog4);
                            Window window3 = dialog4.getWindow();
                            Intrinsics.checkNotNull(window3);
                            // ViewUtils.prepare is applied to the window's decor view here, while
                            // the save-mistake dialog passes its binding root.
                            ViewUtils.prepare(window3.getDecorView());
                            Dialog dialog5 = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog5);
                            Window window4 = dialog5.getWindow();
                            Intrinsics.checkNotNull(window4);
                            window4.setBackgroundDrawable(new ColorDrawable(0));
                            Dialog dialog6 = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog6);
                            Window window5 = dialog6.getWindow();
                            Intrinsics.checkNotNull(window5);
                            // The same attribute values as the save-mistake dialog: centered
                            // gravity, 0.9 dim, full width and ExpandAnimation. They take effect
                            // only through the setAttributes call that follows.
                            WindowManager.LayoutParams attributes = window5.getAttributes();
                            attributes.gravity = 17;
                            attributes.dimAmount = 0.9F;
                            attributes.width = -1;
                            attributes.windowAnimations = R.style.ExpandAnimation;
                            Dialog dialog7 = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog7);
                            Window window6 = dialog7.getWindow();
                            Intrinsics.checkNotNull(window6);
                            window6.setAttributes(attributes);
                            Dialog dialog8 = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog8);
                            // This dialog can be cancelled with back or an outside touch, while
                            // the save-mistake dialog cannot.
                            dialog8.setCancelable(true);
                            // The three input fields start disabled and the price row starts
                            // hidden (8 is View.GONE). The radio button listeners attached below
                            // are the only code here that can change them afterwards.
                            waitDialog.getBinding().edtStationOrigin.setEnabled(false);
                            waitDialog.getBinding().edtStationDestination.setEnabled(false);
                            waitDialog.getBinding().edtTime.setEnabled(false);
                            waitDialog.getBinding().llPrice.setVisibility(8);
                            // ActionTask with kind 4 is posted on the application handler to run
                            // 100 ms later, after this method has shown the dialog. It therefore
                            // runs once the dialog is on screen, unless the dialog is closed
                            // first.
                            MyApplication.ActivityProvider.getHandler().postDelayed(new ActionTask(4, waitDialog), 100L);
                            waitDialog.getBinding().rbByStation.setOnCheckedChangeListener(new ToggleFieldsCheckListener(waitDialog));
                            waitDialog.getBinding().rbByTime.setOnCheckedChangeListener(new ToggleCheckListener(waitDialog));
                            // Submit and close use kind-dispatch listeners (ClickDispatcher with
                            // 2, MultiActionClickListener with 1) that hold the same WaitDialog
                            // instance.
                            waitDialog.getBinding().btnSubmit.setOnClickListener(new ClickDispatcher(2, waitDialog));
                            waitDialog.getBinding().imgClose.setOnClickListener(new MultiActionClickListener(1, waitDialog));
                            Dialog dialog9 = waitDialog.dialog;
                            Intrinsics.checkNotNull(dialog9);
                            dialog9.show();
                            return;
                        }
                        String resourceName = pricingView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    return;
                }
                // Kind 2 only dismisses the host's dialog. If the dialog was never assigned, an
                // UninitializedPropertyAccessException is thrown instead.
                case 2: {
                    DialogDismissHost host = (DialogDismissHost) target;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Dialog dialog = host.dialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.dismiss();
                    return;
                }
                case 3: {
                    ComplaintFragment complaintFragment = (ComplaintFragment) target;
                    ActionCache logTag = ComplaintFragment.complaintDetailsModel;
                    Intrinsics.checkNotNullParameter(complaintFragment, "this$0");
                    ComplaintBinding complaintBinding = complaintFragment.binding;
                    if (complaintBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The complaint screen's loader switches to its second child before the
                    // request is sent. The callback attached below handles the response.
                    complaintBinding.vfLoader.setDisplayedChild(1);
                    // The request parameters come from the static
                    // ComplaintFragment.complaintDetailsModel, not from the fragment instance, so
                    // every ComplaintFragment sends whatever that shared field holds at click
                    // time. They are added in the order serviceId, itemId, typeId.
                    RequestBuilder requestBuilder = RequestBuilder.create(Endpoints.complaintPath);
                    ActionCache actionCache = ComplaintFragment.complaintDetailsModel;
                    requestBuilder.addParam(String.valueOf(actionCache.serviceId));
                    requestBuilder.addParam(String.valueOf(actionCache.itemId));
                    requestBuilder.addParam(String.valueOf(actionCache.typeId));
                    // The callback must be set before send, so that the fragment's own callback
                    // receives the result of this request.
                    requestBuilder.callback = complaintFragment.callback;
                    requestBuilder.send();
                    return;
                }
                case 4: {
                    VerificationFragment verificationFragment = (VerificationFragment) target;
                    Intrinsics.checkNotNullParameter(verificationFragment, "this$0");
                    // The countdown is cancelled before navigating. An unassigned timer throws
                    // UninitializedPropertyAccessException before any navigation happens.
                    CountDownTimer countDownTimer = verificationFragment.countDownTimer;
                    if (countDownTimer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
                        throw null;
                    }
                    countDownTimer.cancel();
                    // The value returned by with is discarded. The commit goes through the static
                    // Dispatcher.instance, so it uses whatever that field holds once with has run.
                    // addToBackStack is cleared before commit is called.
                    Dispatcher.with(MyApplication.ActivityProvider.getServiceLocator(), new VerificationFragment2()).getClass();
                    Dispatcher dispatcher = Dispatcher.instance;
                    dispatcher.addToBackStack = false;
                    dispatcher.commit();
                    return;
                }
                // Every kind other than 0 to 4 ends up here, so a mistyped kind value opens the
                // save-mistake dialog and then fails on the cast if target is not a
                // PendingMivoNixFragment.
                default:
                    showSaveMistakeResultDialog();
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing throw in front of the call only lets the compiler
            // see that this path ends. The original throwable propagates, with its type unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because of type erasure, the cast to T is not checked at runtime, so any Throwable,
        // checked or not, is thrown as is without the method declaring it.
        throw (T) throwable;
    }
}
