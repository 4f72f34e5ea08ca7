/*
 * Marks one announcement as seen when its button is tapped: the model's seen flag is set locally,
 * a mark-seen request with the announcement id is sent through the adapter's shared callback, and
 * the holder's seen button is hidden.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;

import app.config2.Endpoints;
import app.model.AnnouncementModel;

import app.network.RequestBuilder;

public final class AnnouncementClickListener implements View.OnClickListener {
    public final AnnouncementModel announcement;
    public final AnnouncementAdapter owner;
    public final AnnouncementAdapter.AnnouncementViewHolder holder;

    public AnnouncementClickListener(final AnnouncementModel announcement, final AnnouncementAdapter owner, final AnnouncementAdapter.AnnouncementViewHolder holder) {
        this.announcement = announcement;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        // The flag is set before the request, so the model reads as seen even if the request
        // fails.
        announcement.seen = true;
        var requestBuilder = RequestBuilder.create(Endpoints.MARK_NEWS_SEEN);
        requestBuilder.addParam("newsId", announcement.id);
        requestBuilder.callback = owner.callback;
        requestBuilder.send();
        ((Button) holder.binding.btnSeen).setVisibility(View.GONE);
    }
}
