package app.random

import java.util.Random

internal class ThreadRandom : PlatformRandom() {
    // Each thread gets its own Random instance.
    private val storage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    /**
     * Gives the calling thread's own Random, created on that thread's first access.
     */
    override val random: Random
        get() = storage.get()
}
