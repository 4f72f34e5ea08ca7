package app.dao;

import android.database.Cursor;

import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

public final class CargoWeightDaoImpl implements CargoWeightDao {
   public final u_2 __db;
   public final CargoWeightInsertionAdapter __insertionAdapterOfCargoWeightTable;

   public CargoWeightDaoImpl(final u_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfCargoWeightTable = new CargoWeightInsertionAdapter(__db);
   }

   /**
    * Writes all weights in one c(), l(), i() sequence. i() in finally runs even when e() throws.
    */
   @Override
   public final void insertCargoWeights(final CargoWeightTable... cargoWeights) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertionAdapterOfCargoWeightTable.e(cargoWeights);
         this.__db.l();
      } finally {
         this.__db.i();
      }

   }

   /**
    * Returns full CargoWeightTable rows, id and weight, or an empty list for an empty table.
    * Indexes are looked up by column name.
    */
   @Override
   public final ArrayList getCargoWeights() {
      w_2 query = w_2.n(0, "select * from cargoWeight");
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      try {
         int idIndex = b_2.a(cursor, "id");
         int weightIndex = b_2.a(cursor, "weight");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String weight;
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
         query.s();
      }
   }

   /**
    * Returns only the weight strings in cursor order. A NULL weight becomes a null entry.
    */
   @Override
   public final ArrayList getCargoWeightNames() {
      w_2 query = w_2.n(0, "select weight from cargoWeight");
      this.__db.b();
      Cursor cursor = this.__db.k(query);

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
         query.s();
      }
   }
}
