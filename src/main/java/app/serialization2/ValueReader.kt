package app.serialization2

import app.serialization.DeserializationStrategy
import app.serialization.KSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.internal.NullableElementDescriptor
import app.serialization.internal.PrimitiveElementDescriptor
import app.serialization.modules.SerializerModule

/**
 * Reads element values addressed by a descriptor plus an element index.
 */
interface ValueReader {

    val serializersModule: SerializerModule

    /**
     * Float, double, short, char and byte reads need a PrimitiveElementDescriptor, while long,
     * string and boolean reads accept any Descriptor.
     */
    fun readFloat(
        descriptor: PrimitiveElementDescriptor,
        index: Int
    ): Float

    fun readLong(
        descriptor: Descriptor,
        index: Int
    ): Long

    fun <T> readSerializableValue(
        descriptor: Descriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T

    fun readElementIndex(
        descriptor: Descriptor,
        index: Int
    ): Int

    fun endStructure(descriptor: Descriptor)

    fun readDouble(
        descriptor: PrimitiveElementDescriptor,
        index: Int
    ): Double

    fun readShort(
        descriptor: PrimitiveElementDescriptor,
        index: Int
    ): Short

    fun readChar(
        descriptor: PrimitiveElementDescriptor,
        index: Int
    ): Char

    fun readString(
        descriptor: Descriptor,
        index: Int
    ): String

    fun readByte(
        descriptor: PrimitiveElementDescriptor,
        index: Int
    ): Byte

    /**
     * Nullable counterpart of readSerializableValue: the result may be null, and the deserializer
     * is untyped.
     */
    fun readSerializable(descriptor: NullableElementDescriptor,
                         index: Int,
                         deserializer: KSerializer<*>,
                         previousValue: Any?): Any?

    fun readCollectionSize(descriptor: Descriptor): Int

    /**
     * The returned StructReader reads the element's contents sequentially, without indices.
     */
    fun beginNestedStructure(
        descriptor: PrimitiveElementDescriptor,
        index: Int
    ): StructReader

    fun close()

    fun readBoolean(
        descriptor: Descriptor,
        index: Int
    ): Boolean
}
