/*
 * Shared prepared statement that deletes the determination rows matching one serviceId, which is
 * bound to its single placeholder before each run.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeterminationDeleteByService extends SharedSQLiteStatement {
   public DeterminationDeleteByService(final RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "delete from determination where serviceId=?";
   }
}
