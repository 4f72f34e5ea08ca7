package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isCustomerReason is numeric. ComplaintReasonDao treats the value 1 as a customer reason.
 */
@Entity(tableName = "complaintReasonTable")
data class ComplaintReasonTable(
    @PrimaryKey() val id: Int,
    val name: String,
    val isCustomerReason: Short
)
