/*
 * Serves two unrelated callbacks, and target must match whichever one is used. As a cursor mapper,
 * apply reads the blob in column 0 and passes it, with index, to s0_2.k. As a Task continuation
 * for FirebaseAuthProvider, then compares index with the provider's current tokenChangeCount. If
 * the two differ, it restarts the request through L0. Otherwise it turns the task outcome into a
 * new task.
 */
package app.check.internal;

import a6.q_2;
import a6.s0_2;

import android.database.Cursor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f6.i_2;

public final class AuthTokenContinuation implements Continuation, i_2 {

    public final Object target;
    /**
     * In then this is the tokenChangeCount snapshot taken by FirebaseAuthProvider.L0; in apply it
     * is passed straight to s0_2.k.
     */
    public final int index;

    public AuthTokenContinuation(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object apply(Object p1) {
        s0_2 source = (s0_2) target;
        int index = this.index;
        Cursor p1cursor = (Cursor) p1;
        // Requires the cursor to be positioned on a row whose first column holds a blob.
        byte[] bytes = p1cursor.getBlob(0);
        return source.k(index, bytes);
    }

    @Override
    public final Object then(Task p1) {
        FirebaseAuthProvider firebaseAuthProvider = (FirebaseAuthProvider) target;
        int index = this.index;
        synchronized (firebaseAuthProvider) {
            // A differing count means the token changed after L0 snapshotted it, for example
            // snapshot 2 and current 3. The stale result is then dropped and L0 is called again.
            if (index != firebaseAuthProvider.tokenChangeCount) {
                q_2.a("FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                Task<String> result = firebaseAuthProvider.L0();

                return result;
            } else if (p1.isSuccessful()) {
                // On success the returned task completes with null, not with p1's result.
                Task<String> result = Tasks.forResult(null);

                return result;
            } else {
                // A failure passes p1's exception on unchanged.
                Task<String> result = Tasks.forException(p1.getException());

                return result;
            }
        }
    }
}
