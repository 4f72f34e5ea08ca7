package app.model

/**
 * Every field defaults to null, so callers must handle missing date, link, name, phone or sip.
 */
data class RecentCallsModel(
    var date: String? = null,
    var voiceLink: String? = null,
    var voiceName: String? = null,
    var phone: String? = null,
    var operatorSip: String? = null
)
