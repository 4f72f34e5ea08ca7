/*
 * Holds the shared delete-by-serviceId statement that deleteAddress acquires, binds to its single
 * placeholder, runs, and releases.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAddressByServiceQuery extends SharedSQLiteStatement {
    public DeleteAddressByServiceQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from addressTable where serviceId=?";
    }
}
