/*
 * Declares an open options type that adds nothing to v1.OptionsBase.
 */
package text.search

open class Options : v1.OptionsBase()
