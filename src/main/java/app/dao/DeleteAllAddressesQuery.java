/*
 * Holds the shared statement that empties addressTable; it has no placeholders, so
 * deleteAllAddresses runs it without binding.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllAddressesQuery extends SharedSQLiteStatement {
    public DeleteAllAddressesQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from addressTable";
    }
}
