package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * myKey is the primary key, so serviceId may appear in more than one row.
 */
@Entity(tableName = "determinationTable")
data class DeterminationTable(
    @field:PrimaryKey val myKey: Int,
    val serviceId: Int,
    val _id: String,
    val priceable: Boolean,
    val cityCode: Int,
    val voipId: String,
    val voipLink: String,
    val createdAt: String
)
