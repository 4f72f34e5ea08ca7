/*
 * Mutable record with nullable title, content, date and note, plus an integer status that defaults
 * to 0.
 */
package app.model

class RecordModel {
    @JvmField
    var title: String? = null
    @JvmField
    var content: String? = null
    @JvmField
    var date: String? = null
    @JvmField
    var status: Int = 0
    @JvmField
    var note: String? = null
}
