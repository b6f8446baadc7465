/*
 * Serves as one callback object for many unrelated interfaces: each interface method casts target
 * to the type it needs and forwards the call. The kind value, fixed at construction, picks the
 * branch inside a(o_2, String), apply and invoke, while the other methods ignore it. A caller must
 * pair target and kind with the method that will be called; a mismatch fails with
 * ClassCastException at call time. The largest branch, apply with kind 0, sends a gzipped JSON
 * POST and turns the HTTP reply into a d_2.b_2 result.
 */
package k0;

import a6.k0_2;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentResultListener;

import cb.p_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.my.target.InstreamResearch;
import com.my.target.a6_2;
import com.my.target.d5_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.j2_2;
import com.my.target.l_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o_2;
import com.my.target.u2_2;
import com.my.target.v0_2;
import com.my.target.w2_2;

import downloads.DownloadGateway;

import f6.i_2;

import app.fragment.BackPressFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k8.k_2;

import l0.n_2;

import x2.q_2;

import y0.c1_2;
import y0.e0_2;
import y0.e1_2;
import y0.h0_2;

import y2.r_2;

/** Lambda to Interface */
public final class CallbackAdapter implements h0_2.e_2, q_2.a_2, e5.b_2, Continuation,
        i6.a_2.a_3, i_2, OnCompleteListener,
        u2_2.b_2, v0_2.a_2, l_2.b_2,
        FragmentResultListener, k_2, com.google.android.material.tabs.d_2.b_2,
        OnSuccessListener, OnFailureListener {
    /**
     * Object the call is forwarded to; its runtime type must match what the invoked method and
     * kind cast it to.
     */
    public final Object target;
    /**
     * Branch selector read only by a(o_2, String), apply and invoke.
     */
    public final int kind;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * A null download is ignored. When K0 returns 2 the gateway's current item is added to its
     * items list; any other status hands the download id to downloader.m.
     */
    @Override
    public final void a(a8.b_2 download) {
        DownloadGateway downloadGateway = (DownloadGateway) this.target;
        if (download != null) {
            int status = download.K0();
            if (status == 2) {
                downloadGateway.items.add(downloadGateway.item);
            } else {
                downloadGateway.downloader.m(download.getId());
            }
        }
    }

    @Override
    public final void a(o_2 result, String str) {
        // Kinds 10, 12 and 13 forward to InstreamResearch, InstreamAd and NativeAd; any other kind
        // goes to NativeBannerAd. The result is cast per branch, to a6_2 for both native branches.
        switch (kind)
        {
            case 10:
                InstreamResearch.a((InstreamResearch) target, (w2_2) result, str);
                break;
            case 12:
                InstreamAd.a((InstreamAd) target, (j2_2) result, str);
                break;
            case 13:
                NativeAd.a(((NativeAd) target), (a6_2) result, str);
                break;
            default:
                NativeBannerAd.a(((NativeBannerAd) target), (a6_2) result, str);
        }
    }

    @Override
    public final Object apply(Object input) {
        // The whole body sits in one try whose catch rethrows through sneakyThrow, so checked
        // exceptions such as an IOException from getResponseCode leave apply unchanged and
        // unwrapped.
        try {
            switch (kind)
            {
                default:
                    // Any kind other than 0 treats input as a cursor row and passes column 1 as an
                    // int and column 0 as a blob to store.g.
                    k0_2 store = (k0_2) this.target;
                    Cursor cursor = (Cursor) input;
                    return store.g(cursor.getInt(1), cursor.getBlob(0));

                case 0:
                    d_2 backend = (d_2) this.target;
                    d_2.a_2 request = (d_2.a_2) input;
                    URL url = request.a;
                    String tag = q0.a_2.c("CctTransportBackend");
                    // Level 4 is Log.INFO; the URL is logged only when that tag allows it.
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // 30000 ms gives a 30 second connect timeout; the read timeout comes from
                    // backend.g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 are returned below with
                    // their Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");

                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The API key header is sent only when the request carries one.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Nested catches map failures to results whose last value is zero. The inner
                    // catch turns ConnectException and UnknownHostException from opening or
                    // writing the stream into 500. The outer catch turns encoding errors and other
                    // IOExceptions into 400. The inner catch must sit inside, since both
                    // exceptions are IOExceptions.
                    try {
                        try {
                            OutputStream outputStream = httpURLConnection.getOutputStream();
                            try {
                                OutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                                try {
                                    backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                                } catch (Throwable th5) {
                                    try {
                                        // The gzip stream is closed on failure too; a close error
                                        // is attached as suppressed, so the original exception is
                                        // the one that propagates.
                                        gzipOutputStream.close();
                                    } catch (Throwable th8) {
                                        th5.addSuppressed(th8);
                                    }
                                    throw th5;
                                }
                                // Closing the gzip stream finishes the compressed body with its
                                // trailer before the response is requested.
                                gzipOutputStream.close();
                            } catch (Throwable th6) {
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable th7) {
                                        th6.addSuppressed(th7);
                                    }
                                }
                                throw th6;
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (ConnectException | UnknownHostException e) {
                            q0.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                            return new d_2.b_2(500, null, 0L);
                        }
                    } catch (r5.b_2 | IOException e2) {
                        q0.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new d_2.b_2(400, null, 0L);
                    }
                    // Reading the status code sends the request and waits for the reply.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = q0.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                    }
                    q0.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    q0.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: 307 returns the Location URL; 200 parses the body; 404 returns the
                    // code with no URL and zero.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode == 200) {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            try {
                                // The body is unzipped only when the reply's Content-Encoding
                                // header is gzip; otherwise it is read as is.
                                InputStream gzipInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                                try {
                                    // n_2.a reads the body as text, and its field a becomes the
                                    // result's last value, which every other path sets to zero.
                                    long waitMillis = n_2.a(new BufferedReader(new InputStreamReader(gzipInputStream))).a;
                                    d_2.b_2 response = new d_2.b_2(responseCode, null, waitMillis);
                                    // Both streams are closed before returning; on an error the
                                    // catches below close them and keep close failures as
                                    // suppressed.
                                    if (gzipInputStream != null) {
                                        gzipInputStream.close();
                                    }
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    return response;
                                } catch (Throwable th) {
                                    if (gzipInputStream != null) {
                                        try {
                                            gzipInputStream.close();
                                        } catch (Throwable th2) {
                                            th.addSuppressed(th2);
                                        }
                                    }
                                    throw th;
                                }
                            } catch (Throwable th3) {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable th4) {
                                        th3.addSuppressed(th4);
                                    }
                                }
                                throw th3;
                            }
                        }
                        return new d_2.b_2(responseCode, null, 0L);
                    }
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new d_2.b_2(responseCode, new URL(headerField), 0L);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Under the owner's lock, stores the provider's value in owner.c and calls a() on it when it
     * is not null.
     */
    @Override
    public final void b(i6.b_2 provider) {
        x5.a_2 owner = (x5.a_2) target;
        synchronized (owner) {
            x4.a_2 value = (x4.a_2) provider.get();
            owner.c = value;
            if (value != null) {
                value.a();
            }
        }
    }

    /**
     * Under the owner's lock, always forwards the handler to owner.b.c, and also records it in
     * owner.c when owner.b is an e5.c_2.
     */
    @Override
    public final void c(e5.a_2 handler) {
        b5.a_2 owner = (b5.a_2) target;
        synchronized (owner)
        {
            Object obj = owner.b;
            if (obj instanceof e5.c_2) {
                owner.c.add(handler);
            }
            owner.b.c(handler);
        }
    }

    /**
     * Any failure is reported to the target as Boolean.FALSE; the exception itself is dropped.
     */
    @Override
    public final void onFailure(Exception exc) { ((pb.q_2) this.target).h(Boolean.FALSE); }

    /**
     * The task is not inspected; success and failure both pass the target Intent on.
     */
    @Override
    public final void onComplete(Task task) {
        o6.h0_2.a((Intent) this.target);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        p_2 listener = (p_2) this.target;
        int i = BackPressFragment.NO_REQUEST_CODE;
        listener.invoke(str, bundle);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((cb.l_2) this.target).invoke(obj);
    }

    /**
     * Counts the latch down whatever the task's outcome, so a thread awaiting it resumes even on
     * failure; the continuation result is null.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService executor = f5.k0_2.a;
        latch.countDown();
        return null;
    }

    /**
     * Kind 2 sends track info from state.i.d, kind 3 sends the target list as cues, and any other
     * kind sends the target as the video size, each to the listener passed in.
     */
    @Override
    public final void invoke(Object obj) {
        switch (kind)
        {
            case 2:
                c1_2 state = (c1_2) this.target;
                e1_2.c_2 listener = (e1_2.c_2) obj;
                int i = e0_2.m0;
                listener.onTracksChanged(state.i.d);
                break;

            case 3:
                ((e1_2.c_2) obj).onCues((List) this.target);
                break;

            default:
                ((e1_2.c_2) obj).onVideoSizeChanged((r_2) target);
        }
    }

    @Override
    public final void d() {
        ((d5_2.e_2) target).a();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, checked
        // or not, and no ClassCastException occurs.
        throw (T) thrown;
    }
}
