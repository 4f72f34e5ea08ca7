package app.dao;

import android.database.Cursor;

import ir.cybevik.operator.dataBase.MyDB;
import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

public final class CargoCostDaoImpl implements CargoCostDao {
   public final u_2 __db;
   public final CargoCostInsertionAdapter __insertionAdapterOfCargoCostTable;

   public CargoCostDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfCargoCostTable = new CargoCostInsertionAdapter(__db);
   }

   /**
    * Returns full cargoCost rows for one class, or an empty list when none match. Indexes are
    * looked up by name, so select * column order does not matter.
    */
   @Override
   public final ArrayList getCargoCostsByCarClassId(final int carClassId) {
      w_2 query = w_2.n(1, "select * from cargoCost where carClassId = ?");
      query.t(1, (long)carClassId);
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      try {
         int idIndex = b_2.a(cursor, "id");
         int costIndex = b_2.a(cursor, "cost");
         int carClassIdIndex = b_2.a(cursor, "carClassId");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String cost;
            if (cursor.isNull(costIndex)) {
               cost = null;
            } else {
               cost = cursor.getString(costIndex);
            }

            int classId = cursor.getInt(carClassIdIndex);
            // The constructor takes cost first, then id and class id.
            list.add(new CargoCostTable(cost, id, classId));
         }

         return list;
      } finally {
         cursor.close();
         query.s();
      }
   }

   /**
    * Uses the same carClassId filter as getCargoCostsByCarClassId but returns only the cost
    * strings. A NULL cost becomes null.
    */
   @Override
   public final ArrayList getCargoCostsByServiceId(final int carClassId) {
      w_2 query = w_2.n(1, "select cost from cargoCost where carClassId = ?");
      query.t(1, (long)carClassId);
      this.__db.b();
      Cursor cursor = this.__db.k(query);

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
         query.s();
      }
   }

   /**
    * All rows go through e() between c() and l(). i() in finally runs even when e() throws.
    */
   @Override
   public final void insertCargoCosts(final CargoCostTable... cargoCosts) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertionAdapterOfCargoCostTable.e(cargoCosts);
         this.__db.l();
      } finally {
         this.__db.i();
      }

   }
}
