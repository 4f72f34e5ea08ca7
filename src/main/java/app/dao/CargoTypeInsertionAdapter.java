/*
 * Maps each CargoTypeTable onto one run of an INSERT OR REPLACE on cargoType, so a row that
 * conflicts on a unique key replaces the stored one.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class CargoTypeInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `cargoType` (`id`,`name`) VALUES (?,?)";
   }

   public CargoTypeInsertionAdapter(final RoomDatabase db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      CargoTypeTable cargoType = (CargoTypeTable) item;
      statement.bindLong(1, (long)cargoType.id);
      if (cargoType.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, cargoType.name);
      }

   }
}
