/*
 * Room entity for a checkout cargo customer, keyed by id, with a name.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "checkOutCargoCustomer")
data class CheckOutCargoCustomerTable(
    @JvmField
    @field:PrimaryKey val id: Int,
    @JvmField
    val name:  String
)
