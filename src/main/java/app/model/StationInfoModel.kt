/*
 * Immutable station record of street, odd and even text, station name and code; only the code is a
 * Java field.
 */
package app.model

data class StationInfoModel(
    val street: String,
    val odd: String,
    val even: String,
    val stationName: String,
    @JvmField
    val stationCode: Int,
)
