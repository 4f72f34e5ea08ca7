/*
 * Room entity for a cargo type: an id primary key and a name.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cargoType")
data class CargoTypeTable(
    @JvmField
    @field:PrimaryKey val id: Int,
    @JvmField
    val name: String
)
