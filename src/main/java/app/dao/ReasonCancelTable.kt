/*
 * Room entity for a cancel reason, keyed by id. It holds a description, a type code, a company id
 * and a car class.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tblReasonCancel")
data class ReasonCancelTable(
    @JvmField
    @field:PrimaryKey val id: Int,
    @JvmField
    val description: String,
    @JvmField
    val type: Int,
    @JvmField
    val companyId: Int,
    @JvmField
    val carClass: Int,
)
