/*
 * Room entity for one stored address, keyed by addressId.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * addressId is the primary key used by REPLACE inserts. sqlId is a separate column that the DAO
 * uses for updates and deletes.
 */
@Entity(tableName = "addressTable")
data class AddressTable(
    @JvmField
    @PrimaryKey() val addressId: Int,
    @JvmField
    val serviceId: Int,
    @JvmField
    val mongoId: String,
    @JvmField
    val sqlId: Int,
    @JvmField
    val station: String,
    @JvmField
    val address: String,
    @JvmField
    val isEdited : Boolean
)
