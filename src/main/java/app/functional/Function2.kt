/*
 * A two-argument callback that returns a nullable result. Both inputs are contravariant and R is
 * covariant.
 */
package app.functional

interface Function2<in P1, in P2, out R> {
    fun invoke(p1: P1, p2: P2): R?
}
