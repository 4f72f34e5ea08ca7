/*
 * Supplies the insert statement and per-row binding that insertAddresses runs for each
 * AddressTable: createQuery gives the SQL, and bind copies one entity's fields into its seven
 * placeholders.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class AddressInsertionAdapter extends EntityInsertionAdapter {
    public AddressInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL when addressId is 0, so an entity with addressId 0 inserts NULL
        // and one with 12 inserts 12. INSERT OR IGNORE skips a row that violates a constraint
        // instead of throwing.
        return "INSERT OR IGNORE INTO `addressTable` (`addressId`,`serviceId`,`mongoId`,`sqlId`,`station`,`address`,`isEdited`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        AddressTable addressTable = (AddressTable) entity;
        // Bind indexes 1 to 7 follow the column list order in createQuery().
        statement.bindLong(1, (long) addressTable.addressId);
        statement.bindLong(2, (long) addressTable.serviceId);
        if (addressTable.mongoId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, addressTable.mongoId);
        }
        statement.bindLong(4, (long) addressTable.sqlId);
        if (addressTable.station == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, addressTable.station);
        }
        if (addressTable.address == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, addressTable.address);
        }
        // The boolean is stored as 1 for true and 0 for false, matching the != 0 test used when
        // rows are read back.
        statement.bindLong(7, addressTable.isEdited ? (long) 1 : 0);
    }
}
