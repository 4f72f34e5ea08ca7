/*
 * Requests data for a complaint when its row is tapped. The holder is saved on the adapter as the
 * last expanded row and its loading view is shown. Then a fetch goes to the complaint-action
 * endpoint with the complaint id as the path, and the adapter's textCallback receives the reply.
 */
package app.adapter;

import android.view.View;

import app.config2.Endpoints;
import app.model.ComplaintModel;
import app.network.RequestBuilder;

public final class ExpandClickListener implements View.OnClickListener {
    public final ExpandableAdapter this$0;
    public final ExpandableAdapter.ExpandableViewHolder $holder;
    public final ComplaintModel $model;

    public ExpandClickListener(ExpandableAdapter expandableAdapter, ExpandableAdapter.ExpandableViewHolder expandableViewHolder, ComplaintModel complaintModel) {
        this.this$0 = expandableAdapter;
        this.$holder = expandableViewHolder;
        this.$model = complaintModel;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.lastExpandableViewHolder = this.$holder;
        int id = this.$model.complaintId;
        // 0 is View.VISIBLE, so the spinner shows until the callback hides it.
        this.$holder.binding.loadingView.setVisibility(0);
        RequestBuilder request = RequestBuilder.create(Endpoints.PASSENGER_COMPLAINT_ACTION_GET_URL);
        // The int id is passed as text; for example, complaintId 42 becomes "42".
        request.setPath(String.valueOf(id));
        request.callback = this.this$0.textCallback;
        request.fetch();
    }
}
