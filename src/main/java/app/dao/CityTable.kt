/*
 * Room entity for a city: an id primary key and a name.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cityTable")
data class CityTable(
    @JvmField
    @PrimaryKey() val id: Int,
    @JvmField
    val name: String
)
