/*
 * Gives CarClassDao_Impl the INSERT OR REPLACE statement for carClass. It binds one
 * CarClassTable's id, name and isActive to the three placeholders in that order.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class CarClassInsertionAdapter extends EntityInsertionAdapter {
    public CarClassInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `carClass` (`id`,`name`,`isActive`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        CarClassTable carClassTable = (CarClassTable) entity;
        statement.bindLong(1, (long) carClassTable.id);
        // name is the only nullable field and binds SQL NULL when missing; id and isActive are
        // ints widened to long.
        if (carClassTable.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, carClassTable.name);
        }
        statement.bindLong(3, (long) carClassTable.isActive);
    }
}
