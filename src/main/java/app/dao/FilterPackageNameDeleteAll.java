/*
 * Shared prepared statement that deletes every row of tblFilterPackageNames. The DAO acquires and
 * releases it around each run.
 */
package app.dao;

import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.SharedSQLiteStatement;

public final class FilterPackageNameDeleteAll extends SharedSQLiteStatement {
   public FilterPackageNameDeleteAll(final MyDB db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "delete from tblFilterPackageNames";
   }
}
