package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * carClassId is the column getCarTypesByCarClassId filters on.
 */
@Entity(tableName = "carTypeTable")
data class CarTypeTable(
    @field:PrimaryKey val id: Int,
    val name: String,
    val carClassId: Int
)
