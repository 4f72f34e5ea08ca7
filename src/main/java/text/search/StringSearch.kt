/*
 * Index search, region comparison and whitespace trimming for char sequences. A case-sensitive
 * search on a String goes to String.indexOf; any other search tries each position of a clamped
 * range in turn with a region comparison and returns the first that matches, or -1.
 */
package text.search

fun String.containsString(other: String): Boolean {
    return indexOfString(other, ignoreCase = false) >= 0
}

fun CharSequence.lastIndex(): Int {
    return length - 1
}

fun CharSequence.indexOfString(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int {
    return if (ignoreCase || this !is String) {
        indexOfCharSequence(this, string, startIndex, this.length, ignoreCase, false)
    } else {
        indexOf(string, startIndex)
    }
}

// Searches forwards, or backwards from startIndex down to endIndex when last is set
fun indexOfCharSequence(text: CharSequence, other: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, last: Boolean): Int {
    // Backward ranges start no later than the last index; forward ranges end at text.length, so an
    // empty pattern can match at the end.
    val range = if (last) {
        val lastIndex = text.lastIndex()
        val start = if (startIndex > lastIndex) lastIndex else startIndex
        val end = if (endIndex < 0) 0 else endIndex
        (start downTo end)
    } else {
        val start = if (startIndex < 0) 0 else startIndex
        val end = if (endIndex > text.length) text.length else endIndex
        (start..end)
    }

    if (text is String && other is String) {
        val start = range.first
        val step = range.step
        val end = range.last
        // Checks the range is non-empty, for instance when startIndex lies past the end.
        if ((step > 0 && start <= end) || (step < 0 && end <= start)) {
            for (index in range) {
                if (regionMatchesAt(index, other.length, other, text, ignoreCase)) {
                    return index
                }
            }
        }
    } else {
        val start = range.first
        val step = range.step
        val end = range.last
        if ((step > 0 && start <= end) || (step < 0 && end <= start)) {
            for (index in range) {
                if (regionMatchesCharSequence(other, text, index, other.length, ignoreCase)) {
                    return index
                }
            }
        }
    }
    return -1
}

fun String.indexOfChar(char: Char, startIndex: Int = 0) = indexOf(char, startIndex)

fun regionMatchesCharSequence(text: CharSequence, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    // A negative offset or a region that would run past other gives false before any char is
    // compared.
    if (otherOffset >= 0 && text.length - length >= 0 && otherOffset <= other.length - length) {
        for (i in 0 until length) {
            if (!text[i].equals(other[otherOffset + i], ignoreCase)) return false
        }
        return true
    }
    return false
}

fun checkLimit(limit: Int) {
    // A negative limit throws IllegalArgumentException.
    require(limit >= 0) { "Limit must be non-negative, but was $limit" }
}

fun CharSequence.trim(): CharSequence {
    var startIndex = 0
    var endIndex = this.length - 1
    var startFound = false

    // Walks in from the front until a non-whitespace char fixes the start, then in from the back.
    // "  ab " ends with start 2 and end 3, giving "ab"; all whitespace pushes start past end,
    // giving an empty sequence.
    while (startIndex <= endIndex) {
        val index = if (!startFound) startIndex else endIndex
        val match = this[index].isWhitespace()

        if (!startFound) {
            if (!match) startFound = true
            else startIndex++
        } else {
            if (!match) break
            else endIndex--
        }
    }
    return this.subSequence(startIndex, endIndex + 1)
}
