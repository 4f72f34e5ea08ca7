package app.dao;

import a1.f_2;
import ir.cybevik.operator.dataBase.MyDB;
import app.core.g_2;

/**
 * With INSERT OR IGNORE, a row whose key is already taken is skipped and the stored name is kept.
 * A null name is bound as NULL.
 */
public final class FilterPackageNameInsertionAdapter extends g_2 {
   @Override
   public final String b() {
      // nullif(?, 0) stores a zero id as NULL
      return "INSERT OR IGNORE INTO `tblFilterPackageNames` (`id`,`name`) VALUES (nullif(?, 0),?)";
   }

   public FilterPackageNameInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void d(final f_2 statement, final Object item) {
      FilterPackageNamesTable packageName = (FilterPackageNamesTable) item;
      statement.t(1, (long)packageName.id);
      if (packageName.name == null) {
         statement.J(2);
      } else {
         statement.g(2, packageName.name);
      }

   }
}
