/*
 * Wraps Java string calls: regionMatchesAt compares all of text with other from otherOffset,
 * giving false when the region runs past either string, and startsWith delegates.
 */
package text.search

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public fun regionMatchesAt(otherOffset: Int, length: Int, text: String, other: String, ignoreCase: Boolean): Boolean {
    return if (!ignoreCase) {
        (text as java.lang.String).regionMatches(0, other, otherOffset, length)
    } else {
        (text as java.lang.String).regionMatches(ignoreCase, 0, other, otherOffset, length)
    }
}

public fun startsWith(text: String, other: String): Boolean {
    return text.startsWith(other)
}
