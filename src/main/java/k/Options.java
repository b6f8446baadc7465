/*
 * Holds option values keyed by Option and serves as a Glide cache key: equality and hash come from
 * the map, and the digest gets each entry through its option's updater.
 */
package k;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Nullable
    public final <T> T c(@NonNull Option<T> option) {
        // Uses containsKey rather than a null check, so a value stored as null is returned as null
        // instead of the default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.defaultValue;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Entries are fed to the digest in the map's index order.
        int i = 0;
        while (true) {
            CachedHashCodeArrayMap arrayMap = this.values;
            if (i >= arrayMap.size()) {
                return;
            }
            Option option = (Option) arrayMap.keyAt(i);
            Object value = arrayMap.valueAt(i);
            Option.CacheKeyUpdater cacheKeyUpdater = option.b;
            // The key bytes are computed once and cached on the option.
            if (option.d == null) {
                option.d = option.key.getBytes(Key.CHARSET);
            }
            // The updater receives the cached key bytes, the stored value and the digest;
            // EMPTY_UPDATER ignores all three.
            cacheKeyUpdater.update(option.d, value, messageDigest);
            i++;
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder("Options{values=").append(this.values).append('}').toString();
    }
}
