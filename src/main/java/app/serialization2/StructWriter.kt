/*
 * Declares writes of single values that take no descriptor or index. beginNestedStructure stays a
 * StructWriter, while beginCollection and beginInlineStructure switch to a ValueWriter, whose
 * beginNestedStructure leads back here. The module is read through getSerializersModule, a
 * function here but a property on ValueReader.
 */
package app.serialization2

import app.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface StructWriter {

    fun encodeLong(value: Long)

    fun encodeInt(value: Int)

    fun endStructure()

    fun beginNestedStructure(descriptor: SerialDescriptor): StructWriter

    fun encodeShort(value: Short)

    fun encodeBoolean(value: Boolean)

    fun encodeFloat(value: Float)

    fun encodeChar(value: Char)

    fun encodeNull()

    fun getSerializersModule(): SerializersModule

    fun encodeElementIndex(
        descriptor: SerialDescriptor,
        index: Int
    )

    fun beginCollection(descriptor: SerialDescriptor,): ValueWriter

    fun encodeDouble(value: Double)

    fun encodeByte(value: Byte)

    fun encodeString(value: String)

    fun <T> encodeSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T
    )

    fun beginInlineStructure(descriptor: SerialDescriptor): ValueWriter
}
