package app.dao;

import a1.f_2;
import ir.cybevik.operator.dataBase.MyDB;
import app.core.g_2;

/**
 * Binds id, then name. With INSERT OR REPLACE a repeated id overwrites the stored name, and a null
 * name is stored as NULL.
 */
public final class ServiceTypeInsertionAdapter extends g_2 {
   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `serviceType` (`id`,`name`) VALUES (?,?)";
   }

   public ServiceTypeInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void d(final f_2 statement, final Object item) {
      ServiceTypeTable serviceType = (ServiceTypeTable) item;
      statement.t(1, (long)serviceType.id);
      if (serviceType.name == null) {
         statement.J(2);
      } else {
         statement.g(2, serviceType.name);
      }

   }
}
