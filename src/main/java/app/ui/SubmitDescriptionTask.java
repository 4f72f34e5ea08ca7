/*
 * Sends a complaint description for a service: it shows a loading dialog with an empty message,
 * then posts the service id, a fixed voipId of "0" and the text to SEND_DESCRIPTION. The reply is
 * handled by the ComplaintDialog2's requestCallback.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitDescriptionTask implements Runnable {
    public final app.ui.ComplaintDialog2 dialog;
    public final int serviceId;
    public final String description;

    public SubmitDescriptionTask(app.ui.ComplaintDialog2 dialog, int serviceId, String description) {
        this.dialog = dialog;
        this.serviceId = serviceId;
        this.description = description;
    }

    @Override
    public final void run() {
        app.ui.ComplaintDialog2 dialog = this.dialog;
        String description = this.description;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Fails at once on a null description, before the loading dialog appears.
        Intrinsics.checkNotNullParameter(description, "$description");
        LoadingDialogHelper.show("");
        app.network.RequestBuilder builder = app.network.RequestBuilder.create(app.config2.Endpoints.SEND_DESCRIPTION);
        builder.putInt("serviceId", serviceId);
        builder.putString("voipId", "0");
        builder.putString("description", description);
        builder.callback = dialog.requestCallback;
        builder.send();
    }
}
