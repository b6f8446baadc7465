/*
 * Holds an optional user ID and compares users by that ID alone; EMPTY stands for no user.
 */
package app.check.internal;

import androidx.annotation.Nullable;

/** Exposes the current User ID. */
public final class AuthUser {
    /** The empty Auth User. */
    public static final AuthUser EMPTY = new AuthUser(null);
    /**
     * Null only for EMPTY or for users built with null.
     */
    @Nullable
    public final String uid;

    public AuthUser(@Nullable String uid) { this.uid = uid; }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AuthUser.class != o.getClass()) {
            return false;
        }

        AuthUser authUser = (AuthUser) o;
        // Two users are equal when both uids are null or the strings are equal, so new
        // AuthUser(null) equals EMPTY.
        return uid != null ? uid.equals(authUser.uid) : authUser.uid == null;
    }

    /**
     * Returns 0 for a null uid and the String hash otherwise, which keeps hashCode consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        //noinspection ConstantConditions
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the raw uid, for example "User(uid:null)" for EMPTY.
        return "User(uid:" + uid + ")";
    }
}
