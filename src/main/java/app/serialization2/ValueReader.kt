/*
 * Declares reads for the elements of a structure, each naming the element by its descriptor and
 * index, next to structure-level calls that take only a descriptor. beginNestedStructure returns a
 * StructReader, so a nested element is read through the descriptor-free interface before control
 * comes back here. Both endStructure and close are declared, and the interface fixes no order
 * between them.
 */
package app.serialization2

import app.serialization.DeserializationStrategy
import app.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface ValueReader {

    val serializersModule: SerializersModule

    /**
     * Float, double, short, char and byte reads, like long, string and boolean reads, take the
     * element's SerialDescriptor.
     */
    fun readFloat(
        descriptor: SerialDescriptor,
        index: Int
    ): Float

    fun readLong(
        descriptor: SerialDescriptor,
        index: Int
    ): Long

    /**
     * Typed variant: the deserializer and previousValue share T, so the result needs no cast,
     * unlike readSerializable.
     */
    fun <T> readSerializableValue(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T

    fun readElementIndex(
        descriptor: SerialDescriptor,
        index: Int
    ): Int

    fun endStructure(descriptor: SerialDescriptor)

    fun readDouble(
        descriptor: SerialDescriptor,
        index: Int
    ): Double

    fun readShort(
        descriptor: SerialDescriptor,
        index: Int
    ): Short

    fun readChar(
        descriptor: SerialDescriptor,
        index: Int
    ): Char

    fun readString(
        descriptor: SerialDescriptor,
        index: Int
    ): String

    fun readByte(
        descriptor: SerialDescriptor,
        index: Int
    ): Byte

    /**
     * Untyped counterpart of readSerializableValue: a KSerializer of any type goes in and Any?
     * comes out, so a typed result needs a cast by the caller.
     */
    fun readSerializable(descriptor: SerialDescriptor,
                         index: Int,
                         deserializer: KSerializer<*>,
                         previousValue: Any?): Any?

    fun readCollectionSize(descriptor: SerialDescriptor): Int

    fun beginNestedStructure(
        descriptor: SerialDescriptor,
        index: Int
    ): StructReader

    fun close()

    fun readBoolean(
        descriptor: SerialDescriptor,
        index: Int
    ): Boolean
}
