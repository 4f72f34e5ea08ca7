/*
 * City name and id; the id is private and can be read only through `getId`.
 */
package app.model

data class CityModel(
    val name: String,
    private val id: Int
) {
    fun getId(): Int = id
}
