package app.dao;

import android.database.Cursor;

import ir.cybevik.operator.dataBase.MyDB;
import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

public final class CarTypeDaoImpl implements CarTypeDao {
   public final u_2 __db;
   public final CarTypeInsertionAdapter __insertionAdapterOfCarTypeTable;

   public CarTypeDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfCarTypeTable = new CarTypeInsertionAdapter(__db);
   }

   /**
    * All car types are written in one c(), l(), i() sequence. i() runs in finally even if e()
    * throws.
    */
   @Override
   public final void insertCarTypes(final CarTypeTable... carTypes) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertionAdapterOfCarTypeTable.e(carTypes);
         this.__db.l();
      } finally {
         this.__db.i();
      }

   }

   /**
    * Returns every carType row for the class, or an empty list, never null. The list is sized to
    * the cursor count so it does not grow while filling.
    */
   @Override
   public final ArrayList getCarTypesByCarClassId(final int carClassId) {
      w_2 query = w_2.n(1, "select * from carType where carClassId = ?");
      query.t(1, (long)carClassId);
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      try {
         int idIndex = b_2.a(cursor, "id");
         int nameIndex = b_2.a(cursor, "name");
         int carClassIdIndex = b_2.a(cursor, "carClassId");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            int classId = cursor.getInt(carClassIdIndex);
            // The constructor takes name first, then id and class id.
            list.add(new CarTypeTable(name, id, classId));
         }

         return list;
      } finally {
         cursor.close();
         query.s();
      }
   }

   /**
    * Filters on carClassId like getCarTypesByCarClassId but returns only name strings. A NULL name
    * becomes a null list entry.
    */
   @Override
   public final ArrayList getCarTypesByServiceId(final int carClassId) {
      w_2 query = w_2.n(1, "select name from carType where carClassId = ?");
      query.t(1, (long)carClassId);
      this.__db.b();
      Cursor cursor = this.__db.k(query);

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
         query.s();
      }
   }
}
