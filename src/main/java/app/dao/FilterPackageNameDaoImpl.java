package app.dao;

import android.database.Cursor;

import a1.f_2;
import ir.cybevik.operator.dataBase.MyDB;
import app.core.u_2;
import app.core.w_2;

import java.util.ArrayList;

public final class FilterPackageNameDaoImpl implements FilterPackageNamesDao {
   public final u_2 __db;
   public final FilterPackageNameInsertionAdapter __insertionAdapterOfFilterPackageNamesTable;
   public final FilterPackageNameDeleteAll __preparedStmtOfDeleteAllFilterPackageNames;

   public FilterPackageNameDaoImpl(final MyDB __db) {
      this.__db = __db;
      this.__insertionAdapterOfFilterPackageNamesTable = new FilterPackageNameInsertionAdapter(__db);
      this.__preparedStmtOfDeleteAllFilterPackageNames = new FilterPackageNameDeleteAll(__db);
   }

   /**
    * Returns all names in cursor order. An empty table yields an empty list, and a NULL name
    * becomes a null entry.
    */
   @Override
   public final ArrayList getAllFilterPackageNames() {
      w_2 query = w_2.n(0, "select name from tblFilterPackageNames");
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
    * Rows are written in one c(), l(), i() sequence. A duplicate is dropped by the adapter's OR
    * IGNORE rather than raising an error.
    */
   @Override
   public final void insertFilterPackageNames(final FilterPackageNamesTable... packageNames) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertionAdapterOfFilterPackageNamesTable.e(packageNames);
         this.__db.l();
      } finally {
         this.__db.i();
      }

   }

   /**
    * The statement from a() is returned through c(statement) in finally, after i(), even when
    * executing it throws.
    */
   @Override
   public final void deleteAllFilterPackageNames() {
      this.__db.b();
      f_2 statement = this.__preparedStmtOfDeleteAllFilterPackageNames.a();
      this.__db.c();

      try {
         statement.i();
         this.__db.l();
      } finally {
         this.__db.i();
         this.__preparedStmtOfDeleteAllFilterPackageNames.c(statement);
      }

   }
}
