package app.model

/**
 * All defaults allow an empty instance: integers start at 0 and strings at null. Every field is
 * mutable, so hashCode changes after edits.
 */
data class PendingMistakesModel(
    var mistakeId: Int = 0,
    var serviceId: Int = 0,
    var userTripRegisterId: Int = 0,
    var originStationCode: Int = 0,
    var saveDate: String? = null,
    var description: String? = null,
    var tell: String? = null,
    var mobile: String? = null,
    var originAddress: String? = null,
    var destinationJArr: String? = null,
    var customerName: String? = null,
    var voiceLink: String? = null,
    var price: String? = null,
    var inputServiceType: Int = 0,
    var type: Int = 0
)
