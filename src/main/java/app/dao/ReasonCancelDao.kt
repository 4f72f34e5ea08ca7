/*
 * Room access for cancel reasons. It provides an insert that replaces rows on an id conflict and a
 * lookup filtered by integer type.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReasonCancelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReasonCancels(vararg reasonCancels: ReasonCancelTable)

    @Query("SELECT * FROM reasonCancelTable WHERE type == :type")
    fun getReasonCancelsByType(type: Int): ArrayList<ReasonCancelTable>
}
