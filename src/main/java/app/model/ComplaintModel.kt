/*
 * Mutable complaint record whose fields start empty or zero and are set one by one after
 * construction.
 */
package app.model

class ComplaintModel {
    @JvmField var complaintId: Int = 0
    @JvmField var saveDate: String = ""
    @JvmField var customerName: String = ""
    @JvmField var complaintType: String = ""
    @JvmField var status: Int = 0
    @JvmField var serviceId: Int = 0
}
