/*
 * Stores and reads cargoType rows, each an id and a name, through Room. insertCargoTypes passes
 * its array to the insertion adapter in one transaction. The two unfiltered queries return either
 * all names or whole CargoTypeTable objects, and each closes its cursor and releases its pooled
 * query in finally. The constructor takes any RoomDatabase rather than MyDB.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class CargoTypeDaoImpl implements CargoTypeDao {
   public final RoomDatabase __db;
   public final CargoTypeInsertionAdapter __insertionAdapterOfCargoTypeTable;

   public CargoTypeDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCargoTypeTable = new CargoTypeInsertionAdapter(__db);
   }

   /**
    * Writes in one transaction. A repeated id replaces the stored row through the
    * adapter's OR REPLACE.
    */
   @Override
   public final void insertCargoTypes(final CargoTypeTable... cargoTypes) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfCargoTypeTable.insert(cargoTypes);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final ArrayList getCargoTypeNames() {
      // No placeholders and no filter, so this returns every name in cursor order. NULL names
      // become null entries, and an empty table gives an empty list.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select name from cargoType", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String name;
            if (cursor.isNull(0)) {
               name = null;
            } else {
               name = cursor.getString(0);
            }

            list.add(name);
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final ArrayList getCargoTypes() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cargoType", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         // Column positions are looked up by name once before the loop, since select * fixes no
         // order. A missing column throws.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            // Rows come back in whatever order SQLite returns them, because the query has no ORDER
            // BY.
            list.add(new CargoTypeTable(id, name));
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
