/*
 * Stores and reads serviceType rows, each an id and a name, through Room. insertServiceTypes
 * passes its array to the insertion adapter in one transaction. The reads return all names, all
 * rows as ServiceTypeTable objects, the name for one id, or all names except id 3. Each read
 * closes its cursor and releases its pooled query in finally.
 */
package app.dao;

import android.database.Cursor;

import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class ServiceTypeDaoImpl implements ServiceTypeDao {
   public final RoomDatabase __db;
   public final ServiceTypeInsertionAdapter __insertionAdapterOfServiceTypeTable;

   public ServiceTypeDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfServiceTypeTable = new ServiceTypeInsertionAdapter(__db);
   }

   @Override
   public final ArrayList getServiceTypeNames() {
      // No filter. An empty table gives an empty list, and a NULL name adds a null entry.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select name from serviceType", 0);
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
   public final ArrayList getAllServiceTypes() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from serviceType", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         // Positions are found by name once, since select * fixes no order. A missing column
         // throws before any row is read.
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

            // Each row becomes a ServiceTypeTable with its id and a name that may be null.
            list.add(new ServiceTypeTable(id, name));
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Returns the name for one id. It gives null both when no row matches and when the stored name
    * is NULL, so a caller cannot tell the two cases apart.
    */
   @Override
   public final String getServiceTypeName(final int id) {
      // One placeholder, bound to id. If the id repeats, only the first row is read.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select name from serviceType where id=? ", 1);
      query.bindLong(1, (long)id);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      String name;
      try {
         // moveToFirst() is checked before isNull(), so an empty cursor never reaches getString().
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            name = cursor.getString(0);
         } else {
            name = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return name;
   }

   /**
    * Writes all service types in one transaction, with endTransaction() in finally. A repeated id
    * replaces the stored row.
    */
   @Override
   public final void insertServiceTypes(final ServiceTypeTable... serviceTypes) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfServiceTypeTable.insert(serviceTypes);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Same shape as getServiceTypeNames. The result is an empty list when id 3 is the only row.
    */
   @Override
   public final ArrayList getActiveServiceTypes() {
      // every service type except id 3
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select name from serviceType where id<>3", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         // With ids 1, 2 and 3 stored, the list holds the names of 1 and 2 in cursor order.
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
