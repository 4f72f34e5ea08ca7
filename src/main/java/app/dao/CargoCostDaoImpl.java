/*
 * Stores and reads cargoCost rows through Room. insertCargoCosts passes its array to the insertion
 * adapter inside one transaction. The two queries filter by carClassId, copy the cursor into a
 * list, and close the cursor and release the pooled query in finally. Costs are kept as text
 * strings, not numbers.
 */
package app.dao;

import android.database.Cursor;

import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class CargoCostDaoImpl implements CargoCostDao {
   public final RoomDatabase __db;
   public final CargoCostInsertionAdapter __insertionAdapterOfCargoCostTable;

   public CargoCostDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfCargoCostTable = new CargoCostInsertionAdapter(__db);
   }

   @Override
   public final ArrayList getCargoCostsByCarClassId(final int carClassId) {
      // One placeholder, bound to carClassId on the next line. No match gives an empty list, not
      // null.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cargoCost where carClassId = ?", 1);
      query.bindLong(1, (long)carClassId);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         // Positions are found by column name because select * fixes no order. A missing column
         // throws at once.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int costIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cost");
         int carClassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carClassId");
         // getCount() only presizes the list.
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String cost;
            // cost is read as a string, and a NULL cost stays null in the object.
            if (cursor.isNull(costIndex)) {
               cost = null;
            } else {
               cost = cursor.getString(costIndex);
            }

            int classId = cursor.getInt(carClassIdIndex);
            list.add(new CargoCostTable(id, cost, classId));
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final ArrayList getCargoCostsByServiceId(final int carClassId) {
      // Uses the same filter as getCargoCostsByCarClassId but selects only cost, so column 0 is
      // read directly. Two rows costing 100 and 250 give ["100", "250"].
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select cost from cargoCost where carClassId = ?", 1);
      query.bindLong(1, (long)carClassId);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String cost;
            if (cursor.isNull(0)) {
               cost = null;
            } else {
               cost = cursor.getString(0);
            }

            list.add(cost);
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * All rows go through insert() inside one transaction. endTransaction() in finally runs even when insert() throws.
    */
   @Override
   public final void insertCargoCosts(final CargoCostTable... cargoCosts) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfCargoCostTable.insert(cargoCosts);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
