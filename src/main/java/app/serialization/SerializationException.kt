package app.serialization

/**
 * Base exception for errors during serialization and deserialization.
 */
public open class SerializationException : IllegalArgumentException {
    public constructor(message: String?) : super(message)
    
    /**
     * Only a MissingFieldException can be attached as the cause here.
     */
    public constructor(message: String?, cause: MissingFieldException?) : super(message, cause)
}
