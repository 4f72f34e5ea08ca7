package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller supplies the id. name feeds the name queries in ServiceTypeDao.
 */
@Entity(tableName = "serviceTypeTable")
data class ServiceTypeTable(
    @field:PrimaryKey val id: Int,
    val name: String
)
