/*
 * Shared prepared statement that deletes every determination row. DeterminationDaoImpl acquires
 * and releases it around each use.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeterminationDeleteAll extends SharedSQLiteStatement {
   public DeterminationDeleteAll(final RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "delete from determination";
   }
}
