/*
 * Supplies auth token tasks and the current user from a z4.a_2 source delivered later through a
 * deferred handle; the constructor registers an m_2 callback on that handle. L0 snapshots
 * tokenChangeCount and chains an AuthTokenContinuation carrying that snapshot. When the request
 * finishes, a changed count makes the continuation call L0 again instead of using the stale
 * result. T0 stores a listener and notifies it at once with the user from getUserFast. All fields
 * are read and written under this object's monitor.
 */
package app.check.internal;

import a5.w_2;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f6.j_2;

import app.dispatch2.g_2;
import app.dispatch2.m_2;

public final class FirebaseAuthProvider extends a5.a_2 {

    @GuardedBy("this") @Nullable public z4.a_2 authTokenSource;
    /**
     * Compared by AuthTokenContinuation.then against the value captured in L0; any difference
     * makes that continuation retry.
     */
    @GuardedBy("this") public int tokenChangeCount;
    /**
     * Holds the listener from the most recent T0 call; each call replaces the previous one.
     */
    @GuardedBy("this") @Nullable public j_2<AuthUser> tokenListener;

    public FirebaseAuthProvider(i6.a_2<z4.a_2> tokenSourceDeferred) {
        // The instance is created but not kept.
        new g_2(this, 9);

        m_2 t = new m_2(this, 10);
        w_2 w = (w_2) tokenSourceDeferred;
        w.a(t);
    }

    @Override
    public Task<String> L0() {
        synchronized (this) {
            if (authTokenSource != null) {
                Task tokenTask = authTokenSource.a();
                // Read inside the same lock as authTokenSource, so the snapshot matches the source
                // whose task is being chained.
                int internalTokenCount = tokenChangeCount;
                Task<String> mInstance =
                        tokenTask
                        .continueWithTask(
                                f6.g_2.a,
                                new AuthTokenContinuation(this, internalTokenCount));

                return mInstance;
            }
            // Without a source the caller gets a failed task with q4.b_2 instead of null.
            Task<String> forException = Tasks.forException(new q4.b_2("auth is not available"));

            return forException;
        }
    }

    @Override
    public void M0() {
        synchronized (this) {}
    }

    @Override
    public void T0(@NonNull j_2<AuthUser> listener) {
        synchronized (this) {
            tokenListener = listener;
            // The listener runs while this lock is held; getUserFast takes the same monitor again,
            // which Java's reentrant locks allow.
            listener.a(getUserFast());
        }
    }

    private AuthUser getUserFast() {
        synchronized (this) {
            // A source with uid "u1" gives new AuthUser("u1"); a missing source or a null uid
            // gives the shared EMPTY.
            String uid = authTokenSource == null ? null : authTokenSource.getUid();
            AuthUser mInstance = uid != null ? new AuthUser(uid) : AuthUser.EMPTY;

            return mInstance;
        }
    }
}
