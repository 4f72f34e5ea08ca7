/*
 * Latitude and longitude pair; each coordinate defaults to zero when omitted.
 */
package app.model

data class LatLngModel(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
