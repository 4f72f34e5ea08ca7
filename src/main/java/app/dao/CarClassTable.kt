package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isActive is an Int rather than a Boolean. Queries treat 1 as active.
 */
@Entity(tableName = "carClassTable")
data class CarClassTable(
    @field:PrimaryKey val id: Int,
    val name: String,
    val isActive: Int
)
