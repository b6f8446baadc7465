/*
 * Describes one named option: a non-empty key, a default value and an updater that writes the
 * option into a cache key digest, with equality by key alone.
 */
package k;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Writes nothing, so options built with it leave the disk cache key unchanged.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(@NonNull byte[] keyBytes, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
        }
    };
    /**
     * Key bytes cached lazily by Options.updateDiskCacheKey; volatile so other threads see the
     * filled array.
     */
    public volatile byte[] d;
    public final T defaultValue;
    public final String key;
    public final CacheKeyUpdater<T> b;

    /**
     * Writes an option's key bytes and value into a cache key digest.
     */
    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T t, @NonNull MessageDigest messageDigest);
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
        // TextUtils.isEmpty is true for both null and the empty string, so either is rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.b = cacheKeyUpdater;
    }

    @NonNull
    public static Option a(@NonNull Object defaultValue, @NonNull String key) {
        // Note the argument order: default value first, key second.
        return new Option<>(key, defaultValue, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            // Default value and updater are not compared, so two options with one key count as the
            // same entry in an Options map.
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Option{key='").append(this.key).append('\'').append('}').toString();
    }
}
