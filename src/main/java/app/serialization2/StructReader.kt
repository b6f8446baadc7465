/*
 * Declares reads of single values that take no descriptor or index; beginNestedStructure hands off
 * to a ValueReader, whose beginNestedStructure returns a StructReader again, so descent alternates
 * between the two.
 */
package app.serialization2

import app.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface StructReader {
    fun beginStructureAt(descriptor: SerialDescriptor): StructReader

    fun readByte(): Byte

    fun beginNestedStructure(descriptor: SerialDescriptor): ValueReader

    fun readShort(): Short

    fun readBoolean(): Boolean

    fun <T> readSerializable(deserializer: DeserializationStrategy<T>): T

    fun readDouble(): Double

    fun readFloat(): Float

    fun readLong(): Long

    fun decodeElementIndex(descriptor: SerialDescriptor): Int

    fun endStructure()

    fun readChar(): Char

    fun readString(): String

    fun decodeNotNullMark(): Boolean

    fun readInt(): Int
}
