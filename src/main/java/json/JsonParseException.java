package json;

/**
 * The constructors only forward the message and cause to RuntimeException.
 */
public final class JsonParseException extends RuntimeException {
    public JsonParseException(Exception exc) {
        super(exc);
    }

    public JsonParseException(String str) {
        super(str);
    }

    public JsonParseException(String str, Exception exc) {
        super(str, exc);
    }
}
