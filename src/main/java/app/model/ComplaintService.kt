package app.model

/**
 * One complaint reason of COMPLAINT_REASONS (id, description → title).
 */
class ComplaintService {
    var id: Int = 0
    var title: String? = null
}
