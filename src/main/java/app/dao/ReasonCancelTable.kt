package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * type groups the reasons, and getReasonCancelsByType selects on it.
 */
@Entity(tableName = "reasonCancelTable")
data class ReasonCancelTable(
    @field:PrimaryKey val id: Int,
    val description: String,
    val type: Int,
    val companyId: Int,
    val carClass: Int,
)
