/*
 * Stores and reads carType rows through Room. insertCarTypes passes its array to the insertion
 * adapter inside one transaction. Each query binds carClassId into a pooled RoomSQLiteQuery,
 * copies the cursor into a list, and then closes the cursor and releases the query in finally.
 * getCarTypesByCarClassId rebuilds whole CarTypeTable objects, while getCarTypesByServiceId
 * returns only the names.
 */
package app.dao;

import android.database.Cursor;

import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class CarTypeDaoImpl implements CarTypeDao {
   public final RoomDatabase __db;
   public final CarTypeInsertionAdapter __insertionAdapterOfCarTypeTable;

   public CarTypeDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfCarTypeTable = new CarTypeInsertionAdapter(__db);
   }

   /**
    * All car types are written in one transaction. endTransaction() runs in finally even if insert()
    * throws.
    */
   @Override
   public final void insertCarTypes(final CarTypeTable... carTypes) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfCarTypeTable.insert(carTypes);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final ArrayList getCarTypesByCarClassId(final int carClassId) {
      // The 1 is the placeholder count. A carClassId that matches no row gives an empty list,
      // never null.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from carType where carClassId = ?", 1);
      query.bindLong(1, (long)carClassId);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         // select * gives no fixed column order, so positions are looked up by name once before
         // the loop. A missing column throws before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int carClassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carClassId");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name;
            // A NULL name stays null in the object instead of becoming an empty string.
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            int classId = cursor.getInt(carClassIdIndex);
            list.add(new CarTypeTable(id, name, classId));
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final ArrayList getCarTypesByServiceId(final int carClassId) {
      // Uses the same carClassId filter but selects only name, so column 0 is read directly. Rows
      // named A and B give [A, B], and a NULL name adds a null entry.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select name from carType where carClassId = ?", 1);
      query.bindLong(1, (long)carClassId);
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
}
