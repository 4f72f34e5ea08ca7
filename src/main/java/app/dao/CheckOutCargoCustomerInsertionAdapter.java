package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds id, then name. A repeated id replaces the stored row.
 */
public final class CheckOutCargoCustomerInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `checkOutCargoCustomer` (`id`,`name`) VALUES (?,?)";
   }

   public CheckOutCargoCustomerInsertionAdapter(final RoomDatabase db) {
      super(db);
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      CheckOutCargoCustomerTable customer = (CheckOutCargoCustomerTable) item;
      statement.bindLong(1, (long)customer.id);
      statement.bindString(2, customer.name);
   }
}
