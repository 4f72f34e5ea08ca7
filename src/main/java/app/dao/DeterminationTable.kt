/*
 * Room entity for a determination, keyed by myKey. It holds the service and mongo ids, a priceable
 * flag, a city code, VoIP id and link, and a creation time stored as text.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "determination")
data class DeterminationTable(
    @JvmField
    @field:PrimaryKey val myKey: Int,
    @JvmField
    val serviceId: Int,
    @JvmField val mongoId: String,
    @JvmField
    val priceable: Boolean,
    @JvmField
    val cityCode: Int,
    @JvmField
    val voipId: String,
    @JvmField
    val voipLink: String,
    @JvmField
    val createdAt: String
)
