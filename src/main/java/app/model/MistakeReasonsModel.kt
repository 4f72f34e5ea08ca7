/*
 * `@JvmOverloads` gives Java constructors taking zero, one or both arguments, defaulting to id 0
 * and null reasons.
 */
package app.model

data class MistakeReasonsModel @JvmOverloads constructor(
    @JvmField
    var id: Int = 0,
    @JvmField
    var reasons: String? = null
)
