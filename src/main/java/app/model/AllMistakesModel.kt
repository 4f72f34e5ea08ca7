package app.model

/**
 * Every parameter has a default, so a no-argument constructor exists; saveDate stays null until
 * set.
 */
data class AllMistakesModel(
    val id: Int = 0,
    val saveDate: String? = null,
    val type: Int = 0
)
