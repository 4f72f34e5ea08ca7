package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * weight is a String, so values keep whatever format they were inserted with.
 */
@Entity(tableName = "cargoWeightTable")
data class CargoWeightTable(
    @field:PrimaryKey val id: Int,
    val weight: String
)
