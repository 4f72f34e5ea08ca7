/*
 * Maps each ServiceTypeTable onto one run of an INSERT OR REPLACE on serviceType, so a row that
 * conflicts on a unique key replaces the stored name.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.EntityInsertionAdapter;

public final class ServiceTypeInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `serviceType` (`id`,`name`) VALUES (?,?)";
   }

   public ServiceTypeInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      ServiceTypeTable serviceType = (ServiceTypeTable) item;
      statement.bindLong(1, (long)serviceType.id);
      if (serviceType.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, serviceType.name);
      }

   }
}
