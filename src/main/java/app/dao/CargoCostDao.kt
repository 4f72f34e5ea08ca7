/*
 * Room access for cargo costs. It provides an insert that replaces rows on an id conflict and a
 * lookup by car class.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CargoCostDao {

    /**
     * Returns an empty list when no cost has this carClassId.
     */
    @Query("SELECT * FROM cargoCostTable WHERE carClassId == :carClassId")
    fun getCargoCostsByCarClassId(carClassId: Int): ArrayList<CargoCostTable>

    @Query("SELECT * FROM cargoCostTable  ")
    fun getCargoCostsByServiceId(carClassId: Int): ArrayList<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCargoCosts(vararg cargoCosts: CargoCostTable)

}
