package app.serialization

import kotlin.reflect.KClass

/**
 * Specifies a serializer implementation that serializes this type or a type of annotated property.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@MustBeDocumented
public annotation class SerializableWith(
    public val with: KClass<out KSerializer<*>> = KSerializer::class
)
