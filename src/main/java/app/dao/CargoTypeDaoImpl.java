package app.dao;

import android.database.Cursor;

import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

public final class CargoTypeDaoImpl implements CargoTypeDao {
   public final u_2 __db;
   public final CargoTypeInsertionAdapter __insertionAdapterOfCargoTypeTable;

   public CargoTypeDaoImpl(final u_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfCargoTypeTable = new CargoTypeInsertionAdapter(__db);
   }

   /**
    * Writes in one c(), l(), i() sequence. A repeated id replaces the stored row through the
    * adapter's OR REPLACE.
    */
   @Override
   public final void insertCargoTypes(final CargoTypeTable... cargoTypes) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertionAdapterOfCargoTypeTable.e(cargoTypes);
         this.__db.l();
      } finally {
         this.__db.i();
      }

   }

   /**
    * Returns only the name strings in cursor order, with null for a NULL name. An empty table
    * gives an empty list.
    */
   @Override
   public final ArrayList getCargoTypes() {
      w_2 query = w_2.n(0, "select name from cargoType");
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

   /**
    * Returns full CargoTypeTable rows with id and name, using indexes looked up by column name.
    */
   @Override
   public final ArrayList getCargoTypeNames() {
      w_2 query = w_2.n(0, "select * from cargoType");
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      try {
         int idIndex = b_2.a(cursor, "id");
         int nameIndex = b_2.a(cursor, "name");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            list.add(new CargoTypeTable(id, name));
         }

         return list;
      } finally {
         cursor.close();
         query.s();
      }
   }
}
