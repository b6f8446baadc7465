/*
 * Serializes an open class hierarchy rooted at baseClass, using a descriptor with two elements: a
 * type-name string and a contextual value. The descriptor is built lazily and wrapped in a
 * ContextDescriptor tied to baseClass. Reading and writing come from
 * AbstractPolymorphicSerializer.
 */
package app.serialization

import app.descriptors.ContextDescriptor
import app.descriptors.PolymorphicKind
import app.descriptors.SerialDescriptor
import app.descriptors.SerialKind
import app.descriptors.buildSerialDescriptor
import app.internal.AbstractPolymorphicSerializer
import app.internal.StringSerializer
import kotlin.reflect.KClass

/**
 * A serializer for values whose concrete class is a subclass of [baseClass].
 */
public class PolymorphicSerializer<T : Any>(override val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    private var _annotations: List<Annotation> = emptyList()
    /**
     * PUBLICATION mode lets several threads build the descriptor at the same time without a lock,
     * but every caller sees the first stored result.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextDescriptor(
            buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
                element("type", StringSerializer.descriptor)
                // The value element is CONTEXTUAL and named after the base class, for example
                // Polymorphic<Shape> for a Shape base, because its real layout depends on the
                // subclass met at runtime.
                element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                annotations = _annotations
            },
            baseClass
        )
    }
    
    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
