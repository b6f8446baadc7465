/*
 * Turns any value into a plain-text UTF-8 request body from its String.valueOf form; one shared
 * instance serves all callers.
 */
package app.screen;

import retrofit2.Converter;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class StringBodyConverter<T> implements Converter {
    public static final StringBodyConverter<Object> instance;
    public static final MediaType MEDIA_TYPE;

    static {
        StringBodyConverter<Object> stringBodyConverter = new StringBodyConverter<>();
        instance = stringBodyConverter;
        // Parsed once here and reused for every body.
        MEDIA_TYPE = MediaType.Companion.get("text/plain; charset=UTF-8");
    }

    @Override
    public final Object convert(Object obj) {
        MediaType mediaType = MEDIA_TYPE;
        // A null value becomes the four-character text "null".
        return RequestBody.Companion.create(String.valueOf(obj), mediaType);
    }
}
