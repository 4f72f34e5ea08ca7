/*
 * Serves complaint reasons from the complaintReason table. Two reads return the rows flagged
 * isCustomerReason=1 sorted by name, one as bare names and one as full rows. insertReasons stores
 * rows through ComplaintReasonInsertionAdapter in one transaction. Reads close the cursor and
 * release the query in finally.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class ComplaintReasonDao_Impl implements ComplaintReasonDao {
    public final ComplaintReasonInsertionAdapter insertAdapter;
    public final RoomDatabase database;

    public ComplaintReasonDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ComplaintReasonInsertionAdapter(roomDatabase);
    }

    @Override
    public final ArrayList getAllReasons() {
        // Only names of rows with isCustomerReason=1, sorted by name; a NULL name becomes a null entry.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select name from complaintReason where isCustomerReason=1 order by name", 0);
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

    /**
     * Returns full rows. When two names are equal, their relative order is not fixed by the SQL,
     * so positional pairing with getAllReasons holds for the names but not necessarily for the
     * ids.
     */
    @Override
    public final ArrayList getCustomerReasons() {
        ComplaintReasonTable _item;
        // Same filter and order as getAllReasons, so positions line up.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from complaintReason where isCustomerReason=1 order by name", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int isCustomerReasonIndex = CursorUtil.getColumnIndexOrThrow(query, "isCustomerReason");
            ArrayList<ComplaintReasonTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int _tmpId = query.getInt(idIndex);
                String _tmpName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                // isCustomerReason is read with getShort and passed to the constructor as is.
                _item = new ComplaintReasonTable(_tmpId, _tmpName, query.getShort(isCustomerReasonIndex));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The adapter uses INSERT OR REPLACE, so a reason that conflicts with a stored row replaces it
     * instead of failing the batch.
     */
    @Override
    public final void insertReasons(ComplaintReasonTable... reasons) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(reasons);
            // Reached only when every reason was inserted without throwing; endTransaction() in finally runs
            // either way.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
