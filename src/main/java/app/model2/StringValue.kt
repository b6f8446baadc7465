/*
 * A Koin qualifier wrapping a string; equality and hash use only that string, and toString returns
 * it unquoted.
 */
package app.model2

import org.koin.core.qualifier.Qualifier

class StringValue(override val value: String) : Qualifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
