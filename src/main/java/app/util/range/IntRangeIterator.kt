/*
 * Yields first, then first + step, and so on until it returns a value equal to last. For example,
 * (1, 7, 3) gives 1, 4 and 7.
 */
package app.util.range

import java.util.NoSuchElementException

class IntRangeIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    var hasMore = if (step > 0) first <= last else first >= last
    /**
     * For an empty range nextValue is set to last, so the first call to nextInt takes the
     * last-value branch and throws.
     */
    var nextValue = if (hasMore) first else last
    override fun hasNext(): Boolean = hasMore
    override fun nextInt(): Int {val value = nextValue
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            nextValue += step
        }
        return value
    }
}
