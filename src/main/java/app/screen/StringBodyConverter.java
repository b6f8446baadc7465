package app.screen;

import bi.Converter;

import java.util.regex.Pattern;

import response.MediaType;
import response.RequestBody;

public final class StringBodyConverter<T> implements Converter {
    /**
     * A single shared instance serves every supported request type.
     */
    public static final StringBodyConverter<Object> instance;
    public static final MediaType MEDIA_TYPE;

    static {
        StringBodyConverter<Object> stringBodyConverter = new StringBodyConverter<>();
        instance = stringBodyConverter;
        Pattern typePattern = MediaType.d;
        MEDIA_TYPE = MediaType.Companion.a("text/plain; charset=UTF-8");
    }

    @Override
    public final Object convert(Object obj) {
        MediaType mediaType = MEDIA_TYPE;
        // String.valueOf turns any value into text, and null becomes "null". The body is always
        // sent as UTF-8 plain text.
        return RequestBody.Companion.a(String.valueOf(obj), mediaType);
    }
}
