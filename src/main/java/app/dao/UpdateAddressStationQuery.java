/*
 * Holds the shared update that updateAddressStation binds with station, serviceId and mongoId in
 * that order; every matched row also gets isEdited set to 1.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAddressStationQuery extends SharedSQLiteStatement {
    public UpdateAddressStationQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update addressTable set station =? , isEdited=1 where serviceId=? and mongoId=?";
    }
}
