package app.random

import java.util.Random

/**
 * A BitSource drawing its bits from a java.util.Random that subclasses supply.
 */
abstract class RandomProvider : BitSource() {
    abstract val random: Random

    override fun nextBits(): Int = random.nextInt()
}
