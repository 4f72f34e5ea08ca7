/*
 * Runs one of several deferred tasks, picked by an integer kind given to the constructor together
 * with two untyped objects. run() switches on that kind, casts the two objects to the types the
 * chosen branch needs, and then acts. It either finishes a Sentry span, sends a mistake request,
 * shows a trip price, opens the lock-driver dialog, or applies a server sync response. Kinds 2, 3
 * and the default branch all parse args[0] as a JSON object with a success flag and send failures
 * to Sentry. Only the default branch touches app-wide state: the preferences, the ServerDataSync
 * stores and the shared Dispatcher.
 */
package io.sentry.android.core;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import io.sentry.Sentry;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.MistakesAdapter;
import app.callbacks.ServiceRegisterTask2;
import app.config2.AppPreferences;
import app.config2.Endpoints;
import app.auth.LoginFragment;
import app.model.AllMistakesModel;
import app.push.ErrorReporter;
import app.servicedetail.ServiceDetailFragment;
import app.ui.LockDriverDialog;
import app.ui.MessageDialog;
import app.ui.WaitDialog;
import app.network.RequestBuilder;
import app.navigation.Dispatcher;
import sync.ExitDialogListener;
import sync.ServerDataSync;
import app.databinding.FragmentBinding;

/**
 * All three fields are final, so a task cannot be retargeted once built, and running it twice
 * repeats the same action.
 */
public final class i_2 implements Runnable {

    /**
     * Selects the branch in run(): 0 finishes a span, 1 sends a mistake request, 2 shows a price
     * and 3 opens the lock-driver dialog. Every other value, negative ones included, applies a
     * server sync response.
     */
    public final int c;
    /**
     * The meaning of these depends on c. In kinds 1 to 3, d is the owning object and e the
     * argument. In the default branch the roles swap: d holds the callback args and e holds the
     * ServerDataSync.
     */
    public final Object d, e;

    /**
     * Stores its arguments without checking them, so a kind paired with objects of the wrong types
     * only fails later, when the casts in run() throw ClassCastException.
     */
    public i_2(int kind, Object target, Object argument) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0: {
                // Only e is read here. A null span is allowed and skipped, and the isFinished
                // check leaves a span that was already finished elsewhere alone.
                final io.sentry.ISpan session = (io.sentry.ISpan) this.e;
                if (session != null && !session.isFinished()) {
                    session.finish();
                }
                return;
            }
            case 1: {
                MistakesAdapter mistakesAdapter = (MistakesAdapter) this.d;
                AllMistakesModel model = (AllMistakesModel) this.e;
                // Both objects must be non-null, or the Kotlin intrinsic throws before any request
                // is built; there is no try in this branch, so that failure leaves run().
                Intrinsics.checkNotNullParameter(mistakesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");

                // The request carries the model's id and the adapter's callback, so the response
                // is handled through the adapter rather than in this class.
                RequestBuilder builder = RequestBuilder.create(Endpoints.MISTAKE);
                builder.addParam("mistakeId", model.id);
                builder.callback = mistakesAdapter.callback;
                builder.send();
                return;
            }
            case 2: {
                final WaitDialog waitDialog = (WaitDialog) this.d;
                final Object[] args = (Object[]) this.e;
                Intrinsics.checkNotNullParameter(waitDialog, "this$0");
                Intrinsics.checkNotNullParameter(args, "$args");

                try {
                    // The flipper goes to child 0 before parsing, so it is reset whether the
                    // response succeeds, reports failure or throws.
                    waitDialog.getBinding().viewFlipper.setDisplayedChild(0);
                    // args[0] must exist and be non-null; an empty array or a null element throws
                    // inside the try and ends in the catch, which hides the price.
                    JSONObject response = new JSONObject(args[0].toString());

                    // When success is false nothing else changes, so priceView keeps whatever
                    // visibility it already had.
                    if (response.getBoolean("success")) {
                        JSONObject obj = response.getJSONObject("data");

                        // The integer price becomes text by concatenation, so a tripPrice of 45000
                        // shows as 45000, with no grouping or currency added.
                        waitDialog.getBinding().priceText.setText("" + obj.getInt("tripPrice"));
                        waitDialog.getBinding().priceView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any failure, such as bad JSON or a missing success, data or tripPrice key,
                    // is printed, sent to Sentry and passed to ErrorReporter with a label naming
                    // the pricing callback. The view is then reset to child 0 with the price
                    // hidden.
                    e.printStackTrace();
                    Sentry.captureException(e);
                    Object[] reportArgs = new Object[1];
                    reportArgs[0] = "k1".concat(" class, pricingCallBack method");
                    ErrorReporter.reportError(e, reportArgs);
                    waitDialog.getBinding().viewFlipper.setDisplayedChild(0);
                    waitDialog.getBinding().priceView.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                final ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) this.d;
                final Object[] args = (Object[]) this.e;
                Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(args, "$args");

                try {
                    // If binding was never set, the Kotlin helper throws
                    // UninitializedPropertyAccessException, so the throw null after it is not
                    // reached. The catch below meets the same unset binding and throws again, so
                    // run() ends with that exception.
                    FragmentBinding binding = serviceDetailFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.viewFlipper.setDisplayedChild(0);
                    // String.valueOf turns a null args[0] into the text null, which is not a JSON
                    // object, so parsing throws and the catch only resets the flipper.
                    JSONObject response = new JSONObject(String.valueOf(args[0]));

                    if (response.getBoolean("success")) {
                        // Here data must be a JSON array, unlike the object the pricing branch
                        // reads; an object or a missing key throws and the dialog is skipped.
                        JSONArray dataArr = response.getJSONArray("data");

                        // On success the data array is passed on as JSON text together with the
                        // driver id. Otherwise only the flipper is reset.
                        LockDriverDialog lockDriverDialog = new LockDriverDialog();
                        String dataString = dataArr.toString();
                        Intrinsics.checkNotNullExpressionValue(dataString, "dataArr.toString()");
                        // The driver id comes from the fragment's serviceModel; a null
                        // serviceModel throws inside the try and is handled like a parse failure.
                        lockDriverDialog.showLockDriverDialog(serviceDetailFragment.serviceModel.driverId, dataString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);

                    // Unlike the pricing branch, this failure path does not call ErrorReporter and
                    // hides no view; it only returns the flipper to child 0.
                    FragmentBinding binding = serviceDetailFragment.binding;
                    if (binding != null) {
                        binding.viewFlipper.setDisplayedChild(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            default: {
                final Object[] args = (Object[]) this.d;
                final ServerDataSync serverDataSync = (ServerDataSync) this.e;
                Intrinsics.checkNotNullParameter(args, "$args");
                Intrinsics.checkNotNullParameter(serverDataSync, "this$0");

                try {
                    // message is read even when success is true, so a response without a message
                    // string fails before anything is saved.
                    JSONObject response = new JSONObject(String.valueOf(args[0]));
                    boolean success = response.getBoolean("success");
                    String message = response.getString("message");

                    if (success) {
                        JSONObject data = response.getJSONObject("data");
                        // These eleven values are read before any preference is written, so a
                        // missing or mistyped one aborts with nothing stored. Values read inline
                        // with their writes below fail only after the earlier commits have already
                        // landed.
                        int isBlock = data.getInt("isBlock");
                        int updateAvailable = data.getInt("updateAvialable");
                        int forceUpdate = data.getInt("forceUpdate");
                        String updateUrl = data.getString("updateUrl");
                        String updateDescription = data.getString("updateDescription");
                        String sipNumber = data.getString("sipNumber");
                        String sipServer = data.getString("sipServer");
                        String sipPassword = data.getString("sipPassword");
                        int pushId = data.getInt("pushId");
                        String pushToken = data.getString("pushToken");
                        int changePassword = data.getInt("changePassword");

                        // Every value is written and committed on its own, in this order
                        AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                        // preferences is fetched again before every write and its editor taken
                        // fresh, so each put and commit pair uses whatever instance getPreferences
                        // returns at that moment.
                        SharedPreferences.Editor editor = preferences.editor;
                        // Flags sent as numbers are stored as booleans by comparing with 1, so 1
                        // saves true and any other number, for example 2, saves false.
                        editor.putBoolean(preferences.stationDeterminantKey, data.getInt("stationDeterminant") == 1);
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.pushIdKey, pushId);
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.pushTokenKey, pushToken);
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.sipNumberKey, sipNumber);
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.sipPasswordKey, sipPassword);
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.sipServerKey, sipServer);
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        // If an inline read such as IBAN throws, the catch reports false to the
                        // listener, but every value committed above it stays saved and the
                        // preferences are left partly updated.
                        editor.putString(preferences.ibanKey, data.getString("IBAN"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.bankCardNumberKey, data.getString("bankCardNumber"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.bankAccountNumberKey, data.getString("bankAccountNumber"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.chargeKey, data.getString("charge"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.newsCountKey, data.getInt("countNews"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.userIdKey, data.getInt("userId"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.driverSupportLineKey, data.getString("driverSupportLine"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.deliveryPricingKey, data.getInt("pricingDelivery"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.driverPricingKey, data.getInt("pricingDriver"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.taxiPricingKey, data.getInt("pricingTaxi"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        // city is read twice: it is stored raw under cityKey here and passed again
                        // to saveCities further down.
                        editor.putString(preferences.cityKey, data.getString("city"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.aboutUsKey, data.getString("aboutUs"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.lostObjectTypeKey, data.getString("lostObjectType"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.hireTypeKey, data.getString("hireType"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.areaCodeKey, data.getString("areaCode"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putBoolean(preferences.activeInQueueKey, data.getInt("activeInQueue") == 1);
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.accessAddServiceKey, data.getInt("accessAddService"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.accessAddRangeKey, data.getInt("accessAddRange"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.accessComplaintCheckKey, data.getInt("accessComplaintCheck"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.accessSupportOfDriverKey, data.getInt("accessSupportOfDriver"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.accessSupportOfCustomerKey, data.getInt("accessSupportOfCustomer"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.securePassengerCheckKey, data.getInt("secureSupportPassenger"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putInt(preferences.secureDriverCheckKey, data.getInt("secureSupportDriver"));
                        editor.commit();
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        editor = preferences.editor;
                        editor.putString(preferences.streetSpecificItemsKey, data.getString("streetSpecificItems"));
                        editor.commit();
                        // The lookup lists are saved only after every preference above has been
                        // committed, in a fixed order. saveSameNameStreets is the one static call,
                        // taking the sync object as its argument.
                        ServerDataSync.saveSameNameStreets(serverDataSync);
                        // Each list arrives as a string and is handed on as it is. getString
                        // throws for a missing key rather than returning null, so each not-null
                        // check only restates the Kotlin parameter contract.
                        String cargoWeight = data.getString("cargoWeight");
                        Intrinsics.checkNotNullExpressionValue(cargoWeight, "dataObject.getString(\"cargoWeight\")");
                        serverDataSync.saveWeights(cargoWeight);
                        String city = data.getString("city");
                        Intrinsics.checkNotNullExpressionValue(city, "dataObject.getString(\"city\")");
                        serverDataSync.saveCities(city);
                        String carClass = data.getString("carClass");
                        Intrinsics.checkNotNullExpressionValue(carClass, "dataObject.getString(\"carClass\")");
                        serverDataSync.saveCarClasses(carClass);
                        String carType = data.getString("carType");
                        Intrinsics.checkNotNullExpressionValue(carType, "dataObject.getString(\"carType\")");
                        serverDataSync.saveCarTypes(carType);
                        String cargo = data.getString("cargo");
                        Intrinsics.checkNotNullExpressionValue(cargo, "dataObject.getString(\"cargo\")");
                        serverDataSync.saveCargoPaymentTypes(cargo);
                        String checkoutCargoCustomer = data.getString("checkoutCargoCustomer");
                        Intrinsics.checkNotNullExpressionValue(checkoutCargoCustomer, "dataObject.getString(\"checkoutCargoCustomer\")");
                        serverDataSync.saveCheckoutCargoCustomers(checkoutCargoCustomer);
                        String cargoCost = data.getString("cargoCost");
                        Intrinsics.checkNotNullExpressionValue(cargoCost, "dataObject.getString(\"cargoCost\")");
                        serverDataSync.saveCargoCosts(cargoCost);
                        String serviceType = data.getString("serviceType");
                        Intrinsics.checkNotNullExpressionValue(serviceType, "dataObject.getString(\"serviceType\")");
                        serverDataSync.saveServiceTypes(serviceType);
                        String stations = data.getString("stations");
                        Intrinsics.checkNotNullExpressionValue(stations, "dataObject.getString(\"stations\")");
                        serverDataSync.saveStations(stations);
                        String complaintTypeCustomer = data.getString("complaintTypeCustomer");
                        Intrinsics.checkNotNullExpressionValue(complaintTypeCustomer, "dataObject.getString(\"complaintTypeCustomer\")");
                        serverDataSync.saveComplaintReasons(complaintTypeCustomer);
                        String serviceCancelReason = data.getString("serviceCancelReason");
                        Intrinsics.checkNotNullExpressionValue(serviceCancelReason, "dataObject.getString(\"serviceCancelReason\")");
                        serverDataSync.saveReasons(serviceCancelReason);
                        String filterPackageNames = data.getString("filterPackageNames");
                        Intrinsics.checkNotNullExpressionValue(filterPackageNames, "dataObject.getString(\"filterPackageNames\")");
                        serverDataSync.replaceMyDbItems(filterPackageNames);
                        preferences = MyApplication.ActivityProvider.getPreferences();
                        // First and last name are joined with one space, so X and Y give X Y; an
                        // empty first name leaves a leading space, and an empty last name leaves a
                        // trailing one.
                        String userName = data.getString("firstName") + " " + data.getString("lastName");
                        editor = preferences.editor;
                        // The home screen reads the name under driverNameKey.
                        editor.putString(preferences.driverNameKey, userName);
                        editor.commit();

                        // Outcomes are checked in priority order: a required password change beats
                        // a block, a block beats an update, and the listener hears success only
                        // when none of them applies. This branch does not call the listener itself
                        // in the first three cases.
                        if (changePassword == 1) {
                            // A LoginFragment is queued on the dispatcher with the service
                            // locator, and the primary color is looked up from the app context
                            // before it is shown.
                            Dispatcher.createCall(MyApplication.ActivityProvider.getServiceLocator(), new LoginFragment());
                            Context context = MyApplication.ActivityProvider.getContext();
                            int color = ContextCompat.getColor(context, R.color.colorPrimary);
                            // Dispatcher.instance is shared state, so color and addToBackStack are set
                            // again on every call before show.
                            Dispatcher dispatcher = Dispatcher.instance;
                            dispatcher.color = color;
                            dispatcher.addToBackStack = false;
                            dispatcher.show();
                        } else if (isBlock == 1) {
                            // Blocked users see the server's message with a single button whose
                            // press is handled by ExitDialogListener; message is checked non-null
                            // first for the Kotlin setter.
                            MessageDialog messageDialog = new MessageDialog();
                            Intrinsics.checkNotNullExpressionValue(message, "message");
                            messageDialog.setMessage(message);
                            messageDialog.setButton(new ExitDialogListener(), "خروج از برنامه");
                            messageDialog.show();
                        } else if (updateAvailable == 1) {
                            // forceUpdate is passed as a boolean, true only when the value is 1.
                            serverDataSync.showUpdateDialog(updateUrl, updateDescription, forceUpdate == 1);
                        } else {
                            // In the shown code this is the only place that reports success to the
                            // listener.
                            serverDataSync.getListener().onResult(true);
                        }
                    } else {
                        // The listener hears false before the dialog is built. The dialog then
                        // shows the server's message, with a ServiceRegisterTask2 of kind 2 as its
                        // button action.
                        serverDataSync.getListener().onResult(false);
                        MessageDialog messageDialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        messageDialog.setMessage(message);
                        messageDialog.setButton(new ServiceRegisterTask2(2), "باشه");
                        messageDialog.show();
                    }
                } catch (Exception exception) {
                    // Any parse or storage failure reports false, and unlike the pricing branch
                    // nothing is passed to ErrorReporter.
                    serverDataSync.getListener().onResult(false);
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                }
                return;
            }
        }

    }
}
