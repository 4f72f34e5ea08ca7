package app.dao;

import ir.cybevik.operator.dataBase.MyDB;
import app.core.y_2;

/**
 * SQL that empties tblFilterPackageNames. It takes no bound values.
 */
public final class FilterPackageNameDeleteAll extends y_2 {
   public FilterPackageNameDeleteAll(final MyDB db) {
      super(db);
   }

   @Override
   public final String b() {
      return "delete from tblFilterPackageNames";
   }
}
