/*
 * Memoizes each KClass's JVM name in a shared concurrent map on first read.
 */
package app.classname

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val classNameCache = ConcurrentHashMap<KClass<*>, String>()

val KClass<*>.cachedClassName: String
    get() {
        val cached = classNameCache[this]
        if (cached != null) return cached

        val name = this.java.name
        // Concurrent misses may both put, but they store identical values.
        classNameCache.put(this, name)
        return name
    }
