package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class CheckOutCargoCustomerDaoImpl implements CheckOutCargoCustomerDao {
   public final RoomDatabase __db;
   public final CheckOutCargoCustomerInsertionAdapter __insertionAdapterOfCheckOutCargoCustomerTable;

   public CheckOutCargoCustomerDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCheckOutCargoCustomerTable = new CheckOutCargoCustomerInsertionAdapter(__db);
   }

   @Override
   public final ArrayList getAllCheckOutCargoCustomers() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from checkOutCargoCustomer", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            list.add(new CheckOutCargoCustomerTable(cursor.getInt(idIndex), cursor.getString(nameIndex)));
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final void insertCheckOutCargoCustomers(final CheckOutCargoCustomerTable... customers) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfCheckOutCargoCustomerTable.insert(customers);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final ArrayList getCheckOutCargoCustomerNames() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select name from checkOutCargoCustomer", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(query);

      try {
         ArrayList list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            list.add(cursor.getString(0));
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
