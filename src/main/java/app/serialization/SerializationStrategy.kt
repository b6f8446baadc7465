package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import app.serialization2.StructWriter

/**
 * Defines how values of type [T] can be serialized according to the [descriptor].
 */
public interface SerializationStrategy<in T> {
    /**
     * [SerialDescriptor] instance describing the structure
     * of the values of this type in a serialized form.
     */
    public val descriptor: SerialDescriptor
    
    /**
     * Serializes the [value] with the given [encoder].
     *
     * @see SerialDescriptor
     */
    public fun serialize(encoder: StructWriter, value: T)
}
