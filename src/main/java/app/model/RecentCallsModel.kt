package app.model

/**
 * Every field defaults to null, so callers must handle missing start time, sound url, voice id, source or destination.
 */
data class RecentCallsModel(
    @JvmField var startTime: String? = null,
    @JvmField var soundUrl: String? = null,
    @JvmField var voiceId: String? = null,
    @JvmField var source: String? = null,
    @JvmField var destination: String? = null
)
