/*
 * Defers one of several unrelated actions until a thread calls run(), with the constructor
 * capturing a selector and two operands. Each branch casts both operands to the types that branch
 * expects and then invokes the target. Nothing is shared between instances, and each branch
 * returns right after its single action.
 */
package app.dispatch;

import rendering.RendererEventListener;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import decoding.DecoderCounters;

import hosts.CallbackHost;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.my.target.y4_2;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;
import com.my.tracker.obfuscated.e_2;
import com.my.tracker.obfuscated.q0_2;

import download.DownloadGateway;

import java.util.List;

import compat.Compat;

import callbacks.TextListener;

import lifecycle.ActivityScope;

/** Runs one of several deferred actions, chosen by {@code kind}, on its two captured values. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 4 and 6 to 9 have their own case, and every other
     * value, including 5, goes to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen branch casts it to, or run() throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override public final void run() {
        switch (kind) {
            case 0: { FragmentStrictMode.a((FragmentStrictMode.Policy)first, (Violation)second); return; }
            case 1: {
                    RendererEventListener.EventDispatcher owner = (RendererEventListener.EventDispatcher)first;
                    DecoderCounters event = (DecoderCounters)second;
                    int i = Compat.SDK_INT;
                    // Locking the counters publishes their latest values to this thread.
                    synchronized (event) {
                    }
                    // Fires only after the empty lock on the counters has been entered and left.
                    owner.listener.onDisabled(event);
                    return;
                }
            // Unpacks the two values held by the arguments object and passes them to the host's
            // invoke.
            case 2: { CallbackHost.Arguments args = (CallbackHost.Arguments)first; ((CallbackHost)second).invoke(args.first, args.second); return; }
            case 3: {
                    TextListener.Dispatcher owner = (TextListener.Dispatcher)first;
                    String text = (String)second;
                    int i = Compat.SDK_INT;
                    owner.listener.onText(text);
                    return;
                }
            case 4: {
                    Activity activity = (Activity)first;
                    Runnable task = (Runnable)second;
                    ActivityScope.StopObserverFragment fragment = (ActivityScope.StopObserverFragment)ActivityScope.castFragment(activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"), ActivityScope.StopObserverFragment.class, "FirestoreOnStopObserverFragment");
                    // A fragment that is being removed is treated as missing, so a fresh one
                    // replaces it rather than the task attaching to a fragment on its way out.
                    if (fragment == null || fragment.isRemoving()) {
                        fragment = new ActivityScope.StopObserverFragment();
                        activity.getFragmentManager().beginTransaction().add(fragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss();
                        // Runs the add at once, so a later lookup by the same tag on this activity
                        // finds this fragment instead of adding a second one.
                        activity.getFragmentManager().executePendingTransactions();
                    }
                    ActivityScope.CallbackList lock = fragment.callbacks;
                    // Adds to the list only while holding the list's own lock, so other code that
                    // locks it sees a consistent list.
                    synchronized (lock) {
                        lock.runnables.add(task);
                    }
                    return;
                }
            case 6: {
                    DownloadGateway gateway = (DownloadGateway)first;
                    Runnable task = (Runnable)second;
                    task.run();
                    // The permit is returned only after the task has finished running on this
                    // thread.
                    gateway.semaphore.release();
                    return;
                }
            case 7: {
                    FirebaseMessaging messaging = (FirebaseMessaging)first;
                    TaskCompletionSource source = (TaskCompletionSource)second;
                    com.google.firebase.messaging.a_2 messagingState = FirebaseMessaging.m;
                    try {
                        // Completes the source with the call's result, or with any Exception the
                        // call throws.
                        source.setResult(messaging.a());
                    } catch (Exception exception) {
                        source.setException(exception);
                    }
                    return;
                }
            case 8: { y4_2.a((y4_2)first, (Context)second); return; }
            case 9: { e_2.b((MyTracker.AttributionListener)first, (MyTrackerAttribution)second); return; }
            default: { q0_2.a((q0_2)first, (List)second); return; }
        }
    }
}
