package app.model

/**
 * One stored address of a customer (origin: orginAddressId and isCredit; destination: destinationAddressId).
 */
class AddressModel {
    @JvmField var addressId: Int = 0
    @JvmField var address: String = ""
    @JvmField var stationId: Int = 0
    @JvmField var stationCode: Int = 0
    @JvmField var isCredit: Int = 0
}
