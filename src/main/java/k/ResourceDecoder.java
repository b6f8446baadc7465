package k;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming some data into a resource.
 *
 * @param <T> The type of the data that will be transformed into a resource.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * The result may be null, so callers must check it before use.
     */
    @Nullable
    Resource<Z> decode(@NonNull T data, int i, int i2, @NonNull Options options);

    boolean handles(@NonNull T data, @NonNull Options options);
}
