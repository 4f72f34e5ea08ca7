package app.dao;

import a1.f_2;
import ir.cybevik.operator.dataBase.MyDB;
import app.core.g_2;

/**
 * Binds five values in column order. INSERT OR IGNORE keeps the stored row when the id already
 * exists, so a changed description for that id is not written.
 */
public final class ReasonCancelInsertionAdapter extends g_2 {
   @Override
   public final String b() {
      return "INSERT OR IGNORE INTO `tblReasonCancel` (`id`,`description`,`type`,`companyId`,`carClass`) VALUES (?,?,?,?,?)";
   }

   public ReasonCancelInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void d(final f_2 statement, final Object item) {
      ReasonCancelTable reason = (ReasonCancelTable) item;
      statement.t(1, (long)reason.id);
      if (reason.description == null) {
         statement.J(2);
      } else {
         statement.g(2, reason.description);
      }

      statement.t(3, (long)reason.type);
      statement.t(4, (long)reason.companyId);
      statement.t(5, (long)reason.carClass);
   }
}
