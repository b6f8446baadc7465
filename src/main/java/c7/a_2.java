/*
 * Captures a generic type at runtime and compares instances by that canonical type. The
 * no-argument constructor reads the type argument of an anonymous subclass such as new
 * a_2<List<String>>(){}, giving b = List<String>, a = List.class and c as b's hash; the Type
 * constructor does the same from a given type.
 */
package c7;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class a_2<T> {
    public final int c;
    public final Class<? super T> a;
    public final Type b;

    public a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            // A subclass that names no type argument, or a_2 itself built with the no-argument
            // constructor, has a plain Class as superclass and lands here.
            throw new RuntimeException("Missing type parameter.");
        }
        this.b = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
        // Cached because the canonical type does not change after construction.
        this.c = this.b.hashCode();
    }

    public a_2(Type type) {
        Objects.requireNonNull(type);
        this.b = $Gson$Types.canonicalize(type);
        this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
        this.c = this.b.hashCode();
    }

    public final boolean equals(Object obj) {
        // Two instances are equal when their canonical types match, whichever constructor built
        // them.
        return (obj instanceof a_2) && $Gson$Types.equals(this.b, ((a_2) obj).b);
    }

    public final int hashCode() {
        return this.c;
    }

    public final String toString() {
        // Example: a List<String> type prints as "java.util.List<java.lang.String>".
        return $Gson$Types.typeToString(this.b);
    }
}
