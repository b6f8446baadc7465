package k;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * Set of option values whose equality, hash and cache key all come from the stored entries.
 */
public final class Options implements f_2 {
    public final f0.b_2 values = new f0.b_2<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Nullable
    public final <T> T c(@NonNull Option<T> option) {
        // The default is used only when the option is absent; a stored null is returned as null.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.defaultValue;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Entries are digested in map index order, so the resulting key depends on that order as
        // well as on the values.
        int i = 0;
        while (true) {
            f0.b_2 arrayMap = this.values;
            if (i >= arrayMap.size()) {
                return;
            }
            Option option = (Option) arrayMap.keyAt(i);
            Object value = arrayMap.valueAt(i);
            Option.CacheKeyUpdater cacheKeyUpdater = option.b;
            // The key bytes are computed once and cached on the option.
            if (option.d == null) {
                option.d = option.key.getBytes(f_2.a);
            }
            // Each option's own updater decides how its key bytes and value reach the digest.
            cacheKeyUpdater.update(option.d, value, messageDigest);
            i++;
        }
    }

    @Override
    public final String toString() {
        return android.support.v4.media.e_2.d("Options{values=").append(this.values).append('}').toString();
    }
}
