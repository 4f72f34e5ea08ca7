package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds id, then name. A repeated id replaces the stored city.
 */
public final class CityInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `cityTable` (`id`,`name`) VALUES (?,?)";
   }

   public CityInsertionAdapter(final RoomDatabase db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      CityTable city = (CityTable) item;
      statement.bindLong(1, (long)city.id);
      statement.bindString(2, city.name);
   }
}
