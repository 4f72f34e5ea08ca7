package app.model

/**
 * Equality and hashCode cover all three fields, so identical addresses with different station
 * codes differ.
 */
data class AddressesModel(
    val address: String,
    val addressId: Int,
    val stationCode: Int
)
