package app.check.token;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Supplies tokens asynchronously. Callers read the value from the returned Task.
 */
public interface TokenSource {
    @NonNull
    Task getToken();

    void refresh();
}
