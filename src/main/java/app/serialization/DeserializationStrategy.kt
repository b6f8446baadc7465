/*
 * Reads a T from a StructReader in the layout its SerialDescriptor describes. KSerializer pairs
 * this with writing.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import app.serialization2.StructReader

/**
 * Deserialization part of [KSerializer].
 */
public interface DeserializationStrategy<T> {
    public val descriptor: SerialDescriptor
    
    public fun deserialize(decoder: StructReader): T
}
