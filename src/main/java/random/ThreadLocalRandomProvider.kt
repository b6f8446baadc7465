/*
 * Supplies PlatformRandom with the calling thread's ThreadLocalRandom, fetched on every access.
 */
package random

import app.random.PlatformRandom
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider: PlatformRandom() {
    override val random: java.util.Random
        get() = ThreadLocalRandom.current()
}
