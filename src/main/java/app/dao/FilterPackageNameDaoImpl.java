/*
 * Keeps names in tblFilterPackageNames through Room. An insertion adapter adds rows in one
 * transaction, a shared prepared statement clears the table in another, and one query returns all
 * names. The adapter and the statement are built once in the constructor from the same database.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import ir.cybevik.operator.dataBase.MyDB;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class FilterPackageNameDaoImpl implements FilterPackageNamesDao {
   public final RoomDatabase __db;
   public final FilterPackageNameInsertionAdapter __insertionAdapterOfFilterPackageNamesTable;
   /**
    * Shared delete statement. acquire() and release() must pair around each use, as
    * deleteAllFilterPackageNames does.
    */
   public final FilterPackageNameDeleteAll __preparedStmtOfDeleteAllFilterPackageNames;

   public FilterPackageNameDaoImpl(final MyDB __db) {
      this.__db = __db;
      // Both helpers take the same MyDB, so inserts and deletes run on the database this DAO reads
      // from.
      this.__insertionAdapterOfFilterPackageNamesTable = new FilterPackageNameInsertionAdapter(__db);
      this.__preparedStmtOfDeleteAllFilterPackageNames = new FilterPackageNameDeleteAll(__db);
   }

   @Override
   public final ArrayList getAllFilterPackageNames() {
      // No filter, so this returns every name in cursor order. An empty table gives an empty list,
      // and NULL names become null entries.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select name from tblFilterPackageNames", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         // getCount() only presizes the list. The loop reads column 0 because only name is
         // selected.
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
         query.release();
      }
   }

   /**
    * Rows are written in one transaction. A duplicate is dropped by the adapter's OR
    * IGNORE rather than raising an error.
    */
   @Override
   public final void insertFilterPackageNames(final FilterPackageNamesTable... packageNames) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfFilterPackageNamesTable.insert(packageNames);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * The statement from acquire() is returned through release(statement) in finally, after endTransaction(), even when
    * executing it throws.
    */
   @Override
   public final void deleteAllFilterPackageNames() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllFilterPackageNames.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAllFilterPackageNames.release(statement);
      }

   }
}
