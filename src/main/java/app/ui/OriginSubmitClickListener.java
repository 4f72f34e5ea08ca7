/*
 * Handles clicks on the edit-address dialog's origin submit control in two stages. The first click
 * only sets the dialog's hasEditedFirst flag and posts an ActionRunnable with code 1 to run 300 ms
 * later. Later clicks check the origin station field, build an origin JSON object, and queue an
 * edit-address request with the determination's ids and the dialog's destination array. A bad
 * station shows a toast and sends nothing. After queueing, the dialog's done listener is told and
 * the dialog is dismissed.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.callbacks.ActionRunnable;
import app.config2.Endpoints;
import ir.cybevik.operator.app.MyApplication;
import app.network.RequestBuilder;
import app.dao.AddressTable;
import app.dao.DeterminationTable;
import app.dao.StationDao;

import java.util.List;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.tracking.KeyboardUtils;

/**
 * Holds the dialog, determination record and address list given at construction; each click reads
 * the dialog's current state and fields again.
 */
public final class OriginSubmitClickListener implements View.OnClickListener {
    public final EditAddressDialog editAddressDialog;
    public final DeterminationTable determinationModel;
    public final List addressList;

    public OriginSubmitClickListener(EditAddressDialog editAddressDialog, DeterminationTable determinationTable, List list) {
        this.editAddressDialog = editAddressDialog;
        this.determinationModel = determinationTable;
        this.addressList = list;
    }

    @Override
    public final void onClick(View view) {
        try {
            EditAddressDialog editAddressDialog = this.editAddressDialog;
            Intrinsics.checkNotNullParameter(editAddressDialog, "this$0");
            DeterminationTable determinationTable = this.determinationModel;
            Intrinsics.checkNotNullParameter(determinationTable, "$determinationModel");
            List list = this.addressList;
            Intrinsics.checkNotNullParameter(list, "$addressList");
            Context context;
            if (editAddressDialog.hasEditedFirst) {
                // The first address's sqlId becomes the origin "id", so the list needs at least
                // one entry once hasEditedFirst is true, or get(0) throws.
                int sqlId = ((AddressTable) list.get(0)).sqlId;
                boolean z;
                CharSequence text = editAddressDialog.getBinding().edtOriginSt.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.edtOriginSt.text");
                // After trimming, " 0 " becomes "0" and counts as missing; the empty check below
                // catches blank input, so z is true for either case.
                z = Intrinsics.areEqual(StringsKt.trim(text).toString(), "0");
                if (!z) {
                    text = editAddressDialog.getBinding().edtOriginSt.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.edtOriginSt.text");
                    z = StringsKt.trim(text).toString().length() == 0;
                }
                String str;
                // On a missing station the field takes focus so the user can fill it in; no
                // request is built.
                if (z) {
                    context = MyApplication.appContext;
                    MyApplication.ActivityProvider.showToast(0, "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0645\u0628\u062f\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    editAddressDialog.getBinding().edtOriginSt.requestFocus();
                    return;
                } else {
                    StationDao stationDao = editAddressDialog.db.stationDao();
                    text = editAddressDialog.getBinding().edtOriginSt.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.edtOriginSt.text");
                    // The trimmed text is parsed and looked up in the local station table; an
                    // unknown number shows a toast and stops without moving focus.
                    if (!stationDao.hasStation(Integer.parseInt(StringsKt.trim(text).toString()))) {
                        context = MyApplication.appContext;
                        MyApplication.ActivityProvider.showToast(0, "\u0645\u0628\u062f\u0627 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0647\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc\u0628\u0627\u0634\u062f\u060c \u0644\u0637\u0641\u0627 \u0627\u0646\u0631\u0627 \u0627\u0635\u0644\u0627\u062d \u06a9\u0646\u06cc\u062f");
                        return;
                    }
                    str = "isEdited";
                    // The origin object carries the dialog's isEdited flag, the trimmed address
                    // text, the parsed station number and the first address's sqlId.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(str, editAddressDialog.isEdited);
                    CharSequence text2 = editAddressDialog.getBinding().edtOrigin.getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "binding.edtOrigin.text");
                    jSONObject.put("address", StringsKt.trim(text2).toString());
                    text = editAddressDialog.getBinding().edtOriginSt.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.edtOriginSt.text");
                    jSONObject.put("station", Integer.parseInt(StringsKt.trim(text).toString()));
                    jSONObject.put("id", sqlId);
                    // The dialog's callback receives the response, and the determination's
                    // mongoId, serviceId and cityCode identify the record being edited.
                    RequestBuilder builder = RequestBuilder.create(Endpoints.EDIT_ADDRESS);
                    builder.callback = editAddressDialog.callback;
                    builder.putString("id", determinationTable.mongoId);
                    builder.put("serviceId", determinationTable.serviceId);
                    builder.put("cityCode", determinationTable.cityCode);
                    builder.put("origin", jSONObject);
                    // createDestinationArray is called twice with the same minCount; a null first
                    // result returns before enqueue, leaving the dialog open and nothing sent.
                    if (editAddressDialog.createDestinationArray(editAddressDialog.minCount) == null) {
                        return;
                    }
                    // This second call builds the array that is actually sent.
                    builder.put("destination", editAddressDialog.createDestinationArray(editAddressDialog.minCount));
                    builder.enqueue();
                    // The listener is told and the dialog dismissed only after enqueue, so the
                    // request is already on its way when the dialog closes.
                    EditAddressDialog.DoneListener doneListener = editAddressDialog.listener;
                    if (doneListener != null) {
                        doneListener.onDone();
                        editAddressDialog.dismissDialog();
                        return;
                    }
                    // A missing listener throws after the request has already been queued.
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            }
            // The first click lands here, so the next click takes the submit branch above.
            editAddressDialog.hasEditedFirst = true;
            // The no-argument Handler binds to the calling thread's looper, which is the UI thread
            // for a click.
            new Handler().postDelayed(new ActionRunnable(1, editAddressDialog), 300);
        } catch (Throwable throwable) {
            // Any Throwable, including JSONException from put, is rethrown as is instead of being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
