package app.model

/**
 * The complaint shown by ComplaintFragment: its trip, its recorded call and the ids its status requests use.
 */
class ActionCache {
    @JvmField var complaintType: String? = null
    @JvmField var serviceDate: String? = null
    /** 1 = registered through the internet, otherwise by phone. */
    @JvmField var serviceMethod: Int = 0
    @JvmField var origin: String? = null
    @JvmField var price: String? = null
    @JvmField var recordPath: String? = null
    @JvmField var recordId: Int = 0
    @JvmField var phoneNumber: String? = null
    @JvmField var customerMobileNumber: String? = null
    @JvmField var serviceId: Int = 0
    /** The complaint's id. */
    @JvmField var itemId: Int = 0
    @JvmField var typeId: Int = 0
}
