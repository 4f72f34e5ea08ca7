/*
 * Maps each CarTypeTable onto one run of an INSERT OR REPLACE on carType, so a row that conflicts
 * with a stored one on a unique key replaces it.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.EntityInsertionAdapter;

public final class CarTypeInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `carType` (`id`,`name`,`carClassId`) VALUES (?,?,?)";
   }

   public CarTypeInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      CarTypeTable carType = (CarTypeTable) item;
      statement.bindLong(1, (long)carType.id);
      if (carType.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, carType.name);
      }

      statement.bindLong(3, (long)carType.carClassId);
   }
}
