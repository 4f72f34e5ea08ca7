/*
 * Reads and writes the carClass table through the RoomDatabase given at construction. Reads run a
 * raw query, map cursor rows, and close the cursor and release the query in finally. getCarClasses
 * returns whole rows, getActiveCarClasses only names, and getCarClassCount a single int.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

/**
 * DAO over the carClass table; inserts run inside one transaction.
 */
public final class CarClassDao_Impl implements CarClassDao {
    /**
     * One adapter, created in the constructor, reused by every insertCarClasses call.
     */
    public final CarClassInsertionAdapter insertAdapter;
    public final RoomDatabase database;

    public CarClassDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new CarClassInsertionAdapter(roomDatabase);
    }

    /**
     * The adapter uses INSERT OR REPLACE, so a row that conflicts with an existing one replaces it
     * instead of aborting the batch.
     */
    @Override
    public final void insertCarClasses(CarClassTable... carClasses) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(carClasses);
            // Reached only when every row was inserted without throwing; endTransaction() in finally runs
            // either way.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row in no specified order, or an empty list when the table is empty.
     */
    @Override
    public final ArrayList getCarClasses() {
        CarClassTable _item;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from carClass", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            ArrayList<CarClassTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int _tmpId = query.getInt(idIndex);
                String _tmpName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                // isActive is passed through as the raw int, not turned into a boolean.
                _item = new CarClassTable(_tmpId, _tmpName, query.getInt(isActiveIndex));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the id of whichever row SQLite yields first under limit 1, or 0 when the table is
     * empty. A nonzero result therefore means the table has rows, though a row whose id is 0 also
     * gives 0.
     */
    @Override
    public final int getCarClassCount() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select id from carClass limit 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final ArrayList getActiveCarClasses() {
        // Only rows with isActive = 1 give their name; a NULL name becomes a null
        // entry.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select name from carClass where isActive = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String _item = query.isNull(0) ? null : query.getString(0);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
