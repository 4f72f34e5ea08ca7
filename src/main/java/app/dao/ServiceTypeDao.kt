/*
 * Room access for service types: full rows, all names, one name by id, and an insert that replaces
 * rows on an id conflict.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ServiceTypeDao {

    @Query("SELECT * FROM serviceTypeTable")
    fun getAllServiceTypes(): ArrayList<ServiceTypeTable>

    @Query("SELECT name FROM serviceTypeTable")
    fun getServiceTypeNames(): ArrayList<String>

    /**
     * Reads only the name column of the row whose id matches.
     */
    @Query("SELECT name FROM serviceTypeTable WHERE id == :id")
    fun getServiceTypeName(id: Int): String

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServiceTypes(vararg serviceTypes: ServiceTypeTable)

    @Query("SELECT * FROM serviceTypeTable")
    fun getActiveServiceTypes(): ArrayList<String>
}
