package app.model

/**
 * An address suggestion, kept once per address text.
 */
class KeyModel {
    @JvmField var address: String? = null
}
