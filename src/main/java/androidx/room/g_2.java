/*
 * One callback object serving many unrelated interfaces: the int kind, set at construction, picks
 * the branch inside apply and h, while every other method does one fixed thing. apply reads a
 * database path, a one-string statement result or a cursor value; h rebuilds one of several types
 * from a Bundle; the two then methods and onSuccess sit in Task chains; evaluate and f test four
 * ids and a name. Only kind is stored, and it never changes after construction.
 */
package androidx.room;

import a2.g0_2;
import a2.o0_2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import da.c1_2;
import da.d1_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

import net.galvivik.helper.splash.SplashActivity;

import p1.r_2;

import x2.k0_2;

import y0.e1_2;
import y0.j0_2;
import y0.p1_2;
import y0.q0_2;
import y0.r0;
import y0.r1_2;

/* Shared callback implementation; kind selects which behaviour a method uses where several exist. */
public final class g_2 implements Function, j0.h_2, u0.q_2.a_2, x2.q_2.a_2, y0.g_2.a_2, v1.g_2.a_2, d1.m_2, r_2.f_2, x2.g_2, i5.a_2.a_3, OnSuccessListener, Continuation, SuccessContinuation, SplashScreen.OnExitAnimationListener {
    /**
     * Read only by apply and h; every other method ignores it.
     */
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Exception error) {
    }

    @Override
    public final void accept(Object obj) {
        ((g0_2.b_2) obj).b.release();
    }

    @Override
    public final Object apply(Object obj) {
        int id = this.kind;
        // Kind 0 returns the database path and kind 1 the single string from the statement; every
        // other kind treats the input as a Cursor.
        if (id == 0) {
            return ((SupportSQLiteDatabase) obj).getPath();
        }
        if (id != 1) {
            Cursor cursor = (Cursor) obj;
            j0.b_2 staticValue = u0.q_2.f;
            // Only the next row is read: with no row left the result is null, otherwise column 0
            // boxed as a Long, e.g. a row holding 42 gives 42L.
            if (!cursor.moveToNext()) {
                return null;
            }
            return Long.valueOf(cursor.getLong(0));
        }
        return ((SupportSQLiteStatement) obj).simpleQueryForString();
    }

    public final d1.i_2[] b() {
        // Each call builds a new one-element array with a fresh n1.c0_2, so callers never share
        // the instance.
        return new d1.i_2[]{new n1.c0_2()};
    }

    @Override
    public final d1.i_2[] c(Uri uri, Map map) {
        // The uri and map are ignored; the result is the same as b().
        return b();
    }

    @Override
    public final Object d(JsonReader jsonReader) {
        return i5.a_2.b(jsonReader);
    }

    /* Matches the COMM or MLLT frame ids; with version 2 the last character is not compared. */
    @Override
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // For example, version 2 with id3 of 0 still matches when the first three ids are 67, 79
        // and 77.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public final int f(Object obj) {
        p1.n_2 codecInfo = (p1.n_2) obj;
        Pattern pattern = r_2.a;
        String name = codecInfo.a;
        // Names with either prefix score 1; the exact OMX.MTK name scores -1 only while k0_2.a is
        // below 26; everything else scores 0, e.g. "c2.android.x" gives 1.
        return (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) ? (k0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0 : 1;
    }

    /* Rebuilds an object from the bundle; the kind decides which type is read. */
    @Override
    public final y0.g_2 h(Bundle bundle) {
        // Kinds 5, 7, 8, 15 and 19 have their own case; every other kind falls to the default and
        // builds a y2.b_2.
        switch (this.kind) {
            case 5: {
                String id = bundle.getString(q0_2.a(0), "");
                id.getClass();
                // Each nested bundle is optional: a missing one is replaced by the matching static
                // default (q0_2.e_2.f, r0.G, q0_2.c_2.g, q0_2.h_2.d) instead of being parsed.
                Bundle liveBundle = bundle.getBundle(q0_2.a(1));
                q0_2.e_2 liveConfig = liveBundle == null ? q0_2.e_2.f : (q0_2.e_2) q0_2.e_2.g.h(liveBundle);
                Bundle metadataBundle = bundle.getBundle(q0_2.a(2));
                r0 metadata = metadataBundle == null ? r0.G : (r0) r0.H.h(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(q0_2.a(3));
                q0_2.c_2 clipping = clippingBundle == null ? q0_2.c_2.g : (q0_2.c_2) q0_2.b_2.f.h(clippingBundle);
                Bundle requestBundle = bundle.getBundle(q0_2.a(4));
                q0_2.h_2 request = requestBundle == null ? q0_2.h_2.d : (q0_2.h_2) q0_2.h_2.e.h(requestBundle);
                // The third constructor argument is always null on this path.
                return new q0_2(id, clipping, null, liveConfig, metadata, request);
            }
            case 7:
                // The int under key 0 (default -1) is compared with 3 and the boolean result goes
                // to x2.a_2.a before anything is built.
                x2.a_2.a(bundle.getInt(p1_2.a(0), -1) == 3);
                // The flag under key 1 picks the constructor: when true, the boolean under key 2
                // is passed in; when false or absent, the no-argument constructor is used.
                return bundle.getBoolean(p1_2.a(1), false) ? new p1_2(bundle.getBoolean(p1_2.a(2), false)) : new p1_2();
            case 8: {
                j_2 creator = o0_2.f;
                Bundle groupBundle = bundle.getBundle(r1_2.a_2.a(0));
                // getClass throws NullPointerException when the group bundle is absent, so that
                // entry is required.
                groupBundle.getClass();
                o0_2 group = (o0_2) creator.h(groupBundle);
                int[] intArray = bundle.getIntArray(r1_2.a_2.a(1));
                // Absent arrays become zero-filled ones sized by group.a, e.g. group.a of 3 gives
                // {0,0,0} and {false,false,false}.
                if (intArray == null) {
                    intArray = new int[group.a];
                }
                boolean[] booleanArray = bundle.getBooleanArray(r1_2.a_2.a(3));
                if (booleanArray == null) {
                    booleanArray = new boolean[group.a];
                }
                return new r1_2.a_2(group, bundle.getBoolean(r1_2.a_2.a(4), false), intArray, booleanArray);
            }
            case 15: {
                long time = bundle.getLong(b2.a_2.a_3.b(0));
                // Both counts default to -1 when absent, while the time and offset default to 0
                // through Bundle.getLong.
                int count = bundle.getInt(b2.a_2.a_3.b(1), -1);
                int secondCount = bundle.getInt(b2.a_2.a_3.b(7), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(b2.a_2.a_3.b(2));
                int[] intArray = bundle.getIntArray(b2.a_2.a_3.b(3));
                long[] longArray = bundle.getLongArray(b2.a_2.a_3.b(4));
                long offset = bundle.getLong(b2.a_2.a_3.b(5));
                boolean flag = bundle.getBoolean(b2.a_2.a_3.b(6));
                // Absent int, Uri and long arrays all become empty arrays, so the constructor
                // never receives null for them.
                if (intArray == null) {
                    intArray = new int[0];
                }
                return new b2.a_2.a_3(time, count, secondCount, intArray, parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, offset, flag);
            }
            case 19: {
                // The keys are the base-36 strings of 0 and 1, that is "0" and "1"; both entries
                // are required, since getClass throws on a missing one.
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                groupBundle.getClass();
                o0_2 group = (o0_2) o0_2.f.h(groupBundle);
                int[] indices = bundle.getIntArray(Integer.toString(1, 36));
                indices.getClass();
                // An empty index array yields Collections.emptyList(); otherwise the array is
                // wrapped with bounds 0 and its length, e.g. {4,7} is passed as 0, 2, {4,7}.
                if (indices.length == 0) {
                    return new u2.l_2(group, Collections.emptyList());
                }
                return new u2.l_2(group, new o4.a_2.a_3(0, indices.length, indices));
            }
            default:
                // The three ints default to -1 when absent, and the byte array is passed as null
                // when its key is missing.
                return new y2.b_2(bundle.getInt(y2.b_2.a(0), -1), bundle.getInt(y2.b_2.a(1), -1), bundle.getInt(y2.b_2.a(2), -1), bundle.getByteArray(y2.b_2.a(3)));
        }
    }

    @Override
    public final void invoke(Object obj) {
        e1_2.c_2 listener = (e1_2.c_2) obj;
        int staticValue = y0.e0_2.m0;
        j0_2 cause = new j0_2(1);
        // Each call reports a new y0.n_2 built from 2, 1003 and a fresh j0_2(1) to the listener's
        // onPlayerError.
        listener.onPlayerError(new y0.n_2(2, 1003, cause));
    }

    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider splashScreenViewProvider) {
        // Only reads SplashActivity.properties, which forces that class to be initialised; the
        // view provider itself is never used.
        jb.h_2<Object>[] properties = SplashActivity.properties;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((da.e_2) obj).b();
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        // The incoming value is not inspected; every call returns an already completed Task
        // holding null.
        return Tasks.forResult(null);
    }

    @Override
    public final Object then(Task task) throws Exception {
        SecureRandom random = f6.o_2.a;
        // A successful task passes its result through unchanged, cast to Void.
        if (task.isSuccessful()) {
            return (Void) task.getResult();
        }
        Exception exception = task.getException();
        // A c1_2 or d1_2 is first replaced by f6.o_2.f applied to its field a, so the type check
        // below sees the converted exception.
        if (exception instanceof c1_2) {
            exception = f6.o_2.f(((c1_2) exception).a);
        } else if (exception instanceof d1_2) {
            exception = f6.o_2.f(((d1_2) exception).a);
        }
        // An exception that is already a firestore c_2 is rethrown as is; anything else is wrapped
        // with code UNKNOWN, keeping its message and the original as cause.
        if (exception instanceof com.google.firebase.firestore.c_2) {
            throw exception;
        }
        throw new com.google.firebase.firestore.c_2(exception.getMessage(), com.google.firebase.firestore.c_2.a_2.UNKNOWN, exception);
    }
}
