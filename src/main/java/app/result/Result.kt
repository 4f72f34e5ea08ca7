/*
 * Carries a thrown exception inside a serializable Failure so a plain result value can stand for
 * an error. exceptionOrNull returns that exception for a Failure and null for any other value,
 * including null.
 */
package app.result

import java.io.Serializable

class Result<out T> : Serializable {
    companion object {
        @JvmStatic
        fun exceptionOrNull(result: Any?): Throwable? {
            return if (result is Failure) result.exception else null
        }
    }

    data class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean {
            return other is Failure && this.exception == other.exception
        }

        override fun hashCode(): Int {
            var hashCode = 0
            // Because the hash starts at 0, it equals the exception's own hash.
            hashCode = 31 * hashCode + exception.hashCode()
            return hashCode
        }

        override fun toString(): String {
            return "Failure($exception)"
        }
    }
}
