/*
 * Returns token tasks from a TokenSource that becomes available later through a deferred handle.
 * The constructor registers a k0.b_2 callback on that handle. L0, under this object's lock, chains
 * k0.c_2(16) onto getToken on executor f6.g_2.a. If no source has been set yet, L0 instead returns
 * a failed task. M0 and T0 only take the lock and do nothing else.
 */
package app.check.internal;

import a5.w_2;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.check.token.TokenSource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f6.g_2;
import f6.j_2;

import app.dispatch2.r_2;

public final class AppCheckProvider extends a5.a_2 {
    /**
     * Stays null until a source is assigned; read only inside synchronized blocks.
     */
    @GuardedBy("this") @Nullable public TokenSource tokenSource;

    public AppCheckProvider(i6.a_2<TokenSource> tokenSourceDeferred) {
        // The instance is created but not kept.
        new r_2(this, 10);

        k0.b_2 t = new k0.b_2(this, 7);
        // The deferred handle must actually be a w_2, otherwise this cast throws
        // ClassCastException in the constructor.
        w_2 w = (w_2) tokenSourceDeferred;
        w.a(t);
    }

    @Override
    public Task<String> L0() {
        synchronized (this) {
            if (tokenSource != null) {
                Task<String> continueWith = tokenSource.getToken().continueWithTask(g_2.a, new k0.c_2(16));

                return continueWith;
            }
            // With no source set, callers get an already failed task carrying q4.b_2 rather than a
            // null result.
            return Tasks.forException(new q4.b_2("AppCheck is not available"));
        }
    }

    @Override
    public void M0() {
        synchronized (this) {}
    }

    @Override
    public void T0(@NonNull j_2<String> listener) {
        synchronized (this) {
        }
    }
}
