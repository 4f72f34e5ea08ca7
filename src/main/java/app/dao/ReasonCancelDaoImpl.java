/*
 * Stores and reads tblReasonCancel rows through Room. insertReasonCancels passes its array to an
 * INSERT OR IGNORE adapter in one transaction, so a conflicting row is skipped.
 * getReasonCancelsByType returns the rows whose carClass matches as ReasonCancelTable objects,
 * closing the cursor and releasing the pooled query in finally.
 */
package app.dao;

import android.database.Cursor;

import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class ReasonCancelDaoImpl implements ReasonCancelDao {
   public final RoomDatabase __db;
   public final ReasonCancelInsertionAdapter __insertionAdapterOfReasonCancelTable;

   public ReasonCancelDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfReasonCancelTable = new ReasonCancelInsertionAdapter(__db);
   }

   /**
    * Inserts all reasons in one transaction, with endTransaction() in finally.
    */
   @Override
   public final void insertReasonCancels(final ReasonCancelTable... reasons) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfReasonCancelTable.insert(reasons);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * The argument filters the carClass column, not type. For example, carClass 2 returns every
    * reason stored with carClass 2, or an empty list if there is none.
    */
   @Override
   public final ArrayList getReasonCancelsByType(final int carClass) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tblReasonCancel where carClass=?", 1);
      query.bindLong(1, (long)carClass);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         // All five positions are found by name before the loop, because select * fixes no order.
         // A missing column throws.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
         int carClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carClass");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String description;
            // Only description may come back null; the integer columns are read with getInt
            // directly.
            if (cursor.isNull(descriptionIndex)) {
               description = null;
            } else {
               description = cursor.getString(descriptionIndex);
            }

            int type = cursor.getInt(typeIndex);
            int companyId = cursor.getInt(companyIdIndex);
            int reasonCarClass = cursor.getInt(carClassIndex);
            // The constructor order is id, description, type, companyId, carClass, which matches
            // the adapter's bind order.
            list.add(new ReasonCancelTable(id, description, type, companyId, reasonCarClass));
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
