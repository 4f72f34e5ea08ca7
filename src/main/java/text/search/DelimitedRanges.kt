/*
 * Splits input lazily into the index ranges between delimiter matches that getNextMatch reports,
 * beginning at startIndex clamped into the input. The iterator works out one range ahead only when
 * hasNext or next asks; nextState records whether that range is unknown, ready or the end. With a
 * positive limit, the limit-th range takes the rest of the input: limit 2 on "a,b,c" with ","
 * gives 0..0 and 2..4. An empty delimiter still advances one char per step, so "ab" split by ""
 * yields empty, "a", "b", empty.
 */
package text.search

class DelimitedRangesSequence(
    input: String,
    val startIndex: Int,
    val limit: Int,
    getNextMatch: FindAnyOfFunction
) : Sequence<IntRange> {
    val input: CharSequence = input
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>? = getNextMatch

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter: Int = 0
        
        private fun calculateNext() {
             if (nextSearchIndex < 0) {
                 nextState = 0
                 nextItem = null
                 return
             }
             
             // The && binds tighter than ||, so counter only grows when a limit is set; a search
             // index past the end closes off the last range.
             if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                 nextItem = IntRange(currentStartIndex, input.lastIndex())
                 // Set nextSearchIndex to -1 to stop
                 nextSearchIndex = -1
             } else {
                 val match = getNextMatch(input, nextSearchIndex)
                 if (match == null) {
                     nextItem = IntRange(currentStartIndex, input.lastIndex())
                     nextSearchIndex = -1
                 } else {
                     val (index, length) = match
                     // A match index of Int.MIN_VALUE yields an empty range instead of a slice up
                     // to the match.
                     nextItem = if (index == Int.MIN_VALUE) IntRange.EMPTY else IntRange(currentStartIndex, index - 1)
                     currentStartIndex = index + length
                     // An empty delimiter must still move the search forward
                     nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                 }
             }
             nextState = 1
        }
        
        override fun hasNext(): Boolean {
             if (nextState == -1) calculateNext()
             return nextState == 1
        }
        
        override fun next(): IntRange {
             if (nextState == -1) calculateNext()
             if (nextState == 0) throw NoSuchElementException()
             val result = nextItem!!
             nextItem = null
             // Resetting to unknown makes the following hasNext or next search for another range.
             nextState = -1
             return result
        }
    }
}
