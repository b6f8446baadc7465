package app.serialization

/**
 * Format that converts values to and from strings.
 */
public interface SerializersModuleCollector : SerializerRegistryProvider {
    
    /**
     * Reads a value of type [T] from [serializedName] using [type].
     * */
    public fun <T> findSerializer(type: DeserializationStrategy<T>, serializedName: String): T
    
    /**
     * Writes [value] to a string using [serializer].
     * */
    public fun <T> encodePolymorphically(serializer: SerializationStrategy<T>, value: T): String
}
