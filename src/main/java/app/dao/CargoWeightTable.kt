/*
 * Room entity for a cargo weight, keyed by id, with the weight stored as text.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cargoWeight")
data class CargoWeightTable(
    @JvmField
    @field:PrimaryKey val id: Int,
    @JvmField
    val weight: String
)
