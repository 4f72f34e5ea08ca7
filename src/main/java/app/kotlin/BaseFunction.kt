package app.kotlin

/**
 * A function value (see Lambda).
 */
interface BaseFunction<out R> : Function<R>
