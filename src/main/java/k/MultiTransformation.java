/*
 * Chains Glide transformations into one: each step's output feeds the next, and equality, hash and
 * disk cache key all follow the list in order.
 */
package k;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List<Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformationArr) {
        // An empty chain is rejected, so transform always runs at least one step.
        if (transformationArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformationArr);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when both hold equal transformations in the same order.
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Each transformation writes its key part in list order, so reordering the chain changes
        // the cache key.
        Iterator<Transformation<T>> iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    @NonNull
    public final Resource transform(@NonNull android.content.Context glide, @NonNull Resource resource, int i, int i2) {
        // Example with steps A then B on resource R: A gives R1 and R is kept because it is the
        // input; B gives R2, R1 is recycled, and R2 is returned.
        Resource current = resource;
        Iterator<Transformation<T>> iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            Resource transformed = iterator.next().transform(glide, current, i, i2);
            // Intermediate results are recycled; the original resource and the latest result are kept.
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }
}
