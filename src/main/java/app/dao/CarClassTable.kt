/*
 * Room entity for a car class, keyed by id, with a name and an integer isActive flag.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "carClass")
data class CarClassTable(
    @JvmField
    @field:PrimaryKey val id: Int,
    @JvmField
    val name: String,
    @JvmField
    val isActive: Int
)
