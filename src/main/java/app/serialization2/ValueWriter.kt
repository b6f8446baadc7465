package app.serialization2

import app.serialization.KSerializer
import app.serialization.SerializationStrategy
import app.serialization.descriptors.Descriptor
import app.serialization.internal.NullableElementDescriptor
import app.serialization.internal.PrimitiveElementDescriptor

/**
 * Writes element values addressed by a descriptor plus an element index.
 */
interface ValueWriter {
    /**
     * Short, byte, double, float and char writes need a PrimitiveElementDescriptor. Long, boolean
     * and string writes accept any Descriptor.
     */
    fun encodeShort(
        descriptor: PrimitiveElementDescriptor,
        index: Int,
        value: Short
    )

    fun shouldEncodeElement(descriptor: Descriptor): Boolean

    fun encodeLong(
        descriptor: Descriptor,
        index: Int,
        value: Long
    )

    fun beginNestedStructure(
        descriptor: PrimitiveElementDescriptor,
        index: Int
    ): StructWriter

    fun encodeByte(
        descriptor: PrimitiveElementDescriptor,
        index: Int,
        value: Byte
    )

    fun endStructure(descriptor: Descriptor)

    fun encodeDouble(
        descriptor: PrimitiveElementDescriptor,
        index: Int,
        value: Double
    )

    fun encodeFloat(
        descriptor: PrimitiveElementDescriptor,
        index: Int,
        value: Float
    )

    fun encodeChar(
        descriptor: PrimitiveElementDescriptor,
        index: Int,
        value: Char
    )

    fun <T> encodeSerializableElement(
        descriptor: Descriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    )

    fun encodeBoolean(
        descriptor: Descriptor,
        index: Int,
        value: Boolean
    )

    fun encodeString(
        descriptor: Descriptor,
        index: Int,
        value: String
    )

    /**
     * Nullable counterpart of encodeSerializableElement: value may be null and the serializer is
     * untyped.
     */
    fun encodeSerializableValue(
        descriptor: NullableElementDescriptor,
        index: Int,
        serializer: KSerializer<*>,
        value: Any?
    )

    /**
     * Argument order differs from the other methods: index and size come before the descriptor.
     */
    fun encodeCollectionSize(index: Int, size: Int, descriptor: Descriptor)
}
