package app.dao;

import androidx.room.RoomDatabase;

public final class CityDaoImpl implements CityDao {
   public final RoomDatabase __db;
   public final CityInsertionAdapter __insertionAdapterOfCityTable;

   public CityDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCityTable = new CityInsertionAdapter(__db);
   }

   @Override
   public final void insertCities(final CityTable... cities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfCityTable.insert(cities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
