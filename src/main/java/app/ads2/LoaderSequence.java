/*
 * One holder whose behavior depends on which constructor filled data. Type 0 is a JSON array, used
 * by the list methods under a lock on that array. Type 1 is a StreamLoader array that the
 * StreamLoader methods fold into one combined loader. Type 2 is a SparseArray, type 3 is the
 * separator string for join, and type 4 is the database wrapper for addDownload. Each method casts
 * data to the type it expects, so calling it on another kind throws ClassCastException.
 */
package app.ads2;

import android.util.SparseArray;

import app.storage.dao.DatabaseManagerWrapper;
import app.storage.dao.DownloadData;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import media.StreamLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoaderSequence implements StreamLoader {
    /**
     * Tag recording what data holds: 0 JSON array, 1 loader array, 2 SparseArray, 3 separator
     * string, 4 database wrapper; only toString reads it.
     */
    public int type;
    /**
     * Backing object chosen by the constructor; for type 0 it also serves as the monitor for every
     * locked accessor.
     */
    public final Object data;

    /**
     * Type 1: the loaders are combined by the StreamLoader methods below.
     */
    public LoaderSequence(StreamLoader[] loaders) {
        this.type = 1;
        this.data = loaders;
    }

    /**
     * Type 0 over the caller's array itself, not a copy, so changes made through either reference
     * are seen by both.
     */
    public LoaderSequence(JSONArray jsonArray) {
        this.type = 0;
        Objects.requireNonNull(jsonArray);
        data = jsonArray;
    }

    /**
     * Any kind other than 3 parses str as a JSON array and forces type 0, for example "[1,2]"
     * gives two entries, and malformed text throws JSONException. Kind 3 keeps str as the
     * separator for join.
     */
    public LoaderSequence(String str, int i) throws JSONException {
        this.type = i;
        if (i != 3) {
            this.type = 0;
            data = new JSONArray(str);
            return;
        }
        Objects.requireNonNull(str);
        this.data = str;
    }

    /**
     * Kind 2 starts an empty SparseArray; every other value resets type to 0 with an empty JSON
     * array.
     */
    public LoaderSequence(int i) {
        this.type = i;
        if (i != 2) {
            this.type = 0;
            data = new JSONArray();
            return;
        }
        data = new SparseArray();
    }

    /**
     * Type 4 holds the database wrapper that addDownload writes through.
     */
    public LoaderSequence(DatabaseManagerWrapper databaseManagerWrapper) {
        this.type = 4;
        db.Intrinsics.g(databaseManagerWrapper, "fetchDatabaseManagerWrapper");
        this.data = databaseManagerWrapper;
    }

    /**
     * Number of entries in the type-0 array.
     */
    public final int size() {
        return ((JSONArray) data).length();
    }

    /**
     * optString gives an empty string for an out-of-range index instead of throwing, and the
     * string form for non-string entries.
     */
    public final String getString(int index) {
        String json;
        synchronized (this.data) {
            json = ((JSONArray) data).optString(index);
        }
        return json;
    }

    /**
     * A missing or non-object entry yields an empty JsonMessage, so the result is never null.
     */
    public final JsonMessage getMessage(int index) {
        synchronized (this.data) {
            JSONObject jsonObject = ((JSONArray) data).optJSONObject(index);
            if (jsonObject != null) {
                return new JsonMessage(jsonObject);
            }
            return new JsonMessage();
        }
    }

    /**
     * Builds a snapshot under the lock; the nested getMessage calls re-enter the same monitor,
     * which Java allows because intrinsic locks are reentrant.
     */
    public final JsonMessage[] getAll() {
        synchronized (this.data) {
            JsonMessage[] jsonMessageArray = new JsonMessage[((JSONArray) data).length()];
            for (int i = 0; i < jsonMessageArray.length; i++) {
                jsonMessageArray[i] = getMessage(i);
            }
            return jsonMessageArray;
        }
    }

    public final void addInt(int value) {
        synchronized (this.data) {
            ((JSONArray) data).put(value);
        }
    }

    public final void addString(String value) {
        synchronized (this.data) {
            ((JSONArray) data).put(value);
        }
    }

    /**
     * Appends the message's JSON object itself, so later edits to that message also show in this
     * array.
     */
    public final void add(JsonMessage jsonMessage) {
        synchronized (this.data) {
            ((JSONArray) data).put(jsonMessage.json);
        }
    }

    /**
     * Type 4 only: hands the download record to the wrapper's update.
     */
    public final void addDownload(DownloadData downloadInfo) {
        db.Intrinsics.g(downloadInfo, "downloadInfo");
        ((DatabaseManagerWrapper) data).update(downloadInfo);
    }

    /**
     * Linear scan comparing each entry's string form, so an array [1, "a"] contains "1". A null
     * value never matches because equals(null) is false.
     */
    public final boolean containsValue(String value) {
        synchronized (this.data) {
            int i = 0;
            while (true) {
                if (i < ((JSONArray) data).length()) {
                    if (getString(i).equals(value)) {
                        return true;
                    }
                    i++;
                } else {
                    return false;
                }
            }
        }
    }


    /**
     * Minimum over loaders that have not ended (Long.MIN_VALUE marks an ended loader). For
     * example, loaders at 500, MIN_VALUE and 200 give 200.
     */
    @Override
    public final long getNextLoadPositionUs() {
        StreamLoader[] loaders = (StreamLoader[]) this.data;
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (StreamLoader loader : loaders) {
            long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        // MAX_VALUE surviving the loop means no loader contributed, because all have ended or the
        // array is empty, and that is reported as ended.
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }


    /**
     * Same folding as getNextLoadPositionUs, applied to buffered positions.
     */
    @Override
    public final long getBufferedPositionUs() {
        StreamLoader[] loaders = (StreamLoader[]) this.data;
        long bufferedPositionUs = Long.MAX_VALUE;
        for (StreamLoader loader : loaders) {
            long loaderBufferedPositionUs = loader.getBufferedPositionUs();
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }


    /**
     * Repeatedly advances the loaders that are furthest behind or already due at positionUs until
     * a full pass makes no progress, and returns whether any pass did. For example, with loaders
     * next at 100 and 300 and positionUs 150, only the loader at 100 is selected.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        StreamLoader[] loaders = (StreamLoader[]) this.data;
        boolean madeProgressThisIteration;
        do {
            // Select loaders for which nextLoadPositionUs is non-END_OF_STREAM and either the minimum or not
            // greater than positionUs.
            long nextLoadPositionUs = getNextLoadPositionUs();
            // Every loader has ended, so there is nothing left to advance.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            madeProgressThisIteration = false;
            for (StreamLoader loader : loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                boolean isSelectedLoader =
                        loaderNextLoadPositionUs == nextLoadPositionUs
                                || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs);
                if (isSelectedLoader) {
                    // The call runs before the OR is applied, so every selected loader is advanced
                    // even after an earlier one reported progress.
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    /**
     * True as soon as any loader reports loading; false for an empty array.
     */
    @Override
    public final boolean isLoading() {
        StreamLoader[] loaders = (StreamLoader[]) this.data;
        for (StreamLoader loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the position to each loader in array order.
     */
    @Override
    public final void reevaluateBuffer(long positionUs) {
        StreamLoader[] loaders = (StreamLoader[]) this.data;
        for (StreamLoader loader : loaders) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Type 3 only: concatenates the items' string forms with the stored string between them. For
     * example, items a, b, c with separator "," give "a,b,c", and no items give an empty string. A
     * null item throws NullPointerException.
     */
    public final String join(Iterable iterable) {
        Iterator it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) (String) data);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException, so this only satisfies Appendable's declared
            // exception.
            throw new AssertionError(e);
        }
        return sb.toString();
    }

    /**
     * Type 0 prints the JSON array while holding its lock; every other type falls back to Object's
     * default text.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                synchronized (this.data) {
                    return ((JSONArray) data).toString();
                }
            default:
                return super.toString();
        }
    }

}
