/*
 * Builds a range from two Integer values, ordering them with a natural-order comparator so that
 * lowerBound never exceeds upperBound. The hash code and string form are cached in transient
 * fields filled on first use. Equality depends only on the two bounds, so ranges built from the
 * same pair in either order are equal.
 */
package app.text;

import java.io.Serializable;
import java.util.Comparator;

/**
 * An immutable pair of {@code Comparable} values delimiting a range. The {@link #equals} and {@link
 * #hashCode} implementations compare the actual bounds. The string representation always lists the
 * lower bound first, e.g., {@code "[3..9]"}.
 */
public final class Range<T> implements Serializable {
  public final Comparator<T> comparator;
  public final T lowerBound;
  public final T upperBound;

    public Range(Integer element1, Integer element2) {
        if (element1 != null && element2 != null) {
            this.comparator = NaturalOrdering.INSTANCE;

            // A result below 1 means zero or negative, so equal elements keep argument order; for
            // example, Range(9, 3) compares positive and stores lowerBound 3, upperBound 9.
            if (this.comparator.compare((T) element1, (T) element2) < 1) {
                this.lowerBound = (T) element1;
                this.upperBound = (T) element2;
            } else {
                this.lowerBound = (T) element2;
                this.upperBound = (T) element1;
            }
        } else {
            throw new IllegalArgumentException(
                    "Elements in a range must not be null: " + "element1=" + element1 + ", " + "element2=" + element2);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The exact-class check rejects other types before the cast; the comparator takes no part
        // in equality.
        if (object == null || object.getClass() != Range.class) {
            return false;
        }
        Range<?> that = (Range<?>) object;

        return this.lowerBound.equals(that.lowerBound) && this.upperBound.equals(that.upperBound);
    }

    @Override
    public int hashCode() {
        int hash = this.cachedHashCode;
        // Zero marks a hash not yet computed, so a hash that works out to zero is recomputed on
        // every call.
        if (hash == 0) {
            hash = 17;
            // Class does not override hashCode, so this term is an identity hash and can differ
            // between JVM runs.
            hash = hash * 37 + Range.class.hashCode();
            hash = (hash * 37) + this.lowerBound.hashCode();
            hash = (hash * 37) + this.upperBound.hashCode();
            this.cachedHashCode = hash;
        }
        return hash;
    }

    /**
     * Transient, so after deserialization it is zero and the hash is recomputed.
     */
    public transient int cachedHashCode;

    @Override
    public String toString() {
        if (this.cachedString == null) {
            StringBuilder builder = new StringBuilder();

            builder.append('[');
            builder.append(this.lowerBound);
            builder.append("..");
            builder.append(this.upperBound);
            builder.append("]");

            this.cachedString = builder.toString();
        }
        return this.cachedString;
    }

    public transient String cachedString;

 public enum NaturalOrdering implements Comparator {
    INSTANCE;

    @Override
    public int compare(Object left, Object right) {
        // Casts left to Comparable, so a non-Comparable argument throws ClassCastException.
        return ((Comparable) left).compareTo(right);
    }
}

}
