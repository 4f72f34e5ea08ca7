/*
 * Room access for determination rows: insert with replace, delete one row or all rows, count,
 * check whether a service has a row, read one row's voipLink, or read a single row. Deleting one
 * row and reading the voipLink both match the myKey primary key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DeterminationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeterminations(vararg determinations: DeterminationTable)

    @Query("DELETE FROM determinationTable")
    fun deleteAllDeterminations()

    /**
     * EXISTS gives 1 or 0, which Room maps to true or false. Returns false when no row has the
     * serviceId.
     */
    @Query("SELECT EXISTS(SELECT * FROM determinationTable WHERE serviceId == :serviceId)")
    fun hasDetermination(serviceId: Int): Boolean

    @Query("DELETE FROM determinationTable WHERE myKey == :myKey")
    fun deleteDetermination(myKey: Int)

    @Query("SELECT COUNT() FROM determinationTable")
    fun getDeterminationCount(): Int

    @Query("SELECT voipLink FROM determinationTable WHERE myKey == :myKey")
    fun getVoipLink(myKey: Int): String

    /**
     * LIMIT 1 returns only the first row that SQLite yields.
     */
    @Query("SELECT * FROM determinationTable LIMIT 1")
    fun getLatestDetermination(): DeterminationTable

}
