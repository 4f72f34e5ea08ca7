/*
 * Abstract source of int values. FixedBitSource ignores its constructor argument and hands every
 * nextBits call to the shared instance that the platform randoms supply.
 */
package app.random

import errors.compat.PlatformRandoms
import java.io.Serializable

abstract class BitSource {

    abstract fun nextBits(): Int

    class FixedBitSource(i: Int) : BitSource(), Serializable {

        override fun nextBits(): Int {
            return shared.nextBits()
        }
    }

    companion object {
        val fixed: FixedBitSource = FixedBitSource(0)
        val shared: BitSource = PlatformRandoms.implementation.newHandler()
    }
}
