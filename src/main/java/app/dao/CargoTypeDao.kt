/*
 * Room access for cargo types. It provides an insert that replaces rows on an id conflict, plus
 * reads of either whole rows or only the name column.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CargoTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCargoTypes(vararg cargoTypes: CargoTypeTable)

    @Query("SELECT * FROM cargoTypeTable")
    fun getCargoTypes(): ArrayList<CargoTypeTable>

    @Query("SELECT name FROM cargoTypeTable")
    fun getCargoTypeNames(): ArrayList<String>

}
