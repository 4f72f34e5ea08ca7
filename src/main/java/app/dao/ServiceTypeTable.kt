/*
 * Room entity for a service type: an id primary key and a name.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "serviceType")
data class ServiceTypeTable(
    @JvmField
    @field:PrimaryKey val id: Int,
    @JvmField
    val name: String
)
