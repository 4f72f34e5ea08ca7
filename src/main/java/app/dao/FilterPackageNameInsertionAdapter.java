/*
 * Maps each FilterPackageNamesTable onto one run of an INSERT OR IGNORE. A row that breaks a
 * uniqueness constraint is skipped instead of failing the batch.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.EntityInsertionAdapter;

public final class FilterPackageNameInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      // nullif(?, 0) stores a zero id as NULL
      return "INSERT OR IGNORE INTO `tblFilterPackageNames` (`id`,`name`) VALUES (nullif(?, 0),?)";
   }

   public FilterPackageNameInsertionAdapter(final MyDB db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      FilterPackageNamesTable packageName = (FilterPackageNamesTable) item;
      statement.bindLong(1, (long)packageName.id);
      if (packageName.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, packageName.name);
      }

   }
}
