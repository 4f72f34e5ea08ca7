/*
 * Announcement record in which only `seen` is mutable, so that flag can be flipped on an existing
 * instance.
 */
package app.model

data class AnnouncementModel(
    @JvmField
    val id: Int,
    val message: String,
    val sendDate: String,
    @JvmField
    var seen: Boolean,
    val title: String
)
