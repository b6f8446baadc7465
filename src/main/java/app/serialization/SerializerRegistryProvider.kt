package app.serialization

import kotlinx.serialization.modules.SerializersModule

/**
 * Provides the [SerializersModule] in use.
 * */
public interface SerializerRegistryProvider {
    
    /**
     * The module in use; each implementation decides where it comes from.
     */
    public val registry: SerializersModule
}
