package app.random

import java.util.Random

/**
 * A [RandomSource] that is backed by [java.util.Random].
 */
public abstract class PlatformRandom: RandomSource() {

    /**
     * Read on every call, so a subclass may return a different Random each time.
     */
    public abstract val random: Random

    final override fun nextInt(): Int = random.nextInt()
    final override fun nextInt(range: Int): Int = random.nextInt(range)
}
