package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 and is not generated, so rows that leave it unset overwrite each other.
 */
@Entity(tableName = "tblFilterPackageNames")
data class FilterPackageNamesTable(
    @PrimaryKey(autoGenerate = false)
    @JvmField
    val id: Int = 0,
    @JvmField
    val name: String
)
