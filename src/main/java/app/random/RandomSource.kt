package app.random

import app.platform.PlatformImplementations
import java.io.Serializable

/**
 * A source of random values.
 */
public abstract class RandomSource {

    /**
     * The default source of random values. It delegates every call to the platform-specific [sharedInstance].
     */
    public companion object DefaultRandom : RandomSource(), Serializable {
        /**
         * Resolved once, when the companion is first initialized; every later call goes to this
         * same instance.
         */
        private val sharedInstance: RandomSource = PlatformImplementations.instance.defaultRandom()

        override fun nextInt(): Int = sharedInstance.nextInt()
        /**
         * Same contract as the platform instance, with no extra bounds check here.
         */
        override fun nextInt(until: Int): Int = sharedInstance.nextInt(until)
    }

    public abstract fun nextInt(): Int
    public abstract fun nextInt(until: Int): Int
}
