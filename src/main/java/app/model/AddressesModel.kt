/*
 * Immutable address record holding the address text, its id and a station code, with all three
 * exposed to Java as plain fields.
 */
package app.model

data class AddressesModel(
    @JvmField
    val address: String,
    @JvmField
    val addressId: Int,
    @JvmField
    val stationCode: Int
)
