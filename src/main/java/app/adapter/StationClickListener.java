package app.adapter;

import android.view.View;

import app.model.StationInfoModel;
import app.ui.DescriptionSender;
import app.ui.DescriptionSender$Handler;
import io.sentry.y_2;

/**
 * Sends the tapped station's code to the sender's listener as a string, then hides the sender.
 */
public final class StationClickListener implements View.OnClickListener {
    public final StationInfoAdapter this$0;
    public final StationInfoModel $stationInfoModel;

    public StationClickListener(StationInfoAdapter stationInfoAdapter, StationInfoModel stationInfoModel) {
        this.this$0 = stationInfoAdapter;
        this.$stationInfoModel = stationInfoModel;
    }

    @Override
    public final void onClick(View view) {
        String stationCode = String.valueOf(this.$stationInfoModel.stationCode);
        DescriptionSender descriptionSender = ((DescriptionSender$Handler) ((y_2) this.this$0.listener).a).this$0;
        // Taps are ignored while the sender is inactive, so a tap that arrives after it closes
        // selects nothing.
        if (descriptionSender.active) {
            descriptionSender.listener.onSelected(stationCode);
            DescriptionSender.hide();
        }
    }
}
