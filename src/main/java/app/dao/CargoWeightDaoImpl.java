/*
 * Stores and reads cargoWeight rows through Room. insertCargoWeights passes its array to the
 * insertion adapter in one transaction. getCargoWeights returns whole CargoWeightTable objects and
 * getCargoWeightNames returns only the weight strings; both are unfiltered, and each closes its
 * cursor and releases its pooled query in finally. Weights are text, not numbers.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class CargoWeightDaoImpl implements CargoWeightDao {
   public final RoomDatabase __db;
   /**
    * Created in the constructor with the same database, so every insert runs this adapter's INSERT
    * OR REPLACE.
    */
   public final CargoWeightInsertionAdapter __insertionAdapterOfCargoWeightTable;

   public CargoWeightDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCargoWeightTable = new CargoWeightInsertionAdapter(__db);
   }

   /**
    * Writes all weights in one transaction. endTransaction() in finally runs even when insert() throws.
    */
   @Override
   public final void insertCargoWeights(final CargoWeightTable... cargoWeights) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfCargoWeightTable.insert(cargoWeights);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final ArrayList getCargoWeights() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cargoWeight", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         // select * fixes no column order, so positions are found by name once. A missing column
         // throws before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String weight;
            // A NULL weight stays null rather than becoming an empty string.
            if (cursor.isNull(weightIndex)) {
               weight = null;
            } else {
               weight = cursor.getString(weightIndex);
            }

            list.add(new CargoWeightTable(id, weight));
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final ArrayList getCargoWeightNames() {
      // Only weight is selected, so column 0 is read directly. An empty table gives an empty list,
      // never null.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select weight from cargoWeight", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String weight;
            if (cursor.isNull(0)) {
               weight = null;
            } else {
               weight = cursor.getString(0);
            }

            list.add(weight);
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
