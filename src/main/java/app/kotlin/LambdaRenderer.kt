package app.kotlin

/**
 * toString of a Lambda: its function type, e.g. "Function1<java.lang.String, kotlin.Unit>".
 */
object LambdaRenderer {
    fun render(lambda: Lambda<*>): String {
        val type = lambda.javaClass.genericInterfaces.firstOrNull() ?: return lambda.javaClass.name
        return type.toString().removePrefix("kotlin.jvm.functions.")
    }
}
