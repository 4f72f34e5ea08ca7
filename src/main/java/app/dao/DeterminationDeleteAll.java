package app.dao;

import app.core.u_2;
import app.core.y_2;

/**
 * SQL that removes every determination row. It has no placeholders to bind.
 */
public final class DeterminationDeleteAll extends y_2 {
   public DeterminationDeleteAll(final u_2 db) {
      super(db);
   }

   @Override
   public final String b() {
      return "delete from determination";
   }
}
