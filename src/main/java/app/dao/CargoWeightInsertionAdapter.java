/*
 * Maps each CargoWeightTable onto one run of an INSERT OR REPLACE on cargoWeight, so a row that
 * conflicts on a unique key replaces the stored one.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class CargoWeightInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `cargoWeight` (`id`,`weight`) VALUES (?,?)";
   }

   public CargoWeightInsertionAdapter(final RoomDatabase db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      CargoWeightTable cargoWeight = (CargoWeightTable) item;
      statement.bindLong(1, (long)cargoWeight.id);
      if (cargoWeight.weight == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, cargoWeight.weight);
      }

   }
}
