package k;

import androidx.annotation.NonNull;

import m.w_2;

/**
 * An interface for writing data from a resource.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends d_2<w_2<T>> {
    /**
     * The chosen strategy may vary with the given options.
     */
    @NonNull
    c_2 getEncodeStrategy(@NonNull Options options);
}
