/*
 * Writes DeterminationTable objects into the determination table for DeterminationDaoImpl's
 * insert, running the statement once per object. It turns the boolean priceable and four nullable
 * text fields into SQLite values.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Binds a DeterminationTable to the eight placeholders of createQuery(), in column order. INSERT OR REPLACE
 * lets a row with an existing key overwrite the stored one.
 */
public final class DeterminationInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      // nullif(?, 0) stores a zero key as NULL
      return "INSERT OR REPLACE INTO `determination` (`myKey`,`serviceId`,`mongoId`,`priceable`,`cityCode`,`voipId`,`voipLink`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   public DeterminationInsertionAdapter(final RoomDatabase db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      DeterminationTable determination = (DeterminationTable) item;
      // Slot order must match the column list in createQuery; shifting one bind misplaces every
      // later value.
      statement.bindLong(1, (long)determination.myKey);
      statement.bindLong(2, (long)determination.serviceId);
      if (determination.mongoId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, determination.mongoId);
      }

      // SQLite has no boolean type, so priceable is written as 1 or 0. The reader treats any
      // nonzero value as true.
      long priceable;
      if (determination.priceable) {
         priceable = 1L;
      } else {
         priceable = 0L;
      }

      statement.bindLong(4, priceable);
      statement.bindLong(5, (long)determination.cityCode);
      // voipId, voipLink and createdAt each bind NULL when null, so a missing value stays distinct
      // from an empty string.
      if (determination.voipId == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, determination.voipId);
      }

      if (determination.voipLink == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, determination.voipLink);
      }

      if (determination.createdAt == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, determination.createdAt);
      }

   }
}
