/*
 * Declares one method that returns a Gson JsonElement for the implementer.
 */
package json;

import com.google.gson.JsonElement;

public interface JsonElementProvider<T> {
    JsonElement toJsonElement();
}
