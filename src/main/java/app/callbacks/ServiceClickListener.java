/*
 * Maps a click to one of seven behaviours by action code. The behaviours are: opening service
 * registration when access is granted, checking permissions, running a message dialog's
 * second-button action, forwarding to a complaint dialog's send button, clearing a search box,
 * showing an extended-time dialog, and opening a driver-location map for a service. The map branch
 * parses destination JSON, so the whole switch sits in a try whose catch rethrows any throwable
 * unchanged through rethrowUnchecked.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import app.model.LatLngModel;
import app.model.ServiceModel;
import app.servicedetail.ServiceDetailFragment2;
import app.servicedetail.DriverInfoFragment;
import app.task.DriverLocationFragment;
import app.task.ServiceFragment;
import app.ui.MessageDialog;
import app.ui.ComplaintDialog;
import app.ui.ExtendedTimeDialog;
import app.config2.AppPreferences;
import app.databinding.ExpenseBinding;
import app.navigation.Dispatcher;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;


    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0: {
                    MainActivity activity = (MainActivity) target;
                    AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                    // Access is granted only when the stored value is exactly 1. A missing key
                    // reads as 0 and leads to the no-access dialog instead.
                    if (preferences.sharedPreferences.getInt(preferences.serviceRegisterAccessKey, 0) == 1) {
                        Activity current = MyApplication.ActivityProvider.currentActivity();
                        activity.startActivity(new Intent(current, ServiceRegisterActivity.class));
                        return;
                    }

                    MessageDialog dialog = new MessageDialog();
                    dialog.setMessage("شما به بخش ثبت سفر دسترسی ندارید");
                    dialog.setSecondButton(null, "فهمیدم");
                    dialog.show();
                    return;
                }
                case 1: {
                    ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                    activity.checkPermissions();
                    return;
                }
                case 2: {
                    MessageDialog dialog = (MessageDialog) target;
                    // Dismisses first, then runs the second button's action if one is set. With a
                    // null action the click only closes the dialog.
                    dialog.dismiss();
                    MessageDialog.ButtonConfig button = dialog.secondButton;

                    Runnable run = button.action;
                    if (run != null) {
                        run.run();
                        return;
                    }

                    return;
                }
                case 3: {
                    ComplaintDialog dialog = (ComplaintDialog) target;
                    // Triggers the send button's own click handler instead of repeating its logic
                    // here.
                    dialog.getBinding().btnSend.performClick();
                    return;
                }
                case 4: {
                    ServiceFragment f = (ServiceFragment) target;
                    ExpenseBinding binding = f.binding;

                    binding.edtSearch.setText("");
                    return;
                }
                case 5: {
                    DriverInfoFragment f = (DriverInfoFragment) target;
                    ExtendedTimeDialog dialog = new ExtendedTimeDialog();
                    dialog.show(new io.sentry.q0(f));
                    return;
                }
                default: {
                    ServiceDetailFragment2 f = (ServiceDetailFragment2) target;
                    ServiceModel serviceModel = f.serviceModel;
                    // A multiDestination value of 1 takes the multi-stop route. Any other value
                    // opens the single-destination map using the service's statusColor.
                    if (serviceModel.getMultiDestination() == 1) {
                        ArrayList list = new ArrayList();
                        // destinationAddress must be a JSON array of objects with lat and long
                        // fields holding decimal text; for example, {"lat":"35.7","long":"51.4"}
                        // becomes LatLngModel(35.7, 51.4). Non-numeric text throws
                        // NumberFormatException, and invalid JSON throws JSONException.
                        JSONArray array = new JSONArray(serviceModel.destinationAddress);
                        int length = array.length();

                        for (int i = 0; i < length; i++) {
                            JSONObject destObj = array.getJSONObject(i);
                            double lat = Double.parseDouble(destObj.getString("lat"));
                            double lng = Double.parseDouble(destObj.getString("long"));
                            // Destinations are added in array order, so the list keeps the order
                            // stored in the service.
                            list.add(new LatLngModel(lat, lng));
                        }

                        Activity activity = MyApplication.ActivityProvider.currentActivity();
                        Number n2 = serviceModel.driverLatLocation;
                        // The driver's coordinates are Number fields unboxed here, so a null value
                        // throws NullPointerException.
                        double driverLocationLat = n2.doubleValue();
                        n2 = serviceModel.driverLngLocation;
                        double driverLocationLng = n2.doubleValue();
                        LatLng driverLatLng = new LatLng(driverLocationLat, driverLocationLng);
                        String lastLocationTime = serviceModel.driverLastLocationTime;
                        int driverId = serviceModel.driverId;
                        // The origin comes from the service's sourceLocation and is passed to the
                        // fragment together with the destination list.
                        LatLngModel origin = new LatLngModel(serviceModel.sourceLocation.getLatitude(), serviceModel.sourceLocation.getLongitude());
                        // Both branches open DriverLocationFragment through Dispatcher with add(),
                        // giving the same driver position, last-location time and driver id. The
                        // branches differ only in the extra arguments.
                        Dispatcher.createCall(activity, new DriverLocationFragment(driverLatLng, lastLocationTime, driverId, origin, list)).add();
                    } else {
                        Activity activity = MyApplication.ActivityProvider.currentActivity();
                        String color = serviceModel.statusColor;
                        Number n2 = serviceModel.driverLatLocation;
                        double driverLocationLat = n2.doubleValue();
                        n2 = serviceModel.driverLngLocation;
                        double driverLocationLng = n2.doubleValue();
                        LatLng driverLatLng = new LatLng(driverLocationLat, driverLocationLng);
                        String lastLocationTime = serviceModel.driverLastLocationTime;
                        int driverId = serviceModel.driverId;
                        Dispatcher.createCall(activity, new DriverLocationFragment(color, driverLatLng, lastLocationTime, driverId)).add();
                    }

                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The action and target are stored without checks, so a mismatched pair fails only on click
     * with ClassCastException.
     */
    public ServiceClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is, and
        // nothing is ever returned.
        throw (T) th;
    }
}
