package app.dao;

import android.database.Cursor;

import ir.cybevik.operator.dataBase.MyDB;
import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

public final class ReasonCancelDaoImpl implements ReasonCancelDao {
   public final u_2 __db;
   public final ReasonCancelInsertionAdapter __insertionAdapterOfReasonCancelTable;

   public ReasonCancelDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfReasonCancelTable = new ReasonCancelInsertionAdapter(__db);
   }

   /**
    * Inserts all reasons in one c(), l(), i() sequence, with i() in finally.
    */
   @Override
   public final void insertReasonCancels(final ReasonCancelTable... reasons) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertionAdapterOfReasonCancelTable.e(reasons);
         this.__db.l();
      } finally {
         this.__db.i();
      }

   }

   /**
    * Filters on the carClass column, not on type. Returns an empty list when no reason matches.
    */
   @Override
   public final ArrayList getReasonCancelsByType(final int carClass) {
      w_2 query = w_2.n(1, "select * from tblReasonCancel where carClass=?");
      query.t(1, (long)carClass);
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      try {
         int idIndex = b_2.a(cursor, "id");
         int descriptionIndex = b_2.a(cursor, "description");
         int typeIndex = b_2.a(cursor, "type");
         int companyIdIndex = b_2.a(cursor, "companyId");
         int carClassIndex = b_2.a(cursor, "carClass");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String description;
            if (cursor.isNull(descriptionIndex)) {
               description = null;
            } else {
               description = cursor.getString(descriptionIndex);
            }

            int type = cursor.getInt(typeIndex);
            int companyId = cursor.getInt(companyIdIndex);
            int reasonCarClass = cursor.getInt(carClassIndex);
            // Argument order follows the column order: id, description, type, companyId, carClass.
            list.add(new ReasonCancelTable(id, description, type, companyId, reasonCarClass));
         }

         return list;
      } finally {
         cursor.close();
         query.s();
      }
   }
}
