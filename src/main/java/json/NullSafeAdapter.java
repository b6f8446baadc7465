package json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A NULL token is consumed here and returned as null, so the delegate never sees it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object o) throws IOException {
        // Null is written through writer.nullValue(), so the delegate only ever receives non-null objects.
        if (o == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, o);
        }
    }
}
