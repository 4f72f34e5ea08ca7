/*
 * Room entity for a station, keyed by stationId, with a separate stationCode and a name.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stationTable")
data class StationTable(
    @JvmField
    @field:PrimaryKey val stationId: Int,
    @JvmField
    val stationCode: Int,
    @JvmField
    val stationName: String
)
