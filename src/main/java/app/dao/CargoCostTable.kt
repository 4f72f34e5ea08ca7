/*
 * Room entity for a cargo cost, keyed by id. The cost is kept as text and tied to a car class.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cargoCost")
data class CargoCostTable(
    @JvmField
    @field:PrimaryKey val id: Int,
    @JvmField
    val cost: String,
    @JvmField
    val carClassId: Int
)
