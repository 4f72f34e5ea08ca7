package app.model

/**
 * Plain class with reference equality; strings start empty, never null, unless reassigned.
 */
class ComplaintModel {
    var id: Int = 0
    var title: String = ""
    var phone: String = ""
    var address: String = ""
    var type: Int = 0
}
