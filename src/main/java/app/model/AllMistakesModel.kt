/*
 * Saved entry with date, id and type; defaults allow building it empty, with a null date and zero
 * id and type.
 */
package app.model

data class AllMistakesModel(
    @JvmField
    val saveDate: String? = null,
    @JvmField
    val id: Int = 0,
    @JvmField
    val type: Int = 0
)
