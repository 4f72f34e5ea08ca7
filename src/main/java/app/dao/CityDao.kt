/*
 * Room access for cities. Its one method is a bulk insert that replaces rows sharing an id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface CityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCities(vararg cities: CityTable)
}
