package json;

import com.google.gson.stream.JsonReader;

/**
 * Produces a Number from the given JsonReader.
 */
public interface NumberReader {
    Number read(JsonReader reader);
}
