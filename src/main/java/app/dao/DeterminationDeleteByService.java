package app.dao;

import app.core.u_2;
import app.core.y_2;

/**
 * SQL with one placeholder, which deleteDetermination binds to serviceId.
 */
public final class DeterminationDeleteByService extends y_2 {
   public DeterminationDeleteByService(final u_2 db) {
      super(db);
   }

   @Override
   public final String b() {
      return "delete from determination where serviceId=?";
   }
}
