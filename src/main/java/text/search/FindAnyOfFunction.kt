/*
 * Finds the earliest position at or after startIndex where any delimiter matches, returning its
 * index and the length of the delimiter that matched, or null. At each position the delimiters are
 * tried in list order, so the first listed wins a tie: ["ab", "a"] on "xab" gives (1, 2).
 * Positions run up to input.length itself, so an empty delimiter can match at the very end. An
 * empty delimiter list finds nothing and returns null. Strings are compared through Java region
 * matching, other char sequences char by char.
 */
package text.search

class FindAnyOfFunction(
    val delimiters: List<String>,
    val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        // A single case-sensitive delimiter is found with a plain index search
        val firstDelimiter = delimiters.singleOrNull()
        if (!ignoreCase && firstDelimiter != null) {
             val index = input.indexOfString(firstDelimiter, startIndex)
             if (index < 0) return null
             return Pair(index, firstDelimiter.length)
        }

        val start = startIndex.coerceAtLeast(0)
        val indices = (start..input.length)
        
        return when {
             input is String -> {
                 var ret: Pair<Int, String>? = null
                 eloop@ for (index in indices) {
                     for (delimiter in delimiters) {
                         if (regionMatchesAt(index, delimiter.length, delimiter, input, ignoreCase)) {
                             ret = Pair(index, delimiter)
                             break@eloop
                         }
                     }
                 }
                 ret?.let { Pair(it.first, it.second.length) }
             }
             else -> {
                 var ret: Pair<Int, String>? = null
                 eloop@ for (index in indices) {
                     for (delimiter in delimiters) {
                         if (regionMatchesCharSequence(delimiter, input, index, delimiter.length, ignoreCase)) {
                             ret = Pair(index, delimiter)
                             break@eloop
                         }
                     }
                 }
                 ret?.let { Pair(it.first, it.second.length) }
             }
        }
    }
}
