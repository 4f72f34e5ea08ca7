package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class StationDao_Impl implements StationDao {
   public final RoomDatabase __db;
   public final StationInsertionAdapter __insertionAdapterOfStationTable;

   public StationDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStationTable = new StationInsertionAdapter(__db);
   }

   @Override
   public final void insertStations(final StationTable... stations) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfStationTable.insert(stations);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * True when a row has this stationId; EXISTS always yields one row holding 0 or 1.
    */
   @Override
   public final boolean hasStation(final int stationId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM stationTable WHERE stationCode = ?)", 1);
      query.bindLong(1, (long)stationId);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         return cursor.moveToFirst() && cursor.getInt(0) != 0;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
