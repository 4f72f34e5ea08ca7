package app.dao;

import app.core.u_2;
import app.core.y_2;

public final class UpdateAddressStationQuery extends y_2 {
    public UpdateAddressStationQuery(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Placeholders in order: station, serviceId, mongoId; updated rows are also marked
        // isEdited=1.
        return "update addressTable set station =? , isEdited=1 where serviceId=? and mongoId=?";
    }
}
