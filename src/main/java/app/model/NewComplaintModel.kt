/*
 * Immutable complaint id and save date; the id is a Java field, while the save date is read
 * through a getter.
 */
package app.model

data class NewComplaintModel(
    @JvmField
    val id: Int,
    val saveDate: String,
)
