package app.dao;

import a1.f_2;
import ir.cybevik.operator.dataBase.MyDB;
import app.core.g_2;

/**
 * Binds id, name and carClassId in that order. A repeated id overwrites the stored name and class,
 * and a null name is stored as NULL.
 */
public final class CarTypeInsertionAdapter extends g_2 {
   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `carType` (`id`,`name`,`carClassId`) VALUES (?,?,?)";
   }

   public CarTypeInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void d(final f_2 statement, final Object item) {
      CarTypeTable carType = (CarTypeTable) item;
      statement.t(1, (long)carType.id);
      if (carType.name == null) {
         statement.J(2);
      } else {
         statement.g(2, carType.name);
      }

      statement.t(3, (long)carType.carClassId);
   }
}
