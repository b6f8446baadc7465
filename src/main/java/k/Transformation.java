package k;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

/**
 * A functional interface to apply a transformation to a resource.
 *
 * @param <T> The type of resource to be transformed.
 */
public interface Transformation<T> extends Key {
    /**
     * The result must not be null; it may be the input itself.
     */
    @NonNull
    Resource transform(@NonNull android.content.Context glide, @NonNull Resource resource, int i, int i2);
}
