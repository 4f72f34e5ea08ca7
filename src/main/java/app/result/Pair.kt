/*
 * Holds two values as an immutable, serializable pair. Equality compares both parts with ==, and
 * the hash combines their hashes, with null counting as 0.
 */
package app.result

import java.io.Serializable

data class Pair<out A, out B>(val first: A, val second: B) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair<*, *>) return false

        val pair = this
        if (pair.first != other.first) return false
        if (pair.second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = 0
        // For example, if first hashes to 3 and second to 5, the result is 31*0+3 = 3, then 31*3+5
        // = 98.
        hashCode = 31 * hashCode + (this.first?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (this.second?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        return "(${this.first}, ${this.second})"
    }
}
