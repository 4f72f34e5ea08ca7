package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * addressId is the primary key. sqlId and mongoId are separate lookup values.
 */
@Entity(tableName = "addressTable")
data class AddressTable(
    @PrimaryKey() val addressId: Int,
    val serviceId: Int,
    val mongoId: String,
    val sqlId: Int,
    val station: String,
    val address: String,
    val isEdited : Boolean
)
