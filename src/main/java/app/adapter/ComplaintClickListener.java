/*
 * Accepts a passenger complaint when its row is tapped. The row's accept flipper moves to its
 * second child and is stored on the adapter. Then a request to the complaint-accept endpoint
 * carries the complaint id, and the reply goes to the adapter's shared callback.
 */
package app.adapter;

import android.view.View;
import android.widget.ViewFlipper;

import app.config2.Endpoints;
import app.model.NewComplaintModel;
import app.network.RequestBuilder;

public final class ComplaintClickListener implements View.OnClickListener {
    public final ComplaintAdapter this$0;
    public final ComplaintAdapter.ComplaintViewHolder $holder;
    public final NewComplaintModel $model;

    public ComplaintClickListener(ComplaintAdapter complaintAdapter, ComplaintAdapter.ComplaintViewHolder complaintViewHolder, int i, NewComplaintModel newComplaintModel) {
        this.this$0 = complaintAdapter;
        this.$holder = complaintViewHolder;
        this.$model = newComplaintModel;
    }

    @Override
    public final void onClick(View view) {
        ViewFlipper vfAccept = this.$holder.binding.vfAccept;
        // The adapter keeps only one flipper, so a second tap before the reply replaces the first
        // row's flipper.
        this.this$0.viewFlipper = vfAccept;
        vfAccept.setDisplayedChild(1);
        RequestBuilder request = RequestBuilder.create(Endpoints.PASSENGER_COMPLAINT_ACCEPT_URL);
        request.addParam("complaintId", this.$model.id);
        request.callback = this.this$0.callback;
        request.send();
    }
}
