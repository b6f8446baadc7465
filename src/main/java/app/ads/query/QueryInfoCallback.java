/*
 * Declares a subclass of the ads library's query-info generation callback that adds no members of
 * its own.
 */
package app.ads.query;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
}
