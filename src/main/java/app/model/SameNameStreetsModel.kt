/*
 * Immutable entry giving a city's name and id together with its same-name street and around-street
 * text.
 */
package app.model

data class SameNameStreetsModel(
    val cityName: String,
    val cityId: Int,
    val sameNameStreet: String,
    val aroundStreet: String,
)
