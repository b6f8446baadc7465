package app.serialization2

import app.serialization.SerializationStrategy
import app.serialization.descriptors.Descriptor
import app.serialization.modules.SerializerModule

/**
 * Writes values in sequence with no per-call index. encodeElementIndex marks positions within a
 * descriptor.
 */
interface StructWriter {

    fun encodeLong(value: Long)

    fun encodeInt(value: Int)

    fun endStructure()

    fun beginNestedStructure(descriptor: Descriptor): StructWriter

    fun encodeShort(value: Short)

    fun encodeBoolean(value: Boolean)

    fun encodeFloat(value: Float)

    fun encodeChar(value: Char)

    fun encodeNull()

    fun getSerializersModule(): SerializerModule

    fun encodeElementIndex(
        descriptor: Descriptor,
        index: Int
    )

    /**
     * Collections and inline structures switch to an index-addressed ValueWriter. Nested
     * structures stay sequential.
     */
    fun beginCollection(descriptor: Descriptor,): ValueWriter

    fun encodeDouble(value: Double)

    fun encodeByte(value: Byte)

    fun encodeString(value: String)

    fun <T> encodeSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T
    )

    fun beginInlineStructure(descriptor: Descriptor): ValueWriter
}
