/*
 * Room access for stations. It provides a bulk insert that replaces rows on an id conflict and an
 * existence check.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStations(vararg stations: StationTable)

    /**
     * Matches on the stationCode column, not on the stationId primary key, even though the
     * parameter is named stationId.
     */
    @Query("SELECT EXISTS(SELECT * FROM stationTable WHERE stationCode == :stationId)")
    fun hasStation(stationId: Int): Boolean

}
