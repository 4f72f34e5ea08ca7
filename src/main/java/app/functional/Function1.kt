/*
 * A one-argument callback that returns a nullable result. P1 is contravariant and R is covariant.
 */
package app.functional

interface Function1<in P1, out R> {
    fun invoke(p1: P1): R?
}
