/*
 * Room access for checkout cargo customers. It provides a read of all rows, an insert that
 * replaces rows on an id conflict, and a read of only the name column.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CheckOutCargoCustomerDao {
    @Query("SELECT * FROM checkoutcargocustomertable")
    fun getAllCheckOutCargoCustomers(): ArrayList<CheckOutCargoCustomerTable>

    /**
     * A customer whose id is already stored overwrites the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCheckOutCargoCustomers(vararg customers: CheckOutCargoCustomerTable)

    @Query("SELECT name From checkoutcargocustomertable")
    fun getCheckOutCargoCustomerNames(): ArrayList<String>
}
