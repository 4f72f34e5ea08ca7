package app.model

/**
 * One service type of the complaint dialog (id, description → name).
 */
class ServiceTypeModel {
    var id: Int = 0
    var name: String? = null
}
