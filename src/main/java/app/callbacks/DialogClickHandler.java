/*
 * Dispatches one View click to one of five actions, chosen by the type given at construction, with
 * the target cast to the class that action expects. Type 0 toggles a switch on a registration
 * screen, and types 1 and 2 dismiss dialogs. Type 3 builds and shows an address-editing dialog
 * from the newest stored determination and its addresses. Any other value opens a cancel-reason
 * list for a service detail. The caller must pair type and target, because a mismatched target
 * fails its cast with ClassCastException only when the click arrives.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;

import io.sentry.Sentry;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import app.adapter.SpinnerAdapter;
import app.config2.AppPreferences;
import app.dao.AddressTable;
import app.dao.DeterminationTable;
import app.databinding.EditAddressDialogBinding;
import app.databinding.ServiceRegisterBinding;
import app.model.CityModel;
import app.model.ServiceModel;
import app.servicedetail.ServiceDetailFragment;
import app.task.ClearUnreadListener;
import app.task.ServiceFragment;
import app.ui.CityItemSelectedListener;
import app.ui.CityTextWatcher;
import app.ui.DestinationStreetTextWatcher;
import app.ui.EditAddressDialog;
import app.ui.ListDialog;
import app.ui.OriginSubmitClickListener;
import app.ui.OriginTextWatcher;
import app.ui.OverlayPermissionDialog;
import app.ui.StationTextWatcher;
import app.ui.TripOptionsDialog;
import app.view.ViewUtils;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.dataBase.MyDB;
import ir.cybevik.operator.toosan.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DialogClickHandler implements View.OnClickListener {
    // selects which click action onClick() performs
    public final int type;
    /**
     * Object the chosen action works on; its required class depends on type, for example
     * ServiceRegisterActivity for 0, ServiceFragment for 3 and ServiceDetailFragment for values
     * outside 0 to 3.
     */
    public final Object target;

    /**
     * Stores the pair without checking it against each other, so a wrong pairing only shows up at
     * click time.
     */
    public DialogClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 have their own branches; every other int, negative values included, reaches
        // the default branch.
        switch (this.type) {
            case 0:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) this.target;
                boolean debugFlag = ServiceRegisterActivity.debugFlag;
                // Throws if the activity reference is null, before the binding is read.
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                ServiceRegisterBinding serviceRegisterBinding = serviceRegisterActivity.binding;
                if (serviceRegisterBinding != null) {
                    CompoundButton switchButton = serviceRegisterBinding.switchButton;
                    // Inverts the current state, so each click alternates between checked and
                    // unchecked; setChecked also notifies the switch's checked-change listener as
                    // a direct toggle would.
                    switchButton.setChecked(!switchButton.isChecked());
                    return;
                }
                // Reached only when the binding was never assigned; this call throws, so the throw
                // after it is never executed.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                OverlayPermissionDialog overlayPermissionDialog = (OverlayPermissionDialog) this.target;
                Intrinsics.checkNotNullParameter(overlayPermissionDialog, "this$0");
                // Dismisses the Dialog the permission wrapper holds.
                overlayPermissionDialog.getDialog().dismiss();
                return;
            case 2:
                ((TripOptionsDialog) this.target).dismissDialog();
                return;
            case 3:
                ServiceFragment serviceFragment = (ServiceFragment) this.target;
                Intrinsics.checkNotNullParameter(serviceFragment, "this$0");
                MyDB myDB = serviceFragment.database;
                // An empty determination table ends the click with a toast and no dialog, so the
                // lookups below run only when at least one determination row exists.
                if (myDB.determinationDao().getDeterminationCount() == 0) {
                    Context context = MyApplication.appContext;
                    MyApplication.ActivityProvider.showToast(0, "آدرسی موجود نیست");
                    return;
                }
                // A fresh dialog object is built for each click; its destinations list is filled
                // from the stored cities below and later searched to preselect the city.
                EditAddressDialog editAddressDialog = new EditAddressDialog();
                DeterminationTable determinationModel = myDB.determinationDao().getLatestDetermination();
                // Addresses are loaded for the service id of the newest determination, the same
                // row held in determinationModel; their list order decides which dialog row each
                // one fills in the loop further down.
                List<AddressTable> addressList = myDB.addressDao().getAddressesByServiceId(myDB.determinationDao().getLatestDetermination().serviceId);
                // Wraps the fragment; it is stored as the dialog's listener once the views and
                // spinner are set up.
                ClearUnreadListener clearUnreadListener = new ClearUnreadListener(serviceFragment);
                ArrayList<CityModel> destinations = editAddressDialog.destinations;
                Intrinsics.checkNotNullParameter(determinationModel, "determinationModel");
                Intrinsics.checkNotNullParameter(addressList, "addressList");
                Context appContext = MyApplication.appContext;
                // The Dialog is built on the context returned by the service locator and stored on
                // the EditAddressDialog before any getDialog() call, which every following step
                // relies on.
                Dialog dialog = new Dialog(MyApplication.ActivityProvider.getServiceLocator());
                editAddressDialog.dialog = dialog;
                Window window = editAddressDialog.getDialog().getWindow();
                if (window != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before
                    // setContentView further down, because requesting a feature after content is
                    // set throws.
                    window.requestFeature(1);
                }
                // Inflated with a null parent and attachToRoot false, so the root view is attached
                // only when it becomes the dialog's content.
                View inflate = LayoutInflater.from(editAddressDialog.getDialog().getContext()).inflate(R.layout.dialog_edit_address_determination, null, false);
                // the id checked last names the view missing from the layout
                int missingId = R.id.btnSubmit;
                // Each required child is looked up in turn; the first one absent skips every
                // nested block and falls through to the NullPointerException naming it. For
                // example, if edtDest2 is missing, missingId still holds R.id.edtDest2 when the
                // throw is reached.
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSubmit);
                if (button != null) {
                    missingId = R.id.edtDest1;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtDest1);
                    if (editText != null) {
                        missingId = R.id.edtDest2;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtDest2);
                        if (editText2 != null) {
                            missingId = R.id.edtDest3;
                            EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtDest3);
                            if (editText3 != null) {
                                missingId = R.id.edtDestSt1;
                                EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtDestSt1);
                                if (editText4 != null) {
                                    missingId = R.id.edtDestSt2;
                                    EditText editText5 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtDestSt2);
                                    if (editText5 != null) {
                                        missingId = R.id.edtDestSt3;
                                        EditText editText6 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtDestSt3);
                                        if (editText6 != null) {
                                            missingId = R.id.edtOrigin;
                                            EditText editText7 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtOrigin);
                                            if (editText7 != null) {
                                                missingId = R.id.edtOriginSt;
                                                EditText editText8 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtOriginSt);
                                                if (editText8 != null) {
                                                    missingId = R.id.imgClose;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgClose);
                                                    if (imageView != null) {
                                                        missingId = R.id.llCity;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llCity);
                                                        if (linearLayout != null) {
                                                            missingId = R.id.llDest1;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDest1);
                                                            if (linearLayout2 != null) {
                                                                missingId = R.id.llDest2;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDest2);
                                                                if (linearLayout3 != null) {
                                                                    missingId = R.id.llDest3;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDest3);
                                                                    if (linearLayout4 != null) {
                                                                        missingId = R.id.llOrigin;
                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llOrigin);
                                                                        if (linearLayout5 != null) {
                                                                            missingId = R.id.spCity;
                                                                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(inflate, R.id.spCity);
                                                                            if (spinner != null) {
                                                                                missingId = R.id.vfLoader;
                                                                                if (((ViewFlipper) ViewBindings.findChildViewById(inflate, R.id.vfLoader)) != null) {
                                                                                    // The layout root itself must be a LinearLayout; any
                                                                                    // other root type fails this cast with
                                                                                    // ClassCastException.
                                                                                    LinearLayout linearLayout6 = (LinearLayout) inflate;
                                                                                    editAddressDialog.binding = new EditAddressDialogBinding(linearLayout6, button, editText, editText2, editText3, editText4, editText5, editText6, editText7, editText8, imageView, linearLayout3, linearLayout4, spinner);
                                                                                    // The content is set only after every lookup
                                                                                    // succeeded, so a dialog with missing views is never
                                                                                    // populated.
                                                                                    editAddressDialog.getDialog().setContentView(editAddressDialog.getBinding().rootView);
                                                                                    ViewUtils.applyStyle(editAddressDialog.getBinding().rootView);
                                                                                    Window window2 = editAddressDialog.getDialog().getWindow();
                                                                                    if (window2 != null) {
                                                                                        // ColorDrawable(0) is fully transparent, so only the
                                                                                        // inflated layout's own background is visible around
                                                                                        // the content.
                                                                                        window2.setBackgroundDrawable(new ColorDrawable(0));
                                                                                    }
                                                                                    Window window3 = editAddressDialog.getDialog().getWindow();
                                                                                    // The window attributes are read once, edited in
                                                                                    // place and written back below; the edits take
                                                                                    // effect only through setAttributes.
                                                                                    WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
                                                                                    if (attributes != null) {
                                                                                        // Gravity 17 is Gravity.CENTER, width -1 is
                                                                                        // MATCH_PARENT, and a dimAmount of 0.9 darkens what
                                                                                        // lies behind the dialog heavily.
                                                                                        attributes.gravity = 17;
                                                                                    }
                                                                                    if (attributes != null) {
                                                                                        attributes.dimAmount = 0.9f;
                                                                                    }
                                                                                    if (attributes != null) {
                                                                                        attributes.width = -1;
                                                                                    }
                                                                                    if (attributes != null) {
                                                                                        // The style supplies the window's enter and exit
                                                                                        // animations.
                                                                                        attributes.windowAnimations = R.style.ExpandAnimation;
                                                                                    }
                                                                                    Window window4 = editAddressDialog.getDialog().getWindow();
                                                                                    if (window4 != null) {
                                                                                        window4.setAttributes(attributes);
                                                                                    }
                                                                                    // Cancelable lets the back key and an outside touch
                                                                                    // close the dialog.
                                                                                    editAddressDialog.getDialog().setCancelable(true);
                                                                                    try {
                                                                                        ArrayList arrayList = new ArrayList();
                                                                                        AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                                                                                        // Cities come from a JSON array stored in
                                                                                        // preferences; text that is missing or not a JSON
                                                                                        // array throws JSONException, which skips the
                                                                                        // adapter and listener setup while the dialog still
                                                                                        // opens.
                                                                                        JSONArray jSONArray = new JSONArray(preferences.sharedPreferences.getString(preferences.citiesKey, ""));
                                                                                        // Position 0 holds a placeholder label, so city i in
                                                                                        // destinations sits at spinner position i + 1.
                                                                                        arrayList.add(0, "انتخاب نشده");
                                                                                        int length = jSONArray.length();
                                                                                        int cityIndex = 0;
                                                                                        while (cityIndex < length) {
                                                                                            JSONObject jSONObject = jSONArray.getJSONObject(cityIndex);
                                                                                            String string = jSONObject.getString("name");
                                                                                            Intrinsics.checkNotNullExpressionValue(string, "cityObj.getString(\"name\")");
                                                                                            // getString and getInt throw JSONException when a
                                                                                            // city lacks name or id; cities added before that
                                                                                            // point stay in destinations.
                                                                                            destinations.add(new CityModel(string, jSONObject.getInt("id")));
                                                                                            // Incrementing before the add is what places each
                                                                                            // name one slot later: for the first city, index 0
                                                                                            // is read and its name is inserted at position 1.
                                                                                            cityIndex++;
                                                                                            arrayList.add(cityIndex, jSONObject.getString("name"));
                                                                                        }
                                                                                        Spinner spinner2 = editAddressDialog.getBinding().spCity;
                                                                                        Context context2 = MyApplication.appContext;
                                                                                        spinner2.setAdapter(new SpinnerAdapter(MyApplication.ActivityProvider.getServiceLocator(), arrayList));
                                                                                        // The selection listener is attached only after the
                                                                                        // adapter, so it belongs to the list just built.
                                                                                        editAddressDialog.getBinding().spCity.setOnItemSelectedListener(new CityItemSelectedListener(editAddressDialog));
                                                                                    } catch (JSONException exception) {
                                                                                        exception.printStackTrace();
                                                                                        // The parse failure is printed and sent to Sentry,
                                                                                        // and dialog setup carries on after it.
                                                                                        Sentry.captureException(exception);
                                                                                    }
                                                                                    // Listener set only after the spinner is configured;
                                                                                    // it is passed in from the fragment's wrapper built
                                                                                    // earlier.
                                                                                    editAddressDialog.listener = clearUnreadListener;
                                                                                    // A trip without destination sends none: the count is set by the destination rows below.
                                                                                    editAddressDialog.minCount = 0;
                                                                                    // Entries with mongoId "0" fill the origin fields;
                                                                                    // any other entry fills the destination row matching
                                                                                    // its list index, 1 to 3, and sets minCount to that
                                                                                    // index. Example: a list of origin, A and B fills
                                                                                    // rows 1 and 2 and leaves minCount at 2. A
                                                                                    // non-origin entry at index 0 or above 3 fills no
                                                                                    // row but still sets minCount to its index.
                                                                                    int size = addressList.size();
                                                                                    for (int addressIndex = 0; addressIndex < size; addressIndex++) {
                                                                                        AddressTable addressTable = addressList.get(addressIndex);
                                                                                        // areEqual accepts null, so an entry with a null
                                                                                        // mongoId is treated as a destination.
                                                                                        if (Intrinsics.areEqual(addressTable.mongoId, "0")) {
                                                                                            editAddressDialog.getBinding().edtOrigin.setText(addressTable.address);
                                                                                            editAddressDialog.getBinding().edtOriginSt.setText(addressTable.station);
                                                                                        } else {
                                                                                            String str = addressTable.mongoId;
                                                                                            int sqlId = addressTable.sqlId;
                                                                                            String str2 = addressTable.station;
                                                                                            String str3 = addressTable.address;
                                                                                            if (addressIndex != 1) {
                                                                                                if (addressIndex != 2) {
                                                                                                    if (addressIndex == 3) {
                                                                                                        // setVisibility(0) is View.VISIBLE; rows 2 and 3 are
                                                                                                        // revealed only when an address reaches them, while
                                                                                                        // row 1 keeps the visibility the layout gives it.
                                                                                                        editAddressDialog.getBinding().llDest3.setVisibility(0);
                                                                                                        // Each row keeps the entry's sqlId in its StationId
                                                                                                        // field and its mongoId in its Id field.
                                                                                                        editAddressDialog.thirdStationId = sqlId;
                                                                                                        editAddressDialog.thirdId = str;
                                                                                                        editAddressDialog.getBinding().edtDest3.setText(str3);
                                                                                                        editAddressDialog.getBinding().edtDestSt3.setText(str2);
                                                                                                    }
                                                                                                } else {
                                                                                                    editAddressDialog.getBinding().llDest2.setVisibility(0);
                                                                                                    editAddressDialog.secondStationId = sqlId;
                                                                                                    editAddressDialog.secondId = str;
                                                                                                    editAddressDialog.getBinding().edtDest2.setText(str3);
                                                                                                    editAddressDialog.getBinding().edtDestSt2.setText(str2);
                                                                                                }
                                                                                            } else {
                                                                                                editAddressDialog.firstStationId = sqlId;
                                                                                                editAddressDialog.firstId = str;
                                                                                                editAddressDialog.getBinding().edtDest1.setText(str3);
                                                                                                editAddressDialog.getBinding().edtDestSt1.setText(str2);
                                                                                            }
                                                                                            editAddressDialog.minCount = addressIndex;
                                                                                        }
                                                                                    }
                                                                                    EditAddressDialogBinding binding = editAddressDialog.getBinding();
                                                                                    // The watchers are added after the texts were filled
                                                                                    // above, so the prefilled values do not fire them.
                                                                                    binding.edtOriginSt.addTextChangedListener(new CityTextWatcher(editAddressDialog));
                                                                                    EditAddressDialogBinding binding2 = editAddressDialog.getBinding();
                                                                                    binding2.edtDestSt1.addTextChangedListener(new StationTextWatcher(editAddressDialog));
                                                                                    EditAddressDialogBinding binding3 = editAddressDialog.getBinding();
                                                                                    binding3.edtDestSt2.addTextChangedListener(new OriginTextWatcher(editAddressDialog));
                                                                                    EditAddressDialogBinding binding4 = editAddressDialog.getBinding();
                                                                                    binding4.edtDestSt3.addTextChangedListener(new DestinationStreetTextWatcher(editAddressDialog));
                                                                                    EditAddressDialogBinding binding5 = editAddressDialog.getBinding();
                                                                                    binding5.imgClose.setOnClickListener(new MultiActionClickListener2(2, editAddressDialog));
                                                                                    EditAddressDialogBinding binding6 = editAddressDialog.getBinding();
                                                                                    // Submit receives the dialog together with the
                                                                                    // determination and address list loaded earlier in
                                                                                    // this branch.
                                                                                    binding6.btnSubmit.setOnClickListener(new OriginSubmitClickListener(editAddressDialog, determinationModel, addressList));
                                                                                    EditAddressDialogBinding binding7 = editAddressDialog.getBinding();
                                                                                    binding7.imgClose.setOnClickListener(new ActionClickListener2(1, editAddressDialog));
                                                                                    // Selects the spinner position of the city whose id
                                                                                    // equals the determination's cityCode. With cities
                                                                                    // of id 5 and 9 and cityCode 9, index 1 selects
                                                                                    // position 2. The loop does not stop at a match, so
                                                                                    // with duplicate ids the last one wins, and no match
                                                                                    // leaves the placeholder at position 0.
                                                                                    int size2 = destinations.size();
                                                                                    for (int destinationIndex = 0; destinationIndex < size2; destinationIndex++) {
                                                                                        if (destinations.get(destinationIndex).getId() == determinationModel.cityCode) {
                                                                                            editAddressDialog.getBinding().spCity.setSelection(destinationIndex + 1, true);
                                                                                        }
                                                                                    }
                                                                                    // The dialog is shown only after views, listeners
                                                                                    // and the city selection are in place.
                                                                                    editAddressDialog.getDialog().show();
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
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/name form of the first id that was
                // not found.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");
                // The fragment's serviceModel must be set before this click; its serviceId and
                // carClassId are the values passed on.
                ServiceModel serviceModel = serviceDetailFragment.serviceModel;
                // The trip to cancel is kept on the fragment before the dialog receives it.
                serviceDetailFragment.statusReason = serviceModel.serviceId;
                // The dialog gets the trip and its car class, whose cancel reasons it lists.
                new ListDialog().showDialog(serviceDetailFragment.statusReason, serviceModel.carClassId);
                return;
        }
    }
}
