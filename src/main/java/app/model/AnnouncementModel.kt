package app.model

/**
 * Only seen is mutable; flipping it changes equals and hashCode, so never flip it inside hashed
 * collections.
 */
data class AnnouncementModel(
    val id: Int,
    val message: String,
    val sendDate: String,
    var seen: Boolean,
    val title: String
)
