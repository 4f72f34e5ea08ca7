package app.model

/**
 * Equality compares all four fields, including both street names and the city.
 */
data class SameNameStreetsModel(
    val cityId: Int,
    val cityName: String,
    val sameNameStreet: String,
    val aroundStreet: String,
)
