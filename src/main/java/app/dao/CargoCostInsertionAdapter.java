package app.dao;

import a1.f_2;
import ir.cybevik.operator.dataBase.MyDB;
import app.core.g_2;

/**
 * Binds id, cost and carClassId, with cost as text. A null cost is stored as NULL, and a repeated
 * id replaces the stored row.
 */
public final class CargoCostInsertionAdapter extends g_2 {
   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `cargoCost` (`id`,`cost`,`carClassId`) VALUES (?,?,?)";
   }

   public CargoCostInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void d(final f_2 statement, final Object item) {
      CargoCostTable cargoCost = (CargoCostTable) item;
      statement.t(1, (long)cargoCost.id);
      if (cargoCost.cost == null) {
         statement.J(2);
      } else {
         statement.g(2, cargoCost.cost);
      }

      statement.t(3, (long)cargoCost.carClassId);
   }
}
