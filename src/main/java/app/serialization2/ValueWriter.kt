/*
 * Declares writes for the elements of a structure, each naming the element by descriptor and index
 * along with the value. beginNestedStructure returns a StructWriter for the nested element,
 * mirroring how StructWriter's beginCollection and beginInlineStructure return a ValueWriter;
 * endStructure takes only the descriptor.
 */
package app.serialization2

import app.serialization.KSerializer
import app.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface ValueWriter {
    /**
     * Short, byte, double, float and char writes, like long, boolean and string writes, take the
     * element's SerialDescriptor.
     */
    fun encodeShort(
        descriptor: SerialDescriptor,
        index: Int,
        value: Short
    )

    /**
     * Takes only the descriptor, with no element index, unlike every encode method here.
     */
    fun shouldEncodeElement(descriptor: SerialDescriptor): Boolean

    fun encodeLong(
        descriptor: SerialDescriptor,
        index: Int,
        value: Long
    )

    fun beginNestedStructure(
        descriptor: SerialDescriptor,
        index: Int
    ): StructWriter

    fun encodeByte(
        descriptor: SerialDescriptor,
        index: Int,
        value: Byte
    )

    fun endStructure(descriptor: SerialDescriptor)

    fun encodeDouble(
        descriptor: SerialDescriptor,
        index: Int,
        value: Double
    )

    fun encodeFloat(
        descriptor: SerialDescriptor,
        index: Int,
        value: Float
    )

    fun encodeChar(
        descriptor: SerialDescriptor,
        index: Int,
        value: Char
    )

    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    )

    fun encodeBoolean(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean
    )

    fun encodeString(
        descriptor: SerialDescriptor,
        index: Int,
        value: String
    )

    /**
     * Untyped twin of encodeSerializableElement: the serializer and value are not tied by a type
     * parameter.
     */
    fun encodeSerializableValue(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<*>,
        value: Any?
    )

    /**
     * The parameter order differs from the rest: index and size come before the descriptor.
     */
    fun encodeCollectionSize(index: Int, size: Int, descriptor: SerialDescriptor)
}
