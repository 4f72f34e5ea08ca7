/*
 * Handles server responses for a screen: it reads the raw body from args[0], parses it as JSON and
 * updates the owner. Kind 0, for the activity, clears a stored flag and deactivates the saved SIP
 * number on success, or offers a retry dialog otherwise. Kind 1 shows a driver's last position on
 * a DriverLocationFragment and how long ago it was saved. Any other kind rebuilds a
 * NewComplaintFragment's list and broadcasts its size. Each branch catches exceptions, prints them
 * and reports them to Sentry.
 */
package app.callbacks;

import io.sentry.Sentry;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.ComplaintAdapter;
import app.complaint.NewComplaintFragment;
import app.complaint.ReloadCallback;
import app.config2.AppPreferences;
import app.config2.Endpoints;
import databinding.FragmentDriverLocationBinding;
import app.model.LatLngModel;
import app.model.NewComplaintModel;
import app.network.RequestBuilder;
import app.push.ErrorReporter;
import app.task.DriverLocationFragment;
import app.ui.MessageDialog;
import app.util.DateUtils;
import app.util.Formatter;

public final class ResponseRunnable2 implements Runnable {

    // selects which response handler in run() is executed
    public final int kind;

    /**
     * The screen being updated; run() casts it to the type its kind requires.
     */
    public final Object owner;

    /**
     * Only args[0], the response body, is read, through toString() or String.valueOf().
     */
    public final Object[] args;

    /**
     * This constructor always sets kind 0, the branch that expects a ServiceRegisterActivity
     * owner.
     */
    public ResponseRunnable2(ServiceRegisterActivity owner, Object[] args) {
        this.kind = 0;
        this.args = args;
        this.owner = owner;
    }

    /**
     * Fragment owners pass their kind explicitly: 1 selects the driver-location handler and any
     * value other than 0 selects the complaint-list handler. Kind 0 casts the owner to
     * ServiceRegisterActivity outside the try block.
     */
    public ResponseRunnable2(Fragment owner, Object[] args, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
    }


    @Override
    public final void run() {
        switch (kind) {
        case 1: {
            DriverLocationFragment this$0 = (DriverLocationFragment) owner;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Object[] it = args;
            Intrinsics.checkNotNullParameter(it, "$args");
            try {
                FragmentDriverLocationBinding obj = this$0.binding;
                if (obj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading animation is stopped before parsing, so it also ends when the reply
                // reports failure and the method returns early.
                obj.imgLoading.clearAnimation();
                String str = String.valueOf(it[0]);
                JSONObject jObj = new JSONObject(str);
                boolean success = jObj.getBoolean("success");
                // getString throws JSONException when message is absent, which sends control to
                // the catch block.
                jObj.getString("message");
                // An unsuccessful reply changes nothing else on screen.
                if (!success)
                    return;
                jObj = jObj.getJSONObject("data");
                double lat = jObj.getDouble("lat");

                double lng = jObj.getDouble("long");
                String saveDate = jObj.getString("saveDate");

                Intrinsics.checkNotNullExpressionValue(saveDate, "saveDate");
                this$0.address = saveDate;
                // A route from the driver to the origin through locations is drawn only when both
                // originLocation and locations are set; if either is missing, only the driver's
                // position is shown.
                if (this$0.originLocation != null) {

                    ArrayList<LatLngModel> locations = this$0.locations;
                    if (locations != null) {
                        LatLng driverPoint = new LatLng(lat, lng);

                        LatLngModel latLngModel = this$0.originLocation;
                        if (latLngModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("originLocation");
                            throw null;
                        }

                        this$0.showRoute(driverPoint, latLngModel, locations);
                    }
                    else {

                        LatLng position = new LatLng(lat, lng);

                        this$0.showDriverPosition(position);
                    }
                }
                else {
                    LatLng position = new LatLng(lat, lng);

                    this$0.showDriverPosition(position);
                }
                FragmentDriverLocationBinding r3 = this$0.binding;
                if (r3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The label shows the time elapsed since saveDate, parsed with a null second
                // argument, in the form Formatter gives it.
                r3.tvLastUpdate.setText(Formatter.formatElapsedTime(DateUtils.elapsedSince(DateUtils.parse(saveDate, null))));
            }
            catch (Exception ee) {
                // On any failure, such as bad JSON, a missing key or a null args[0] becoming
                // "null", the error is logged and reported and the animation is cleared again.
                ee.printStackTrace();
                Sentry.captureException(ee);
                FragmentDriverLocationBinding r4 = this$0.binding;
                if (r4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                r4.imgLoading.clearAnimation();
            }
            return;
        }
        case 0: {
            ServiceRegisterActivity this$0 = (ServiceRegisterActivity) owner;
            Object[] it = args;
            Intrinsics.checkNotNullParameter(it, "$args");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            try {
                // A null args[0] throws NullPointerException here, which the catch below handles
                // the same way as a parse error.
                String str = it[0].toString();
                boolean success = (new JSONObject(str)).getBoolean("success");
                if (success) {
                    Context context = MyApplication.context;
                    // The boolean under the preferences' activeKey is set to false and committed
                    // synchronously before the deactivation request goes out.
                    AppPreferences pr = MyApplication.Companion.getPreferences();
                    String key = pr.activeKey;
                    SharedPreferences.Editor editor = pr.editor;
                    editor.putBoolean(key, false);
                    editor.commit();
                    String sipNumber = MyApplication.Companion.getPreferences().getSipNumber();
                    boolean debugFlag = ServiceRegisterActivity.debugFlag;
                    // The deactivation result is delivered to the activity's onSuccessHandler.
                    RequestBuilder request = RequestBuilder.create(Endpoints.DEACTIVATE_SIP);
                    request.addString("sipNumber", sipNumber);
                    request.callback = this$0.onSuccessHandler;
                    request.send();
                }
                else {

                    MessageDialog dialog = new MessageDialog();
                    String msg = "خطایی رخ داده";
                    dialog.setMessage(msg);
                    msg = "تلاش مجدد";

                    // On a failed reply, the retry button gets c0_2 with kind 1 and the activity,
                    // and the close button gets DialogRunnable kind 0.
                    dialog.setPositiveButton(new io.sentry.android.core.c0_2(1, this$0), msg);
                    String closeBtnTitle = "بستن";

                    dialog.setNegativeButton(new DialogRunnable(0), closeBtnTitle);
                    dialog.show();

                }
            }
            catch (Exception ee) {

                ee.printStackTrace();
                Sentry.captureException(ee);
                String str = "RegisterServiceActivity class, setDeActivate method ";
                // Besides Sentry, the error goes to ErrorReporter, tagged with a fixed location
                // string.
                ErrorReporter.report(ee, str);
            }
            return;
        }
        default: {

            NewComplaintFragment this$0 = (NewComplaintFragment) owner;
            Object[] it = args;
            Intrinsics.checkNotNullParameter(this$0, "this$0");

            Intrinsics.checkNotNullParameter(it, "$args");
            // The refresh spinner is stopped before anything that can throw, so it ends on every
            // path.
            this$0.getBinding().swipeRefreshLayout.setRefreshing(false);
            try {
                // The list is replaced by a new empty one for each response, so entries from an
                // earlier load never carry over.
                this$0.complaintModels = new ArrayList<>();
                // The flipper shows child 1 while parsing. It ends on 1 when there are items, 2
                // when there are none, and 3 on an error reply or an exception.
                this$0.getBinding().viewFlipper.setDisplayedChild(1);
                String str = String.valueOf(it[0]);
                JSONObject jObj = new JSONObject(str);

                boolean success = jObj.getBoolean("success");
                if (success) {
                    JSONArray arr_2 = jObj.getJSONArray("data");
                    int length = arr_2.length();
                    // Each entry supplies only its id and saveDate. A missing key aborts the loop,
                    // and the screen falls to page 3 with whatever was added so far.
                    for (int i = 0; i < length; i = i + 1) {
                        JSONObject dataObj = arr_2.getJSONObject(i);
                        int id = dataObj.getInt("id");
                        String saveDate = dataObj.getString("saveDate");
                        Intrinsics.checkNotNullExpressionValue(saveDate, "dataObj.getString(\"saveDate\")");
                        NewComplaintModel model = new NewComplaintModel(id, saveDate);
                        ArrayList<NewComplaintModel> complaintModels = this$0.complaintModels;
                        if (complaintModels == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("complaintModels");
                            throw null;
                        }
                        complaintModels.add(model);
                    }
                    ArrayList<NewComplaintModel> complaintModels_2 = this$0.complaintModels;
                    if (complaintModels_2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("complaintModels");
                        throw null;
                    }
                    int size = complaintModels_2.size();
                    // An empty data array shows page 2; otherwise a new ComplaintAdapter over the
                    // list, with a ReloadCallback for this fragment, is set on the RecyclerView.
                    if (size == 0) {
                        this$0.getBinding().viewFlipper.setDisplayedChild(2);
                    }
                    else {
                        ArrayList<NewComplaintModel> complaintModels_3 = this$0.complaintModels;
                        if (complaintModels_3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("complaintModels");
                            throw null;
                        }
                        this$0.complaintAdapter = new ComplaintAdapter(complaintModels_3,
                                new ReloadCallback(this$0));
                        this$0.getBinding().viewFlipper.setDisplayedChild(1);
                        RecyclerView r1_2 = this$0.getBinding().recyclerView;
                        ComplaintAdapter complaintAdapter = this$0.complaintAdapter;
                        if (complaintAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("complaintAdapter");
                            throw null;
                        }
                        r1_2.setAdapter(complaintAdapter);
                    }

                    Context context = MyApplication.context;
                    // The broadcaster is fetched for the application context and stored on the
                    // fragment before it is used.
                    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(MyApplication.Companion.getContext());

                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(MyApplication.appContext)");
                    this$0.broadcaster = instance;
                    String str_2 = "newComplaintCount";
                    Intent intent = new Intent(str_2);

                    ArrayList<NewComplaintModel> complaintModels_4 = this$0.complaintModels;
                    if (complaintModels_4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("complaintModels");
                        throw null;
                    }
                    int size_2 = complaintModels_4.size();
                    str_2 = "newComplaintCount";
                    // The count is broadcast locally for empty lists too; for example, data []
                    // sends newComplaintCount = 0.
                    intent.putExtra(str_2, size_2);
                    LocalBroadcastManager broadcastManager = this$0.broadcaster;
                    if (broadcastManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("broadcaster");
                        throw null;
                    }
                    broadcastManager.sendBroadcast(intent);
                }
                else {
                    // A reply with success false sends no broadcast.
                    this$0.getBinding().viewFlipper.setDisplayedChild(3);

                }
            }
            catch (Exception ee) {
                ee.printStackTrace();
                Sentry.captureException(ee);
                this$0.getBinding().viewFlipper.setDisplayedChild(3);

            }
            return;
        }
        }
    }
}
