/*
 * A serializable abstract base for function objects that takes an arity and builds its string form
 * with LambdaRenderer.render.
 */
package app.kotlin

import java.io.Serializable

abstract class Lambda<out R>(arity: Int) : BaseFunction<R>, Serializable {
    override fun toString(): String = LambdaRenderer.render(this)
}
