/*
 * Submits a lost-item report from LostThingsDialog. It hides the keyboard and rejects an empty
 * description with a toast. Otherwise it shows progress, posts the selected type id, the
 * description, the service id and a voip id of zero, and then closes the dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.config2.Endpoints;
import ir.cybevik.operator.app.MyApplication;
import app.tracking.KeyboardUtils;
import app.network.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitDescriptionClickListener implements View.OnClickListener {
    public final LostThingsDialog lostThingsDialog;
    /**
     * Always 0, because no constructor sets it.
     */
    public final int voipId = 0;
    public final int serviceId;

    public SubmitDescriptionClickListener(LostThingsDialog lostThingsDialog, int i) {
        this.lostThingsDialog = lostThingsDialog;
        this.serviceId = i;
    }

    @Override
    public final void onClick(View view) {
        LostThingsDialog lostThingsDialog = this.lostThingsDialog;
        Intrinsics.checkNotNullParameter(lostThingsDialog, "this$0");
        KeyboardUtils.hideKeyboard();
        String trim = lostThingsDialog.getBinding().edtDescription.getText().toString();
        // The text is not trimmed, so a description made only of spaces passes this check.
        if (trim.length() == 0) {
            Context context = MyApplication.appContext;
            MyApplication.ActivityProvider.showToast(0, "\u0644\u0637\u0641\u0627 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
            return;
        }
        lostThingsDialog.getBinding().viewFlipper.setDisplayedChild(1);
        LoadingDialogHelper.show("");
        RequestBuilder builder = RequestBuilder.create(Endpoints.LOST_THING);
        builder.put("typeId", lostThingsDialog.selectedId);
        builder.putString("description", trim);
        builder.put("serviceId", this.serviceId);
        builder.put("voipId", this.voipId);
        builder.callback = lostThingsDialog.callback;
        builder.execute();
        // Dismissed right after execute without waiting for the reply. The response goes to the
        // dialog's callback object.
        lostThingsDialog.dismiss();
    }
}
