package k;

import androidx.annotation.NonNull;

import m.w_2;

/**
 * A functional interface to apply a transformation to a resource.
 *
 * @param <T> The type of resource to be transformed.
 */
public interface Transformation<T> extends f_2 {
    /**
     * The result must not be null; it may be the input itself.
     */
    @NonNull
    w_2 transform(@NonNull com.bumptech.glide.h_2 glide, @NonNull w_2 resource, int i, int i2);
}
