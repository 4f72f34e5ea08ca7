package app.dao;

import a1.f_2;
import app.core.g_2;
import app.core.u_2;

/**
 * Binds a DeterminationTable to the eight placeholders of b(), in column order. INSERT OR REPLACE
 * lets a row with an existing key overwrite the stored one.
 */
public final class DeterminationInsertionAdapter extends g_2 {
   @Override
   public final String b() {
      // nullif(?, 0) stores a zero key as NULL
      return "INSERT OR REPLACE INTO `determination` (`myKey`,`serviceId`,`mongoId`,`priceable`,`cityCode`,`voipId`,`voipLink`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   public DeterminationInsertionAdapter(final u_2 db) {
      super(db);
   }

   @Override
   public final void d(final f_2 statement, final Object item) {
      DeterminationTable determination = (DeterminationTable) item;
      statement.t(1, (long)determination.myKey);
      statement.t(2, (long)determination.serviceId);
      // A null string is bound with J, so the column holds NULL rather than text.
      if (determination.mongoId == null) {
         statement.J(3);
      } else {
         statement.g(3, determination.mongoId);
      }

      // Stored as 1 for true and 0 for false.
      long priceable;
      if (determination.priceable) {
         priceable = 1L;
      } else {
         priceable = 0L;
      }

      statement.t(4, priceable);
      statement.t(5, (long)determination.cityCode);
      if (determination.voipId == null) {
         statement.J(6);
      } else {
         statement.g(6, determination.voipId);
      }

      if (determination.voipLink == null) {
         statement.J(7);
      } else {
         statement.g(7, determination.voipLink);
      }

      if (determination.createdAt == null) {
         statement.J(8);
      } else {
         statement.g(8, determination.createdAt);
      }

   }
}
