package app.dao;

import a1.f_2;
import app.core.g_2;
import app.core.u_2;

/**
 * Binds id, then name. A repeated id overwrites the stored name, and a null name is stored as
 * NULL.
 */
public final class CargoTypeInsertionAdapter extends g_2 {
   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `cargoType` (`id`,`name`) VALUES (?,?)";
   }

   public CargoTypeInsertionAdapter(final u_2 db) {
      super(db);
   }

   @Override
   public final void d(final f_2 statement, final Object item) {
      CargoTypeTable cargoType = (CargoTypeTable) item;
      statement.t(1, (long)cargoType.id);
      if (cargoType.name == null) {
         statement.J(2);
      } else {
         statement.g(2, cargoType.name);
      }

   }
}
