/*
 * Supplies its Random from a RandomStorage instance and casts whatever that storage returns to
 * Random.
 */
package app.random

import java.util.Random

class StorageRandom : RandomProvider() {

    val storage = RandomStorage()
    override val random: Random
        get() = storage.get() as Random
}
