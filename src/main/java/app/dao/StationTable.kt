package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * stationId is the key. stationCode is a separate number that is not unique.
 */
@Entity(tableName = "stationTable")
data class StationTable(
    @field:PrimaryKey val stationId: Int,
    val stationCode: Int,
    val stationName: String
)
