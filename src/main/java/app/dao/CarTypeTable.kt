/*
 * Room entity for a car type, keyed by id and linked to a car class through carClassId.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "carType")
data class CarTypeTable(
    @JvmField
    @field:PrimaryKey val id: Int,
    @JvmField
    val name: String,
    @JvmField
    val carClassId: Int
)
