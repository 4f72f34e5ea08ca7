/*
 * Room access for complaint reasons. Both reads sort by name in ascending order, and inserts
 * replace rows on an id conflict.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ComplaintReasonDao {
    @Query("SELECT * FROM complaintReasonTable ORDER BY name ASC")
    fun getAllReasons(): ArrayList<String>

    /**
     * isCustomerReason is stored as a Short, so the filter keeps only rows equal to 1.
     */
    @Query("SELECT * FROM complaintReasonTable WHERE isCustomerReason == 1 ORDER BY name ASC")
    fun getCustomerReasons(): ArrayList<ComplaintReasonTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReasons(vararg reasons: ComplaintReasonTable)
}
