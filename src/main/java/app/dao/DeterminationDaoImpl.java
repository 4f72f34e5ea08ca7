package app.dao;

import android.database.Cursor;

import a1.f_2;
import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the determination table. Every query closes its cursor and calls s() on its
 * query in a finally block, so both early returns and exceptions release them.
 */
public final class DeterminationDaoImpl implements DeterminationDao {
   public final u_2 __db;
   public final DeterminationInsertionAdapter __insertionAdapterOfDetermination;
   public final DeterminationDeleteAll __preparedStmtOfDeleteAllDeterminations;
   public final DeterminationDeleteByService __preparedStmtOfDeleteDetermination;

   public DeterminationDaoImpl(final u_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfDetermination = new DeterminationInsertionAdapter(__db);
      this.__preparedStmtOfDeleteAllDeterminations = new DeterminationDeleteAll(__db);
      this.__preparedStmtOfDeleteDetermination = new DeterminationDeleteByService(__db);
      new AtomicBoolean(false);
   }

   @Override
   public final void insertDeterminations(final DeterminationTable... determinations) {
      // l() is reached only when e() returns normally, and i() runs in finally even when e()
      // throws. Passing zero rows still runs b(), c(), l() and i().
      this.__db.b();
      this.__db.c();

      try {
         this.__insertionAdapterOfDetermination.e(determinations);
         this.__db.l();
      } finally {
         this.__db.i();
      }

   }

   /**
    * Deletes every row. The statement comes from a() before c() and goes back through c(statement)
    * after i(), in finally, whether or not i() on it throws.
    */
   @Override
   public final void deleteAllDeterminations() {
      this.__db.b();
      f_2 statement = this.__preparedStmtOfDeleteAllDeterminations.a();
      this.__db.c();

      try {
         statement.i();
         this.__db.l();
      } finally {
         this.__db.i();
         this.__preparedStmtOfDeleteAllDeterminations.c(statement);
      }

   }

   /**
    * True when at least one row has this serviceId. EXISTS always yields one row holding 0 or 1,
    * so the moveToFirst guard returns false only if no row comes back at all.
    */
   @Override
   public final boolean hasDetermination(final int serviceId) {
      w_2 query = w_2.n(1, "SELECT EXISTS(SELECT * FROM determination WHERE serviceId =?)");
      query.t(1, (long)serviceId);
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      boolean exists;
      try {
         if (!cursor.moveToFirst()) {
            return false;
         }

         int value = cursor.getInt(0);
         exists = false;
         if (value != 0) {
            exists = true;
         }
      } finally {
         cursor.close();
         query.s();
      }

      return exists;
   }

   @Override
   public final void deleteDetermination(final int serviceId) {
      this.__db.b();
      // serviceId is bound to the single placeholder before c() is called. With no matching row
      // nothing is deleted and no error is raised.
      f_2 statement = this.__preparedStmtOfDeleteDetermination.a();
      statement.t(1, (long)serviceId);
      this.__db.c();

      try {
         statement.i();
         this.__db.l();
      } finally {
         this.__db.i();
         this.__preparedStmtOfDeleteDetermination.c(statement);
      }

   }

   /**
    * count(*) always yields one row, for example 0 for an empty table. The 0 after the if is
    * reached only when the cursor has no row.
    */
   @Override
   public final int getDeterminationCount() {
      w_2 query = w_2.n(0, "select count(*) from determination");
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      int count;
      try {
         if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
            return count;
         }

         count = 0;
      } finally {
         cursor.close();
         query.s();
      }

      return count;
   }

   /**
    * Returns the cityTable name of the first row joined to a determination with this cityCode. It
    * returns null when nothing matches or the name is NULL. The where clause on
    * determination.cityCode drops every cityTable row without a match.
    */
   @Override
   public final String getVoipLink(final int cityCode) {
      w_2 query = w_2.n(1, "select name from cityTable left join determination on cityTable.id = determination.cityCode where determination.cityCode =? ");
      query.t(1, (long)cityCode);
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      String name;
      try {
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            name = cursor.getString(0);
         } else {
            name = null;
         }
      } finally {
         cursor.close();
         query.s();
      }

      return name;
   }

   /**
    * Returns the row with the smallest myKey, or null when the table is empty. Column indexes are
    * looked up by name before the cursor moves, so column order under select * does not matter.
    */
   @Override
   public final DeterminationTable getLatestDetermination() {
      w_2 query = w_2.n(0, "select * from determination order by myKey ASC limit 1");
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      DeterminationTable determination;
      try {
         int myKeyIndex = b_2.a(cursor, "myKey");
         int serviceIdIndex = b_2.a(cursor, "serviceId");
         int mongoIdIndex = b_2.a(cursor, "mongoId");
         int priceableIndex = b_2.a(cursor, "priceable");
         int cityCodeIndex = b_2.a(cursor, "cityCode");
         int voipIdIndex = b_2.a(cursor, "voipId");
         int voipLinkIndex = b_2.a(cursor, "voipLink");
         int createdAtIndex = b_2.a(cursor, "createdAt");
         if (!cursor.moveToFirst()) {
            return null;
         }

         int myKey = cursor.getInt(myKeyIndex);
         int serviceId = cursor.getInt(serviceIdIndex);
         String mongoId;
         if (cursor.isNull(mongoIdIndex)) {
            mongoId = null;
         } else {
            mongoId = cursor.getString(mongoIdIndex);
         }

         boolean priceable;
         // Any non-zero value reads as true, which matches the 1 or 0 written by
         // DeterminationInsertionAdapter.
         if (cursor.getInt(priceableIndex) != 0) {
            priceable = true;
         } else {
            priceable = false;
         }

         int cityCode = cursor.getInt(cityCodeIndex);
         String voipId;
         if (cursor.isNull(voipIdIndex)) {
            voipId = null;
         } else {
            voipId = cursor.getString(voipIdIndex);
         }

         String voipLink;
         if (cursor.isNull(voipLinkIndex)) {
            voipLink = null;
         } else {
            voipLink = cursor.getString(voipLinkIndex);
         }

         String createdAt;
         if (cursor.isNull(createdAtIndex)) {
            createdAt = null;
         } else {
            createdAt = cursor.getString(createdAtIndex);
         }

         determination = new DeterminationTable(myKey, serviceId, mongoId, priceable, cityCode, voipId, voipLink, createdAt);
      } finally {
         cursor.close();
         query.s();
      }

      return determination;
   }
}
