package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds stationId, stationCode and stationName in column order. A repeated stationId replaces the
 * stored station.
 */
public final class StationInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `stationTable` (`stationId`,`stationCode`,`stationName`) VALUES (?,?,?)";
   }

   public StationInsertionAdapter(final RoomDatabase db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      StationTable station = (StationTable) item;
      statement.bindLong(1, (long)station.stationId);
      statement.bindLong(2, (long)station.stationCode);
      statement.bindString(3, station.stationName);
   }
}
