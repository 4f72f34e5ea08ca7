/*
 * Room access for car class rows: an insert that replaces rows with a clashing id, a full listing,
 * a row count, and a query limited to rows whose isActive equals 1.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CarClassDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarClasses(vararg carClasses: CarClassTable)

    @Query("SELECT * FROM carClassTable")
    fun getCarClasses(): ArrayList<CarClassTable>

    @Query("SELECT COUNT() FROM carClassTable")
    fun getCarClassCount(): Int

    @Query("SELECT * FROM carClassTable WHERE isActive = 1")
    fun getActiveCarClasses(): ArrayList<String>

}
