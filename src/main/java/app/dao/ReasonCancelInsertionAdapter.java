/*
 * Maps each ReasonCancelTable onto one run of an INSERT OR IGNORE on tblReasonCancel. Unlike the
 * REPLACE adapters, a row that conflicts with a stored one is skipped and the stored values are
 * kept.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.EntityInsertionAdapter;

public final class ReasonCancelInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `tblReasonCancel` (`id`,`description`,`type`,`companyId`,`carClass`) VALUES (?,?,?,?,?)";
   }

   public ReasonCancelInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      ReasonCancelTable reason = (ReasonCancelTable) item;
      statement.bindLong(1, (long)reason.id);
      if (reason.description == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, reason.description);
      }

      statement.bindLong(3, (long)reason.type);
      statement.bindLong(4, (long)reason.companyId);
      statement.bindLong(5, (long)reason.carClass);
   }
}
