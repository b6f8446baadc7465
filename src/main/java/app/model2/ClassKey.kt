/*
 * A Koin qualifier keyed by a class: its value, equality and hash all come from the class's cached
 * name, so two keys with the same name are interchangeable.
 */
package app.model2

import app.classname.cachedClassName
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

class ClassKey(val kclass: KClass<*>): Qualifier {
    val name = kclass.cachedClassName

    override val value get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ClassKey::class != other::class) return false
        if (name != (other as ClassKey).name) return false
        return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "q:'$name'"
}
