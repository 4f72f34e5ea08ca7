/*
 * Carries several unrelated actions behind one Runnable, chosen by taskType and applied to target,
 * whose type depends on the kind. Kind 1 sends a service registration built from a
 * ServiceRegisterActivity, 2 reloads a SupportActivity, 3 resets a ComplaintAdapter's view
 * flipper, 4 reports an address choice from an EditAddressDialog2, and any other value opens
 * target as a URL. Kind 0 throws. Each kind must be paired with the matching target type, or the
 * cast fails with ClassCastException. Any throwable, checked ones included, leaves run unchanged
 * through sneakyThrow.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ViewAnimator;

import app.adapter.ComplaintAdapter;

import app.config2.Endpoints;

import app.ui.DialogHost;
import app.ui.EditAddressDialog2;
import app.ui.LoadingDialogHelper;

import app.network.RequestBuilder;

import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.activity.SupportActivity;

import java.util.Collections;

import org.json.JSONObject;

public final class AsyncActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 throws, 1 to 4 are the named actions, and every other value,
     * negatives included, falls to the URL branch.
     */
    public final int taskType;
    /**
     * The object the chosen branch casts and acts on; its required type is fixed by taskType, for
     * example a String for the default branch.
     */
    public final Object target;

    public AsyncActionRunnable(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Wrapping the whole switch lets a JSONException from getString, getInt or getBoolean
        // leave run, which cannot declare checked exceptions.
        try {
            switch (taskType) {
                case 0:
                    // Kind 0 needs a Room internal with no public API; nothing posts it.
                    throw new UnsupportedOperationException("Room internals");
                case 1:
                    ServiceRegisterActivity sra = (ServiceRegisterActivity) target;
                    Intrinsics.checkNotNullParameter(sra, "this$0");
                    // The request body is copied from serviceParamObject, which must be filled
                    // before this task runs; if it is unset, an uninitialized-property exception
                    // is thrown.
                    final JSONObject requestJson = sra.serviceParamObject;
                    if (requestJson == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serviceParamObject");
                        throw null;
                    }
                    // Each field is read by key and type, so one absent key or a value of the
                    // wrong type throws before send is reached, and no partial request goes out.
                    final RequestBuilder post = RequestBuilder.post(Endpoints.SERVICE_REGISTER);
                    post.putString("phoneNumber", requestJson.getString("phoneNumber"));
                    post.putString("mobile", requestJson.getString("mobile"));
                    post.putString("customerId", requestJson.getString("customerId"));
                    post.putString("customerName", requestJson.getString("customerName"));
                    post.putString("sourceAddressId", requestJson.getString("sourceAddressId"));
                    post.putString("sourceAddress", requestJson.getString("sourceAddress"));
                    post.putString("sourceStation", requestJson.getString("sourceStation"));
                    // destinations is passed on as the JSONArray itself, not as a string.
                    post.put("destinations", requestJson.getJSONArray("destinations"));
                    post.put("count", requestJson.getInt("count"));
                    post.put("carTypeId", requestJson.getInt("carTypeId"));
                    post.putString("carTypeName", requestJson.getString("carTypeName"));
                    post.put("stopTime", requestJson.getInt("stopTime"));
                    post.put("driverHelp", requestJson.getInt("driverHelp"));
                    post.putString("weight", requestJson.getString("weight"));
                    post.put("costId", requestJson.getInt("costId"));
                    post.put("paymentSide", requestJson.getInt("paymentSide"));
                    post.putString("description", requestJson.getString("description"));
                    post.putString("reservDate", requestJson.getString("reservDate"));
                    post.put("cargoId", requestJson.getInt("cargoId"));
                    post.putString("cargoName", requestJson.getString("cargoName"));
                    post.putString("voipId", requestJson.getString("voipId"));
                    post.putString("fixedMessage", requestJson.getString("fixedMessage"));
                    post.put("returnBack", requestJson.getInt("returnBack"));
                    post.putString("isCreditCustomer", requestJson.getString("isCreditCustomer"));
                    post.put("checkoutId", requestJson.getInt("checkoutId"));
                    post.put("serviceTypeId", requestJson.getInt("serviceTypeId"));
                    post.putString("serviceTypeName", requestJson.getString("serviceTypeName"));
                    post.put("carTypeDefault", requestJson.getInt("carTypeDefault"));
                    post.put("stationDeterminant", requestJson.getBoolean("stationDeterminant"));
                    post.put("carClass", requestJson.getInt("carClass"));
                    post.put("cityId", requestJson.getInt("cityId"));
                    post.put("pricingTaxi", requestJson.getInt("pricingTaxi"));
                    post.put("pricingDelivery", requestJson.getInt("pricingDelivery"));
                    post.put("pricingDriver", requestJson.getInt("pricingDriver"));
                    post.putString("discountCode", requestJson.getString("discountCode"));
                    post.put("editNameFlag", requestJson.getInt("editNameFlag"));
                    post.put("editOriginFlag", requestJson.getInt("editOriginFlag"));
                    // The activity's onLogoutHandler is attached as the listener for this request.
                    post.listener = sra.onLogoutHandler;
                    post.send();
                    // The loading dialog is shown only after send, so an exception while the
                    // request is being built leaves no dialog open.
                    LoadingDialogHelper.show("");
                    return;
                case 2:
                    SupportActivity sa2 = (SupportActivity) target;
                    Intrinsics.checkNotNullParameter(sa2, "this$0");
                    sa2.reload();
                    return;
                case 3:
                    ComplaintAdapter complaintAdapter = (ComplaintAdapter) target;
                    Intrinsics.checkNotNullParameter(complaintAdapter, "this$0");
                    // If the adapter's viewFlipper was never set, this throws instead of skipping
                    // the reset to child 0.
                    final ViewAnimator n = complaintAdapter.viewFlipper;
                    if (n != null) {
                        n.setDisplayedChild(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewFlipper");
                        throw null;
                    }
                    return;
                case 4:
                    EditAddressDialog2 ead = (EditAddressDialog2) target;
                    Intrinsics.checkNotNullParameter(ead, "this$0");
                    final EditAddressDialog2.OnAddressSelectedListener listener = ead.addressChangeLis;
                    if (listener != null) {
                        // The listener gets the dialog's address and the destinations built from
                        // addressCount, and the dialog's flipper then returns to child 0; with no
                        // listener set, nothing is reported and an exception is thrown.
                        listener.onResult(ead.address, ead.buildDestinations(ead.addressCount));
                        ead.getBinding().viewFlipper.setDisplayedChild(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("addressChangeLis");
                        throw null;
                    }
                    return;
                default:
                    // Every taskType other than 0 to 4 treats target as a URL string and opens it
                    // through a new DialogHost.
                    String url = (String) target;
                    Intrinsics.checkNotNullParameter(url, "$url");
                    new DialogHost().openUrl(url);
                    return;
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from the JSON reads, is rethrown as the
            // same object rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
