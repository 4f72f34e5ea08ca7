package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * cost is stored as text, so arithmetic or numeric sorting needs a conversion first.
 */
@Entity(tableName = "cargoCostTable")
data class CargoCostTable(
    @field:PrimaryKey val id: Int,
    val cost: String,
    val carClassId: Int
)
