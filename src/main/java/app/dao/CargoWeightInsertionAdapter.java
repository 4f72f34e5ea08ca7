package app.dao;

import a1.f_2;
import app.core.g_2;
import app.core.u_2;

/**
 * Binds id, then weight as text. A repeated id replaces the stored weight, and a null weight is
 * stored as NULL.
 */
public final class CargoWeightInsertionAdapter extends g_2 {
   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `cargoWeight` (`id`,`weight`) VALUES (?,?)";
   }

   public CargoWeightInsertionAdapter(final u_2 db) {
      super(db);
   }

   @Override
   public final void d(final f_2 statement, final Object item) {
      CargoWeightTable cargoWeight = (CargoWeightTable) item;
      statement.t(1, (long)cargoWeight.id);
      if (cargoWeight.weight == null) {
         statement.J(2);
      } else {
         statement.g(2, cargoWeight.weight);
      }

   }
}
