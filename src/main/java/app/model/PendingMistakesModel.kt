/*
 * Mutable record of one pending mistake carrying service, trip and station ids, contact numbers,
 * origin address, destination data, customer name, voice link and price. Every field has a
 * default, so an empty instance can be created and filled field by field.
 */
package app.model

/**
 * Numeric fields default to 0 and text fields to null, so each string must be null-checked before
 * use; price is held as text.
 */
data class PendingMistakesModel(
    @JvmField
    var mistakeId: Int = 0,
    @JvmField
    var serviceId: Int = 0,
    @JvmField
    var userTripRegisterId: Int = 0,
    @JvmField
    var originStationCode: Int = 0,
    @JvmField
    var saveDate: String? = null,
    @JvmField
    var description: String? = null,
    @JvmField
    var tell: String? = null,
    @JvmField
    var mobile: String? = null,
    @JvmField
    var originAddress: String? = null,
    @JvmField
    var destinationJArr: String? = null,
    @JvmField
    var customerName: String? = null,
    @JvmField
    var voiceLink: String? = null,
    @JvmField
    var price: String? = null,
    @JvmField
    var inputServiceType: Int = 0,
    @JvmField
    var type: Int = 0
)
