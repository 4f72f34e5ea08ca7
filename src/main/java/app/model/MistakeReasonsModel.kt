package app.model

/**
 * Mutable fields alter hashCode after insertion; defaults give id 0 and null reasons.
 */
data class MistakeReasonsModel(
    var id: Int = 0,
    var reasons: String? = null
)
