/*
 * On a tap, turns the bound station's code into text with String.valueOf and passes it to the
 * adapter's listener through onStationSelected. The model is fixed when the listener is built, so
 * a tap always reports that model's station.
 */
package app.adapter;

import android.view.View;

import app.model.StationInfoModel;
import app.ui.DescriptionSender;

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
        this.this$0.getListener().onStationSelected(stationCode);
    }
}
