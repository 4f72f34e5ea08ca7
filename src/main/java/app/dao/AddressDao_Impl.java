/*
 * Maps rows of addressTable to AddressTable objects and runs inserts, deletes and an update on it
 * through the RoomDatabase given at construction. Each read builds a RoomSQLiteQuery, binds its
 * argument and runs it on the database. It copies the cursor rows into AddressTable objects, then
 * closes the cursor and releases the query in finally. Each write acquires a statement from one of
 * the helper objects made once in the constructor, binds it, runs it between beginTransaction and
 * endTransaction, then hands the statement back. Every DAO method calls
 * assertNotSuspendingTransaction before it touches the database.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class AddressDao_Impl implements AddressDao {
    /**
     * Created once in the constructor and reused by every insertAddresses call; it supplies the
     * INSERT OR IGNORE statement and the per-entity binding.
     */
    public final AddressInsertionAdapter insertAdapter;
    /**
     * The three statement holders are shared: each write method acquires its statement, uses it,
     * and releases it in finally so the next call can reuse it.
     */
    public final DeleteAllAddressesQuery deleteAllAdapter;
    public final DeleteAddressByServiceQuery deleteByServiceAdapter;
    public final UpdateAddressStationQuery updateStationAdapter;
    /**
     * All reads, transactions and statement holders use this one database.
     */
    public final RoomDatabase database;

    public AddressDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new AddressInsertionAdapter(roomDatabase);
        this.deleteAllAdapter = new DeleteAllAddressesQuery(roomDatabase);
        this.deleteByServiceAdapter = new DeleteAddressByServiceQuery(roomDatabase);
        this.updateStationAdapter = new UpdateAddressStationQuery(roomDatabase);
    }

    /**
     * Inserts every given row inside one transaction, so an exception from any row leaves the
     * transaction unmarked and endTransaction rolls back the rows already inserted. A row that
     * breaks a constraint is skipped by the adapter's INSERT OR IGNORE rather than throwing.
     */
    @Override
    public final void insertAddresses(AddressTable... addresses) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(addresses);
            // setTransactionSuccessful() is reached only when every insert returned without throwing; endTransaction() in finally runs
            // either way.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns all rows for serviceId, ordered by addressId ascending, and an empty list, never
     * null, when nothing matches. distinct drops rows that are equal in every column.
     */
    @Override
    public final ArrayList getAddressesByServiceId(int serviceId) {
        AddressTable _item;
        // The second argument to acquire is the number of ? placeholders; bindLong indexes start
        // at 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select distinct * from addressTable where serviceId=? order by addressId ASC", 1);
        acquire.bindLong(1, serviceId);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            // Indexes are looked up by column name once before the loop. getColumnIndexOrThrow
            // throws if the result lacks a column, so a renamed column fails here rather than
            // reading the wrong field.
            int addressIdIndex = CursorUtil.getColumnIndexOrThrow(query, "addressId");
            int serviceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "serviceId");
            int mongoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mongoId");
            int sqlIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sqlId");
            int stationIndex = CursorUtil.getColumnIndexOrThrow(query, "station");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(query, "address");
            int isEditedIndex = CursorUtil.getColumnIndexOrThrow(query, "isEdited");
            // Capacity is taken from getCount() so the list does not grow while rows are added.
            ArrayList<AddressTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int _tmpAddressId = query.getInt(addressIdIndex);
                int _tmpServiceId = query.getInt(serviceIdIndex);
                // Text columns check isNull and keep SQL NULL as null; the int columns are read
                // with getInt without such a check.
                String _tmpMongoId = query.isNull(mongoIdIndex) ? null : query.getString(mongoIdIndex);
                int _tmpSqlId = query.getInt(sqlIdIndex);
                String _tmpStation = query.isNull(stationIndex) ? null : query.getString(stationIndex);
                String _tmpAddress = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                int _tmpIsEdited = query.getInt(isEditedIndex);
                // isEdited is stored as an integer: 0 becomes false and any other value, such as
                // the 1 written by updateAddressStation, becomes true.
                _item = new AddressTable(_tmpAddressId, _tmpServiceId, _tmpMongoId, _tmpSqlId, _tmpStation, _tmpAddress, _tmpIsEdited != 0);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            // Runs even when row mapping throws, so the cursor is always closed and release() always
            // called.
            query.close();
            acquire.release();
        }
    }

    /**
     * Binds the argument to serviceId and keeps rows whose mongoId compares equal to 0, then maps
     * only the first row the cursor yields. If several rows match, the rest are ignored, and null
     * is returned when none do.
     */
    @Override
    public final AddressTable getAddressById(int serviceId) {
        AddressTable addressTable;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from addressTable where serviceId=? and mongoId=0", 1);
        acquire.bindLong(1, serviceId);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            int addressIdIndex = CursorUtil.getColumnIndexOrThrow(query, "addressId");
            int serviceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "serviceId");
            int mongoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mongoId");
            int sqlIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sqlId");
            int stationIndex = CursorUtil.getColumnIndexOrThrow(query, "station");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(query, "address");
            int isEditedIndex = CursorUtil.getColumnIndexOrThrow(query, "isEdited");
            // moveToFirst returns false on an empty result, which takes the null branch.
            if (query.moveToFirst()) {
                int _tmpAddressId = query.getInt(addressIdIndex);
                int _tmpServiceId = query.getInt(serviceIdIndex);
                String _tmpMongoId = query.isNull(mongoIdIndex) ? null : query.getString(mongoIdIndex);
                int _tmpSqlId = query.getInt(sqlIdIndex);
                String _tmpStation = query.isNull(stationIndex) ? null : query.getString(stationIndex);
                String _tmpAddress = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                int _tmpIsEdited = query.getInt(isEditedIndex);
                addressTable = new AddressTable(_tmpAddressId, _tmpServiceId, _tmpMongoId, _tmpSqlId, _tmpStation, _tmpAddress, _tmpIsEdited != 0);
            } else {
                addressTable = null;
            }
            return addressTable;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The int argument is bound to the sqlId placeholder; no serviceId condition is applied.
     */
    @Override
    public final AddressTable getAddressBySqlId(int serviceId) {
        AddressTable addressTable;
        // Matches the row with the given sqlId; first row or null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from addressTable where sqlId=?", 1);
        acquire.bindLong(1, serviceId);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            int addressIdIndex = CursorUtil.getColumnIndexOrThrow(query, "addressId");
            int serviceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "serviceId");
            int mongoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mongoId");
            int sqlIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sqlId");
            int stationIndex = CursorUtil.getColumnIndexOrThrow(query, "station");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(query, "address");
            int isEditedIndex = CursorUtil.getColumnIndexOrThrow(query, "isEdited");
            if (query.moveToFirst()) {
                int _tmpAddressId = query.getInt(addressIdIndex);
                int _tmpServiceId = query.getInt(serviceIdIndex);
                String _tmpMongoId = query.isNull(mongoIdIndex) ? null : query.getString(mongoIdIndex);
                int _tmpSqlId = query.getInt(sqlIdIndex);
                String _tmpStation = query.isNull(stationIndex) ? null : query.getString(stationIndex);
                String _tmpAddress = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                int _tmpIsEdited = query.getInt(isEditedIndex);
                addressTable = new AddressTable(_tmpAddressId, _tmpServiceId, _tmpMongoId, _tmpSqlId, _tmpStation, _tmpAddress, _tmpIsEdited != 0);
            } else {
                addressTable = null;
            }
            return addressTable;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns rows for serviceId whose mongoId is not 0, with no ORDER BY and no distinct, so row
     * order is whatever SQLite yields. Within one service it is the complement of getAddressById's
     * mongoId=0 filter. The exception is a row with NULL mongoId, which matches neither, since
     * comparisons with NULL are never true.
     */
    @Override
    public final ArrayList getAddressesByCityId(int serviceId) {
        AddressTable _item;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from addressTable where serviceId=? and mongoId<>0 ", 1);
        acquire.bindLong(1, serviceId);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            int addressIdIndex = CursorUtil.getColumnIndexOrThrow(query, "addressId");
            int serviceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "serviceId");
            int mongoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mongoId");
            int sqlIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sqlId");
            int stationIndex = CursorUtil.getColumnIndexOrThrow(query, "station");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(query, "address");
            int isEditedIndex = CursorUtil.getColumnIndexOrThrow(query, "isEdited");
            ArrayList<AddressTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int _tmpAddressId = query.getInt(addressIdIndex);
                int _tmpServiceId = query.getInt(serviceIdIndex);
                String _tmpMongoId = query.isNull(mongoIdIndex) ? null : query.getString(mongoIdIndex);
                int _tmpSqlId = query.getInt(sqlIdIndex);
                String _tmpStation = query.isNull(stationIndex) ? null : query.getString(stationIndex);
                String _tmpAddress = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                int _tmpIsEdited = query.getInt(isEditedIndex);
                _item = new AddressTable(_tmpAddressId, _tmpServiceId, _tmpMongoId, _tmpSqlId, _tmpStation, _tmpAddress, _tmpIsEdited != 0);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Counts rows across all services whose station compares equal to 0. count(*) without GROUP BY
     * yields exactly one row, so the 0 fallback covers only a cursor that unexpectedly has no
     * rows.
     */
    @Override
    public final int getAddressCount() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) from addressTable where station=0", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Empties addressTable in a transaction; the shared statement is acquired before
     * beginTransaction.
     */
    @Override
    public final void deleteAllAddresses() {
        this.database.assertNotSuspendingTransaction();
        DeleteAllAddressesQuery deleteAllAddressesQuery = this.deleteAllAdapter;
        // release(acquire) runs in finally after endTransaction(), whether or not the delete throws.
        SupportSQLiteStatement acquire = deleteAllAddressesQuery.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; that value is discarded.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteAllAddressesQuery.release(acquire);
        }
    }

    /**
     * Sets station and isEdited=1 on rows matching serviceId and mongoId, in a transaction. Bind
     * positions follow the placeholders of UpdateAddressStationQuery: station is 1, serviceId 2,
     * mongoId 3.
     */
    @Override
    public final void updateAddressStation(String mongoId, int serviceId, String station) {
        this.database.assertNotSuspendingTransaction();
        UpdateAddressStationQuery updateAddressStationQuery = this.updateStationAdapter;
        SupportSQLiteStatement acquire = updateAddressStationQuery.acquire();
        acquire.bindString(1, station);
        acquire.bindLong(2, serviceId);
        // A null mongoId binds NULL, and mongoId=NULL is never true in SQL, so such a call updates
        // no rows.
        if (mongoId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, mongoId);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement goes back to its holder, so the shared
            // statement is not handed on while its update is still uncommitted.
            this.database.endTransaction();
            updateAddressStationQuery.release(acquire);
        }
    }

    /**
     * Deletes every row with the given serviceId. The statement is bound before the transaction
     * begins, and a serviceId with no rows removes nothing without error.
     */
    @Override
    public final void deleteAddress(int serviceId) {
        this.database.assertNotSuspendingTransaction();
        DeleteAddressByServiceQuery deleteAddressByServiceQuery = this.deleteByServiceAdapter;
        SupportSQLiteStatement acquire = deleteAddressByServiceQuery.acquire();
        acquire.bindLong(1, serviceId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteAddressByServiceQuery.release(acquire);
        }
    }

    /**
     * Works like getAddressCount but is limited to one serviceId. For example, three rows for
     * service 5, two of them with station equal to 0, give 2 for serviceId 5.
     */
    @Override
    public final int getAddressCountByServiceId(int serviceId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) from addressTable where serviceId=? and station=0", 1);
        acquire.bindLong(1, serviceId);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
