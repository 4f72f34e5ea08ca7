/*
 * Room access for car types. It offers an insert that replaces rows on an id conflict and listings
 * sorted by name in descending order.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CarTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarTypes(vararg carTypes: CarTypeTable)

    /**
     * DESC puts names in reverse alphabetical order, so "Van" comes before "Bus". The result is
     * empty when no type has this class.
     */
    @Query("SELECT * FROM carTypeTable WHERE carClassId == :carClassId ORDER BY name DESC")
    fun getCarTypesByCarClassId(carClassId: Int): ArrayList<CarTypeTable>


    @Query("SELECT * FROM carTypeTable ORDER BY name DESC")
    fun getCarTypesByServiceId(carClassId: Int): ArrayList<String>


}
