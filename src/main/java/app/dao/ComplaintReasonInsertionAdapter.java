/*
 * Provides the statement that insertReasons runs for each ComplaintReasonTable: createQuery gives
 * INSERT OR REPLACE into complaintReason. bind fills id, name and isCustomerReason into
 * placeholders 1 to 3.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ComplaintReasonInsertionAdapter extends EntityInsertionAdapter {
    public ComplaintReasonInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `complaintReason` (`id`,`name`,`isCustomerReason`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ComplaintReasonTable complaintReasonTable = (ComplaintReasonTable) entity;
        statement.bindLong(1, (long) complaintReasonTable.id);
        if (complaintReasonTable.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, complaintReasonTable.name);
        }
        // isCustomerReason is widened to long; the reads filter on the stored value 1.
        statement.bindLong(3, (long) complaintReasonTable.isCustomerReason);
    }
}
