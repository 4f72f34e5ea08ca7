package app.model

/**
 * Not a data class, so equality is by reference; strings stay null until set.
 */
class RecordModel {
    var title: String? = null
    var content: String? = null
    var date: String? = null
    var status: Int = 0
    var note: String? = null
}
