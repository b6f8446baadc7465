package app.serialization

/**
 * Specific case of [SerializationException] that carries the names of the [missingFields].
 */
public class MissingFieldException
/**
 * Holds the missing field names; the cause may chain another missing-field error.
 */
public constructor(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldException?
) : SerializationException(message, cause)
