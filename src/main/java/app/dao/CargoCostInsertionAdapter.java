/*
 * Maps each CargoCostTable onto one run of an INSERT OR REPLACE on cargoCost, so a row that
 * conflicts on a unique key replaces the stored one.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.EntityInsertionAdapter;

public final class CargoCostInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `cargoCost` (`id`,`cost`,`carClassId`) VALUES (?,?,?)";
   }

   public CargoCostInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      CargoCostTable cargoCost = (CargoCostTable) item;
      statement.bindLong(1, (long)cargoCost.id);
      if (cargoCost.cost == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, cargoCost.cost);
      }

      statement.bindLong(3, (long)cargoCost.carClassId);
   }
}
