/*
 * Keeps determination rows through Room. Inserts go through an insertion adapter, and the two
 * deletes use shared prepared statements held in fields, each run inside its own transaction.
 * Reads are single-row or single-value queries: whether a serviceId exists, the row count, a name
 * found through a join with cityTable, and the row with the smallest myKey. The constructor builds
 * the adapter and both statements from the one database, so all of them run against it.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the determination table. Every query closes its cursor and calls release() on its
 * query in a finally block, so both early returns and exceptions release them.
 */
public final class DeterminationDaoImpl implements DeterminationDao {
   public final RoomDatabase __db;
   public final DeterminationInsertionAdapter __insertionAdapterOfDetermination;
   /**
    * Prepared once. acquire() hands out its delete statement and release() gives it back, so the
    * two calls must pair around each use.
    */
   public final DeterminationDeleteAll __preparedStmtOfDeleteAllDeterminations;
   /**
    * Prepared once with a single serviceId placeholder, which deleteDetermination binds before
    * running the statement.
    */
   public final DeterminationDeleteByService __preparedStmtOfDeleteDetermination;

   public DeterminationDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfDetermination = new DeterminationInsertionAdapter(__db);
      this.__preparedStmtOfDeleteAllDeterminations = new DeterminationDeleteAll(__db);
      this.__preparedStmtOfDeleteDetermination = new DeterminationDeleteByService(__db);
      new AtomicBoolean(false);
   }

   @Override
   public final void insertDeterminations(final DeterminationTable... determinations) {
      // setTransactionSuccessful() is reached only when insert() returns normally, and endTransaction() runs in finally even when insert()
      // throws. Passing zero rows still runs the whole transaction sequence.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfDetermination.insert(determinations);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Deletes every row. The statement comes from acquire() before beginTransaction() and goes back through release(statement)
    * after endTransaction(), in finally, whether or not executing it throws.
    */
   @Override
   public final void deleteAllDeterminations() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllDeterminations.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAllDeterminations.release(statement);
      }

   }

   /**
    * Returns true when at least one row has this serviceId. For example, two rows with serviceId 5
    * make EXISTS yield 1, so the result is true.
    */
   @Override
   public final boolean hasDetermination(final int serviceId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM determination WHERE serviceId =?)", 1);
      query.bindLong(1, (long)serviceId);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      boolean exists;
      try {
         // SELECT EXISTS always yields one row, so this branch is only a guard. The early return
         // still runs the finally block.
         if (!cursor.moveToFirst()) {
            return false;
         }

         // EXISTS yields 0 or 1, and any nonzero value counts as true.
         int value = cursor.getInt(0);
         exists = false;
         if (value != 0) {
            exists = true;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return exists;
   }

   @Override
   public final void deleteDetermination(final int serviceId) {
      this.__db.assertNotSuspendingTransaction();
      // serviceId is bound to the single placeholder before beginTransaction() is called. With no matching row
      // nothing is deleted and no error is raised.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteDetermination.acquire();
      statement.bindLong(1, (long)serviceId);
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteDetermination.release(statement);
      }

   }

   @Override
   public final int getDeterminationCount() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from determination", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      int count;
      try {
         // count(*) returns one row even for an empty table, so 0 normally comes back through this
         // branch. The fallback below covers a cursor with no row.
         if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
            return count;
         }

         count = 0;
      } finally {
         cursor.close();
         query.release();
      }

      return count;
   }

   @Override
   public final String getVoipLink(final int cityCode) {
      // Returns the name column of cityTable for the city whose id equals a determination's
      // cityCode. The WHERE clause tests the determination side, so only cities with a matching
      // determination row remain. With several matches, the first row is taken.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select name from cityTable left join determination on cityTable.id = determination.cityCode where determination.cityCode =? ", 1);
      query.bindLong(1, (long)cityCode);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      String name;
      try {
         // No row and a NULL name both give null.
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            name = cursor.getString(0);
         } else {
            name = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return name;
   }

   @Override
   public final DeterminationTable getLatestDetermination() {
      // Ascending order with limit 1 picks the row with the smallest myKey. For example, keys 3, 8
      // and 12 give the row with key 3.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from determination order by myKey ASC limit 1", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      DeterminationTable determination;
      try {
         // All eight column positions are looked up before the cursor moves, so a missing column
         // throws even when the table is empty.
         int myKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "myKey");
         int serviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
         int mongoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mongoId");
         int priceableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceable");
         int cityCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityCode");
         int voipIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voipId");
         int voipLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voipLink");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         // An empty table gives null, not an exception.
         if (!cursor.moveToFirst()) {
            return null;
         }

         // Integer columns are read with getInt directly; only the text columns get an isNull
         // check.
         int myKey = cursor.getInt(myKeyIndex);
         int serviceId = cursor.getInt(serviceIdIndex);
         String mongoId;
         if (cursor.isNull(mongoIdIndex)) {
            mongoId = null;
         } else {
            mongoId = cursor.getString(mongoIdIndex);
         }

         boolean priceable;
         // priceable is stored as an integer, and any nonzero value, such as 1 or 2, reads back as
         // true.
         if (cursor.getInt(priceableIndex) != 0) {
            priceable = true;
         } else {
            priceable = false;
         }

         int cityCode = cursor.getInt(cityCodeIndex);
         String voipId;
         if (cursor.isNull(voipIdIndex)) {
            voipId = null;
         } else {
            voipId = cursor.getString(voipIdIndex);
         }

         String voipLink;
         if (cursor.isNull(voipLinkIndex)) {
            voipLink = null;
         } else {
            voipLink = cursor.getString(voipLinkIndex);
         }

         String createdAt;
         if (cursor.isNull(createdAtIndex)) {
            createdAt = null;
         } else {
            createdAt = cursor.getString(createdAtIndex);
         }

         determination = new DeterminationTable(myKey, serviceId, mongoId, priceable, cityCode, voipId, voipLink, createdAt);
      } finally {
         cursor.close();
         query.release();
      }

      return determination;
   }
}
