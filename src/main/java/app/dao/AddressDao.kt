/*
 * Room queries over the address rows: bulk insert, lookups by service, address id or sqlId,
 * counts, updates and deletes. Lookups by service are sorted by ascending addressId. Edits and
 * deletes match rows by sqlId, not by the addressId primary key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AddressDao {
    /**
     * REPLACE overwrites any stored row that has the same addressId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddresses(vararg addresses: AddressTable)

    @Query("SELECT * FROM addressTable where serviceId == :serviceId ORDER BY addressId ASC")
    fun getAddressesByServiceId(serviceId: Int): ArrayList<AddressTable>

    /**
     * Returns null when no row has this addressId.
     */
    @Query("SELECT * FROM addressTable where addressId == :addressId")
    fun getAddressById(addressId: Int): AddressTable?

    @Query("SELECT * FROM addressTable where sqlId == :addressId")
    fun getAddressBySqlId(addressId: Int): AddressTable

    @Query("SELECT * FROM addressTable where serviceId == :cityId ORDER BY addressId ASC")
    fun getAddressesByCityId(cityId: Int): ArrayList<AddressTable>

    @Query("SELECT COUNT() FROM addressTable")
    fun getAddressCount(): Int

    @Query("DELETE FROM addressTable")
    fun deleteAllAddresses()

    /**
     * Only station and address change. Every row whose sqlId matches is updated.
     */
    @Query("UPDATE addressTable SET station=:station, address=:address WHERE sqlId == :addressId")
    fun updateAddressStation(station: String, addressId: Int, address: String)

    @Query("DELETE FROM addressTable where sqlId == :addressId")
    fun deleteAddress(addressId: Int)

    /**
     * Returns 0 when the service has no addresses.
     */
    @Query("select count(*) from addressTable where serviceId == :serviceId")
    fun getAddressCountByServiceId(serviceId: Int): Int

}
