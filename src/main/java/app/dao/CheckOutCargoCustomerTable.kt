package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries use the lowercase table name. SQLite matches table names without regard to case.
 */
@Entity(tableName = "checkOutCargoCustomerTable")
data class CheckOutCargoCustomerTable(
    @field:PrimaryKey val id: Int,
    val name:  String
)
