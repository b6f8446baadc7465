/*
 * Holds four serializer caches, keyed either by class alone or by class plus type arguments, each
 * in a plain form and a nullable form. Every cache wraps a factory object that computes the
 * serializer on a miss. useWeakReferences chooses weak-keyed or strong-keyed storage once, when
 * the object is initialized.
 */
package app.serialization

import app.internal.StrongKeyedCache
import app.internal.StrongKeyedListCache
import app.internal.WeakKeyedCache
import app.internal.WeakKeyedListCache
import app.internal.builtinSerializers
import app.internal.useWeakReferences
import app.lookup.SerializerLookup
import app.platform.findSerializerOrNull
import app.serializers.collectArgumentSerializers
import app.serializers.findParametrizedSerializer
import app.serializers.nullable
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Caches serializers looked up for classes, with and without type arguments,
 * in nullable and non-nullable form.
 */
internal object SerializerCache {
    
    private object ClassListSerializerFactory : (KClass<Any>, List<KType>) -> KSerializer<out Any>? {
        override fun invoke(clazz: KClass<Any>, types: List<KType>): KSerializer<out Any>? {
            // Argument serializers are collected first and forced non-null with !!, so a null
            // result from collectArgumentSerializers throws instead of returning null.
            return findParametrizedSerializer(clazz, types, collectArgumentSerializers(SerializerLookup, types, true)!!)
        }
    }
    
    private object NullableClassListSerializerFactory : (KClass<Any>, List<KType>) -> KSerializer<Any?>? {
        override fun invoke(clazz: KClass<Any>, types: List<KType>): KSerializer<Any?>? {
            // When no parametrized serializer is found, the result is null rather than a nullable
            // wrapper.
            val serializer = findParametrizedSerializer(
                clazz, types,
                collectArgumentSerializers(SerializerLookup, types, true)!!
            ) ?: return null
            return serializer.nullable
        }
    }
    
    private object ClassSerializerFactory : (KClass<Any>) -> KSerializer<out Any>? {
        override fun invoke(it: KClass<Any>): KSerializer<out Any>? {
            // Tries the platform lookup with no argument serializers first, then falls back to the
            // builtinSerializers map.
            return it.java.findSerializerOrNull(*emptyArray()) ?: builtinSerializers[it]
        }
    }
    
    private object NullableClassSerializerFactory : (KClass<Any>) -> KSerializer<Any?>? {
        override fun invoke(it: KClass<Any>): KSerializer<Any?>? {
            // Does the same lookup as ClassSerializerFactory, then wraps a found serializer so it
            // accepts null. A miss stays null.
            return (it.java.findSerializerOrNull(*emptyArray()) ?: builtinSerializers[it])?.nullable
        }
    }
    
    /**
     * If we disallow weak references for serializer, we don't use WeakKeyedCache, which is involves weak references.
     */
    @JvmField
    val classSerializerCache =
        if (useWeakReferences) WeakKeyedCache(ClassSerializerFactory)
        else StrongKeyedCache(ClassSerializerFactory)
    
    @JvmField
    val nullableClassSerializerCache =
        if (useWeakReferences) WeakKeyedCache(NullableClassSerializerFactory)
        else StrongKeyedCache(NullableClassSerializerFactory)
    
    /**
     * Also keyed by the type argument list, which is passed on to ClassListSerializerFactory on a
     * miss.
     */
    @JvmField
    val classListSerializerCache =
        if (useWeakReferences) WeakKeyedListCache(ClassListSerializerFactory)
        else StrongKeyedListCache(ClassListSerializerFactory)
    
    @JvmField
    val nullableClassListSerializerCache =
        if (useWeakReferences) WeakKeyedListCache(NullableClassListSerializerFactory)
        else StrongKeyedListCache(NullableClassListSerializerFactory)
}
