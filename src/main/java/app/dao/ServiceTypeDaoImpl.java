package app.dao;

import android.database.Cursor;

import ir.cybevik.operator.dataBase.MyDB;
import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

public final class ServiceTypeDaoImpl implements ServiceTypeDao {
   public final u_2 __db;
   public final ServiceTypeInsertionAdapter __insertionAdapterOfServiceTypeTable;

   public ServiceTypeDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfServiceTypeTable = new ServiceTypeInsertionAdapter(__db);
   }

   /**
    * Returns every name in cursor order, including null for a NULL name. An empty table yields an
    * empty list, never null.
    */
   @Override
   public final ArrayList getAllServiceTypes() {
      w_2 query = w_2.n(0, "select name from serviceType");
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
    * Returns full ServiceTypeTable rows with id and name, using indexes looked up by column name.
    */
   @Override
   public final ArrayList getServiceTypeNames() {
      w_2 query = w_2.n(0, "select * from serviceType");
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

            list.add(new ServiceTypeTable(id, name));
         }

         return list;
      } finally {
         cursor.close();
         query.s();
      }
   }

   /**
    * Returns the name for this id, or null when no row has the id or its name is NULL. A caller
    * cannot tell these two cases apart.
    */
   @Override
   public final String getServiceTypeName(final int id) {
      w_2 query = w_2.n(1, "select name from serviceType where id=? ");
      query.t(1, (long)id);
      this.__db.b();
      Cursor cursor = this.__db.k(query);

      String name;
      try {
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            name = cursor.getString(0);
         } else {
            name = null;
         }
      } finally {
         cursor.close();
         query.s();
      }

      return name;
   }

   /**
    * Writes all service types in one c(), l(), i() sequence, with i() in finally. A repeated id
    * replaces the stored row.
    */
   @Override
   public final void insertServiceTypes(final ServiceTypeTable... serviceTypes) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertionAdapterOfServiceTypeTable.e(serviceTypes);
         this.__db.l();
      } finally {
         this.__db.i();
      }

   }

   /**
    * Same shape as getAllServiceTypes. The result is an empty list when id 3 is the only row.
    */
   @Override
   public final ArrayList getActiveServiceTypes() {
      // every service type except id 3
      w_2 query = w_2.n(0, "select name from serviceType where id<>3");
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
