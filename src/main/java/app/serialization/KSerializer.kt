/*
 * Joins reading and writing of T under one shared descriptor.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

public interface KSerializer<T> : SerializationStrategy<T>, DeserializationStrategy<T> {
    override val descriptor: SerialDescriptor
}
