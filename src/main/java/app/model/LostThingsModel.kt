/*
 * Immutable id and name pair for one lost-things entry.
 */
package app.model

data class LostThingsModel(
    val id: Int,
    val name: String
)
