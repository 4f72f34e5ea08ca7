/*
 * Room access for cargo weights. It provides an insert that replaces rows on an id conflict, plus
 * reads of either whole rows or only the weight column as strings.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CargoWeightDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCargoWeights(vararg cargoWeights: CargoWeightTable)

    @Query("SELECT * FROM cargoWeightTable")
    fun getCargoWeights(): ArrayList<CargoWeightTable>

    @Query("SELECT weight FROM cargoWeightTable")
    fun getCargoWeightNames(): ArrayList<String>

}
