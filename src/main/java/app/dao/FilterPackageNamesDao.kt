/*
 * Room access for filter package names: read all, insert with replace on an id conflict, and clear
 * the table.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FilterPackageNamesDao {
    @Query("SELECT * FROM filterPackageNamesTable")
    fun getAllFilterPackageNames(): ArrayList<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFilterPackageNames(vararg names: FilterPackageNamesTable)

    /**
     * Removes every row, for example before a fresh set is inserted.
     */
    @Query("DELETE FROM filterPackageNamesTable")
    fun deleteAllFilterPackageNames()

}
