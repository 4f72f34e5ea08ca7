/*
 * Sends a request when run: it reads the description text and selectedId from the owner dialog at
 * that moment, shows the flipper's child 1, and posts typeId, name, mobile, description and cityId
 * to SUBMIT_REQUEST, with the dialog's listener taking the response.
 */
package app.ui;

import app.network.RequestBuilder;
import app.config2.Endpoints;

public final class SubmitRequestTask implements Runnable {
    public final HireDialog owner;
    public final String name;
    public final String mobile;
    public final int cityId;

    public SubmitRequestTask(HireDialog owner, String name, String mobile, int cityId) {
        this.owner = owner;
        this.name = name;
        this.mobile = mobile;
        this.cityId = cityId;
    }
    @Override
    public final void run() {
        HireDialog owner = this.owner;
        String name = this.name;
        String mobile = this.mobile;
        // Read when run rather than at construction, so edits made while the message dialog was
        // open are included.
        String description = owner.getBinding().descriptionInput.getText().toString();
        int typeId = owner.selectedId;

        // Switched before send() so child 1 is visible while the request runs.
        owner.getBinding().flipper.setDisplayedChild(1);

        RequestBuilder request = RequestBuilder.create(Endpoints.SUBMIT_REQUEST);
        request.addInt("typeId", typeId);
        request.addString("name", name);
        request.addString("mobile", mobile);
        request.addString("description", description);
        request.addInt("cityId", cityId);
        // Assigned before send() so the response reaches the dialog's listener.
        request.responseListener = owner.listener;
        request.send();
    }
}
