/*
 * Immutable pairing of a hire type's numeric id with its name.
 */
package app.model

data class HireTypeModel(
    val id: Int,
    val name: String
)
