/*
 * Runs after a SetMistakeDialog confirmation. It switches the dialog's flipper to child 1 and
 * builds a request to Endpoints.MISTAKE_ENDPOINT carrying serviceId, voipId and description. The
 * request's callback is set to the dialog's own callback before send.
 */
package app.ui;

import app.config2.Endpoints;
import app.network.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitVoipTask implements Runnable {

    public final SetMistakeDialog owner;

    /**
     * VoipIdClick fills this from its tag field.
     */
    public final int serviceId;

    public final String description;

    public final String voipId;

    public SubmitVoipTask(SetMistakeDialog owner, int serviceId, String description, String voipId) {
        this.owner = owner;
        this.serviceId = serviceId;
        this.description = description;
        this.voipId = voipId;
    }

    @Override
    public final void run() {
        SetMistakeDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String description = this.description;
        Intrinsics.checkNotNullParameter(description, "$description");
        String voipId = this.voipId;
        Intrinsics.checkNotNullParameter(voipId, "$voipId");

        owner.getBinding().flipper.setDisplayedChild(1);
        RequestBuilder builder = RequestBuilder.create(Endpoints.MISTAKE_ENDPOINT);
        builder.putInt("serviceId", serviceId);
        builder.putString("voipId", voipId);
        builder.putString("description", description);
        builder.callback = owner.callback;
        builder.send();
    }
}
