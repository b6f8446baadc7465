/*
 * Picks converters for String and the eight primitive types, boxed or unboxed, in both directions.
 * Each such request value goes through StringBodyConverter as plain text, and each response type
 * gets its own parser instance; any other type gets null, so the factory declines it.
 */
package app.screen;

import bi.Converter;
import bi.Retrofit;

import chars.CharacterResponseConverter;

import common.LongResponseConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import numbers.DoubleResponseConverter;

import response.RequestBody;
import response.ResponseBody;

import text.StringResponseConverter;

public final class PrimitiveConverterFactory extends Converter.Factory {
    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // Example: int.class and Integer.class both match and share the same converter, while
        // List.class matches nothing and gets null.
        if (type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class) {
            return null;
        }
        // One converter serves all accepted types and sends String.valueOf of the value, so true
        // becomes "true" and 7 becomes "7".
        return StringBodyConverter.instance;
    }

    @Override
    public final Converter<ResponseBody, ?> b(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (type == String.class) {
            return StringResponseConverter.instance;
        }
        if (type != Boolean.class && type != Boolean.TYPE) {
            if (type != Byte.class && type != Byte.TYPE) {
                if (type != Character.class && type != Character.TYPE) {
                    if (type != Double.class && type != Double.TYPE) {
                        if (type != Float.class && type != Float.TYPE) {
                            if (type != Integer.class && type != Integer.TYPE) {
                                if (type != Long.class && type != Long.TYPE) {
                                    if (type != Short.class && type != Short.TYPE) {
                                        // Anything else, such as Void or a collection type, gets
                                        // null.
                                        return null;
                                    }
                                    return ShortBodyConverter.instance;
                                }
                                return LongResponseConverter.instance;
                            }
                            // Reached for Integer or int once the Boolean, Byte, Character, Double
                            // and Float checks have all failed.
                            return FileUtils.instance;
                        }
                        return FloatBodyConverter.instance;
                    }
                    return DoubleResponseConverter.instance;
                }
                return CharacterResponseConverter.instance;
            }
            return BottomNavHandler.instance;
        }
        return BooleanBodyConverter.instance;
    }
}
