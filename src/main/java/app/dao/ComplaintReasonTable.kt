/*
 * Room entity for a complaint reason. The Short flag marks reasons that apply to customers.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "complaintReason")
data class ComplaintReasonTable(
    @JvmField
    @PrimaryKey() val id: Int,
    @JvmField
    val name: String,
    @JvmField
    val isCustomerReason: Short
)
